/*
 * Binding for a layout with a single button and no variables. It maps the button into its
 * superclass and tags the root with itself, and a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shltelemedicine.smartheartpro.R;

public final class SingleButtonBinding2 extends SingleButtonBinding {
  /**
   * Maps the button id to slot 1 of the two-slot array; slot 0 is the root ConstraintLayout.
   */
  public static final SparseIntArray sViews = new SparseIntArray();
  
  public long mDirtyFlags;
  
  static {
    sViews.put(R.id.button6, 1);
  }
  
  public SingleButtonBinding2(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 2, null, sViews));
  }
  
  private SingleButtonBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramObject) {
    super(paramDataBindingComponent, paramView, (Button)paramObject[1]);
    // invalidateAll replaces -1 with 1, so hasPendingBindings stays true until the first pass.
    this.mDirtyFlags = -1L;
    ((ConstraintLayout)paramObject[0]).setTag(null);
    // Tagging the root lets the binding be found from its view.
    paramView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    // With nothing bound, clearing the flag is the whole pass.
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      boolean bool;
      if (this.mDirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      } 
      return bool;
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
