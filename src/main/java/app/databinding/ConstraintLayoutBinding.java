package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for bindings that expose only their root ConstraintLayout.
 */
public abstract class ConstraintLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public ConstraintLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout) {
    super(0, _root, _bindingComponent);
    this.rootLayout = rootLayout;
  }

  // the int argument is not used
  public ConstraintLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, int variant) {
    super(0, _root, _bindingComponent);
    this.rootLayout = rootLayout;
  }
}
