/*
 * Binds a CardView info card whose views are handed by index to AbstractInfoCardBinding. The
 * constructor then claims the root and schedules a bind, and that bind only clears the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.shltelemedicine.smartheartpro.R;

/**
 * Info card whose views all have plain ids and no expressions, so executeBindings() sets nothing.
 */
public final class InfoCardBinding extends AbstractInfoCardBinding {
  /**
   * Indices 1–5 cover every child. Slot 0 is the card root, whose tag is cleared separately.
   */
  public static final SparseIntArray sViewsWithIds=new SparseIntArray();

  public long mDirtyFlags=-1L;

  // views with an id and no binding expression, mapped to their index
  static {
    sViewsWithIds.put(R.id.line,1);
    sViewsWithIds.put(R.id.tv_title,2);
    sViewsWithIds.put(R.id.tv_body,3);
    sViewsWithIds.put(R.id.image,4);
    sViewsWithIds.put(R.id.close_btn,5);
  }

  public InfoCardBinding(DataBindingComponent bindingComponent,View root) {
    // Six slots: the CardView root plus the five ids above.
    this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,6,null,sViewsWithIds));
  }

  private InfoCardBinding(DataBindingComponent bindingComponent,View root,Object[] bindings) {
    // Indices follow the base order close, image, line, body, title, which gives 5, 4, 1, 3, 2,
    // matching the ids registered above.
    super(bindingComponent,root,(TextView)bindings[5],(ImageView)bindings[4],(View)bindings[1],(TextView)bindings[3],(TextView)bindings[2]);
    ((CardView)bindings[0]).setTag(null);
    // Lets the library find this binding from the root view.
    root.setTag(R.id.dataBinding,this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Clearing the flags only ends the pending state reported by hasPendingBindings().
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
      // Any nonzero value would do here. It only keeps hasPendingBindings true until the next
      // bind.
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
