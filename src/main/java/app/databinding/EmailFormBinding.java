/*
 * Declares the views of the password reset form: an e-mail input inside a custom edit text, a
 * message container and a submit button. It also holds the ResetPasswordViewModel variable. The 4
 * passed to the base constructor reserves four observed local fields, one for each view model flow
 * that EmailFormBindingImpl watches.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.forgotpassword.ResetPasswordViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.welremex.calbelio.ui.customviews.MessageContainer;
import com.welremex.calbelio.ui.customviews.CalbeLioEditText;

public abstract class EmailFormBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final TextInputEditText emailInput;
    public final CalbeLioEditText emailEditText;
    public final MessageContainer messageContainer;
    public ResetPasswordViewModel viewModel;
    public final AppCompatButton submitButton;

    public abstract void setViewModel(ResetPasswordViewModel resetPasswordViewModel);

    /**
     * Arguments come button first, then the inner input, then the wrapping CalbeLioEditText, then
     * the message container.
     */
    public EmailFormBinding(Object obj, View view, AppCompatButton appCompatButton, TextInputEditText textInputEditText, CalbeLioEditText calbeLioEditText, MessageContainer messageContainer2) {
        super(obj, view, 4);
        this.submitButton = appCompatButton;
        this.emailInput = textInputEditText;
        this.emailEditText = calbeLioEditText;
        this.messageContainer = messageContainer2;
    }
}
