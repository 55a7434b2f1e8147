/*
 * Abstract binding base for a screen with a BottomWizardProgress view, an ImageView and two
 * TextViews, tied to a GenderViewModel. A concrete subclass supplies the four views through the
 * constructor and implements setViewModel() to store the public viewModel field. The superclass is
 * told to reserve one local field for observation.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welremex.calbelio.ui.customviews.wizardprogress.BottomWizardProgress;

import app.gender.GenderViewModel;

public abstract class WizardProgressBinding2 extends ViewDataBinding {
  public static final int defaultId = 0;

  public GenderViewModel viewModel;
  public final BottomWizardProgress wizardProgress;
  public final ImageView iconImage;
  public final TextView titleText;
  public final TextView bodyText;

  public WizardProgressBinding2(Object l, View root, BottomWizardProgress wizardProgress, ImageView iconImage, TextView titleText, TextView bodyText) {
    super(l, root, 1);
    this.wizardProgress = wizardProgress;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  public abstract void setViewModel(GenderViewModel viewModel);
}
