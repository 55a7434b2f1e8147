/*
 * Reacts to a checkbox change on one symptom row. It hands the symptom and the box's new state to
 * the row holder's callback, then sets the row container's selected state to match, so the
 * container styling follows the box.
 */
package app.profiles;

import android.widget.CompoundButton;

import com.welremex.calbelio.ui.models.SymptomsListModel;

import app.databinding.CheckBoxBindingBase;
import kotlin.jvm.internal.Intrinsics;

public final class SymptomCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckBoxBindingBase binding;
    public final SymptomsAdapter.SymptomViewHolder holder;
    /**
     * The symptom bound to the row when this listener was made; a rebind replaces the listener
     * instead of changing this field.
     */
    public final SymptomsListModel.SymptomModel symptom;

    public SymptomCheckListener(SymptomsAdapter.SymptomViewHolder symptomViewHolder, SymptomsListModel.SymptomModel symptomModel, CheckBoxBindingBase checkBoxBinding) {
        super();
        this.holder = symptomViewHolder;
        this.symptom = symptomModel;
        this.binding = checkBoxBinding;

    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        SymptomsAdapter.SymptomViewHolder symptomViewHolder = this.holder;
        SymptomsListModel.SymptomModel symptomModel = this.symptom;
        CheckBoxBindingBase checkBoxBindingBase = this.binding;
        Intrinsics.checkNotNullParameter(symptomViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(symptomModel, "$symptom");
        Intrinsics.checkNotNullParameter(checkBoxBindingBase, "$this_apply");
        // The holder's callback is set at creation to a SymptomSelectionFunction, which updates
        // the adapter's checked list before forwarding the change.
        symptomViewHolder.onSymptomChecked.invoke(symptomModel, button.isChecked());
        // Keeps the container in step with the box after the user toggles it; bind sets the same
        // state for the initial draw.
        checkBoxBindingBase.containerLayout.setSelected(button.isChecked());

    }
}
