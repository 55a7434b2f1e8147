package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import com.shltelemedicine.smartheartpro.R;

/**
 * Binding for a layout with only a root view and no expressions.
 */
public final class PlaceholderBinding extends BaseSingleViewBinding {
  public long mDirtyFlags=-1L;

  public PlaceholderBinding(e_2 bindingComponent,View root) {
    // One slot, holding the root at index 0.
    super(bindingComponent,root,(ConstraintLayout)ViewDataBinding.y(bindingComponent,root,1,null,null)[0]);
    ((ConstraintLayout)this.mRootView).setTag(null);
    root.setTag(R.id.dataBinding,this);
    w();
  }

  @Override
  public final void p() {
    // Nothing is bound, so clearing the flags just ends the pending state reported by u().
    synchronized(this) {
      mDirtyFlags=0;
    }
  }

  @Override
  public final boolean u() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void w() {
    synchronized(this) {
      // Bit 1 means a full rebind. u() stays true until p() runs.
      mDirtyFlags=1L;
    }
    B();
  }

  @Override
  public final boolean z(int localFieldID,int fieldID,Object obj) {
    return false;
  }
}
