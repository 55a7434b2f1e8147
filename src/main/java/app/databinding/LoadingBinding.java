package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout with no variables: z() never reports a change, so executeBindings() only clears the flag.
 */
public final class LoadingBinding extends ConstraintBinding {
  public static final SparseIntArray idIndexMap;
  public long dirtyFlags = -1L;

  static {
    idIndexMap = new SparseIntArray();
    idIndexMap.put(com.shltelemedicine.smartheartpro.R.id.progressBar2, 1);
    idIndexMap.put(com.shltelemedicine.smartheartpro.R.id.textView7, 2);
  }

  public LoadingBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots, indices 0 to 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, idIndexMap));
  }

  // The views are mapped once and shared between the superclass and this class.
  private LoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ConstraintLayout) bindings[0]);
    ProgressBar progressBar2 = (ProgressBar) bindings[1];
    TextView textView7 = (TextView) bindings[2];
    rootLayout.setTag(null);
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
      // A single pending bit. hasPendingBindings() reports true until the next executeBindings() clears it.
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
    return false;
  }
}
