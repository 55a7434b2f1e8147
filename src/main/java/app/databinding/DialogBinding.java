/*
 * Binds a dialog layout of a ProgressBar and four TextViews that has no variables and observes no
 * fields. The constructor maps six views once, passes five of them to the superclass, stores
 * itself on the root view and calls invalidateAll(). dirtyFlags is guarded by the instance lock:
 * invalidateAll() sets it, executeBindings() clears it and hasPendingBindings() tests it. No pass
 * writes to a view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class DialogBinding extends ProgressInfoBinding {
  public static final SparseIntArray idIndexMap;
  public long dirtyFlags = -1L;

  static {
    idIndexMap = new SparseIntArray();
    idIndexMap.put(com.shltelemedicine.smartheartpro.R.id.loading, 1);
    idIndexMap.put(com.shltelemedicine.smartheartpro.R.id.title_tv, 2);
    idIndexMap.put(com.shltelemedicine.smartheartpro.R.id.body_tv, 3);
    idIndexMap.put(com.shltelemedicine.smartheartpro.R.id.no_tv, 4);
    idIndexMap.put(com.shltelemedicine.smartheartpro.R.id.ok_tv, 5);
  }

  public DialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, idIndexMap));
  }

  // The views are mapped once and shared between the superclass and this class.
  private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the slots in the order 3, 1, 4, 5, 2 (body_tv, loading, no_tv, ok_tv,
    // title_tv), not in idIndexMap order, so a change to either one must keep the two in step.
    super(bindingComponent, root, (TextView) bindings[3], (ProgressBar) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2]);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
    // There are no variables, so every id is refused.
    return false;
  }
}
