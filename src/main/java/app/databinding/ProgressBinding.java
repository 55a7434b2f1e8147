package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import com.shltelemedicine.smartheartpro.R;

/**
 * Binding with no bound views. The progress bar and text exist only as id entries in slots 1 and 2
 * and are not passed to the base class.
 */
public final class ProgressBinding extends EmptyBindingBase {
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    viewsWithIds.put(R.id.progressBar2, 1);
    viewsWithIds.put(R.id.textView7, 2);
  }

  public ProgressBinding(e_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.y(bindingComponent, root, 3, null, viewsWithIds));
  }

  private ProgressBinding(e_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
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
