/*
 * Connects a share-by-email settings screen to a ShareECGViewModel in both directions. Five
 * StateFlows of the view model (progress visibility, own email, email input, error message,
 * include-self) are registered as observed fields; each emission ORs a bit into pendingFlags
 * through onFieldChange, and executeBindings re-reads only the flows whose bits are set and pushes
 * their values into the views. Edits travel the other way: text changes go through
 * textChangeCallback into emailInput, switch changes through onToggled into includeSelf, and a
 * click on the save button launches a send coroutine in the view model's scope. These input paths
 * do nothing while no view model is attached, whereas executeBindings then shows default values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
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

import com.google.android.material.button.MaterialButton;
import com.welremex.calbelio.ui.customviews.MessageContainer;
import com.shltelemedicine.smartheartpro.R;

import shareecg.ShareEcgSendSuspend;
import shareecg.ShareECGViewModel;
import ui.listener.ClickListener;
import ui.listener.CompoundCheckListener;

/**
 * This binding is itself passed as the callback to the ClickListener and CompoundCheckListener
 * built in its constructor, which connects clicks to onItemClick and checked changes to onToggled.
 */
public final class EmailNotificationsBinding extends SettingsBindingBase implements CompoundCheckListener.BooleanCallback, ClickListener.IntCallback {
    /**
     * Ids of views without binding expressions, placed in slots 6 to 19; slots 0 to 5 hold the
     * root and the views with expressions, which mapBindings fills from their binding tags.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();

    // Pushes the edited text back into the view model's email input
    public androidx.databinding.InverseBindingListener textChangeCallback = new androidx.databinding.InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindingAdapter.getTextString(EmailNotificationsBinding.this.nameField);
            ShareECGViewModel shareECGViewModel = EmailNotificationsBinding.this.viewModel;
            // With no view model attached, the edit is dropped and not stored anywhere.
            if (shareECGViewModel != null) {
                MutableStateFlow emailInput = shareECGViewModel.emailInput;
                if (emailInput != null) {
                    emailInput.setValue(text);
                }
            }
        }
    };

    // Bits 0-4 track the view model's flows, bit 5 the view model itself, bit 6 a full rebind
    public long pendingFlags = -1L;
    /**
     * Built once in the constructor and attached to the save button only on a full rebind, when
     * bit value 64 is set.
     */
    public final ClickListener clickListener;
    /**
     * Attached to the switch on a full rebind; it feeds checked changes to onToggled.
     */
    public final CompoundCheckListener switchListener;

    static {
        viewIdToIndex.put(R.id.max_width_wrapper_for_large_screens, 6);
        viewIdToIndex.put(R.id.textView41, 7);
        viewIdToIndex.put(R.id.top_container, 8);
        viewIdToIndex.put(R.id.textView44, 9);
        viewIdToIndex.put(R.id.textView45, 10);
        viewIdToIndex.put(R.id.divider12, 11);
        viewIdToIndex.put(R.id.divider13, 12);
        viewIdToIndex.put(R.id.constraintLayout14, 13);
        viewIdToIndex.put(R.id.textView46, 14);
        viewIdToIndex.put(R.id.email_layout, 15);
        viewIdToIndex.put(R.id.appCompatImageView20, 16);
        viewIdToIndex.put(R.id.linearLayoutCompat, 17);
        viewIdToIndex.put(R.id.textView47, 18);
        viewIdToIndex.put(R.id.email_rv, 19);
    }

    @Override
    public final void executeBindings() {
        // Reads and clears the flags together under the lock, so a change arriving while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        ShareECGViewModel shareECGViewModel = this.viewModel;
        boolean includeSelfChecked;
        int progressVisibility;
        String selfEmailText;
        String emailInputText;
        MessageContainer.ContainerData containerData;
        // 127 covers bits 0 to 6, and each inner mask joins one flow's bit with 32 for a new view
        // model and 64 for a full rebind. Example: when only the progress flow emits, dirtyFlags
        // is 1, so only the 97 branch runs, and the other four defaults are never written because
        // their later checks fail too.
        if ((127 & dirtyFlags) != 0) {
            if ((dirtyFlags & 97) != 0) {
                StateFlow progressFlow;
                if (shareECGViewModel != null) {
                    progressFlow = shareECGViewModel.progressVisibility;
                } else {
                    progressFlow = null;
                }
                // Registering the current model's flow under local id 0 swaps the observation when
                // the view model changes, and passing null drops the observation of the previous
                // model's flow.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, progressFlow);
                // safeUnbox turns a missing Integer into 0, which setVisibility reads as VISIBLE.
                progressVisibility = ViewDataBinding.safeUnbox(progressFlow != null ? (Integer) progressFlow.getValue() : null);
            } else {
                progressVisibility = 0;
            }
            if ((dirtyFlags & 98) != 0) {
                StateFlow selfEmailFlow;
                if (shareECGViewModel != null) {
                    selfEmailFlow = shareECGViewModel.selfEmail;
                } else {
                    selfEmailFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, selfEmailFlow);
                if (selfEmailFlow != null) {
                    selfEmailText = (String) selfEmailFlow.getValue();
                } else {
                    selfEmailText = null;
                }
            } else {
                selfEmailText = null;
            }
            if ((dirtyFlags & 100) != 0) {
                StateFlow emailInputFlow;
                if (shareECGViewModel != null) {
                    emailInputFlow = shareECGViewModel.emailInput;
                } else {
                    emailInputFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, emailInputFlow);
                if (emailInputFlow != null) {
                    emailInputText = (String) emailInputFlow.getValue();
                } else {
                    emailInputText = null;
                }
            } else {
                emailInputText = null;
            }
            if ((dirtyFlags & 104) != 0) {
                StateFlow errorMessageFlow;
                if (shareECGViewModel != null) {
                    errorMessageFlow = shareECGViewModel.errorMessage;
                } else {
                    errorMessageFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, errorMessageFlow);
                if (errorMessageFlow != null) {
                    containerData = (MessageContainer.ContainerData) errorMessageFlow.getValue();
                } else {
                    containerData = null;
                }
            } else {
                containerData = null;
            }
            if ((dirtyFlags & 112) != 0) {
                StateFlow includeSelfFlow;
                if (shareECGViewModel != null) {
                    includeSelfFlow = shareECGViewModel.includeSelf;
                } else {
                    includeSelfFlow = null;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, includeSelfFlow);
                // A null flow or a null value unboxes to false, which leaves the switch unchecked.
                includeSelfChecked = ViewDataBinding.safeUnbox(includeSelfFlow != null ? (Boolean) includeSelfFlow.getValue() : null);
            } else {
                includeSelfChecked = false;
            }
        } else {
            includeSelfChecked = false;
            progressVisibility = 0;
            selfEmailText = null;
            emailInputText = null;
            containerData = null;
        }
        // Listeners are attached only on a full rebind, not when the view model changes, because
        // they read the viewModel field when an event happens.
        if ((64 & dirtyFlags) != 0) {
            this.saveButton.setOnClickListener(this.clickListener);
            // Only the inverse-binding slot is filled; the before, on and after text hooks are
            // null.
            TextViewBindingAdapter.setTextWatcher(this.nameField, null, null, null, this.textChangeCallback);
            // The attribute-changed listener is null, so checked changes reach the view model only
            // through switchListener and onToggled.
            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, this.switchListener, null);
        }
        if ((dirtyFlags & 100) != 0) {
            TextViewBindingAdapter.setText(this.nameField, emailInputText);
        }
        if ((dirtyFlags & 98) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, selfEmailText);
        }
        if ((dirtyFlags & 97) != 0) {
            // The same container is driven by two flows, visibility from bit value 1 and content
            // from bit value 8, so either can change without resetting the other.
            this.messageContainer.setVisibility(progressVisibility);
        }
        if ((dirtyFlags & 104) != 0) {
            this.messageContainer.setContainerData(containerData);
        }
        if ((dirtyFlags & 112) != 0) {
            SwitchCompat toggle = this.toggleSwitch;
            // Writes only when the state differs, so a value that came from the switch itself does
            // not go through setChecked again when includeSelf echoes it back.
            if (toggle.isChecked() != includeSelfChecked) {
                toggle.setChecked(includeSelfChecked);
            }
        }
    }

    public EmailNotificationsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Twenty slots: the root at 0, five expression views at 1 to 5 and fourteen id-mapped
        // views at 6 to 19.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, null, viewIdToIndex));
    }

    private EmailNotificationsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each slot is cast to its view type by position, and the order must match the base
        // constructor's parameters.
        super(bindingComponent, view, (MaterialButton) bindings[5], (AppCompatEditText) bindings[4], (RecyclerView) bindings[19], (TextView) bindings[3], (MessageContainer) bindings[1], (SwitchCompat) bindings[2]);
        // Clears the binding tags of the expression views now that they are held in fields.
        this.saveButton.setTag(null);
        this.nameField.setTag(null);
        this.emptyText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.messageContainer.setTag(null);
        this.toggleSwitch.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Built before invalidateAll, so the first full rebind attaches non-null listeners;
        // onItemClick ignores the integer it receives.
        this.clickListener = new ClickListener(this, 2);
        this.switchListener = new CompoundCheckListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id n sets bit value 2 to the power n, so id 0 gives 1 and id 4 gives 16; returning
        // true makes the library schedule a rebind.
        switch (localFieldId) {
            case 0:
                // Flow emissions arrive with fieldId 0; any other field id is ignored and no
                // rebind is requested.
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.pendingFlags |= 1;
                }
                return true;
            case 1:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.pendingFlags |= 2;
                }
                return true;
            case 2:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.pendingFlags |= 4;
                }
                return true;
            case 3:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.pendingFlags |= 8;
                }
                return true;
            case 4:
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.pendingFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // True whenever any bit is set, including flow bits that have not been bound yet.
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, which replaces any partial bits; 64 alone passes every
            // mask in executeBindings, so all five flows are re-read and the listeners are
            // reattached.
            this.pendingFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final void setViewModel(ShareECGViewModel viewModel) {
        // Setting bit value 32 afterwards makes every flow branch in executeBindings re-register
        // against the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            this.pendingFlags |= 32;
        }
        // notifyChange tells this binding's observers that its properties changed; requestRebind
        // then schedules the pass that reads the new flows.
        notifyChange();
        requestRebind();
    }

    @Override
    public final void onToggled(boolean checked) {
        ShareECGViewModel shareECGViewModel = this.viewModel;
        if (shareECGViewModel != null) {
            shareECGViewModel.includeSelf.setValue(checked);
        }
    }

    @Override
    public final void onItemClick(int sourceId) {
        ShareECGViewModel shareECGViewModel = this.viewModel;
        if (shareECGViewModel != null) {
            // The send runs in the view model's coroutine scope with default start, so it is tied
            // to the view model's lifetime rather than to these views.
            BuildersKt.launch(ViewModelKt.getViewModelScope(shareECGViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShareEcgSendSuspend(shareECGViewModel, null));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here, so the view model can be attached only through
        // setViewModel.
        return false;
    }
}
