/*
 * Base binding that exposes a single BottomWizardProgress view without requiring bindVariables; it
 * passes 0 observed local fields to the library.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welremex.calbelio.ui.customviews.wizardprogress.BottomWizardProgress;

public abstract class BaseWizardProgressPlainBinding extends ViewDataBinding {
    public static final int NO_VARIABLE_ID = 0;

    public BaseWizardProgressPlainBinding(Object obj, View view, BottomWizardProgress bottomWizardProgress) {
        super(obj, view, 0);
        this.wizardProgress = bottomWizardProgress;
    }

    public final BottomWizardProgress wizardProgress;
}
