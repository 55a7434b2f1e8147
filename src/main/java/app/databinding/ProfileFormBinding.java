/*
 * Binds a profile form layout to a ProfileViewModel: it takes the inflated views out of a mapped
 * array, follows thirty of the model's StateFlows and pushes their values into text, checked
 * buttons, row heights, a margin and visibility. Each flow sits in a numbered registration slot,
 * and an emission sets that slot's bit through onFieldChange and requests a rebind.
 * executeBindings then takes and clears the bits, reads only the flows they select and writes only
 * the views they feed. Four text fields write back into flows through inverse listeners, and three
 * click targets start view-model coroutines through onItemClick.
 */
package app.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import androidx.databinding.ViewDataBindingKtx;

import com.daasuu.bl.BubbleLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.welremex.calbelio.ui.customviews.MessageContainer;
import com.welremex.calbelio.ui.customviews.CalbeLioEditText;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.OrganizationDto;

import app.profile.ArchiveProfileCoroutine;
import app.profile.ArchiveProfileUpdateCoroutine;
import app.profile.GoToChangePasswordCoroutineKt;
import app.profile.OnButtonEventCoroutineKt;
import app.profile.ProfileViewModel;
import app.session.UserDetails;
import adapters.BindingAdapters;
import model.enums.Gender;
import model.enums.RecordAccess;
import model.enums.Size2;
import model.enums.YesNoAnswer;
import ui.listener.ClickListener;

/**
 * Implements ClickListener.IntCallback so the three ClickListener objects built in the constructor
 * can report their integer ids back to onItemClick. The inherited view fields (saveButton, row1 to
 * row9, the toggle groups and others) and mViewModel come from FormLayoutBinding; this class adds
 * the remaining views, the dirty words, the inverse listeners and the callbacks.
 */
public final class ProfileFormBinding extends FormLayoutBinding implements ClickListener.IntCallback {
    /**
     * Maps a layout view id to the slot it fills in the views array built by mapBindings. The ids
     * listed here fill slots 75 to 93 of the 94 slots the public constructor asks for; the lower
     * slots are matched by mapBindings itself.
     */
    public static final SparseIntArray VIEW_ID_INDEX = new SparseIntArray();

    static {
        VIEW_ID_INDEX.put(com.shltelemedicine.smartheartpro.R.id.form, 75);
        VIEW_ID_INDEX.put(com.shltelemedicine.smartheartpro.R.id.textGender, 76);
        VIEW_ID_INDEX.put(com.shltelemedicine.smartheartpro.R.id.male_id, 77);
        VIEW_ID_INDEX.put(com.shltelemedicine.smartheartpro.R.id.female_id, 78);
        VIEW_ID_INDEX.put(com.shltelemedicine.smartheartpro.R.id.textBeltSize, 79);
        VIEW_ID_INDEX.put(com.shltelemedicine.smartheartpro.R.id.small_size, 80);
        VIEW_ID_INDEX.put(com.shltelemedicine.smartheartpro.R.id.medium_size, 81);
        VIEW_ID_INDEX.put(com.shltelemedicine.smartheartpro.R.id.large_size, 82);
        VIEW_ID_INDEX.put(com.shltelemedicine.smartheartpro.R.id.extra_large_size, 83);
        VIEW_ID_INDEX.put(com.shltelemedicine.smartheartpro.R.id.birthDateLayout, 84);
        VIEW_ID_INDEX.put(com.shltelemedicine.smartheartpro.R.id.date_picker_field, 85);
        VIEW_ID_INDEX.put(com.shltelemedicine.smartheartpro.R.id.lineHavePacemaker1, 86);
        VIEW_ID_INDEX.put(com.shltelemedicine.smartheartpro.R.id.startPacemaker2, 87);
        VIEW_ID_INDEX.put(com.shltelemedicine.smartheartpro.R.id.textPacemaker2, 88);
        VIEW_ID_INDEX.put(com.shltelemedicine.smartheartpro.R.id.yes_pacemaker, 89);
        VIEW_ID_INDEX.put(com.shltelemedicine.smartheartpro.R.id.no_pacemaker, 90);
        VIEW_ID_INDEX.put(com.shltelemedicine.smartheartpro.R.id.cest_bubble_text_tv, 91);
        VIEW_ID_INDEX.put(com.shltelemedicine.smartheartpro.R.id.appCompatImageView7, 92);
        VIEW_ID_INDEX.put(com.shltelemedicine.smartheartpro.R.id.agree_btn, 93);
    }

    public ProfileFormBinding(DataBindingComponent bindings, View root) {
        // Builds the 94-slot view array first so the private constructor can pick views out of it
        // by index. The count must cover the highest index read there, 93, or those reads would
        // fall outside the array.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 94, null, VIEW_ID_INDEX));
    }

    /**
     * Every view is taken by slot number, so each index must agree with the slot mapBindings gave
     * that view. An index that points at another widget shows up as a ClassCastException, and one
     * that points at an empty slot leaves a null field that later fails at the first setter.
     */
    private ProfileFormBinding(DataBindingComponent bindings, View root, Object[] views) {
        // The argument order must follow FormLayoutBinding's constructor, which keeps these views
        // in the inherited fields that executeBindings writes to. Slot 0 is the layout's root
        // ConstraintLayout.
        super(bindings, root, (CalbeLioEditText) views[84], (MaterialButton) views[74], (Button) views[85], (LinearLayout) views[70], (CalbeLioEditText) views[71], (CalbeLioEditText) views[5], (MaterialButtonToggleGroup) views[18], (View) views[1], (CalbeLioEditText) views[11], (LinearLayout) views[23], (LinearLayout) views[38], (LinearLayout) views[15], (LinearLayout) views[50], (LinearLayout) views[9], (LinearLayout) views[43], (LinearLayout) views[31], (LinearLayout) views[3], (LinearLayout) views[57], (CalbeLioEditText) views[59], (MaterialButtonToggleGroup) views[51], (BubbleLayout) views[55], (CalbeLioEditText) views[45], (ConstraintLayout) views[0], (LinearLayout) views[68], (MaterialButtonToggleGroup) views[26], (TextView) views[24], (TextView) views[16], (TextView) views[7], (CalbeLioEditText) views[33]);
        // Each cast here checks that its slot still holds the expected widget type, so a layout
        // change that puts a different widget in one of these slots fails during construction,
        // before any binding pass runs.
        ConstraintLayout button = (ConstraintLayout) views[93];
        AppCompatImageView readButton = (AppCompatImageView) views[92];
        CalbeLioEditText emailEdit = (CalbeLioEditText) views[84];
        MaterialButton badResultButton = (MaterialButton) views[74];
        TextView notesText = (TextView) views[91];
        Button linkButton = (Button) views[85];
        LinearLayout phoneRow = (LinearLayout) views[70];
        CalbeLioEditText phoneEdit = (CalbeLioEditText) views[71];
        Button saveButton = (Button) views[83];
        Button leadButton = (Button) views[78];
        CalbeLioEditText patientSurname = (CalbeLioEditText) views[5];
        LinearLayout nameRow = (LinearLayout) views[75];
        MaterialButtonToggleGroup sexToggle = (MaterialButtonToggleGroup) views[18];
        View lineMale = (View) views[1];
        Button stopButton = (Button) views[82];
        CalbeLioEditText patientName = (CalbeLioEditText) views[11];
        LinearLayout icon = (LinearLayout) views[23];
        LinearLayout header = (LinearLayout) views[38];
        LinearLayout container = (LinearLayout) views[15];
        LinearLayout buttonRow = (LinearLayout) views[86];
        LinearLayout classificationRow = (LinearLayout) views[50];
        LinearLayout footer = (LinearLayout) views[9];
        LinearLayout rowDevice = (LinearLayout) views[43];
        LinearLayout rowPhone = (LinearLayout) views[31];
        LinearLayout deviceInputContainer = (LinearLayout) views[3];
        Button maleButton = (Button) views[77];
        Button mediumButton = (Button) views[81];
        Button largeButton = (Button) views[90];
        LinearLayout metaRow = (LinearLayout) views[57];
        CalbeLioEditText patientId = (CalbeLioEditText) views[59];
        MaterialButtonToggleGroup language = (MaterialButtonToggleGroup) views[51];
        BubbleLayout bubbleAge = (BubbleLayout) views[55];
        CalbeLioEditText patientWeight = (CalbeLioEditText) views[45];
        ConstraintLayout contentRoot = (ConstraintLayout) views[0];
        LinearLayout content = (LinearLayout) views[68];
        MaterialButtonToggleGroup ageToggle = (MaterialButtonToggleGroup) views[26];
        Button smallButton = (Button) views[80];
        TextView prufungView = (TextView) views[24];
        TextView patientIdLabel = (TextView) views[16];
        TextView textView5 = (TextView) views[87];
        TextView leftArmLeadText = (TextView) views[79];
        TextView sexoText = (TextView) views[76];
        View patientName2 = (View) views[88];
        TextView patientIdLabel2 = (TextView) views[7];
        CalbeLioEditText patientRemark2 = (CalbeLioEditText) views[33];
        Button noLeadButton = (Button) views[89];
        // Resets the tag of each inherited bound view to null once its slot has been read; the
        // root view gets its own tag further down.
        this.saveButton.setTag(null);
        this.formContainer.setTag(null);
        this.commentInput.setTag(null);
        this.emailInput.setTag(null);
        this.toggleGender.setTag(null);
        this.dividerView.setTag(null);
        this.firstNameInput.setTag(null);
        this.row1.setTag(null);
        this.row2.setTag(null);
        this.row3.setTag(null);
        this.row4.setTag(null);
        this.row5.setTag(null);
        this.row6.setTag(null);
        this.row7.setTag(null);
        this.row8.setTag(null);
        // Views driven only by this subclass are assigned to its own final fields here. All of
        // them must be set before the closing invalidateAll, because the first executeBindings
        // pass writes text, visibility or listeners to each one.
        this.titleText2 = (TextView) views[10];
        this.titleText2.setTag(null);
        this.nameEditText = (TextInputEditText) views[12];
        this.nameEditText.setTag(null);
        this.nameLabel = (TextView) views[13];
        this.nameLabel.setTag(null);
        this.nameDivider = (View) views[14];
        this.nameDivider.setTag(null);
        this.nameRow = (ConstraintLayout) views[17];
        this.nameRow.setTag(null);
        this.nameIcon = (ImageView) views[19];
        this.nameIcon.setTag(null);
        this.messageContainer = (MessageContainer) views[2];
        this.messageContainer.setTag(null);
        this.infoIcon = (ImageView) views[20];
        this.infoIcon.setTag(null);
        this.infoText = (TextView) views[21];
        this.infoText.setTag(null);
        this.infoDivider = (View) views[22];
        this.infoDivider.setTag(null);
        this.pacemakerRow = (ConstraintLayout) views[25];
        this.pacemakerRow.setTag(null);
        this.bubbleIconLeft = (ImageView) views[27];
        this.bubbleIconLeft.setTag(null);
        this.bubbleIconRight = (ImageView) views[28];
        this.bubbleIconRight.setTag(null);
        this.genderText = (TextView) views[29];
        this.genderText.setTag(null);
        this.genderDivider = (View) views[30];
        this.genderDivider.setTag(null);
        this.beltSizeText = (TextView) views[32];
        this.beltSizeText.setTag(null);
        this.heightEditText = (TextInputEditText) views[34];
        this.heightEditText.setTag(null);
        this.heightLabel = (TextView) views[35];
        this.heightLabel.setTag(null);
        this.heightUnitLabel = (TextView) views[36];
        this.heightUnitLabel.setTag(null);
        this.birthDateRow = (ConstraintLayout) views[37];
        this.birthDateRow.setTag(null);
        this.birthDateLabel = (TextView) views[39];
        this.birthDateLabel.setTag(null);
        this.weightLabel = (TextView) views[4];
        this.weightLabel.setTag(null);
        this.datePickerContainer = (FrameLayout) views[40];
        this.datePickerContainer.setTag(null);
        this.weightEditText = (TextInputEditText) views[41];
        this.weightEditText.setTag(null);
        this.weightUnitLabel = (TextView) views[42];
        this.weightUnitLabel.setTag(null);
        this.ageLabel = (TextView) views[44];
        this.ageLabel.setTag(null);
        this.birthDateEditText = (TextInputEditText) views[46];
        this.birthDateEditText.setTag(null);
        this.birthDateValue = (TextView) views[47];
        this.birthDateValue.setTag(null);
        this.birthDateDivider = (View) views[48];
        this.birthDateDivider.setTag(null);
        this.organizationLabel = (TextView) views[49];
        this.organizationLabel.setTag(null);
        this.archiveIconLeft = (ImageView) views[52];
        this.archiveIconLeft.setTag(null);
        this.archiveIconRight = (ImageView) views[53];
        this.archiveIconRight.setTag(null);
        this.archiveDivider = (View) views[54];
        this.archiveDivider.setTag(null);
        this.archiveRow = (LinearLayout) views[56];
        this.archiveRow.setTag(null);
        this.archiveText = (TextView) views[58];
        this.archiveText.setTag(null);
        this.phoneEditText = (TextInputEditText) views[6];
        this.phoneEditText.setTag(null);
        this.emailEditText = (TextInputEditText) views[60];
        this.emailEditText.setTag(null);
        this.emailLabel = (TextView) views[61];
        this.emailLabel.setTag(null);
        this.addressLabel = (TextView) views[62];
        this.addressLabel.setTag(null);
        this.addressRow = (LinearLayout) views[63];
        this.addressRow.setTag(null);
        this.addressText = (TextView) views[64];
        this.addressText.setTag(null);
        this.pacemakerLabel = (TextView) views[65];
        this.pacemakerLabel.setTag(null);
        this.pacemakerBubble = (LinearLayout) views[66];
        this.pacemakerBubble.setTag(null);
        this.archiveButton = (MaterialButton) views[67];
        this.archiveButton.setTag(null);
        this.cancelRow = (LinearLayout) views[69];
        this.cancelRow.setTag(null);
        this.notesEditText = (TextInputEditText) views[72];
        this.notesEditText.setTag(null);
        this.notesLabel = (TextView) views[73];
        this.notesLabel.setTag(null);
        this.bottomDivider = (View) views[8];
        this.bottomDivider.setTag(null);
        this.row9.setTag(null);
        this.lastNameInput.setTag(null);
        this.toggleSex.setTag(null);
        this.bubbleContainer.setTag(null);
        this.notesInput.setTag(null);
        this.screenContainer.setTag(null);
        this.infoLayout.setTag(null);
        this.toggleUnit.setTag(null);
        this.hintText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.phoneInput.setTag(null);
        // Stores this binding on the root view under the dataBinding id, the tag the data binding
        // library reads when a binding is looked up from its root view.
        root.setTag(com.shltelemedicine.smartheartpro.R.id.dataBinding, this);
        // The integer given to each ClickListener is the case it selects in onItemClick: 3 for
        // saveButton through mCallback2, 1 for archiveButton through mCallback3 and 2 for
        // cancelRow through mCallback4. executeBindings attaches them during a full rebind.
        this.mCallback2 = new ClickListener(this, 3);
        this.mCallback3 = new ClickListener(this, 1);
        this.mCallback4 = new ClickListener(this, 2);
        // Comes last so the rebind it requests only runs once every field and callback above
        // exists. It also replaces the -1 starting values of both dirty words with just the
        // full-rebind bit.
        invalidateAll();
    }
    /**
     * Copies the text of nameEditText into viewModel.lastName through setValue. Does nothing while no
     * view model is set or lastName is null.
     */
    public InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Installed on nameEditText during a full rebind. Once the flow accepts the text, slot
            // 4 sets bit 0x10 and the next pass writes the same string back to nameEditText and
            // nameLabel. Because StateFlow ignores an equal value and setText skips unchanged
            // text, typing does not loop.
            String text = TextViewBindingAdapter.getTextString(ProfileFormBinding.this.nameEditText);
            ProfileViewModel viewModel = ProfileFormBinding.this.mViewModel;
            // mViewModel is read on every change, so after setViewModel the listener writes into
            // the new model without being installed again.
            if ((viewModel != null ? 1 : 0) != 0) {
                MutableStateFlow nameFlow = viewModel.getLastName();
                if ((nameFlow == null ? 0 : 1) != 0) {
                    nameFlow.setValue(text);
                }
            }
        }
    };
    /**
     * Copies the text of heightEditText into viewModel.ecgFlag through setValue. Does nothing while no
     * view model is set or ecgFlag is null.
     */
    public InverseBindingListener heightWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Feeds the flow behind slot 13 (bit 0x2000), whose value executeBindings writes back
            // to heightEditText and to heightLabel, the label shown in View mode.
            String text = TextViewBindingAdapter.getTextString(ProfileFormBinding.this.heightEditText);
            ProfileViewModel viewModel = ProfileFormBinding.this.mViewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                MutableStateFlow ecgFlag = viewModel.getEcgFlag();
                if ((ecgFlag == null ? 0 : 1) != 0) {
                    ecgFlag.setValue(text);
                }
            }
        }
    };
    /**
     * Copies the text of birthDateEditText into viewModel.firstName through setValue. Does nothing while
     * no view model is set or firstName is null.
     */
    public InverseBindingListener phoneWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Feeds the flow behind slot 21 (bit 0x200000), which executeBindings writes back to
            // birthDateEditText and to birthDateValue.
            String text = TextViewBindingAdapter.getTextString(ProfileFormBinding.this.birthDateEditText);
            ProfileViewModel viewModel = ProfileFormBinding.this.mViewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                MutableStateFlow firstNameFlow = viewModel.getFirstName();
                if ((firstNameFlow == null ? 0 : 1) != 0) {
                    firstNameFlow.setValue(text);
                }
            }
        }
    };
    /**
     * Copies the text of phoneEditText into viewModel.reference through setValue. Does nothing while no
     * view model is set or reference is null.
     */
    public InverseBindingListener emailWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Feeds the flow behind slot 20 (bit 0x100000), which executeBindings writes back to
            // phoneEditText and to titleText.
            String text = TextViewBindingAdapter.getTextString(ProfileFormBinding.this.phoneEditText);
            ProfileViewModel viewModel = ProfileFormBinding.this.mViewModel;
            if ((viewModel != null ? 1 : 0) != 0) {
                MutableStateFlow referenceFlow = viewModel.getReference();
                if ((referenceFlow == null ? 0 : 1) != 0) {
                    referenceFlow.setValue(text);
                }
            }
        }
    };
    // Bits 0-29 mark the observed flows, bit 30 the view model and bit 31 a full rebind.
    public long dirtyFlags = -1L;
        /**
         * Second dirty word, cleared by invalidateAll and at the start of each executeBindings.
         * Inside that method its local copy records which branch each value took. Of those branch
         * bits only value 2, meaning the screen state is Edit, steers a later step: it gates
         * reading getEcgFlagError. hasPendingBindings reports work while either word is nonzero.
         */
        public long dirtyFlags2 = -1L;
      public final TextView titleText2;
      public final TextInputEditText nameEditText;
      public final TextView nameLabel;
      public final View nameDivider;
      public final ConstraintLayout nameRow;
      public final ImageView nameIcon;
      public final MessageContainer messageContainer;
      public final ImageView infoIcon;
      public final TextView infoText;
      public final View infoDivider;
      public final ConstraintLayout pacemakerRow;
      public final ImageView bubbleIconLeft;
      public final ImageView bubbleIconRight;
      public final TextView genderText;
      public final View genderDivider;
      public final TextView beltSizeText;
      public final TextInputEditText heightEditText;
      public final TextView heightLabel;
      public final TextView heightUnitLabel;
      public final ConstraintLayout birthDateRow;
      public final TextView birthDateLabel;
      public final TextView weightLabel;
      public final FrameLayout datePickerContainer;
      public final TextInputEditText weightEditText;
      public final TextView weightUnitLabel;
      public final TextView ageLabel;
      public final TextInputEditText birthDateEditText;
      public final TextView birthDateValue;
      public final View birthDateDivider;
      public final TextView organizationLabel;
      public final ImageView archiveIconLeft;
      public final ImageView archiveIconRight;
      public final View archiveDivider;
      public final LinearLayout archiveRow;
      public final TextView archiveText;
      public final TextInputEditText phoneEditText;
      public final TextInputEditText emailEditText;
      public final TextView emailLabel;
      public final TextView addressLabel;
      public final LinearLayout addressRow;
      public final TextView addressText;
      public final TextView pacemakerLabel;
      public final LinearLayout pacemakerBubble;
      public final MaterialButton archiveButton;
      public final LinearLayout cancelRow;
        public final TextInputEditText notesEditText;
        public final TextView notesLabel;
      public final View bottomDivider;
        /**
         * Created once in the constructor and attached only during a full rebind, so the same
         * three listener objects serve every view model later passed to setViewModel.
         */
        public final ClickListener mCallback2;
        public final ClickListener mCallback3;
        public final ClickListener mCallback4;
    /**
     * Dispatches by the id each ClickListener was built with. Each case does nothing while no view
     * model is set, and otherwise launches its work in that model's viewModelScope, so the
     * coroutine is cancelled when the model is cleared. An id other than 1, 2 or 3 does nothing.
     */
    @Override
    public final void onItemClick(int index) {
        switch(index) {
            case 1: {
                ProfileViewModel viewModel = this.mViewModel;
                if ((viewModel == null ? 0 : 1) != 0) {
                    // Reads isArchived at click time. When true, ArchiveProfileUpdateCoroutine
                    // runs with false; otherwise ArchiveProfileCoroutine runs. executeBindings
                    // labels archiveButton from the same flow, so with isArchived true the button
                    // reads unarchive and a click starts the update with false.
                    if ((Boolean) viewModel.isArchived().getValue()) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new ArchiveProfileUpdateCoroutine(viewModel, false).invoke(continuation));
                    } else {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new ArchiveProfileCoroutine(viewModel).invoke(continuation));
                    }
                }
                break;
            }
            case 2: {
                ProfileViewModel viewModel = this.mViewModel;
                if ((viewModel == null ? 0 : 1) != 0) {
                    // Case 2 comes from cancelRow's listener and starts goToChangePassword for the
                    // current view model.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> GoToChangePasswordCoroutineKt.goToChangePassword(viewModel, continuation));
                }
                break;
            }
            case 3: {
                ProfileViewModel viewModel = this.mViewModel;
                if ((viewModel == null ? 0 : 1) != 0) {
                    // Case 3 comes from saveButton, whose enabled state follows isSaveEnabled and
                    // whose visibility comes from the screen state and isPasswordRequired.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> OnButtonEventCoroutineKt.onButtonEvent(viewModel, continuation));
                }
                break;
            }
        }
    }
    /**
     * Called when a registered flow emits. localFieldId is the slot number executeBindings passed
     * to updateStateFlowRegistration, and each handler ORs in 1 shifted left by that slot; for
     * example, slot 13 gives 0x2000. A true result makes the base class schedule a rebind. Slots
     * outside 0 to 29 return false. The handler names do not always name the flow held in their
     * slot, so trace by slot number.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0: {
                return onChangeViewModelIsSaveButtonVisible((StateFlow) object, fieldId);
            }
            case 1: {
                return onChangeViewModelIsFormEditable((StateFlow) object, fieldId);
            }
            case 2: {
                return onChangeViewModelIsPacemakerRequired((StateFlow) object, fieldId);
            }
            case 3: {
                return onChangeViewModelObserveLast((StateFlow) object, fieldId);
            }
            case 4: {
                return onChangeViewModelObserveFormLastError((StateFlow) object, fieldId);
            }
            case 5: {
                return onChangeViewModelObserveFormContainerData((StateFlow) object, fieldId);
            }
            case 6: {
                return onChangeViewModelIsPulseOxRequired((StateFlow) object, fieldId);
            }
            case 7: {
                return onChangeViewModelObserveFormVisibility((StateFlow) object, fieldId);
            }
            case 8: {
                return onChangeViewModelIsHeightRequired((StateFlow) object, fieldId);
            }
            case 9: {
                return onChangeViewModelIsFirstNameRequired((StateFlow) object, fieldId);
            }
            case 10: {
                return onChangeViewModelIsBirthDateRequired((StateFlow) object, fieldId);
            }
            case 11: {
                return onChangeViewModelObserveSurname((StateFlow) object, fieldId);
            }
            case 12: {
                return onChangeViewModelIsAddressRequired((StateFlow) object, fieldId);
            }
            case 13: {
                return onChangeViewModelObservePatientId((StateFlow) object, fieldId);
            }
            case 14: {
                return onChangeViewModelObserveSexo((StateFlow) object, fieldId);
            }
            case 15: {
                return onChangeViewModelObserveBeltSize((StateFlow) object, fieldId);
            }
            case 16: {
                return onChangeViewModelIsAlreadyArchive((StateFlow) object, fieldId);
            }
            case 17: {
                return onChangeViewModelObservePacemakerSelected((StateFlow) object, fieldId);
            }
            case 18: {
                return onChangeViewModelIsEcgFlagRequired((StateFlow) object, fieldId);
            }
            case 19: {
                return onChangeViewModelIsOrgNameRequired((StateFlow) object, fieldId);
            }
            case 20: {
                return onChangeViewModelObserveEcgFlag((StateFlow) object, fieldId);
            }
            case 21: {
                return onChangeViewModelObserveRemarkPhysician((StateFlow) object, fieldId);
            }
            case 22: {
                return onChangeViewModelObserveRecordAccess((StateFlow) object, fieldId);
            }
            case 23: {
                return onChangeViewModelIsMobilePhoneRequired((StateFlow) object, fieldId);
            }
            case 24: {
                return onChangeViewModelIsFormValid((StateFlow) object, fieldId);
            }
            case 25: {
                return onChangeViewModelIsRechargeable((StateFlow) object, fieldId);
            }
            case 26: {
                return onChangeViewModelIsGermanCesOverviewVisibleTitle((StateFlow) object, fieldId);
            }
            case 27: {
                return onChangeViewModelIsGermanCesOverviewTextAirMode((StateFlow) object, fieldId);
            }
            case 28: {
                return onChangeViewModelIsLoading((StateFlow) object, fieldId);
            }
            case 29: {
                return onChangeViewModelObserveSize((StateFlow) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Slot 0 holds isNewProfile; bit 0x1 recomputes bubbleContainer's visibility. Only fieldId 0
     * sets the bit; any other id leaves the flags alone and returns false, so no rebind follows.
     * The lock is the same monitor executeBindings uses to take and clear the flags, so a change
     * arriving during a pass lands in the next one.
     */
    private boolean onChangeViewModelIsSaveButtonVisible(StateFlow viewModelIsSaveButtonVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds isDataLoaded; bit 0x2 enables or disables notesInput.
     */
    private boolean onChangeViewModelIsFormEditable(StateFlow viewModelIsFormEditable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds getPacemakerRequired; bit 0x4 drives birthDateRow's visibility and, together
     * with slot 16, heightUnitLabel's.
     */
    private boolean onChangeViewModelIsPacemakerRequired(StateFlow viewModelIsPacemakerRequired, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds getFirstNameRequired; bit 0x8 shows or hides row5 and bottomDivider.
     */
    private boolean onChangeViewModelObserveLast(StateFlow viewModelObserveLast, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds getLastName; bit 0x10 rewrites nameEditText and nameLabel, which is also how
     * text typed through nameWatcher comes back.
     */
    private boolean onChangeViewModelObserveFormLastError(StateFlow viewModelObserveFormLastError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 holds getMessages; bit 0x20 passes the current ContainerData to messageContainer.
     */
    private boolean onChangeViewModelObserveFormContainerData(StateFlow viewModelObserveFormContainerData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 holds getEcgFlagError; bit 0x40 makes the pass read the screen state again and, only
     * when it is Edit, this flow, to set the visibility of the pacemaker label and bubble.
     */
    private boolean onChangeViewModelIsPulseOxRequired(StateFlow viewModelIsPulseOxRequired, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 holds getLoginCheckCount; bit 0x80 sets dividerView's visibility straight from the
     * flow's integer.
     */
    private boolean onChangeViewModelObserveFormVisibility(StateFlow viewModelObserveFormVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 holds getLastNameRequired; bit 0x100 shows or hides row3 and nameDivider.
     */
    private boolean onChangeViewModelIsHeightRequired(StateFlow viewModelIsHeightRequired, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 holds isLoggedIn; bit 0x200 shows or hides addressLabel and addressRow.
     */
    private boolean onChangeViewModelIsFirstNameRequired(StateFlow viewModelIsFirstNameRequired, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 holds getGenderRequired; bit 0x400 shows or hides row1 and infoDivider.
     */
    private boolean onChangeViewModelIsBirthDateRequired(StateFlow viewModelIsBirthDateRequired, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 holds getOrderNumber; bit 0x800 rewrites addressText.
     */
    private boolean onChangeViewModelObserveSurname(StateFlow viewModelObserveSurname, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 holds isArchived; bit 0x1000 switches archiveButton's text between the archive and
     * unarchive strings.
     */
    private boolean onChangeViewModelIsAddressRequired(StateFlow viewModelIsAddressRequired, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 holds getEcgFlag; bit 0x2000 rewrites heightEditText and heightLabel.
     */
    private boolean onChangeViewModelObservePatientId(StateFlow viewModelObservePatientId, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 holds getGender; bit 0x4000 checks the matching button in toggleGender and rewrites
     * infoText.
     */
    private boolean onChangeViewModelObserveSexo(StateFlow viewModelObserveSexo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 holds getBirthDateText; bit 0x8000 rewrites weightEditText and weightUnitLabel.
     */
    private boolean onChangeViewModelObserveBeltSize(StateFlow viewModelObserveBeltSize, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 holds getArchivedView; bit 0x10000 shows or hides archiveDivider and archiveRow and,
     * with slot 2, heightUnitLabel.
     */
    private boolean onChangeViewModelIsAlreadyArchive(StateFlow viewModelIsAlreadyArchive, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17 holds getPacemaker; bit 0x20000 writes yes or no into organizationLabel and checks
     * the matching button in toggleSex.
     */
    private boolean onChangeViewModelObservePacemakerSelected(StateFlow viewModelObservePacemakerSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 holds isSettingsLocked; bit 0x40000 shows or hides infoLayout.
     */
    private boolean onChangeViewModelIsEcgFlagRequired(StateFlow viewModelIsEcgFlagRequired, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19 holds getBeltRequired; bit 0x80000 shows or hides row7 and genderDivider.
     */
    private boolean onChangeViewModelIsOrgNameRequired(StateFlow viewModelIsOrgNameRequired, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20 holds getReference; bit 0x100000 rewrites phoneEditText and titleText.
     */
    private boolean onChangeViewModelObserveEcgFlag(StateFlow viewModelObserveEcgFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 21 holds getFirstName; bit 0x200000 rewrites birthDateEditText and birthDateValue.
     */
    private boolean onChangeViewModelObserveRemarkPhysician(StateFlow viewModelObserveRemarkPhysician, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 22 holds getScreenState; bit 0x400000 switches every row height, the edit and view
     * visibilities and the bubble margin, and also feeds saveButton's visibility and the pacemaker
     * hint.
     */
    private boolean onChangeViewModelObserveRecordAccess(StateFlow viewModelObserveRecordAccess, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 23 holds getBeltSizeError; bit 0x800000 shows or hides bubbleIconLeft and
     * bubbleIconRight.
     */
    private boolean onChangeViewModelIsMobilePhoneRequired(StateFlow viewModelIsMobilePhoneRequired, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 24 holds isSaveEnabled; bit 0x1000000 enables or disables saveButton.
     */
    private boolean onChangeViewModelIsFormValid(StateFlow viewModelIsFormValid, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 25 holds getGenderError; bit 0x2000000 shows or hides nameIcon and infoIcon.
     */
    private boolean onChangeViewModelIsRechargeable(StateFlow viewModelIsRechargeable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 26 holds getPacemakerError; bit 0x4000000 shows or hides archiveIconLeft and
     * archiveIconRight.
     */
    private boolean onChangeViewModelIsGermanCesOverviewVisibleTitle(StateFlow viewModelIsGermanCesOverviewVisibleTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 27 holds isLoginRequiredStatus; bit 0x8000000 shows or hides row8.
     */
    private boolean onChangeViewModelIsGermanCesOverviewTextAirMode(StateFlow viewModelIsGermanCesOverviewTextAirMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 28 holds isPasswordRequired; bit 0x10000000 sets formContainer's visibility and makes
     * the pass read the screen state again to decide saveButton's visibility.
     */
    private boolean onChangeViewModelIsLoading(StateFlow viewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 29 holds getBeltSize; bit 0x20000000 rewrites genderText and checks the matching button
     * in toggleUnit.
     */
    private boolean onChangeViewModelObserveSize(StateFlow viewModelObserveSize, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Stores the model and sets bit 30. Every mask in executeBindings that reads a flow or the
     * user details includes that bit, so the next pass reads each flow from this model and moves
     * every slot's registration to it. notifyChange tells observers of this binding that all its
     * properties changed, and requestRebind schedules the pass. Null is accepted: every read then
     * falls back to null, false or 0.
     */
    @Override
    public final void setViewModel(ProfileViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x40000000L;
        }
        notifyChange();
        super.requestRebind();
    }
    /**
     * Works in three phases: take and clear both dirty words, compute only the values whose bits
     * are set, then write only those views. The writers test the same masks as the computations,
     * so the defaults assigned in skipped branches never reach a view. Mask 0xc0000000 covers bits
     * 30 and 31, so a block mask such as 0xc0002000 fires for slot 13, a new view model or a full
     * rebind. Booleans pass through safeUnbox, so a missing model, flow or value counts as false.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        long dirtyFlags2;
        // Taking and zeroing the flags in one synchronized step means that a flow emitting during
        // this pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            dirtyFlags2 = this.dirtyFlags2;
            this.dirtyFlags2 = 0L;
        }
        ProfileViewModel viewModel = this.mViewModel;
        float deviceInputHeight = 0.0F;
        Boolean noValue = null;
        Boolean alreadyArchiveValue;
        StateFlow alreadyArchiveFlow;
        int recordAccessEdit;
        int recordAccessNotView;
        boolean loading;
        boolean formEditable;
        int pacemakerRequiredVisibility;
        MessageContainer.ContainerData containerData;
        float containerHeight;
        String surname;
        String archiveButtonText;
        int ecgFlagRequiredVisibility;
        String pacemakerSelectedText;
        int pacemakerButtonId;
        int bubbleAgeVisibility;
        float headerHeight;
        float metaRowHeight;
        float footerHeight;
        int germanCesOverviewTextVisibility;
        int sizeButtonId;
        StateFlow loadingFlow;
        int formVisibility;
        String sexoName;
        int sexoButtonId;
        boolean alreadyArchive;
        float bubbleAgeMargin;
        int editVisibility;
        Boolean loadingValue;
        float rowPhoneHeight;
        boolean formValid;
        String sizeName;
        int loadingVisibility;
        boolean pacemakerRequired;
        float rowDeviceHeight;
        float iconHeight;
        int viewVisibility;
        int editHintVisibility;
        int birthDateRequiredVisibility;
        int heightRequiredVisibility;
        int observeLastVisibility;
        int orgNameRequiredVisibility;
        String formLastError;
        int rechargeableVisibility;
        int mobilePhoneRequiredVisibility;
        String patientIdText;
        String beltSize;
        String remarkPhysician;
        int germanCesOverviewTitleVisibility;
        int alreadyArchiveVisibility;
        String ecgFlagText;
        String organizationName;
        String userNotes;
        int firstNameRequiredVisibility;
        // Skips all reading when no bit of the low 32 is set; the else branch then only fills in
        // defaults that no writer below uses.
        if ((0xffffffffL & dirtyFlags) != 0L) {
            long saveButtonVisibleDirty = dirtyFlags & 0xc0000001L;
            if (saveButtonVisibleDirty != 0L) {
                StateFlow flow;
                if (viewModel != null) {
                    flow = viewModel.isNewProfile();
                } else {
                    flow = null;
                }
                // Registering the flow in slot 0 links its emissions to case 0 of onFieldChange; a
                // different or null flow replaces whatever the slot held. Visibility codes here
                // and below are View.VISIBLE 0, View.INVISIBLE 4 and View.GONE 8, so isNewProfile
                // true shows bubbleContainer while false or null hides it.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, flow);
                boolean value = ViewDataBinding.safeUnbox(flow != null ? (Boolean) flow.getValue() : null);
                if (saveButtonVisibleDirty != 0L) {
                    dirtyFlags |= value ? 9007199254740992L : 4503599627370496L;
                }
                if (!value) {
                    bubbleAgeVisibility = 8;
                } else {
                    bubbleAgeVisibility = 0;
                }
            } else {
                bubbleAgeVisibility = 0;
            }
            if ((dirtyFlags & 0xc0000002L) != 0L) {
                StateFlow flow;
                if (viewModel != null) {
                    flow = viewModel.isDataLoaded();
                } else {
                    flow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, flow);
                formEditable = ViewDataBinding.safeUnbox(flow != null ? (Boolean) flow.getValue() : null);
            } else {
                formEditable = false;
            }
            long pacemakerRequiredDirty = dirtyFlags & 0xc0010004L;
            if (pacemakerRequiredDirty != 0L) {
                StateFlow flow;
                if (viewModel != null) {
                    flow = viewModel.getPacemakerRequired();
                } else {
                    flow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, flow);
                pacemakerRequired = ViewDataBinding.safeUnbox(flow != null ? (Boolean) flow.getValue() : null);
                if (pacemakerRequiredDirty != 0L) {
                    if (pacemakerRequired) {
                        // Bit 38 (0x4000000000) records that pacemaker is not required. The step
                        // after this main block reads it to fetch getArchivedView for
                        // heightUnitLabel even when slot 16 itself was clean.
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }
                // Tested under the narrower mask 0xc0000004 because a pass for slot 16 alone also
                // enters this block through 0xc0010004. In that case the visibility stays 0, and
                // the birthDateRow writer, guarded by the same narrow mask, skips it.
                if ((dirtyFlags & 0xc0000004L) != 0L) {
                    dirtyFlags |= pacemakerRequired ? 36028797018963968L : 18014398509481984L;
                }
                if ((dirtyFlags & 0xc0000004L) != 0L && !pacemakerRequired) {
                    pacemakerRequiredVisibility = 8;
                } else {
                    pacemakerRequiredVisibility = 0;
                }
            } else {
                pacemakerRequired = false;
                pacemakerRequiredVisibility = 0;
            }
            long observeLastDirty = dirtyFlags & 0xc0000008L;
            if (observeLastDirty != 0L) {
                StateFlow flow;
                if (viewModel != null) {
                    flow = viewModel.getFirstNameRequired();
                } else {
                    flow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, flow);
                // getFirstNameRequired true keeps row5 and bottomDivider visible; false or null
                // hides them.
                boolean value = ViewDataBinding.safeUnbox(flow != null ? (Boolean) flow.getValue() : null);
                if (observeLastDirty != 0L) {
                    dirtyFlags2 |= value ? 32768L : 16384L;
                }
                if (!value) {
                    observeLastVisibility = 8;
                } else {
                    observeLastVisibility = 0;
                }
            } else {
                observeLastVisibility = 0;
            }
            if ((dirtyFlags & 0xc0000010L) != 0L) {
                StateFlow flow;
                if (viewModel != null) {
                    flow = viewModel.getLastName();
                } else {
                    flow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, flow);
                if (flow != null) {
                    // The string later written to nameEditText and nameLabel; null clears both
                    // fields through setText.
                    formLastError = (String) flow.getValue();
                } else {
                    formLastError = null;
                }
            } else {
                formLastError = null;
            }
            // User details are not a flow, so they are read again only for a new view model or a
            // full rebind. The organization name and the user name (notes row) stay null when the view model, the
            // details or the organization is missing.
            if ((dirtyFlags & 0xc0000000L) != 0L) {
                UserDetails userDetails;
                if (viewModel != null) {
                    userDetails = viewModel.getUserAccountData();
                } else {
                    userDetails = null;
                }
                OrganizationDto organization;
                if (userDetails != null) {
                    organization = userDetails.getOrganization();
                    userNotes = userDetails.getUserName();
                } else {
                    userNotes = null;
                    organization = null;
                }
                if (organization != null) {
                    organizationName = organization.getOrganizationName();
                } else {
                    organizationName = null;
                }
            } else {
                userNotes = null;
                organizationName = null;
            }
            if ((dirtyFlags & 0xc0000020L) != 0L) {
                StateFlow<MessageContainer.ContainerData> dataFlow;
                if (viewModel != null) {
                    dataFlow = viewModel.getMessages();
                } else {
                    dataFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, (MutableStateFlow) dataFlow);
                if (dataFlow != null) {
                    // The ContainerData is handed to messageContainer as it is; when the model or
                    // the flow is missing, null is passed instead.
                    containerData = (MessageContainer.ContainerData) ((MutableStateFlow) dataFlow).getValue();
                } else {
                    containerData = null;
                }
            } else {
                containerData = null;
            }
            if ((dirtyFlags & 0xc0000080L) != 0L) {
                StateFlow<Integer> visibilityFlow;
                if (viewModel != null) {
                    visibilityFlow = viewModel.getLoginCheckCount();
                } else {
                    visibilityFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 7, (MutableStateFlow) visibilityFlow);
                // The Integer from getLoginCheckCount is used directly as dividerView's visibility
                // code; null unboxes to 0, which is View.VISIBLE.
                formVisibility = ViewDataBinding.safeUnbox(visibilityFlow != null ? (Integer) ((MutableStateFlow) visibilityFlow).getValue() : null);
            } else {
                formVisibility = 0;
            }
            long heightRequiredDirty = dirtyFlags & 0xc0000100L;
            if (heightRequiredDirty != 0L) {
                StateFlow flow;
                if (viewModel != null) {
                    flow = viewModel.getLastNameRequired();
                } else {
                    flow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 8, flow);
                // getLastNameRequired true keeps row3 and nameDivider visible; false or null hides
                // them.
                boolean value = ViewDataBinding.safeUnbox(flow != null ? (Boolean) flow.getValue() : null);
                if (heightRequiredDirty != 0L) {
                    dirtyFlags2 |= value ? 131072L : 65536L;
                }
                if (!value) {
                    heightRequiredVisibility = 8;
                } else {
                    heightRequiredVisibility = 0;
                }
            } else {
                heightRequiredVisibility = 0;
            }
            long firstNameRequiredDirty = dirtyFlags & 0xc0000200L;
            if (firstNameRequiredDirty != 0L) {
                StateFlow flow;
                if (viewModel != null) {
                    flow = viewModel.isLoggedIn();
                } else {
                    flow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 9, flow);
                // isLoggedIn true keeps addressLabel and addressRow visible; false or null hides
                // them.
                boolean value = ViewDataBinding.safeUnbox(flow != null ? (Boolean) flow.getValue() : null);
                if (firstNameRequiredDirty != 0L) {
                    dirtyFlags2 |= value ? 8589934592L : 4294967296L;
                }
                if (!value) {
                    firstNameRequiredVisibility = 8;
                } else {
                    firstNameRequiredVisibility = 0;
                }
            } else {
                firstNameRequiredVisibility = 0;
            }
            long birthDateRequiredDirty = dirtyFlags & 0xc0000400L;
            if (birthDateRequiredDirty != 0L) {
                StateFlow flow;
                if (viewModel != null) {
                    flow = viewModel.getGenderRequired();
                } else {
                    flow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 10, flow);
                // getGenderRequired true keeps row1 and infoDivider visible; false or null hides
                // them.
                boolean value = ViewDataBinding.safeUnbox(flow != null ? (Boolean) flow.getValue() : null);
                if (birthDateRequiredDirty != 0L) {
                    dirtyFlags2 |= value ? 33554432L : 16777216L;
                }
                if (!value) {
                    birthDateRequiredVisibility = 8;
                } else {
                    birthDateRequiredVisibility = 0;
                }
            } else {
                birthDateRequiredVisibility = 0;
            }
            if ((dirtyFlags & 0xc0000800L) != 0L) {
                StateFlow flow;
                if (viewModel != null) {
                    flow = viewModel.getOrderNumber();
                } else {
                    flow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 11, flow);
                if (flow != null) {
                    // getOrderNumber's string is later written only to addressText.
                    surname = (String) flow.getValue();
                } else {
                    surname = null;
                }
            } else {
                surname = null;
            }
            long addressRequiredDirty = dirtyFlags & 0xc0001000L;
            if (addressRequiredDirty != 0L) {
                StateFlow flow;
                if (viewModel != null) {
                    flow = viewModel.isArchived();
                } else {
                    flow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 12, flow);
                boolean value = ViewDataBinding.safeUnbox(flow != null ? (Boolean) flow.getValue() : null);
                if (addressRequiredDirty != 0L) {
                    dirtyFlags2 |= value ? 524288L : 262144L;
                }
                Resources resources;
                int textId;
                // Both strings come from archiveButton's resources. For example, isArchived true
                // picks unarchive, which matches onItemClick starting the update with false; false
                // or a missing flow picks archive.
                if (value) {
                    resources = this.archiveButton.getResources();
                    textId = com.shltelemedicine.smartheartpro.R.string.unarchive;
                } else {
                    resources = this.archiveButton.getResources();
                    textId = com.shltelemedicine.smartheartpro.R.string.archive;
                }
                archiveButtonText = resources.getString(textId);
            } else {
                archiveButtonText = null;
            }
            if ((dirtyFlags & 0xc0002000L) != 0L) {
                StateFlow flow;
                if (viewModel != null) {
                    flow = viewModel.getEcgFlag();
                } else {
                    flow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 13, flow);
                if (flow != null) {
                    // getEcgFlag's string goes to both heightEditText and heightLabel.
                    patientIdText = (String) flow.getValue();
                } else {
                    patientIdText = null;
                }
            } else {
                patientIdText = null;
            }
            if ((dirtyFlags & 0xc0004000L) != 0L) {
                StateFlow<Gender> sexoFlow;
                if (viewModel != null) {
                    sexoFlow = viewModel.getGender();
                } else {
                    sexoFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 14, (MutableStateFlow) sexoFlow);
                Gender sexo;
                if (sexoFlow != null) {
                    sexo = (Gender) ((MutableStateFlow) sexoFlow).getValue();
                } else {
                    sexo = null;
                }
                // The Gender value gives the toggle's button id and, through toString, infoText's
                // text. A null gender gives id 0 and null text.
                if (sexo != null) {
                    sexoButtonId = sexo.getButtonId();
                    sexoName = sexo.toString();
                } else {
                    sexoName = null;
                    sexoButtonId = 0;
                }
            } else {
                sexoName = null;
                sexoButtonId = 0;
            }
            if ((dirtyFlags & 0xc0008000L) != 0L) {
                StateFlow flow;
                if (viewModel != null) {
                    flow = viewModel.getBirthDateText();
                } else {
                    flow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 15, flow);
                if (flow != null) {
                    // getBirthDateText's string goes to weightEditText and weightUnitLabel.
                    beltSize = (String) flow.getValue();
                } else {
                    beltSize = null;
                }
            } else {
                beltSize = null;
            }
            long alreadyArchiveDirty = dirtyFlags & 0xc0010000L;
            if (alreadyArchiveDirty != 0L) {
                if (viewModel != null) {
                    alreadyArchiveFlow = viewModel.getArchivedView();
                } else {
                    alreadyArchiveFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 16, alreadyArchiveFlow);
                if (alreadyArchiveFlow != null) {
                    alreadyArchiveValue = (Boolean) alreadyArchiveFlow.getValue();
                } else {
                    alreadyArchiveValue = null;
                }
                alreadyArchive = ViewDataBinding.safeUnbox(alreadyArchiveValue);
                if (alreadyArchiveDirty != 0L) {
                    dirtyFlags2 |= alreadyArchive ? 8L : 4L;
                }
                // Unlike the required flags, this inverts nothing: getArchivedView true shows
                // archiveDivider and archiveRow, false or null hides them. The flow and raw value
                // are kept for the heightUnitLabel step.
                alreadyArchiveVisibility = alreadyArchive ? 0 : 8;
            } else {
                alreadyArchiveFlow = null;
                alreadyArchiveValue = null;
                alreadyArchiveVisibility = 0;
                alreadyArchive = false;
            }
            long pacemakerSelectedDirty = dirtyFlags & 0xc0020000L;
            if (pacemakerSelectedDirty != 0L) {
                StateFlow flow;
                if (viewModel != null) {
                    flow = viewModel.getPacemaker();
                } else {
                    flow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 17, flow);
                YesNoAnswer pacemakerSelected;
                if (flow != null) {
                    pacemakerSelected = (YesNoAnswer) flow.getValue();
                } else {
                    pacemakerSelected = null;
                }
                // Only YesNoAnswer.Yes picks the yes string; any other answer, or null, picks no.
                // For example, a null answer still shows no, while toggleSex receives button id 0.
                pacemakerButtonId = pacemakerSelected != null ? pacemakerSelected.getButtonId() : 0;
                int selectedYes;
                if (pacemakerSelected == YesNoAnswer.Yes) {
                    selectedYes = 1;
                } else {
                    selectedYes = 0;
                }
                if (pacemakerSelectedDirty != 0L) {
                    dirtyFlags |= selectedYes != 0 ? 2305843009213693952L : 1152921504606846976L;
                }
                Context context;
                int textId;
                if (selectedYes != 0) {
                    context = getRoot().getContext();
                    textId = com.shltelemedicine.smartheartpro.R.string.yes;
                } else {
                    context = getRoot().getContext();
                    textId = com.shltelemedicine.smartheartpro.R.string.no;
                }
                pacemakerSelectedText = context.getString(textId);
            } else {
                pacemakerSelectedText = null;
                pacemakerButtonId = 0;
            }
            long ecgFlagRequiredDirty = dirtyFlags & 0xc0040000L;
            if (ecgFlagRequiredDirty != 0L) {
                StateFlow flow;
                if (viewModel != null) {
                    flow = viewModel.isSettingsLocked();
                } else {
                    flow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 18, flow);
                // isSettingsLocked true shows infoLayout; false or null hides it.
                boolean value = ViewDataBinding.safeUnbox(flow != null ? (Boolean) flow.getValue() : null);
                if (ecgFlagRequiredDirty != 0L) {
                    dirtyFlags2 |= value ? 2147483648L : 1073741824L;
                }
                if (!value) {
                    ecgFlagRequiredVisibility = 8;
                } else {
                    ecgFlagRequiredVisibility = 0;
                }
            } else {
                ecgFlagRequiredVisibility = 0;
            }
            long orgNameRequiredDirty = dirtyFlags & 0xc0080000L;
            if (orgNameRequiredDirty != 0L) {
                StateFlow flow;
                if (viewModel != null) {
                    flow = viewModel.getBeltRequired();
                } else {
                    flow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 19, flow);
                // getBeltRequired true keeps row7 and genderDivider visible; false or null hides
                // them.
                boolean value = ViewDataBinding.safeUnbox(flow != null ? (Boolean) flow.getValue() : null);
                if (orgNameRequiredDirty != 0L) {
                    dirtyFlags |= value ? 35184372088832L : 17592186044416L;
                }
                if (!value) {
                    orgNameRequiredVisibility = 8;
                } else {
                    orgNameRequiredVisibility = 0;
                }
            } else {
                orgNameRequiredVisibility = 0;
            }
            if ((dirtyFlags & 0xc0100000L) != 0L) {
                StateFlow flow;
                if (viewModel != null) {
                    flow = viewModel.getReference();
                } else {
                    flow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 20, flow);
                if (flow != null) {
                    // getReference's string goes to phoneEditText and titleText.
                    ecgFlagText = (String) flow.getValue();
                } else {
                    ecgFlagText = null;
                }
            } else {
                ecgFlagText = null;
            }
            if ((dirtyFlags & 0xc0200000L) != 0L) {
                StateFlow flow;
                if (viewModel != null) {
                    flow = viewModel.getFirstName();
                } else {
                    flow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 21, flow);
                if (flow != null) {
                    // getFirstName's string goes to birthDateEditText and birthDateValue.
                    remarkPhysician = (String) flow.getValue();
                } else {
                    remarkPhysician = null;
                }
            } else {
                remarkPhysician = null;
            }
            // Mask 0xd0400040 covers slots 22, 28 and 6 because the screen state feeds three
            // results: the edit and view layout (slot 22), saveButton's visibility (with slot 28)
            // and the pacemaker hint (with slot 6).
            if ((dirtyFlags & 0xd0400040L) != 0L) {
                StateFlow flow;
                if (viewModel != null) {
                    flow = viewModel.getScreenState();
                } else {
                    flow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 22, flow);
                RecordAccess recordAccess;
                if (flow != null) {
                    recordAccess = (RecordAccess) flow.getValue();
                } else {
                    recordAccess = null;
                }
                if ((dirtyFlags & 0xd0400000L) != 0L) {
                    // Any state other than View, null included, counts as editing. For example,
                    // with no view model recordAccess is null, so the edit layout is applied.
                    if (recordAccess != RecordAccess.View) {
                        recordAccessNotView = 1;
                    } else {
                        recordAccessNotView = 0;
                    }
                    if ((dirtyFlags & 0xc0400000L) != 0L) {
                        long flags2;
                        long extraFlag;
                        if (recordAccessNotView != 0) {
                            dirtyFlags = dirtyFlags | 0x200000000L | 0x800000000000L | 0x200000000000000L | 0x800000000000000L
                                    | 0x8000000000000000L;
                            flags2 = dirtyFlags2 | 0x80L | 0x800L | 0x200000L | 0x800000L | 0x8000000L | 0x20000000L;
                            extraFlag = 34359738368L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x100000000L | 0x400000000000L | 0x100000000000000L | 0x400000000000000L
                                    | 0x4000000000000000L;
                            flags2 = dirtyFlags2 | 0x40L | 0x400L | 0x100000L | 0x400000L | 0x4000000L | 0x10000000L;
                            extraFlag = 17179869184L;
                        }
                        dirtyFlags2 = flags2 | extraFlag;
                    }
                    // Bit 48 (0x1000000000000) is set only in View mode. It tells the save-button
                    // step to fetch isPasswordRequired when slot 28 itself was clean.
                    if ((dirtyFlags & 0xd0400000L) != 0L) {
                        if (recordAccessNotView != 0) {
                            dirtyFlags |= 0x2000000000000L;
                        } else {
                            dirtyFlags |= 0x1000000000000L;
                        }
                    }
                    // Layout values are computed only when slot 22, bit 30 or bit 31 is dirty. A
                    // pass started by slot 28 alone leaves them at 0, and the writer block tests
                    // the same 0xc0400000 mask, so those zeros are never applied.
                    if ((dirtyFlags & 0xc0400000L) != 0L) {
                        headerHeight = this.row2.getResources()
                                .getDimension(recordAccessNotView != 0
                                ? com.shltelemedicine.smartheartpro.R.dimen.row_height_profile_text_edit
                                : com.shltelemedicine.smartheartpro.R.dimen.row_height_profile_text_view);
                        // In edit mode, view-only widgets are GONE, edit widgets VISIBLE and hint
                        // widgets INVISIBLE, so the hints keep their space. In View mode,
                        // view-only widgets are VISIBLE and the edit and hint widgets are GONE.
                        viewVisibility = recordAccessNotView != 0 ? 8 : 0;
                        bubbleAgeMargin = this.bubbleContainer.getResources()
                                .getDimension(recordAccessNotView != 0
                                ? com.shltelemedicine.smartheartpro.R.dimen.pacemaker_info_bubble_margin_edit
                                : com.shltelemedicine.smartheartpro.R.dimen.pacemaker_info_bubble_margin_view);
                        if (recordAccessNotView != 0) {
                            editVisibility = 0;
                        } else {
                            editVisibility = 8;
                        }
                        editHintVisibility = recordAccessNotView != 0 ? 4 : 8;
                        if (recordAccessNotView != 0) {
                            // Rows 1 to 3 and 5 to 9 all take row_height_profile_text_edit in edit
                            // mode and row_height_profile_text_view otherwise. row4 is the only
                            // row whose visibility, not height, follows the mode.
                            containerHeight = this.row3.getResources()
                                    .getDimension(com.shltelemedicine.smartheartpro.R.dimen.row_height_profile_text_edit);
                        } else {
                            containerHeight = this.row3.getResources()
                                    .getDimension(com.shltelemedicine.smartheartpro.R.dimen.row_height_profile_text_view);
                        }
                        if (recordAccessNotView != 0) {
                            metaRowHeight = this.row9.getResources()
                                    .getDimension(com.shltelemedicine.smartheartpro.R.dimen.row_height_profile_text_edit);
                        } else {
                            metaRowHeight = this.row9.getResources()
                                    .getDimension(com.shltelemedicine.smartheartpro.R.dimen.row_height_profile_text_view);
                        }
                        if (recordAccessNotView != 0) {
                            iconHeight = this.row1.getResources()
                                    .getDimension(com.shltelemedicine.smartheartpro.R.dimen.row_height_profile_text_edit);
                        } else {
                            iconHeight = this.row1.getResources()
                                    .getDimension(com.shltelemedicine.smartheartpro.R.dimen.row_height_profile_text_view);
                        }
                        if (recordAccessNotView != 0) {
                            rowPhoneHeight = this.row7.getResources()
                                    .getDimension(com.shltelemedicine.smartheartpro.R.dimen.row_height_profile_text_edit);
                        } else {
                            rowPhoneHeight = this.row7.getResources()
                                    .getDimension(com.shltelemedicine.smartheartpro.R.dimen.row_height_profile_text_view);
                        }
                        if (recordAccessNotView != 0) {
                            footerHeight = this.row5.getResources()
                                    .getDimension(com.shltelemedicine.smartheartpro.R.dimen.row_height_profile_text_edit);
                        } else {
                            footerHeight = this.row5.getResources()
                                    .getDimension(com.shltelemedicine.smartheartpro.R.dimen.row_height_profile_text_view);
                        }
                        if (recordAccessNotView != 0) {
                            deviceInputHeight = this.row8.getResources()
                                    .getDimension(com.shltelemedicine.smartheartpro.R.dimen.row_height_profile_text_edit);
                        } else {
                            deviceInputHeight = this.row8.getResources()
                                    .getDimension(com.shltelemedicine.smartheartpro.R.dimen.row_height_profile_text_view);
                        }
                        if (recordAccessNotView != 0) {
                            rowDeviceHeight = this.row6.getResources()
                                    .getDimension(com.shltelemedicine.smartheartpro.R.dimen.row_height_profile_text_edit);
                        } else {
                            rowDeviceHeight = this.row6.getResources()
                                    .getDimension(com.shltelemedicine.smartheartpro.R.dimen.row_height_profile_text_view);
                        }
                    } else {
                        containerHeight = 0.0F;
                        headerHeight = 0.0F;
                        bubbleAgeMargin = 0.0F;
                        metaRowHeight = 0.0F;
                        iconHeight = 0.0F;
                        rowPhoneHeight = 0.0F;
                        footerHeight = 0.0F;
                        editHintVisibility = 0;
                        viewVisibility = 0;
                        editVisibility = 0;
                        rowDeviceHeight = 0.0F;
                    }
                } else {
                    containerHeight = 0.0F;
                    rowDeviceHeight = 0.0F;
                    headerHeight = 0.0F;
                    bubbleAgeMargin = 0.0F;
                    metaRowHeight = 0.0F;
                    iconHeight = 0.0F;
                    rowPhoneHeight = 0.0F;
                    footerHeight = 0.0F;
                    recordAccessNotView = 0;
                    editHintVisibility = 0;
                    viewVisibility = 0;
                    editVisibility = 0;
                }
                // Only Edit, not just any state other than View, sets value 2 in dirtyFlags2,
                // which gates reading getEcgFlagError. For example, a null state gets the edit
                // layout but is not Edit, so the pacemaker hint stays hidden.
                long editAccessDirty = dirtyFlags & 0xc0400040L;
                if (editAccessDirty != 0L) {
                    if (recordAccess == RecordAccess.Edit) {
                        recordAccessEdit = 1;
                    } else {
                        recordAccessEdit = 0;
                    }
                    if (editAccessDirty != 0L) {
                        if (recordAccessEdit != 0) {
                            dirtyFlags2 |= 2L;
                        } else {
                            dirtyFlags2 = 1L | dirtyFlags2;
                        }
                    }
                } else {
                    recordAccessEdit = 0;
                }
            } else {
                containerHeight = 0.0F;
                rowDeviceHeight = 0.0F;
                headerHeight = 0.0F;
                bubbleAgeMargin = 0.0F;
                metaRowHeight = 0.0F;
                iconHeight = 0.0F;
                rowPhoneHeight = 0.0F;
                footerHeight = 0.0F;
                recordAccessEdit = 0;
                recordAccessNotView = 0;
                editHintVisibility = 0;
                viewVisibility = 0;
                editVisibility = 0;
            }
            long mobilePhoneRequiredDirty = dirtyFlags & 0xc0800000L;
            if (mobilePhoneRequiredDirty != 0L) {
                StateFlow flow;
                if (viewModel != null) {
                    flow = viewModel.getBeltSizeError();
                } else {
                    flow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 23, flow);
                // getBeltSizeError true shows both bubble icons; false or null hides them.
                boolean value = ViewDataBinding.safeUnbox(flow != null ? (Boolean) flow.getValue() : null);
                if (mobilePhoneRequiredDirty != 0L) {
                    dirtyFlags |= value ? 8796093022208L : 4398046511104L;
                }
                if (!value) {
                    mobilePhoneRequiredVisibility = 8;
                } else {
                    mobilePhoneRequiredVisibility = 0;
                }
            } else {
                mobilePhoneRequiredVisibility = 0;
            }
            if ((dirtyFlags & 0xc1000000L) != 0L) {
                StateFlow flow;
                if (viewModel != null) {
                    flow = viewModel.isSaveEnabled();
                } else {
                    flow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 24, flow);
                // isSaveEnabled becomes saveButton's enabled state; a missing model or flow
                // disables the button.
                formValid = ViewDataBinding.safeUnbox(flow != null ? (Boolean) flow.getValue() : null);
            } else {
                formValid = false;
            }
            long rechargeableDirty = dirtyFlags & 0xc2000000L;
            if (rechargeableDirty != 0L) {
                StateFlow flow;
                if (viewModel != null) {
                    flow = viewModel.getGenderError();
                } else {
                    flow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 25, flow);
                // getGenderError true shows nameIcon and infoIcon; false or null hides them.
                boolean value = ViewDataBinding.safeUnbox(flow != null ? (Boolean) flow.getValue() : null);
                if (rechargeableDirty != 0L) {
                    dirtyFlags |= value ? 2199023255552L : 1099511627776L;
                }
                if (!value) {
                    rechargeableVisibility = 8;
                } else {
                    rechargeableVisibility = 0;
                }
            } else {
                rechargeableVisibility = 0;
            }
            long overviewTitleDirty = dirtyFlags & 0xc4000000L;
            if (overviewTitleDirty != 0L) {
                StateFlow flow;
                if (viewModel != null) {
                    flow = viewModel.getPacemakerError();
                } else {
                    flow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 26, flow);
                // getPacemakerError true shows both archive icons; false or null hides them.
                boolean value = ViewDataBinding.safeUnbox(flow != null ? (Boolean) flow.getValue() : null);
                if (overviewTitleDirty != 0L) {
                    dirtyFlags2 |= value ? 512L : 256L;
                }
                if (!value) {
                    germanCesOverviewTitleVisibility = 8;
                } else {
                    germanCesOverviewTitleVisibility = 0;
                }
            } else {
                germanCesOverviewTitleVisibility = 0;
            }
            long overviewTextDirty = dirtyFlags & 0xc8000000L;
            if (overviewTextDirty != 0L) {
                StateFlow flow;
                if (viewModel != null) {
                    flow = viewModel.isLoginRequiredStatus();
                } else {
                    flow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 27, flow);
                // isLoginRequiredStatus true shows row8; false or null hides it.
                boolean value = ViewDataBinding.safeUnbox(flow != null ? (Boolean) flow.getValue() : null);
                if (overviewTextDirty != 0L) {
                    dirtyFlags |= value ? 34359738368L : 17179869184L;
                }
                if (!value) {
                    germanCesOverviewTextVisibility = 8;
                } else {
                    germanCesOverviewTextVisibility = 0;
                }
            } else {
                germanCesOverviewTextVisibility = 0;
            }
            long loadingDirty = dirtyFlags & 0xd0000000L;
            if (loadingDirty != 0L) {
                if (viewModel != null) {
                    loadingFlow = viewModel.isPasswordRequired();
                } else {
                    loadingFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 28, loadingFlow);
                if (loadingFlow != null) {
                    loadingValue = (Boolean) loadingFlow.getValue();
                } else {
                    loadingValue = null;
                }
                // isPasswordRequired true shows formContainer, false or null hides it. The flow
                // and raw value are kept so the save-button step can reuse them when no view model
                // is set.
                loading = ViewDataBinding.safeUnbox(loadingValue);
                if (loadingDirty != 0L) {
                    dirtyFlags2 |= loading ? 32L : 16L;
                }
                loadingVisibility = loading ? 0 : 8;
            } else {
                loadingValue = null;
                loadingFlow = null;
                loadingVisibility = 0;
                loading = false;
            }
            if ((dirtyFlags & 0xe0000000L) != 0L) {
                StateFlow flow;
                if (viewModel != null) {
                    flow = viewModel.getBeltSize();
                } else {
                    flow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 29, flow);
                Size2 size;
                if (flow != null) {
                    size = (Size2) flow.getValue();
                } else {
                    size = null;
                }
                // The Size2 value gives genderText its toString text and toggleUnit its button id;
                // null gives null text and id 0.
                if (size != null) {
                    sizeName = size.toString();
                    sizeButtonId = size.getButtonId();
                } else {
                    sizeName = null;
                    sizeButtonId = 0;
                }
            } else {
                sizeName = null;
                sizeButtonId = 0;
            }
        } else {
            // No low bit is dirty, so every value takes its default. Every writer below tests low
            // bits or derived bits set only inside the branch above, so none of these defaults
            // reaches a view.
            rowPhoneHeight = 0.0F;
            rowDeviceHeight = 0.0F;
            deviceInputHeight = 0.0F;
            footerHeight = 0.0F;
            containerHeight = 0.0F;
            iconHeight = 0.0F;
            headerHeight = 0.0F;
            bubbleAgeMargin = 0.0F;
            metaRowHeight = 0.0F;
            loadingValue = null;
            remarkPhysician = null;
            beltSize = null;
            loadingFlow = null;
            sizeName = null;
            formLastError = null;
            alreadyArchiveFlow = null;
            alreadyArchiveValue = null;
            sexoName = null;
            pacemakerSelectedText = null;
            archiveButtonText = null;
            patientIdText = null;
            ecgFlagText = null;
            surname = null;
            containerData = null;
            userNotes = null;
            organizationName = null;
            loadingVisibility = 0;
            formValid = false;
            viewVisibility = 0;
            editVisibility = 0;
            editHintVisibility = 0;
            sizeButtonId = 0;
            mobilePhoneRequiredVisibility = 0;
            pacemakerRequired = false;
            rechargeableVisibility = 0;
            germanCesOverviewTextVisibility = 0;
            orgNameRequiredVisibility = 0;
            observeLastVisibility = 0;
            heightRequiredVisibility = 0;
            birthDateRequiredVisibility = 0;
            formVisibility = 0;
            alreadyArchive = false;
            sexoButtonId = 0;
            recordAccessEdit = 0;
            recordAccessNotView = 0;
            loading = false;
            germanCesOverviewTitleVisibility = 0;
            firstNameRequiredVisibility = 0;
            ecgFlagRequiredVisibility = 0;
            pacemakerButtonId = 0;
            bubbleAgeVisibility = 0;
            formEditable = false;
            pacemakerRequiredVisibility = 0;
            alreadyArchiveVisibility = 0;
        }
        boolean pulseOxRequired;
        // getEcgFlagError is read and registered in slot 6 only when the screen state is Edit. In
        // any other state pulseOxRequired stays false and slot 6 keeps whatever flow it last held.
        if ((dirtyFlags2 & 2L) != 0L) {
            StateFlow flow;
            if (viewModel != null) {
                flow = viewModel.getEcgFlagError();
            } else {
                flow = null;
            }
            ViewDataBindingKtx.updateStateFlowRegistration(this, 6, flow);
            pulseOxRequired = ViewDataBinding.safeUnbox(flow != null ? (Boolean) flow.getValue() : noValue);
        } else {
            pulseOxRequired = false;
        }
        // Runs when pacemaker is not required (bit 38), so heightUnitLabel's visibility falls to
        // getArchivedView even when slot 16 was clean. With no view model it reuses the flow and
        // value read earlier.
        if ((dirtyFlags & 0x4000000000L) != 0L) {
            StateFlow flow = viewModel != null ? viewModel.getArchivedView() : alreadyArchiveFlow;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 16, flow);
            alreadyArchive = ViewDataBinding.safeUnbox(flow != null ? (Boolean) flow.getValue() : alreadyArchiveValue);
        }
        // Runs in View mode (bit 48) to fetch isPasswordRequired for saveButton when slot 28
        // itself was clean.
        if ((dirtyFlags & 0x1000000000000L) != 0L) {
            StateFlow flow = viewModel != null ? viewModel.isPasswordRequired() : loadingFlow;
            ViewDataBindingKtx.updateStateFlowRegistration(this, 28, flow);
            loading = ViewDataBinding.safeUnbox(flow != null ? (Boolean) flow.getValue() : loadingValue);
        }
        // heightUnitLabel shows when pacemaker is required or the archived view is on. For
        // example, slot 2 alone emits false while getArchivedView holds true: the main block skips
        // slot 16 and leaves alreadyArchive false, bit 38 triggers the read above, alreadyArchive
        // becomes true and the label gets 0.
        long heightUnitDirty = dirtyFlags & 0xc0010004L;
        int heightUnitVisibility;
        if (heightUnitDirty != 0L) {
            if (pacemakerRequired) {
                alreadyArchive = true;
            }
            if (heightUnitDirty != 0L) {
                dirtyFlags |= alreadyArchive ? 2251799813685248L : 1125899906842624L;
            }
            if (!alreadyArchive) {
                heightUnitVisibility = 8;
            } else {
                heightUnitVisibility = 0;
            }
        } else {
            heightUnitVisibility = 0;
        }
        // saveButton is hidden whenever the screen state is not View; in View it is hidden while
        // isPasswordRequired is true. For example, View with the flag false gives loading false
        // and visibility 0, while Edit forces loading to true and visibility 8 without reading the
        // password flag.
        long saveButtonDirty = dirtyFlags & 0xd0400000L;
        int saveButtonVisibility;
        if (saveButtonDirty != 0L) {
            if (recordAccessNotView != 0) {
                loading = true;
            }
            if (saveButtonDirty != 0L) {
                dirtyFlags |= loading ? 137438953472L : 68719476736L;
            }
            if (loading) {
                saveButtonVisibility = 8;
            } else {
                saveButtonVisibility = 0;
            }
        } else {
            saveButtonVisibility = 0;
        }
        long pacemakerHintDirty = dirtyFlags & 0xc0400040L;
        // Reduces the mask result to a flag that is nonzero when slot 22, slot 6, bit 30 or bit 31
        // is dirty.
        int pacemakerHintChanged = pacemakerHintDirty < 0L ? -1 : pacemakerHintDirty == 0L ? 0 : 1;
        // The pacemaker label and bubble show (0) only when the state is Edit and getEcgFlagError
        // is true; Edit with false, View and null all give 8.
        int pacemakerHintVisibility = pacemakerHintChanged != 0 ? (recordAccessEdit == 0 ? false : pulseOxRequired) ? 0 : 8 : 0;
        if ((dirtyFlags & 0xc1000000L) != 0L) {
            this.saveButton.setEnabled(formValid);
        }
        // Listeners and text watchers depend on no flow, so they are attached only on a full
        // rebind (bit 31). They read mViewModel when fired, so a later setViewModel needs no
        // reattachment.
        if ((dirtyFlags & 0x80000000L) != 0L) {
            this.saveButton.setOnClickListener(mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.nameEditText, null, null, null, nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.heightEditText, null, null, null, heightWatcher);
            TextViewBindingAdapter.setTextWatcher(this.birthDateEditText, null, null, null, phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.phoneEditText, null, null, null, emailWatcher);
            this.archiveButton.setOnClickListener(mCallback3);
            this.cancelRow.setOnClickListener(mCallback4);
        }
        // Uses the same 0xd0400000 mask that guarded computing the save-button visibility, so a
        // pass that skipped that step leaves the button as it was.
        if ((dirtyFlags & 0xd0400000L) != 0L) {
            this.saveButton.setVisibility(saveButtonVisibility);
        }
        if ((dirtyFlags & 0xd0000000L) != 0L) {
            this.formContainer.setVisibility(loadingVisibility);
        }
        // Every mode-dependent view changes together here, under the mask that guarded computing
        // the heights, margin and the three visibility codes.
        if ((0xc0400000L & dirtyFlags) != 0L) {
            this.commentInput.setVisibility(editVisibility);
            this.emailInput.setVisibility(editVisibility);
            this.firstNameInput.setVisibility(editVisibility);
            BindingAdapters.setHeight(this.row1, iconHeight);
            BindingAdapters.setHeight(this.row2, headerHeight);
            BindingAdapters.setHeight(this.row3, containerHeight);
            this.row4.setVisibility(editVisibility);
            BindingAdapters.setHeight(this.row5, footerHeight);
            BindingAdapters.setHeight(this.row6, rowDeviceHeight);
            BindingAdapters.setHeight(this.row7, rowPhoneHeight);
            BindingAdapters.setHeight(this.row8, deviceInputHeight);
            this.titleText2.setVisibility(editVisibility);
            this.nameLabel.setVisibility(viewVisibility);
            this.nameRow.setVisibility(editVisibility);
            this.infoText.setVisibility(viewVisibility);
            this.pacemakerRow.setVisibility(editVisibility);
            this.genderText.setVisibility(viewVisibility);
            this.beltSizeText.setVisibility(editHintVisibility);
            this.heightLabel.setVisibility(viewVisibility);
            this.birthDateLabel.setVisibility(editHintVisibility);
            this.weightLabel.setVisibility(editVisibility);
            this.datePickerContainer.setVisibility(editVisibility);
            this.weightUnitLabel.setVisibility(viewVisibility);
            this.ageLabel.setVisibility(editHintVisibility);
            this.birthDateValue.setVisibility(viewVisibility);
            this.birthDateDivider.setVisibility(editVisibility);
            this.organizationLabel.setVisibility(viewVisibility);
            this.archiveText.setVisibility(editHintVisibility);
            this.emailLabel.setVisibility(viewVisibility);
            this.notesLabel.setVisibility(viewVisibility);
            BindingAdapters.setHeight(this.row9, metaRowHeight);
            this.lastNameInput.setVisibility(editVisibility);
            BindingAdapters.setMargin(this.bubbleContainer, bubbleAgeMargin);
            this.notesInput.setVisibility(editVisibility);
            this.hintText.setVisibility(editVisibility);
            this.subtitleText.setVisibility(editVisibility);
            this.titleText.setVisibility(viewVisibility);
            this.phoneInput.setVisibility(editVisibility);
        }
        if ((dirtyFlags & 0xc0004000L) != 0L) {
            // toggleGender gets the gender's button id, while infoText, a view-only label, shows
            // the gender's text.
            BindingAdapters.setChecked(this.toggleGender, sexoButtonId);
            TextViewBindingAdapter.setText(this.infoText, sexoName);
        }
        if ((dirtyFlags & 0xc0000080L) != 0L) {
            this.dividerView.setVisibility(formVisibility);
        }
        if ((0xc0000400L & dirtyFlags) != 0L) {
            this.row1.setVisibility(birthDateRequiredVisibility);
            this.infoDivider.setVisibility(birthDateRequiredVisibility);
        }
        if ((dirtyFlags & 0xc0000100L) != 0L) {
            this.row3.setVisibility(heightRequiredVisibility);
            this.nameDivider.setVisibility(heightRequiredVisibility);
        }
        if ((dirtyFlags & 0xc0000008L) != 0L) {
            this.row5.setVisibility(observeLastVisibility);
            this.bottomDivider.setVisibility(observeLastVisibility);
        }
        if ((0xc0080000L & dirtyFlags) != 0L) {
            this.row7.setVisibility(orgNameRequiredVisibility);
            this.genderDivider.setVisibility(orgNameRequiredVisibility);
        }
        if ((0xc8000000L & dirtyFlags) != 0L) {
            this.row8.setVisibility(germanCesOverviewTextVisibility);
        }
        if ((dirtyFlags & 0xc0000010L) != 0L) {
            // The same string fills the editable field and nameLabel, the label shown in View
            // mode, so switching modes shows the same value.
            TextViewBindingAdapter.setText(this.nameEditText, formLastError);
            TextViewBindingAdapter.setText(this.nameLabel, formLastError);
        }
        if ((0xc2000000L & dirtyFlags) != 0L) {
            this.nameIcon.setVisibility(rechargeableVisibility);
            this.infoIcon.setVisibility(rechargeableVisibility);
        }
        if ((dirtyFlags & 0xc0000020L) != 0L) {
            this.messageContainer.setContainerData(containerData);
        }
        if ((0xc0800000L & dirtyFlags) != 0L) {
            this.bubbleIconLeft.setVisibility(mobilePhoneRequiredVisibility);
            this.bubbleIconRight.setVisibility(mobilePhoneRequiredVisibility);
        }
        if ((0xe0000000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.genderText, sizeName);
            BindingAdapters.setChecked(this.toggleUnit, sizeButtonId);
        }
        if ((0xc0002000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.heightEditText, patientIdText);
            TextViewBindingAdapter.setText(this.heightLabel, patientIdText);
        }
        if ((dirtyFlags & 0xc0010004L) != 0L) {
            this.heightUnitLabel.setVisibility(heightUnitVisibility);
        }
        if ((dirtyFlags & 0xc0000004L) != 0L) {
            this.birthDateRow.setVisibility(pacemakerRequiredVisibility);
        }
        if ((0xc0008000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.weightEditText, beltSize);
            TextViewBindingAdapter.setText(this.weightUnitLabel, beltSize);
        }
        if ((0xc0200000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.birthDateEditText, remarkPhysician);
            TextViewBindingAdapter.setText(this.birthDateValue, remarkPhysician);
        }
        if ((0xc0020000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.organizationLabel, pacemakerSelectedText);
            BindingAdapters.setChecked(this.toggleSex, pacemakerButtonId);
        }
        if ((0xc4000000L & dirtyFlags) != 0L) {
            this.archiveIconLeft.setVisibility(germanCesOverviewTitleVisibility);
            this.archiveIconRight.setVisibility(germanCesOverviewTitleVisibility);
        }
        if ((dirtyFlags & 0xc0010000L) != 0L) {
            this.archiveDivider.setVisibility(alreadyArchiveVisibility);
            this.archiveRow.setVisibility(alreadyArchiveVisibility);
        }
        if ((0xc0100000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.phoneEditText, ecgFlagText);
            TextViewBindingAdapter.setText(this.titleText, ecgFlagText);
        }
        // User details come from a plain getter with no slot, so they are written only on a full
        // rebind or for a new view model. Later changes inside those details do not reach these
        // views until one of those happens.
        if ((dirtyFlags & 0xc0000000L) != 0L) {
            TextViewBindingAdapter.setText(this.emailEditText, organizationName);
            TextViewBindingAdapter.setText(this.emailLabel, organizationName);
            TextViewBindingAdapter.setText(this.notesEditText, userNotes);
            TextViewBindingAdapter.setText(this.notesLabel, userNotes);
        }
        if ((0xc0000200L & dirtyFlags) != 0L) {
            this.addressLabel.setVisibility(firstNameRequiredVisibility);
            this.addressRow.setVisibility(firstNameRequiredVisibility);
        }
        if ((0xc0000800L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.addressText, surname);
        }
        // Uses the flag from the earlier mask test, so the hint views change only when slot 22,
        // slot 6, bit 30 or bit 31 was dirty.
        if (pacemakerHintChanged != 0) {
            this.pacemakerLabel.setVisibility(pacemakerHintVisibility);
            this.pacemakerBubble.setVisibility(pacemakerHintVisibility);
        }
        if ((0xc0001000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.archiveButton, archiveButtonText);
        }
        if ((0xc0000001L & dirtyFlags) != 0L) {
            this.bubbleContainer.setVisibility(bubbleAgeVisibility);
        }
        // isDataLoaded decides whether notesInput accepts input; false, null or no model disables
        // it.
        if ((dirtyFlags & 0xc0000002L) != 0L) {
            this.notesInput.setEnabled(formEditable);
        }
        if ((dirtyFlags & 0xc0040000L) != 0L) {
            this.infoLayout.setVisibility(ecgFlagRequiredVisibility);
        }
    }

    /**
     * Reports true while either dirty word is nonzero. Reading under the lock pairs with the
     * handlers and executeBindings, which change the words under the same monitor.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L && dirtyFlags2 == 0L) {
                return false;
            }
            return true;
        }
    }
    /**
     * Replaces both words instead of OR-ing into them. Bit 31 alone selects every read block and
     * the listener setup, so any pending slot bits are covered, and dirtyFlags2 starts clean.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x80000000L;
                dirtyFlags2 = 0L;
        }
        super.requestRebind();
    }

    /**
     * Accepts no variable id and returns false for each one, so the view model can only be
     * supplied through setViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
