/*
 * Base binding that exposes only a root ConstraintLayout; LeadPagerBindingImpl uses it when no
 * other view reference is kept.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintLayoutBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public ConstraintLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout) {
    // Zero observed field slots, in both constructors, so subclasses register no observables
    // through this base.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }

  // the int argument is not used
  public ConstraintLayoutBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, int variant) {
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
  }
}
