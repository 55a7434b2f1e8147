/*
 * Binds the symptoms wizard screen to a SymptomsViewModel through six StateFlows and a radio
 * group. setWizardModel or a flow change sets bits in dirtyFlags and asks for a rebind.
 * executeBindings then re-reads only the flows whose bits are set, re-registers them, and pushes
 * their values into the progress control, two views' visibility, two radio buttons and the
 * description text. Input flows back the other way: each radio button's inverse listener writes
 * its checked state into one flow, and onRadioChecked updates the view model when the group's
 * choice changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import androidx.databinding.ViewDataBindingKtx;
import androidx.recyclerview.widget.RecyclerView;

import com.welremex.calbelio.ui.customviews.wizardprogress.BottomWizardProgress;
import com.shltelemedicine.smartheartpro.R;

import symptoms.SymptomsLoadCoroutine;
import symptoms.SymptomsViewModel;
import ui.listener.RadioGroupListener;

public final class SymptomsBinding extends WizardBindingBase implements RadioGroupListener.RadioCheckCallback {
    /**
     * Bits 1 to 32 mark the six flows maxSymptoms, selectedCount, canContinue, noSymptomsWarning,
     * selectionWarning and symptomsCount (local fields 0 to 5). Bit 64 marks a new wizard model
     * and 128 a full rebind.
     */
    public long dirtyFlags = -1;
    /**
     * The text whose visibility follows maxSymptoms.
     */
    public final TextView mboundView5;
    /**
     * The view whose visibility follows selectedCount.
     */
    public final View mboundView6;
    /**
     * Attached to the radio group in the first binding pass; it holds this binding as its
     * RadioCheckCallback.
     */
    public final RadioGroupListener radioListener;
    /**
     * Inverse side of the firstOption binding. When firstOption's checked state changes, the value
     * is written into selectionWarning, the flow that executeBindings reads back into firstOption.
     */
    public InverseBindingListener noSymptomsListener =
            new InverseBindingListener() {
                @Override
                public final void onChange() {
                    boolean checked = SymptomsBinding.this.firstOption.isChecked();
                    SymptomsViewModel model = SymptomsBinding.this.wizardModel;
                    // With no model or no flow the change is dropped: the button keeps its state
                    // but nothing is stored.
                    if ((model != null ? true : false)) {
                        MutableStateFlow selectionWarning = model.selectionWarning;
                        if ((selectionWarning != null ? true : false)) {
                            selectionWarning.setValue(checked);
                        }
                    }
                }
            };
    /**
     * Inverse side of the secondOption binding: its checked state goes into noSymptomsWarning,
     * which executeBindings reads back into secondOption.
     */
    public InverseBindingListener yesSymptomsListener =
            new InverseBindingListener() {
                @Override
                public final void onChange() {
                    boolean checked = SymptomsBinding.this.secondOption.isChecked();
                    SymptomsViewModel model = SymptomsBinding.this.wizardModel;
                    if ((model != null ? true : false)) {
                        MutableStateFlow noSymptomsWarning = model.noSymptomsWarning;
                        if ((noSymptomsWarning != null ? true : false)) {
                            noSymptomsWarning.setValue(checked);
                        }
                    }
                }
            };

    public SymptomsBinding(DataBindingComponent component, View root) {
        // Fifteen slots: the root at 0, views found by binding tag at 1 to 7, and viewIdMap ids at
        // 8 to 14.
        this(component, root, ViewDataBinding.mapBindings(component, root, 15, null, viewIdMap));
    }

    private SymptomsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Of the viewIdMap slots, only the symptom list at 14 is passed on; slots 8 to 13 are
        // located but not kept.
        super(component, root, (BottomWizardProgress) bindings[7], (RadioButton) bindings[3], (RadioGroup) bindings[2], (RecyclerView) bindings[14], (TextView) bindings[1], (RadioButton) bindings[4]);
        this.wizardProgress.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.firstOption.setTag(null);
        this.optionGroup.setTag(null);
        this.descriptionText.setTag(null);
        this.secondOption.setTag(null);
        // Mapping tags are cleared, and the binding is stored under R.id.dataBinding so it can be
        // found from the root.
        root.setTag(R.id.dataBinding, this);
        // Created before the first pass, which attaches it to optionGroup when bit 128 is set.
        this.radioListener = new RadioGroupListener(this);
        invalidateAll();
    }

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.max_width_wrapper_for_large_screens, 8);
        viewIdMap.put(R.id.topPnl, 9);
        viewIdMap.put(R.id.textView8, 10);
        viewIdMap.put(R.id.textView10, 11);
        viewIdMap.put(R.id.divider10, 12);
        viewIdMap.put(R.id.divider9, 13);
        viewIdMap.put(R.id.symptom_rv, 14);
    }

    @Override
    public final void onRadioChecked(RadioGroup group, int checkedId) {
        // Choices made before a model is set are ignored.
        SymptomsViewModel viewModel = this.wizardModel;
        boolean hasViewModel = viewModel != null;
        if (!hasViewModel) return;
        Boolean nextState;
        // Choosing no symptoms sets selectedCount to 0 and maxSymptoms to 4. executeBindings
        // passes both to setVisibility, making mboundView6 VISIBLE and mboundView5 INVISIBLE. The
        // symptom load then starts and the continue state is updated with TRUE.
        if (checkedId == R.id.no_symptoms) {
            viewModel.selectedCount.setValue(0);
            Integer maxCount = 4;
            viewModel.maxSymptoms.setValue(maxCount);
            nextState = Boolean.TRUE;
            viewModel.pendingSelection = nextState;
            // launch does not wait for the load to finish, so updateContinueState below can run
            // before it completes.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SymptomsLoadCoroutine(viewModel, null));
            viewModel.updateContinueState(viewModel.pendingSelection);
            return;
        }
        // Choosing yes gives selectedCount 8 and maxSymptoms 0, so mboundView6 becomes GONE and
        // mboundView5 VISIBLE; no load starts and the continue state gets FALSE. Any other id,
        // such as -1 when the group is cleared, changes nothing.
        if (checkedId == R.id.yes_symptoms) {
            int selectedCount = 8;
            viewModel.selectedCount.setValue(selectedCount);
            Integer maxCount = 0;
            viewModel.maxSymptoms.setValue(maxCount);
            nextState = Boolean.FALSE;
            viewModel.pendingSelection = nextState;
            viewModel.updateContinueState(viewModel.pendingSelection);
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Flags are taken and cleared under the lock. Changes that arrive during this pass set new
        // bits and schedule another pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // A null model leaves every flow null, so the numbers and booleans below fall back to 0
        // and false through safeUnbox.
        SymptomsViewModel viewModel = this.wizardModel;

        String descriptionString = null;
        int maxSymptoms = 0;
        int selectedCount = 0;
        boolean enableButton = false;
        boolean noSymptomsChecked = false;
        boolean yesSymptomsChecked = false;

        // 255 covers every bit, so the reads below are skipped only when nothing is dirty.
        if (((255 & flags) != 0)) {
            // Each mask is one flow's bit plus 64 and 128. For example 193 is 1+64+128, so
            // maxSymptoms is re-read when it changes, when the model is replaced, or on a full
            // rebind.
            if (((flags & 193) != 0)) {
                StateFlow maxSymptomsValue = null;
                if (viewModel != null) maxSymptomsValue = viewModel.maxSymptoms;
                // Re-registering with the current flow moves the observer from an old model's flow
                // to the new one; a null flow ends the observation.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, maxSymptomsValue);
                Integer maxVal = (maxSymptomsValue != null) ? (Integer) maxSymptomsValue.getValue() : null;
                maxSymptoms = ViewDataBinding.safeUnbox(maxVal);
            }

            if (((flags & 194) != 0)) {
                StateFlow selectedCountValue = null;
                if (viewModel != null) selectedCountValue = viewModel.selectedCount;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, selectedCountValue);
                Integer selectedVal = (selectedCountValue != null) ? (Integer) selectedCountValue.getValue() : null;
                selectedCount = ViewDataBinding.safeUnbox(selectedVal);
            }

            if (((flags & 196) != 0)) {
                StateFlow canContinue = null;
                if (viewModel != null) canContinue = viewModel.canContinue;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, canContinue);
                Boolean canContinueValue = (canContinue != null) ? (Boolean) canContinue.getValue() : null;
                enableButton = ViewDataBinding.safeUnbox(canContinueValue);
            }

            if (((flags & 200) != 0)) {
                StateFlow noSymptoms = null;
                if (viewModel != null) noSymptoms = viewModel.noSymptomsWarning;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, noSymptoms);
                Boolean noSymptomsValue = (noSymptoms != null) ? (Boolean) noSymptoms.getValue() : null;
                noSymptomsChecked = ViewDataBinding.safeUnbox(noSymptomsValue);
            }

            if (((flags & 208) != 0)) {
                StateFlow selectionWarn = null;
                if (viewModel != null) selectionWarn = viewModel.selectionWarning;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, selectionWarn);
                Boolean selected = (selectionWarn != null) ? (Boolean) selectionWarn.getValue() : null;
                yesSymptomsChecked = ViewDataBinding.safeUnbox(selected);
            }

            if (((flags & 224) != 0)) {
                StateFlow symptomsCount = null;
                if (viewModel != null) symptomsCount = viewModel.symptomsCount;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, symptomsCount);
                Integer countVal = (symptomsCount != null) ? (Integer) symptomsCount.getValue() : null;
                // The count is the format argument of symptoms_in_list. descriptionString is set
                // even when the flow is null.
                String formatString = getRoot().getContext().getString(R.string.symptoms_in_list, countVal);
                descriptionString = formatString;
            }
        }

        // View writes reuse the read masks, so each view is touched only when its source was
        // re-read in this pass.
        if (((flags & 196) != 0)) {
            wizardProgress.setIsButtonEnabled(enableButton);
        }

        if (((flags & 193) != 0)) {
            mboundView5.setVisibility(maxSymptoms);
        }

        if (((flags & 194) != 0)) {
            mboundView6.setVisibility(selectedCount);
        }

        // Writing only on a difference leaves the button alone when it already matches
        // selectionWarning, so a value that came from the button is not pushed back.
        if (((208 & flags) != 0)) {
            android.widget.CompoundButton checkboxFirst = this.firstOption;
            boolean currentChecked = checkboxFirst.isChecked();
            boolean changed = currentChecked != yesSymptomsChecked;
            if (changed) checkboxFirst.setChecked(yesSymptomsChecked);
        }

        // Listeners are attached only on a full rebind: both options get their inverse listeners
        // and the radio group gets radioListener.
        if (((flags & 128) != 0)) {
            android.widget.CompoundButton checkboxFirst = this.firstOption;
            CompoundButtonBindingAdapter.setListeners(checkboxFirst, null, this.noSymptomsListener);
            RadioGroup optionGroup = this.optionGroup;
            optionGroup.setOnCheckedChangeListener(this.radioListener);
            android.widget.CompoundButton checkboxSecond = this.secondOption;
            CompoundButtonBindingAdapter.setListeners(checkboxSecond, null, this.yesSymptomsListener);
        }

        if (((flags & 224) != 0)) {
            TextViewBindingAdapter.setText(this.descriptionText, descriptionString);
        }

        // Same guard for secondOption against noSymptomsWarning.
        if (((200 & flags) != 0)) {
            android.widget.CompoundButton checkboxSecond = this.secondOption;
            boolean currentChecked = checkboxSecond.isChecked();
            boolean changed = currentChecked != noSymptomsChecked;
            if (changed) checkboxSecond.setChecked(noSymptomsChecked);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object arg, int changeType) {
        int id = localFieldId;
        Object object = arg;
        // Only change type 0 counts as a value change; other types return false and mark nothing.
        boolean changed = changeType == 0;
        long bitMask = 0;

        // Local field n maps to bit 1 << n; for example field 3, noSymptomsWarning, sets 8.
        switch (id) {
            case 0:
                bitMask = 1L;
                break;
            case 1:
                bitMask = 2L;
                break;
            case 2:
                bitMask = 4L;
                break;
            case 3:
                bitMask = 8L;
                break;
            case 4:
                bitMask = 16L;
                break;
            case 5:
                bitMask = 32L;
                break;
            default:
                // Unknown ids return false here, so only fields 0 to 5 reach the cast below.
                return false;
        }

        // every observed local field must be a flow; the cast enforces it
        StateFlow flowArg = (MutableStateFlow) object;
        if (!changed) return false;

        synchronized (this) {
            dirtyFlags |= bitMask;
        }
        // Returning true makes ViewDataBinding schedule a rebind for the new bit.
        return true;
    }

    @Override
    public final void setWizardModel(SymptomsViewModel model) {
        this.wizardModel = model;
        synchronized (this) {
            // Bit 64 is in every read mask, so the next pass re-reads and re-registers all six
            // flows from the new model.
            dirtyFlags |= 64;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = false;

        synchronized (this) {
            if (dirtyFlags != 0) {
                pending = true;
            }
        }

        return pending;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 128 is part of every mask, so this one bit stands for all
            // the others and also attaches the listeners.
            dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the model is set through setWizardModel instead.
        return false;
    }
}
