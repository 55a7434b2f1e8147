/*
 * Abstract holder for a wizard step with a text field. It keeps the progress bar, input and button
 * containers, the edit field and the hint, and a subclass receives a RemarkViewModel through
 * setViewModel. One observable local field is reserved.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.welremex.calbelio.ui.customviews.wizardprogress.BottomWizardProgress;

import remarks.RemarkViewModel;

public abstract class WizardInputBinding extends ViewDataBinding {
  public static final int sNoId=0;

  public final ConstraintLayout mButtonContainer;

  public final TextView mHintView;

  public final ConstraintLayout mInputContainer;

  public final AppCompatEditText mInputField;

  public final BottomWizardProgress mProgress;

  /**
   * Public and mutable, so it holds whatever model was last stored, or null before any is set.
   */
  public RemarkViewModel mViewModel;

  public WizardInputBinding(Object obj,View root,
      BottomWizardProgress progress,ConstraintLayout inputContainer,
      AppCompatEditText inputField,ConstraintLayout buttonContainer,
      TextView textView) {
    super(obj, root, 1);
    this.mProgress=progress;
    this.mInputContainer=inputContainer;
    this.mInputField=inputField;
    this.mButtonContainer=buttonContainer;
    this.mHintView=textView;
  }

  public abstract void setViewModel(RemarkViewModel viewModel);
}
