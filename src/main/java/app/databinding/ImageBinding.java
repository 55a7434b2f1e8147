package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import com.shltelemedicine.smartheartpro.R;

/**
 * Binding that passes a single image view from slot 1 to its base class. It has no variables or
 * observed fields, so a rebind pass only clears the dirty flags.
 */
public final class ImageBinding extends IconBindingBase {
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    viewsWithIds.put(R.id.iv_image, 1);
  }

  public ImageBinding(e_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.y(bindingComponent, root, 2, null, viewsWithIds));
  }

  private ImageBinding(e_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (AppCompatImageView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    w();
  }

  @Override
  public final void p() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean u() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public final void w() {
    synchronized (this) {
      // 1 is the only bit this binding ever uses. z never sets one, so only this call makes the
      // binding dirty.
      this.dirtyFlags = 1L;
    }
    B();
  }

  @Override
  public final boolean z(int localFieldId, int fieldId, Object object) {
    return false;
  }
}
