/*
 * Binds a layout of three buttons that has no variables and observes no fields. The constructor
 * maps the views once, gives the button in slot 3 and the root ConstraintLayout in slot 0 to the
 * superclass, stores itself on the root view and calls invalidateAll(). All binding state is
 * dirtyFlags, read and written under the instance lock: invalidateAll() sets it to 2 and requests
 * a rebind, executeBindings() resets it to 0 without touching any view, and hasPendingBindings()
 * reports whether it is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ButtonsBinding extends ActionButtonBinding {
  /**
   * Maps each button id to its slot in the array that mapBindings() fills; slot 0, the root
   * layout, is not in this map.
   */
  public static final SparseIntArray idIndexMap;
  public long dirtyFlags = -1L;

  static {
    idIndexMap = new SparseIntArray();
    idIndexMap.put(com.shltelemedicine.smartheartpro.R.id.button1, 1);
    idIndexMap.put(com.shltelemedicine.smartheartpro.R.id.button2, 2);
    idIndexMap.put(com.shltelemedicine.smartheartpro.R.id.button3, 3);
  }

  public ButtonsBinding(DataBindingComponent bindingComponent, View root) {
    // Asks for four slots: one for each entry in idIndexMap, plus the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, idIndexMap));
  }

  // The views are mapped once and shared between the superclass and this class.
  private ButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[3], (ConstraintLayout) bindings[0]);
    Button button1 = (Button) bindings[1];
    Button button2 = (Button) bindings[2];
    rootLayout.setTag(null);
    root.setTag(com.shltelemedicine.smartheartpro.R.id.dataBinding, this);
    this.invalidateAll();
  }

  @Override
  public final void invalidateData() {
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
      // Any non-zero value makes hasPendingBindings() report pending work. executeBindings() clears it back to 0.
      this.dirtyFlags = 2L;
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
