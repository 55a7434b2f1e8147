/*
 * Abstract binding that exposes a BottomWizardProgress view, two radio options in a group, an
 * option list and a description text. It also keeps the SymptomsViewModel that subclasses bind to
 * these views.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welremex.calbelio.ui.customviews.wizardprogress.BottomWizardProgress;

import symptoms.SymptomsViewModel;

public abstract class WizardBindingBase extends ViewDataBinding{

    public static final int sVariableIndex = 0;

    public final BottomWizardProgress wizardProgress;
    public final RadioButton firstOption;
    public final RadioGroup optionGroup;
    public final RecyclerView optionList;
    public final TextView descriptionText;
    public final RadioButton secondOption;

    /**
     * Plain field; writing it directly requests no rebind.
     */
    public SymptomsViewModel wizardModel;

    public WizardBindingBase(final Object bindingComponent, final View root, final BottomWizardProgress wizardProgress,
                                final RadioButton firstOption, final RadioGroup optionGroup, final RecyclerView optionList,
                                final TextView descriptionText, final RadioButton secondOption) {
        // Subclasses can register 6 observable fields, with local ids 0 to 5.
        super(bindingComponent, root, 6);
        this.wizardProgress = wizardProgress;
        this.firstOption = firstOption;
        this.optionGroup = optionGroup;
        this.optionList = optionList;
        this.descriptionText = descriptionText;
        this.secondOption = secondOption;
    }

    public abstract void setWizardModel(SymptomsViewModel wizardModel);
}
