/*
 * Base for the login screen binding. It holds the login button, the email and password fields and
 * their layouts, the forgot-password text, the message container and the current LoginViewModel,
 * and leaves setViewModel to the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.login2.LoginViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.welremex.calbelio.ui.customviews.MessageContainer;
import com.welremex.calbelio.ui.customviews.CalbeLioEditText;

public abstract class LoginBindingBase extends ViewDataBinding {
    public final AppCompatButton loginButton;

    public final TextInputEditText emailField;

    public final CalbeLioEditText emailLayout;

    public final TextView forgotPasswordText;

    public final MessageContainer messageContainer;

    public final TextInputEditText passwordField;

    public final CalbeLioEditText passwordLayout;

    /**
     * Read by executeBindings, the text watchers and the click handler at the moment they run.
     * Replace it through setViewModel so that the dirty bit is set and a rebind follows.
     */
    public LoginViewModel viewModel;

    public LoginBindingBase(Object obj, View view, AppCompatButton loginButton, TextInputEditText emailField, CalbeLioEditText emailLayout, TextView forgotPasswordText, MessageContainer messageContainer, TextInputEditText passwordField, CalbeLioEditText passwordLayout) {
        // Six local field slots, one for each StateFlow that LoginBinding registers under ids 0 to
        // 5.
        super(obj, view, 6);
        this.loginButton = loginButton;
        this.emailField = emailField;
        this.emailLayout = emailLayout;
        this.forgotPasswordText = forgotPasswordText;
        this.messageContainer = messageContainer;
        this.passwordField = passwordField;
        this.passwordLayout = passwordLayout;
    }

    public abstract void setViewModel(LoginViewModel loginViewModel);
}
