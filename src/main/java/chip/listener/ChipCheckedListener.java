package chip.listener;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import f7.i;

/**
 * A CompoundButton.OnCheckedChangeListener which forwards check changes of a {@link Chip} to its group
 * listener and also to an OnCheckedChangeListener that may be set on the chip.
 */
public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final Chip chip; // The Chip

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
    i.a_2<Chip> checkedListener = this.chip.A;
    if (checkedListener != null) {
      // This cast assumes the group listener is an f7.a_2; any other type throws
      // ClassCastException here.
      f7.a_2 toggleController = (f7.a_2) (Object) checkedListener;
      if (checked) {
        // d() runs only when the preceding call returns true, whether the chip was checked or
        // unchecked.
        if (toggleController.a.a(this.chip)) {
          toggleController.a.d();
        }
      } else {
        f7.b_2 state = toggleController.a;
        if (state.e(this.chip, state.e)) {
          toggleController.a.d();
        }
      }
    }
    // The chip's own listener always runs after the group handling, with or without a group
    // listener.
    Chip chip2 = this.chip;
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener2 = chip2.z;
    if (onCheckedChangeListener2 != null) {
      onCheckedChangeListener2.onCheckedChanged(compoundButton, checked);
    }
  }

  public ChipCheckedListener(Chip chip) {
    this.chip = chip;
  }
}
