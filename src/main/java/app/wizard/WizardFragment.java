/*
 * Connects a fragment to a bottom wizard progress bar. attachProgress registers the fragment as
 * the bar's listener and sets the current step, and each next event calls onStepChanged.
 */
package app.wizard;

import connectivity.BaseConnectivityFragment;
import com.welremex.calbelio.ui.customviews.wizardprogress.BottomWizardProgress;
import wizardprogress.WizardProgressListener;

public class WizardFragment extends BaseConnectivityFragment implements WizardProgressListener {

    public BottomWizardProgress progressBar;

    public final void attachProgress(BottomWizardProgress progress, int step) {
        progressBar = progress;
        // A null bar is still stored, clearing any earlier one, but no listener or step is set.
        if(progressBar != null) {
            progressBar.setListener(this);
            progressBar.setWizardProgress(step);
        }
    }
    @Override
    public void onWizardNext() {
        onStepChanged();
    }

    /**
     * Does nothing here; subclasses override it to react when the wizard moves on.
     */
    public void onStepChanged() {
    }
}
