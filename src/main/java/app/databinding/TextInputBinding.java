/*
 * Abstract binding base for a layout with a TextInputEditText and a submit MaterialButton, tied to
 * a LoginViewModel. The view model field is public and is set through the abstract setViewModel(),
 * which a concrete subclass implements. The superclass is told to reserve four local fields for
 * observation.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.customerservice.LoginViewModel;

public abstract class TextInputBinding extends ViewDataBinding {
  public static final int defaultId = 0;

  public LoginViewModel viewModel;
  public final TextInputEditText inputField;
  public final MaterialButton submitButton;

  public TextInputBinding(Object l, View root, TextInputEditText inputField, MaterialButton submitButton) {
    super(l, root, 4);
    this.inputField = inputField;
    this.submitButton = submitButton;
  }

  public abstract void setViewModel(LoginViewModel viewModel);
}
