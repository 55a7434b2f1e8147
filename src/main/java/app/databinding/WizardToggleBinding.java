/*
 * Abstract holder for a wizard step that picks a size through a toggle group above a progress bar.
 * A subclass receives a SizeViewModel through setViewModel, and one observable local field is
 * reserved.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.welremex.calbelio.ui.customviews.wizardprogress.BottomWizardProgress;

import app.guidance.beltsize.SizeViewModel;

public abstract class WizardToggleBinding extends ViewDataBinding {
  public static final int sNoId=0;

  public final BottomWizardProgress mProgress;

  public final MaterialButtonToggleGroup mToggleGroup;

  /**
   * Null until a model is stored.
   */
  public SizeViewModel mViewModel;

  public WizardToggleBinding(Object obj,View root,
      BottomWizardProgress progress,MaterialButtonToggleGroup toggleGroup) {
    super(obj, root, 1);
    this.mProgress=progress;
    this.mToggleGroup=toggleGroup;
  }

  public abstract void setViewModel(SizeViewModel viewModel);
}
