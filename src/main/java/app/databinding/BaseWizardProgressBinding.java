/*
 * Base binding that exposes a single BottomWizardProgress view and requires each subclass to
 * implement bindVariables; it registers no observed local fields with the library.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.welremex.calbelio.ui.customviews.wizardprogress.BottomWizardProgress;

public abstract class BaseWizardProgressBinding extends ViewDataBinding {

    public BaseWizardProgressBinding(Object obj, View view, BottomWizardProgress bottomWizardProgress) {
        super(obj, view, 0);
        this.wizardProgress = bottomWizardProgress;
    }

    public final BottomWizardProgress wizardProgress;

    public abstract void bindVariables();
}
