/*
 * Gives typed access to a layout's container view and its root ConstraintLayout, and inflates that
 * layout as a binding. Callers call inflate, then read the two public fields; both are fixed at
 * construction.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

public abstract class ActionRequiredBinding extends ViewDataBinding {
  public final LinearLayoutCompat actionRequiredContainer;

  public final ConstraintLayout rootLayout;

  /**
   * Passes zero as the observed field count, so this binding watches no observables; the two views
   * are stored exactly as the subclass hands them in.
   */
  public ActionRequiredBinding(Object _bindingComponent, View _root,
      LinearLayoutCompat actionRequiredContainer, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, 0);
    this.actionRequiredContainer = actionRequiredContainer;
    this.rootLayout = rootLayout;
  }

  /** Inflates actions_ecg_data_view and binds it through the app's mapper. */
  public static ActionRequiredBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, com.shltelemedicine.smartheartpro.R.layout.actions_ecg_data_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActionRequiredBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned binding's
    // root view to a parent itself.
    return inflate(inflater, null, false);
  }
}
