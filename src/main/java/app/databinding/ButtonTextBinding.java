/*
 * Base binding for a layout with a primary button and a message text, plus the view model their
 * clicks drive; the concrete binding assigns viewModel through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.ixveLia.IxveLiaViewModel;

public abstract class ButtonTextBinding extends ViewDataBinding {
  public final AppCompatButton primaryButton;

  public final TextView messageText;

  /**
   * Read when a view is clicked; while it is null, clicks do nothing.
   */
  public IxveLiaViewModel viewModel;

  public ButtonTextBinding(Object _bindingComponent, View _root,
      AppCompatButton primaryButton, TextView messageText) {
    super(_bindingComponent, _root, 0);
    this.primaryButton = primaryButton;
    this.messageText = messageText;
  }

  public abstract void setViewModel(IxveLiaViewModel viewModel);
}
