/*
 * Binds a layout that has nothing but a ConstraintLayout root. The constructor claims the root and
 * schedules a bind that only clears the dirty flags.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.shltelemedicine.smartheartpro.R;

public final class PlaceholderBinding extends BaseSingleViewBinding {
  /**
   * Stays -1 until the constructor's invalidateAll sets it to 1.
   */
  public long mDirtyFlags=-1L;

  public PlaceholderBinding(DataBindingComponent bindingComponent,View root) {
    // One slot and no id table, so index 0 is the root. The cast throws a ClassCastException if
    // the root is not a ConstraintLayout.
    super(bindingComponent,root,(ConstraintLayout)ViewDataBinding.mapBindings(bindingComponent,root,1,null,null)[0]);
    ((ConstraintLayout)this.mRootView).setTag(null);
    // Lets the library find this binding from the root view.
    root.setTag(R.id.dataBinding,this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Nothing is bound, so clearing the flags just ends the pending state reported by hasPendingBindings().
    synchronized(this) {
      mDirtyFlags=0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 1 means a full rebind. hasPendingBindings() stays true until executeBindings() runs.
      mDirtyFlags=1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldID, Object obj, int fieldID) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
