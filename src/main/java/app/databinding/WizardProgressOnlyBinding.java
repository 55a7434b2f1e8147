/*
 * Abstract data-binding holder that only keeps the layout's bottom wizard progress view, supplied
 * by a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welremex.calbelio.ui.customviews.wizardprogress.BottomWizardProgress;

public abstract class WizardProgressOnlyBinding extends ViewDataBinding {
  public static final int layoutId = 0;
  
  public final BottomWizardProgress wizardProgress;
  
  public WizardProgressOnlyBinding(Object paramObject, View paramView, BottomWizardProgress paramBottomWizardProgress) {
    // Declares 0 observable field slots, so nothing is watched.
    super(paramObject, paramView, 0);
    this.wizardProgress = (BottomWizardProgress)paramBottomWizardProgress;
  }
}
