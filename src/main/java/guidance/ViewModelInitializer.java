package guidance;

import androidx.lifecycle.b0_2;

import gd.j_2;
import gd.v_2;

/**
 * Supplies the GuidanceViewModel for GuidanceDialog's viewModel field.
 */
public final class ViewModelInitializer extends j_2 implements fd.a_2 {
  public final b0_2 owner;

  public ViewModelInitializer(b0_2 owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    // Resolved for the owner passed in; GuidanceDialog passes itself.
    return a1.b_2.r(owner, null, v_2.a(GuidanceViewModel.class), null);
  }
}
