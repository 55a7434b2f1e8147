/*
 * Abstract binding that gives subclasses a form's fifteen views as final fields and keeps the
 * model they bind to. Storing that model and applying it to the views is left to the subclass's
 * setFormViewModel().
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import app.changepass.ChangePassViewModel;

import com.google.android.material.textfield.TextInputEditText;
import com.welremex.calbelio.ui.customviews.BulletPointText;
import com.welremex.calbelio.ui.customviews.MessageContainer;
import com.welremex.calbelio.ui.customviews.CalbeLioEditText;

/**
 * Shared view references for a form bound to ChangePassViewModel. Several parameters share a type:
 * three TextInputEditText, three CalbeLioEditText and five BulletPointText. A swapped argument
 * still compiles but wires the wrong view, so callers must keep this exact order.
 */
public abstract class FormBindingBase extends ViewDataBinding {
    public static final int sVariableIndex = 0;

    public final AppCompatButton actionButton;
    public final TextInputEditText emailField;
    public final CalbeLioEditText passwordField;
    public final ProgressBar progressBar;
    public final MessageContainer messageView;
    public final TextInputEditText confirmField;
    public final CalbeLioEditText newPasswordField;
    public final TextInputEditText nameField;
    public final CalbeLioEditText phoneField;
    public final BulletPointText ruleOne;
    public final BulletPointText ruleTwo;
    public final BulletPointText ruleThree;
    public final BulletPointText ruleFour;
    public final BulletPointText ruleFive;
    public final TextView helperText;

    /**
     * Writing this field directly sets no dirty bits and requests no rebind.
     */
    public ChangePassViewModel formViewModel;

    public FormBindingBase(final Object bindingComponent, final View root,
        final AppCompatButton actionButton,
        final TextInputEditText emailField, final CalbeLioEditText passwordField,
        final ProgressBar progressBar, final MessageContainer messageView,
        final TextInputEditText confirmField, final CalbeLioEditText newPasswordField,
        final TextInputEditText nameField, final CalbeLioEditText phoneField,
        final BulletPointText ruleOne, final BulletPointText ruleTwo,
        final BulletPointText ruleThree, final BulletPointText ruleFour,
        final BulletPointText ruleFive, final TextView helperText) {
        // 7 is the count of observable fields subclasses may register, each with its own local
        // field id from 0 to 6.
        super(bindingComponent, root, 7);
        // Each argument is stored as given with no null check, so a view absent from the layout
        // leaves its field null.
        this.actionButton = actionButton;
        this.emailField = emailField;
        this.passwordField = passwordField;
        this.progressBar = progressBar;
        this.messageView = messageView;
        this.confirmField = confirmField;
        this.newPasswordField = newPasswordField;
        this.nameField = nameField;
        this.phoneField = phoneField;
        this.ruleOne = ruleOne;
        this.ruleTwo = ruleTwo;
        this.ruleThree = ruleThree;
        this.ruleFour = ruleFour;
        this.ruleFive = ruleFive;
        this.helperText = helperText;
    }

    /**
     * Abstract, so each concrete layout binding decides how a new model marks its views dirty.
     */
    public abstract void setFormViewModel(ChangePassViewModel formViewModel);

}
