/*
 * Builds the ECG detail card binding. The constructor maps seven views from the inflated tree,
 * passes four of them to EcgDetailBaseBinding, stores itself on the root view and calls
 * invalidateAll(). dirtyFlags is the only binding state and is always accessed under the instance
 * lock: invalidateAll() sets it and requests a rebind, executeBindings() clears it, and
 * hasPendingBindings() tests it for non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for an ECG detail card with no variables. z() never reports a change, so executeBindings() only clears
 * the flag.
 */
public final class EcgDetailBinding2 extends EcgDetailBaseBinding {
  /**
   * Six ids fill slots 1 to 6. Slot 0 is the card's root ConstraintLayout, which is why
   * mapBindings() is asked for seven slots.
   */
  public static final SparseIntArray idIndexMap;
  /**
   * Starts at -1, which already counts as pending; the constructor's invalidateAll() replaces it
   * with 1.
   */
  public long dirtyFlags = -1L;

  static {
    idIndexMap = new SparseIntArray();
    idIndexMap.put(com.shltelemedicine.smartheartpro.R.id.appCompatImageView4, 1);
    idIndexMap.put(com.shltelemedicine.smartheartpro.R.id.ecg_date_tv, 2);
    idIndexMap.put(com.shltelemedicine.smartheartpro.R.id.blue_findings_circle, 3);
    idIndexMap.put(com.shltelemedicine.smartheartpro.R.id.orange_circle, 4);
    idIndexMap.put(com.shltelemedicine.smartheartpro.R.id.appCompatImageView3, 5);
    idIndexMap.put(com.shltelemedicine.smartheartpro.R.id.divider11, 6);
  }

  public EcgDetailBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, idIndexMap));
  }

  // The views are mapped once and shared between the superclass and this class.
  private EcgDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Fields get the views by slot, whatever their names suggest: titleText gets
    // blue_findings_circle (slot 3), valueText gets ecg_date_tv (slot 2), orangeCircleText gets
    // orange_circle (slot 4) and cardLayout gets the root (slot 0).
    super(bindingComponent, root, (TextView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[2], (TextView) bindings[4]);
    AppCompatImageView appCompatImageView3 = (AppCompatImageView) bindings[5];
    AppCompatImageView appCompatImageView4 = (AppCompatImageView) bindings[1];
    View divider11 = (View) bindings[6];
    cardLayout.setTag(null);
    // Stores this binding on the root view under the dataBinding id, so it can be looked up from
    // that view.
    root.setTag(com.shltelemedicine.smartheartpro.R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // A single pending bit. hasPendingBindings() reports true until executeBindings() clears it.
      this.dirtyFlags = 1L;
    }

    this.requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(this.dirtyFlags != 0L) {
        return true;
      }

      return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id, since this binding takes no variables.
    return false;
  }
}
