/*
 * Binding for a layout that binds no variables. It keeps the root ConstraintLayout through its
 * superclass and tags the root with itself, and a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shltelemedicine.smartheartpro.R;

public final class ImageTextBinding extends ConstraintLayoutBinding {
  /**
   * Maps three inner view ids to slots 1–3 of the four-slot array; these views are not kept as
   * fields here.
   */
  public static final SparseIntArray sViews = new SparseIntArray();
  
  public long mDirtyFlags;
  
  static {
    sViews.put(R.id.constraintLayout2, 1);
    sViews.put(R.id.textView9, 2);
    sViews.put(R.id.imageView, 3);
  }
  
  public ImageTextBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 4, null, sViews));
  }
  
  private ImageTextBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramObject) {
    super(paramDataBindingComponent, paramView, (ConstraintLayout)paramObject[0], 0);
    this.mDirtyFlags = -1L;
    // Clears the layout's binding tag on the root; the root view is then tagged with this binding
    // so the binding can be found from it.
    this.rootLayout.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    // There are no variables to apply, so clearing the flag is the whole pass and
    // hasPendingBindings then turns false.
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
    // Until the scheduled pass runs, the 1 set here keeps hasPendingBindings true.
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
