/*
 * Connects the change-password layout to a ChangePassViewModel. Seven StateFlows from the model
 * are registered under local ids 0-6: strength, current password, confirm password, button
 * enabled, an integer visibility, new password and message state. A change to any of them sets one
 * bit in dirtyFlags, so the next executeBindings pass updates only the views that depend on it.
 * Three InverseBindingListener fields copy typed text back into the model's password flows, which
 * closes a two-way loop. A click on the action button launches ChangePasswordAction in the model's
 * viewModelScope.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import timber.log.Timber;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.textfield.TextInputEditText;
import com.welremex.calbelio.ui.customviews.BulletPointText;
import com.welremex.calbelio.ui.customviews.MessageContainer;
import com.welremex.calbelio.ui.customviews.CalbeLioEditText;
import com.shltelemedicine.smartheartpro.R;

import adapters.BindingAdapters;
import app.changepass.ChangePassViewModel;
import app.changepass.ChangePasswordAction;
import app.changepass.PassStrength;
import ui.listener.ClickListener;

/**
 * Also serves as the click callback: clickCallback routes action-button clicks back to onItemClick
 * here.
 */
public final class ChangePasswordBinding extends FormBindingBase implements ClickListener.IntCallback {

    /**
     * Maps layout view ids that carry no binding tag to their slots (13-20) in the array built by
     * mapBindings; slots 0-12 come from tagged views.
     */
    public static final SparseIntArray viewIds;

    /**
     * Created once in the constructor and attached to actionButton only on a full bind (bit 256).
     */
    public final ClickListener clickCallback;
    // One bit per observed flow (0-6), the view model (7) and the initial bind (8)
    public long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.max_width_wrapper_for_large_screens, 13);
        viewIds.put(R.id.logo, 14);
        viewIds.put(R.id.oldPass_layout, 15);
        viewIds.put(R.id.new_pass_layout, 16);
        viewIds.put(R.id.confirm_new_pass_layout, 17);
        viewIds.put(R.id.pass_strength_progress, 18);
        viewIds.put(R.id.textView3, 19);
        viewIds.put(R.id.pass_strength_container, 20);
    }

    public ChangePasswordBinding(DataBindingComponent bindingComponent, View view) {
        // 21 is the number of view slots, one more than the highest index (20) used in viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, null, viewIds));
    }

    private ChangePasswordBinding(DataBindingComponent bindingComponent, View view, Object[] os) {
        // The base class receives the views by slot index, which is how fields such as
        // actionButton (slot 12) and helperText (slot 6) get their values.
        super(bindingComponent, view, (AppCompatButton) os[12], (TextInputEditText) os[4], (CalbeLioEditText) os[17], (ProgressBar) os[5], (MessageContainer) os[1], (TextInputEditText) os[3], (CalbeLioEditText) os[16], (TextInputEditText) os[2], (CalbeLioEditText) os[15], (BulletPointText) os[7], (BulletPointText) os[8], (BulletPointText) os[9], (BulletPointText) os[10], (BulletPointText) os[11], (TextView) os[6]);
        AppCompatButton actionButton = (AppCompatButton) os[12];
        TextInputEditText emailField = (TextInputEditText) os[4];
        CalbeLioEditText passwordField = (CalbeLioEditText) os[17];
        ProgressBar progressBar = (ProgressBar) os[5];
        AppCompatImageView logo = (AppCompatImageView) os[14];
        ConstraintLayout maxWidthWrapper = (ConstraintLayout) os[13];
        MessageContainer messageView = (MessageContainer) os[1];
        TextInputEditText confirmField = (TextInputEditText) os[3];
        CalbeLioEditText newPasswordField = (CalbeLioEditText) os[16];
        TextInputEditText nameField = (TextInputEditText) os[2];
        CalbeLioEditText oldPassField = (CalbeLioEditText) os[15];
        BulletPointText ruleOne = (BulletPointText) os[7];
        BulletPointText ruleTwo = (BulletPointText) os[8];
        BulletPointText ruleThree = (BulletPointText) os[9];
        BulletPointText ruleFour = (BulletPointText) os[10];
        BulletPointText ruleFive = (BulletPointText) os[11];
        ConstraintLayout passStrengthContainer = (ConstraintLayout) os[20];
        ConstraintLayout passStrengthProgress = (ConstraintLayout) os[18];
        TextView textView3 = (TextView) os[19];
        // Clears the binding tags the layout placed on bound views, so that only the root tag set
        // below identifies this binding.
        this.actionButton.setTag(null);
        this.emailField.setTag(null);
        this.progressBar.setTag(null);
        ((ConstraintLayout) os[0]).setTag(null);
        this.messageView.setTag(null);
        this.confirmField.setTag(null);
        this.nameField.setTag(null);
        this.ruleOne.setTag(null);
        this.ruleTwo.setTag(null);
        this.ruleThree.setTag(null);
        this.ruleFour.setTag(null);
        this.ruleFive.setTag(null);
        this.helperText.setTag(null);
        // Tags the root view so that later binding lookups on it return this instance.
        view.setTag(R.id.dataBinding, this);
        this.clickCallback = new ClickListener(this, 1);
        // Replaces the initial -1 flags with 256, so the first pass runs every update block and
        // attaches listeners.
        invalidateAll();
    }

    /**
     * Reads the three password values at click time rather than at bind time, so the most recent
     * typed text is sent. itemPosition is ignored, and with no view model the click does nothing.
     */
    @Override
    public final void onItemClick(int itemPosition) {
        ChangePassViewModel vm = this.formViewModel;
        if ((vm != null ? 1 : 0) != 0) {
            String currentPass = (String) vm.getPassword().getValue();
            String newPass = (String) vm.getNewPassword().getValue();
            String confirmPass = (String) vm.getConfirmNewPassword().getValue();
            Timber.Forest.d("onChange data");
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChangePasswordAction(vm, currentPass, newPass, confirmPass, null));
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // during this pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChangePassViewModel vm = this.formViewModel;
        int i = 0;
        // 511 covers all nine bits. Each mask below is 384 (view model plus full bind) plus one
        // flow bit, e.g. 385 = 256 + 128 + 1. So if only the strength flow changed, j = 1 and only
        // the 385 blocks run.
        long dirtyFlags2 = j & 511;
        int progress = 0;
        int ruleFiveGetColorV = 0;
        String strength = null;
        boolean enabled = false;
        String str = null;
        String str2 = null;
        String str3 = null;
        MessageContainer.ContainerData containerData = null;
        if (dirtyFlags2 != 0) {
            if ((j & 385) != 0) {
                StateFlow perfStrength = vm != null ? vm.getStrength() : null;
                // Registers the current model's flow under id 0, replacing any earlier
                // registration. A null flow leaves nothing observed for that id.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, perfStrength);
                PassStrength value = perfStrength != null ? (PassStrength) perfStrength.getValue() : null;
                int textRes = 0;
                int colorRes = 0;
                // With no strength value, progress stays 0, the text stays null and the colour
                // stays 0.
                if (value != null) {
                    textRes = value.textRes;
                    colorRes = value.colorRes;
                    // The progress bar shows the strength's minScore. The text resource and the
                    // colour resource are resolved through the root view's context.
                    progress = value.minScore;
                    strength = this.getRoot().getContext().getString(textRes);
                    ruleFiveGetColorV = this.getRoot().getContext().getColor(colorRes);
                }
            }
            if ((j & 386) != 0) {
                StateFlow currentPass = vm != null ? vm.getPassword() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, currentPass);
                if (currentPass != null) {
                    str = (String) currentPass.getValue();
                }
            }
            if ((j & 388) != 0) {
                StateFlow confirmPass = vm != null ? vm.getConfirmNewPassword() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, confirmPass);
                if (confirmPass != null) {
                    str2 = (String) confirmPass.getValue();
                }
            }
            if ((j & 392) != 0) {
                StateFlow buttonEnabled = vm != null ? vm.isButtonEnabled() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, buttonEnabled);
                // safeUnbox turns a missing value into false, so the button ends up disabled when
                // there is no model.
                enabled = ViewDataBinding.safeUnbox(buttonEnabled != null ? (Boolean) buttonEnabled.getValue() : null);
            }
            if ((j & 400) != 0) {
                StateFlow isProgress = vm != null ? vm.getProgressBarVisibility() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, isProgress);
                // A missing value becomes 0, which View.setVisibility treats as VISIBLE.
                i = ViewDataBinding.safeUnbox(isProgress != null ? (Integer) isProgress.getValue() : null);
            }
            if ((j & 416) != 0) {
                StateFlow newPass = vm != null ? vm.getNewPassword() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, newPass);
                if (newPass != null) {
                    str3 = (String) newPass.getValue();
                }
            }
            if ((j & 448) != 0) {
                StateFlow messageControl = vm != null ? vm.getMessageState() : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 6, messageControl);
                if (messageControl != null) {
                    containerData = (MessageContainer.ContainerData) messageControl.getValue();
                }
            }
        }
        // The apply phase runs after all values are read, and each block is gated by the same mask
        // as its read, so views whose inputs did not change are left untouched.
        if ((j & 392) != 0) {
            BindingAdapters.setEnabled(this.actionButton, enabled);
        }
        // Runs only on a full bind, not on setFormViewModel (bit 128). Listeners and fixed rule
        // texts are therefore attached once and survive model swaps.
        if ((256 & j) != 0) {
            this.actionButton.setOnClickListener(this.clickCallback);
            // Pairings by view: emailField shows and writes the confirm password, confirmField the
            // new password, and nameField the current password.
            TextViewBindingAdapter.setTextWatcher(this.emailField, null, null, null, this.oldPassWatcher);
            TextViewBindingAdapter.setTextWatcher(this.confirmField, null, null, null, this.newPassWatcher);
            TextViewBindingAdapter.setTextWatcher(this.nameField, null, null, null, this.confirmPassWatcher);
            this.ruleOne.setMyText(R.string.password_rule_at_least_8_characters);
            this.ruleTwo.setMyText(R.string.password_rule_uppercase_and_lowercase);
            this.ruleThree.setMyText(R.string.password_rule_letters_and_numbers);
            this.ruleFour.setMyText(R.string.password_rule_special_char);
            this.ruleFive.setMyText(R.string.password_rule_do_not_use);
        }
        if ((j & 388) != 0) {
            TextViewBindingAdapter.setText(this.emailField, str2);
        }
        // The same colour drives the helper text and the progress tint, so both change together
        // when the strength changes.
        if ((j & 385) != 0) {
            this.progressBar.setProgress(progress);
            TextViewBindingAdapter.setText(this.helperText, strength);
            this.helperText.setTextColor(ruleFiveGetColorV);
            // setProgressTintList exists only from API 21. On older devices only the text colour
            // follows the strength.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                this.progressBar.setProgressTintList(ColorStateList.valueOf(ruleFiveGetColorV));
            }
        }
        // messageView's visibility comes from the progress-bar-visibility flow, while its content
        // comes from the message state below.
        if ((j & 400) != 0) {
            this.messageView.setVisibility(i);
        }
        if ((j & 448) != 0) {
            this.messageView.setContainerData(containerData);
        }
        if ((j & 416) != 0) {
            TextViewBindingAdapter.setText(this.confirmField, str3);
        }
        if ((j & 386) != 0) {
            TextViewBindingAdapter.setText(this.nameField, str);
        }
    }

    /**
     * localFieldId matches the id passed to updateStateFlowRegistration. Ids outside 0-6 return
     * false, which means no rebind is requested.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object objectLiveField, int changeType) {
        boolean result = true;
        switch (localFieldId) {
            case 0:
                result = onChangeStrength((StateFlow) objectLiveField, changeType);
                return result;
            case 1:
                result = onChangeCurrentPass((StateFlow) objectLiveField, changeType);
                return result;
            case 2:
                result = onChangeConfirmPass((StateFlow) objectLiveField, changeType);
                return result;
            case 3:
                result = onChangeButtonEnabled((StateFlow) objectLiveField, changeType);
                return result;
            case 4:
                result = onChangeProgressState((StateFlow) objectLiveField, changeType);
                return result;
            case 5:
                result = onChangeNewPass((StateFlow) objectLiveField, changeType);
                return result;
            case 6:
                result = onChangeMessageState((StateFlow) objectLiveField, changeType);
                return result;
            default:
                return false;
        }
    }

    /**
     * Sets bit 128, which is part of every mask, so the next pass re-registers all seven flows
     * against the new model and refreshes every view.
     */
    @Override
    public final void setFormViewModel(ChangePassViewModel formViewModel) {
        this.formViewModel = formViewModel;
        synchronized (this) {
            this.dirtyFlags |= 128L;
        }
        // notifyChange tells observers of this binding about the change; requestRebind schedules
        // executeBindings.
        notifyChange();
        requestRebind();
    }

    /**
     * Any set bit, including one for a flow change not yet applied, counts as pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Assigns rather than ORs, but bit 256 is part of every mask, so no pending update is skipped.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 256L;
        }
        requestRebind();
    }

    /**
     * This method and the six handlers after it share one pattern: each sets its own bit (1, 2, 4
     * ... 64) only when changeType is 0. For any other change type it returns false and leaves the
     * flags unchanged.
     */
    private boolean onChangeStrength(StateFlow collector, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    private boolean onChangeCurrentPass(StateFlow collector, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    private boolean onChangeConfirmPass(StateFlow collector, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        return true;
    }

    private boolean onChangeButtonEnabled(StateFlow collector, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        return true;
    }

    private boolean onChangeProgressState(StateFlow collector, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16L;
        }
        return true;
    }

    private boolean onChangeNewPass(StateFlow collector, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32L;
        }
        return true;
    }

    private boolean onChangeMessageState(StateFlow collector, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64L;
        }
        return true;
    }

    /**
     * Copies emailField's text into the model's confirm-new-password flow. That flow then marks
     * bit 4, and the rebind writes the same text back through TextViewBindingAdapter.setText. That
     * adapter skips unchanged text, so the loop stops there.
     */
    public InverseBindingListener oldPassWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String emailTxt = TextViewBindingAdapter.getTextString(ChangePasswordBinding.this.emailField);
            ChangePassViewModel vm = ChangePasswordBinding.this.formViewModel;
            boolean vmNotNull = vm != null;
            if ((vmNotNull ? 1 : 0) != 0) {
                MutableStateFlow confirmPasswordField = vm.getConfirmNewPassword();
                boolean vmConfirmPassInputNotNull = confirmPasswordField != null;
                if ((vmConfirmPassInputNotNull ? 1 : 0) != 0) {
                    confirmPasswordField.setValue(emailTxt);
                }
            }
        }
    };

    /**
     * Copies confirmField's text into the new-password flow (bit 32). Nothing is written when
     * there is no model or its flow is null.
     */
    public InverseBindingListener newPassWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String confirmTxt = TextViewBindingAdapter.getTextString(ChangePasswordBinding.this.confirmField);
            ChangePassViewModel vm = ChangePasswordBinding.this.formViewModel;
            boolean vmNotNull = vm != null;
            if ((vmNotNull ? 1 : 0) != 0) {
                MutableStateFlow newPassInput = vm.getNewPassword();
                boolean vmNewPassInputNotNull = newPassInput != null;
                if ((vmNewPassInputNotNull ? 1 : 0) != 0) {
                    newPassInput.setValue(confirmTxt);
                }
            }
        }
    };

    /**
     * Copies nameField's text into the current-password flow (bit 2), which is also what
     * onItemClick reads as the current password.
     */
    public InverseBindingListener confirmPassWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String nameTxt = TextViewBindingAdapter.getTextString(ChangePasswordBinding.this.nameField);
            ChangePassViewModel vm = ChangePasswordBinding.this.formViewModel;
            boolean vmNotNull = vm != null;
            if ((vmNotNull ? 1 : 0) != 0) {
                MutableStateFlow currentPassValue = vm.getPassword();
                boolean vmCurrentPassNotNull = currentPassValue != null;
                if ((vmCurrentPassNotNull ? 1 : 0) != 0) {
                    currentPassValue.setValue(nameTxt);
                }
            }
        }
    };

    /**
     * No variable is accepted through this generic path; the model must be supplied through
     * setFormViewModel.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
