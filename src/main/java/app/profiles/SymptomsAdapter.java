/*
 * Shows symptoms as checkbox rows and keeps a caller-supplied list of the checked ones. Each
 * holder is created with a SymptomSelectionFunction bound to this adapter. On bind, a row gets its
 * name, a fresh SymptomCheckListener and a checked state read from checkedSymptoms. A change of
 * the box goes through the listener to the function, which edits checkedSymptoms and then calls
 * onSymptomChecked. Because checkedSymptoms is the caller's list object, the caller sees the edits
 * as they happen.
 */
package app.profiles;

import timber.log.Timber;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welremex.calbelio.ui.models.SymptomsListModel;
import com.shltelemedicine.smartheartpro.R;

import app.databinding.CheckBoxBindingBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class SymptomsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
     public List<SymptomsListModel.SymptomModel> symptoms;
     public Function2<? super SymptomsListModel.SymptomModel, ? super Boolean, Unit> onSymptomChecked;
     /**
      * Membership in this list decides the checked state drawn on bind, so choices survive view
      * recycling.
      */
     public ArrayList<SymptomsListModel.SymptomModel> checkedSymptoms;

        public SymptomsAdapter(List<SymptomsListModel.SymptomModel> symptomsList, Function2<? super SymptomsListModel.SymptomModel, ? super Boolean, Unit> onSymptomChecked, ArrayList<SymptomsListModel.SymptomModel> checkedSymptoms) {
            super();
            Intrinsics.checkNotNullParameter(symptomsList, "symptomsList");
            Intrinsics.checkNotNullParameter(checkedSymptoms, "checkedSymptoms");
            this.symptoms = symptomsList;
            this.onSymptomChecked = onSymptomChecked;
            this.checkedSymptoms = checkedSymptoms;
        }

     /**
      * Holds only the binding inflated most recently; each row uses the binding stored in its
      * holder.
      */
     public CheckBoxBindingBase binding;

    @Override
    public int getItemCount() {
        return this.symptoms.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int variableIndex = CheckBoxBindingBase.sVariableIndex;
        binding = DataBindingUtil.inflate(inflater, R.layout.symptom_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        CheckBoxBindingBase itemBinding = this.binding;
        if (itemBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The function holds this adapter, so its edits reach checkedSymptoms and onSymptomChecked
        // as they stand when a change happens.
        SymptomSelectionFunction selectionFunction = new SymptomSelectionFunction(this);
        return new SymptomViewHolder(itemBinding, selectionFunction);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SymptomViewHolder viewHolder =  (SymptomViewHolder)holder;
        SymptomsListModel.SymptomModel symptom = symptoms.get(i);
        // The state comes from the list, not from the recycled view, so a reused row shows this
        // symptom's state.
        boolean isChecked = checkedSymptoms.contains(symptom);

        Timber.Forest.d("onBindViewHolder: " + symptom.getSymptomName() + ' ' + isChecked);
        final CheckBoxBindingBase itemBinding = viewHolder.binding;
        itemBinding.checkBox.setText(symptom.getSymptomName());
        // The listener is replaced before setChecked, so on a reused row the state change fires
        // the listener for this symptom and not the one bound before. The list already matches, so
        // only the outer callback sees that event.
        itemBinding.checkBox.setOnCheckedChangeListener(new SymptomCheckListener(viewHolder, symptom, itemBinding));
        (itemBinding.checkBox).setChecked(isChecked);
        itemBinding.containerLayout.setSelected(isChecked);
    }

    public static final class SymptomViewHolder extends RecyclerView.ViewHolder {
        public final CheckBoxBindingBase binding;
        public Function2<? super SymptomsListModel.SymptomModel, ? super Boolean, Unit> onSymptomChecked;


        public SymptomViewHolder(CheckBoxBindingBase binding, SymptomSelectionFunction onSymptomChecked) {
            super(binding.getRoot());
            this.binding = binding;
            this.onSymptomChecked = onSymptomChecked;
        }
    }
}
