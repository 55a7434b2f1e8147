/*
 * Abstract base for a wizard step with a bottom progress view, an action text, and a
 * ProfileRepository view model set through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welremex.calbelio.ui.customviews.wizardprogress.BottomWizardProgress;

import app.guidance.getready.ProfileRepository;

public abstract class WizardProgressBinding3 extends ViewDataBinding {
  public static final int layoutId = 0;
  
  public final TextView actionText;
  
  public final BottomWizardProgress wizardProgress;
  
  /**
   * ImageWizardBinding reads this at click time, and a null value makes the click do nothing.
   */
  public ProfileRepository viewModel;
  
  public WizardProgressBinding3(Object paramObject, View paramView, BottomWizardProgress paramBottomWizardProgress, TextView paramTextView) {
    // Declares 0 observable field slots, matching ImageWizardBinding, which registers none.
    super(paramObject, paramView, 0);
    this.wizardProgress = (BottomWizardProgress)paramBottomWizardProgress;
    this.actionText = paramTextView;
  }
  
  public abstract void setViewModel(ProfileRepository paramProfileRepository);
}
