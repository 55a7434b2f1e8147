/*
 * A function object bound to a SymptomsAdapter that keeps the adapter's checked-symptom list in
 * step with each checkbox change, then passes the change on to the adapter's own callback. The
 * constructor records arity two and the adapter as the receiver.
 */
package app.profiles;

import com.welremex.calbelio.ui.models.SymptomsListModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class SymptomSelectionFunction extends FunctionReference implements Function2 {

    // Keeps the adapter's checked list in sync, then forwards the change
    @Override
    public final Object invoke(Object symptom, Object checked) {
        SymptomsListModel.SymptomModel symptomModel = (SymptomsListModel.SymptomModel) symptom;
        boolean isChecked = (Boolean) checked;
        Intrinsics.checkNotNullParameter(symptomModel, "p0");
        SymptomsAdapter adapter = (SymptomsAdapter) this.receiver;
        // The contains checks keep the list free of duplicates and make repeated calls harmless:
        // checking a symptom already listed, or unchecking one that is absent, leaves the list as
        // it is.
        if (!isChecked && adapter.checkedSymptoms.contains(symptomModel)) {
            adapter.checkedSymptoms.remove(symptomModel);
        } else if (isChecked && !adapter.checkedSymptoms.contains(symptomModel)) {
            adapter.checkedSymptoms.add(symptomModel);
        }

        // The change is forwarded every time, even when the list did not change.
        adapter.onSymptomChecked.invoke(symptomModel, isChecked);
        return Unit.INSTANCE;
    }

    public SymptomSelectionFunction(Object receiver) {
        super(2, receiver, SymptomsAdapter.class, "onSymptomsSelectedCB", "onSymptomsSelectedCB(Lcom/welremex/calbelio/ui/models/SymptomsListModel$SymptomModel;Z)V", 0);
    }
}
