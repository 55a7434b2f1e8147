/*
 * Binding for a confirm dialog layout that binds no variables. It maps six views, marks the root
 * as bound, and its rebind pass only clears the dirty flag. Any state lives in the views
 * themselves, so there is nothing to observe.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shltelemedicine.smartheartpro.R;

public final class ConfirmDialogBinding2 extends EmptyLayoutBinding2 {
  /**
   * Maps inner view ids to slots 1–5 of the array that mapBindings fills; slot 0 is the root
   * ConstraintLayout.
   */
  public static final SparseIntArray sViews = new SparseIntArray();
  
  public long mDirtyFlags;
  
  static {
    sViews.put(R.id.title_tv, 1);
    sViews.put(R.id.appCompatImageView18, 2);
    sViews.put(R.id.body_tv, 3);
    sViews.put(R.id.cancel_btn, 4);
    sViews.put(R.id.on_confirm_btn, 5);
  }
  
  public ConfirmDialogBinding2(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 6, null, sViews));
  }
  
  private ConfirmDialogBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramObject) {
    super(paramDataBindingComponent, paramView);
    // -1 sets every bit, but invalidateAll below replaces it with 1.
    this.mDirtyFlags = -1L;
    ((ConstraintLayout)paramObject[0]).setTag(null);
    // Tagging the root with this binding lets the binding be looked up from the view later.
    paramView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    // There are no bound variables to apply, so clearing the flags is the whole pass and
    // hasPendingBindings then reports false.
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
