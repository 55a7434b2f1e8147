/*
 * Binds a layout holding a progress bar and a text view inside a ConstraintLayout; with no
 * variables or expressions, its binding cycle only sets and clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.shltelemedicine.smartheartpro.R;

public final class ProgressBinding extends EmptyBindingBase {
  public static final SparseIntArray viewsWithIds = new SparseIntArray();

  public long dirtyFlags = -1L;

  static {
    viewsWithIds.put(R.id.progressBar2, 1);
    viewsWithIds.put(R.id.textView7, 2);
  }

  public ProgressBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root in slot 0, and the progress bar and text view in slots 1 and 2; the
    // base constructor receives neither of the latter two.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewsWithIds));
  }

  private ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // With nothing to apply, clearing the flag is all that lets hasPendingBindings report false
      // afterwards.
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Any non-zero value marks pending work; the constructor's call replaces the initial -1 with
      // 1.
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
