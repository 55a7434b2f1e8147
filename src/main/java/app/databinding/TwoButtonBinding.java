/*
 * Base binding for two buttons in a container, plus an ActionsViewModel supplied through
 * setViewModel. The view fields are final and fixed at construction; viewModel is the only mutable
 * state.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ecgunreadable.ActionsViewModel;

public abstract class TwoButtonBinding extends ViewDataBinding {
  public final MaterialButton firstButton;

  public final MaterialButton secondButton;

  public final LinearLayoutCompat buttonContainer;

  /**
   * Null until setViewModel assigns it.
   */
  public ActionsViewModel viewModel;

  public TwoButtonBinding(Object _bindingComponent, View _root,
      MaterialButton firstButton, MaterialButton secondButton,
      LinearLayoutCompat buttonContainer) {
    super(_bindingComponent, _root, 0);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.buttonContainer = buttonContainer;
  }

  public abstract void setViewModel(ActionsViewModel viewModel);
}
