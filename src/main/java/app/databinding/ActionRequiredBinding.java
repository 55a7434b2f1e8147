package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the container and root of the action-required layout. It binds no variables, so no
 * observable slots are reserved.
 */
public abstract class ActionRequiredBinding extends ViewDataBinding {
  public final LinearLayoutCompat actionRequiredContainer;

  public final ConstraintLayout rootLayout;

  public ActionRequiredBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat actionRequiredContainer, ConstraintLayout rootLayout) {
    super(0, _root, _bindingComponent);
    this.actionRequiredContainer = actionRequiredContainer;
    this.rootLayout = rootLayout;
  }
}
