/*
 * Connects the settings screen to a SettingsViewModel in both directions. Nine view-model fields,
 * LiveData and StateFlow, are registered as observers during executeBindings; a change arrives in
 * onFieldChange, which sets that field's dirty bit, and the next executeBindings pass re-reads
 * only the affected values into row visibilities, labels, texts and switch states. User input goes
 * the other way: the four click listeners and the switch listener call back into onItemClick and
 * onToggled, which read the current view model and launch coroutines in its scope. If the first
 * pass runs with no view model, the rows show null-model defaults.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LiveData;

import com.shltelemedicine.smartheartpro.R;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.PutUserBody;
import ui.listener.ClickListener;
import ui.listener.CompoundCheckListener;
import logging.Logger2;
import settings.OnFirstActionCoroutine;
import settings.OnFourthActionCoroutine;
import settings.OnSecondActionCoroutine;
import settings.OnThirdActionCoroutine;
import settings.SettingsViewModel;
import settings.UpdateUserCoroutine;

/**
 * Binds the settings layout to a SettingsViewModel. mDirtyFlags bits 0–8 mark the nine observed
 * view-model fields (set in z()). Bit 9 (0x200) marks a new view model and bit 10 (0x400) a full
 * rebind. executeBindings() recomputes a value when its own bit or either of the last two is set.
 */
public final class SettingsBinding extends SettingsBaseBinding implements ClickListener.IntCallback, CompoundCheckListener.BooleanCallback {
    /**
     * Ids listed here are found by id and stored in slots 13–36; slots 0–12 hold the views
     * mapBindings finds through their binding tags, which together gives the 37 slots allocated
     * below.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ClickListener clickListener1;
    public final ClickListener clickListener2;
    public final ClickListener clickListener3;
    public final ClickListener clickListener4;
    /**
     * After construction, every read and write happens under synchronized(this), so a bit set by
     * an observer while executeBindings runs is not lost.
     */
    public long mDirtyFlags;
    /**
     * Slot 2 layout, kept here rather than in the base class; it receives clickListener1.
     */
    public final ConstraintLayout rootLayout2;
    public final CompoundCheckListener switchListener;

    static {
        sViewsWithIds =  new SparseIntArray();
        sViewsWithIds.put(R.id.max_width_wrapper_for_large_screens, 13);
        sViewsWithIds.put(R.id.constraintLayout5, 14);
        sViewsWithIds.put(R.id.profile_icon, 15);
        sViewsWithIds.put(R.id.textView66, 16);
        sViewsWithIds.put(R.id.divider14, 17);
        sViewsWithIds.put(R.id.textView67, 18);
        sViewsWithIds.put(R.id.textView56, 19);
        sViewsWithIds.put(R.id.textView57, 20);
        sViewsWithIds.put(R.id.appCompatImageView7, 21);
        sViewsWithIds.put(R.id.divider15, 22);
        sViewsWithIds.put(R.id.textView59, 23);
        sViewsWithIds.put(R.id.textView60, 24);
        sViewsWithIds.put(R.id.appCompatImageView8, 25);
        sViewsWithIds.put(R.id.constraintLayout8, 26);
        sViewsWithIds.put(R.id.textView62, 27);
        sViewsWithIds.put(R.id.textView63, 28);
        sViewsWithIds.put(R.id.constraintLayout9, 29);
        sViewsWithIds.put(R.id.textView68, 30);
        sViewsWithIds.put(R.id.textView69, 31);
        sViewsWithIds.put(R.id.appCompatImageView9, 32);
        sViewsWithIds.put(R.id.textView71, 33);
        sViewsWithIds.put(R.id.appCompatImageView10, 34);
        sViewsWithIds.put(R.id.textView622, 35);
        sViewsWithIds.put(R.id.textView633, 36);
    }

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes pick the tagged views for the base class fields; a wrong index between two
        // views of the same type would still compile and bind the wrong view.
        super(bindingComponent, root, (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[6], (TextView) bindings[1], (SwitchCompat) bindings[12], (SwitchCompat) bindings[8], (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[7], (TextView) bindings[9]);
        // invalidateAll() at the end of the constructor overwrites this with only the full-rebind bit.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the binding markers mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.firstRowLayout.setTag(null);
        this.secondRowLayout.setTag(null);
        this.thirdRowLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[2];
        this.rootLayout2.setTag(null);
        this.firstRowLabel.setTag(null);
        this.firstRowSwitch.setTag(null);
        this.secondRowSwitch.setTag(null);
        this.secondRowLabel.setTag(null);
        this.thirdRowLabel.setTag(null);
        this.firstRowValue.setTag(null);
        this.secondRowValue.setTag(null);
        // Registers this binding on the root so DataBindingUtil.getBinding(root) returns it.
        root.setTag(R.id.dataBinding, this);
        // The id passed to each listener picks the branch: 1–4 go to onItemClick and 5 to
        // onToggled. executeBindings() attaches 1 to rootLayout2, 2 to secondRowLayout, 3 to
        // thirdRowLayout and 4 to rootLayout.
        this.clickListener2 =  new ClickListener(this, 2);
        this.switchListener =  new CompoundCheckListener(this, 5);
        this.clickListener3 =  new ClickListener(this, 3);
        this.clickListener4 =  new ClickListener(this, 4);
        this.clickListener1 =  new ClickListener(this, 1);
        // Sets only bit 10 and schedules the first executeBindings, which attaches the listeners
        // and fills every view from whatever view model is set by then.
        invalidateAll();
    }

    /**
     * Dispatches on the listener's id: ids 1–4 each launch a different coroutine in the view
     * model's scope, so the work is cancelled when the view model is cleared; with no view model
     * set the click does nothing, and any other id is ignored.
     */
    @Override
    public final void onItemClick(int sourceId) {
        int hasViewModel = 1;
        switch(sourceId) {
        case 1: {
            SettingsViewModel viewModel = this.mViewModel;
            if(viewModel == null)
                hasViewModel = 0;
            if(hasViewModel != 0) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnFirstActionCoroutine(viewModel, null));
            }
            break;
        }
        case 2: {
            SettingsViewModel viewModel = this.mViewModel;
            if(viewModel == null)
                hasViewModel = 0;
            if(hasViewModel != 0) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnSecondActionCoroutine(viewModel, null));
            }
            break;
        }
        case 3: {
            SettingsViewModel viewModel = this.mViewModel;
            if(viewModel == null)
                hasViewModel = 0;
            if(hasViewModel != 0) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnThirdActionCoroutine(viewModel, null));
            }
            break;
        }
        case 4: {
            SettingsViewModel viewModel = this.mViewModel;
            if(viewModel == null)
                hasViewModel = 0;
            if(hasViewModel != 0) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnFourthActionCoroutine(viewModel, null));
            }
            break;
        }
        }
    }

    /**
     * Reacts to the first-row switch only. It compares the new state with isProfileLoading, the
     * same value executeBindings pushes into this switch, so a programmatic setChecked that
     * matches the model is logged and dropped instead of being sent back. Example: the model holds
     * true and the user turns the switch off, so isChecked is false, the values differ, and a
     * PutUserBody carrying false as its fourth argument is sent through UpdateUserCoroutine.
     */
    @Override
    public final void onToggled(boolean isChecked) {
        SettingsViewModel viewModel = this.mViewModel;
        int hasViewModel = 1;
        if(viewModel == null)
            hasViewModel = 0;
        if(hasViewModel != 0) {
            if(isChecked == ((Boolean) viewModel.isProfileLoading.getValue()).booleanValue()) {
                Logger2.log("onSwitchValueChanged: exit");
            } else {
                PutUserBody body = new PutUserBody(null, null, null, Boolean.valueOf(isChecked));
                Logger2.log(new StringBuilder().append("onSwitchValueChanged: ").append(isChecked).append(", userDataDto - ").append(body).toString());
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateUserCoroutine(viewModel, body, null));
            }
        }
    }

    // Rebinds only the views whose dirty bits are set.
    @Override
    public final void executeBindings() {
        // Flags are copied and cleared under the lock first, so a change reported while views are
        // being updated sets a fresh bit and triggers another pass.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // The view model may be null. On a view-model change every block below runs, so each
        // registration moves its observer to the new model's field, or drops it when the model is
        // null. Values then fall back to null, false, the dark_view text and the full_guidance
        // text.
        SettingsViewModel viewModel = this.mViewModel;
        int thirdRowVisibility;
        boolean profileChecked;
        String themeText;
        String phoneText;
        String emailText;
        boolean avatarChecked;
        String guidanceText;
        String errorText;
        int firstRowVisibility;
        // 0x7ff covers bits 0–10; when none is set, the else branch leaves defaults that no setter
        // below applies, because each setter is gated by the same mask as its value.
        if ((0x7ffL & dirtyFlags) != 0L) {
            // Each mask is the field's own bit plus 0x600, so a field is re-read when it changed,
            // when a new view model arrives or on a full rebind. Example: isSubscribed fires,
            // onFieldChange sets bit 0, dirtyFlags is 0x1, 0x1 & 0x601 is nonzero, and only this
            // block and the thirdRowLayout visibility setter run.
            long subscribedFlags = dirtyFlags & 0x601L;
            if(subscribedFlags != 0L) {
                LiveData<Boolean> isSubscribed = viewModel != null ? viewModel.isSubscribed : null;
                // Registering under local id 0 makes later changes come back as onFieldChange(0,
                // ...), which sets bit 0; registering the same object again keeps the existing
                // observer.
                this.updateLiveDataRegistration(0, isSubscribed);
                boolean subscribed = ViewDataBinding.safeUnbox(isSubscribed != null ? isSubscribed.getValue() : null);
                if(subscribedFlags != 0L) {
                    dirtyFlags |= (subscribed ? 262144L : 131072L);
                }
                if(!subscribed) {
                    // 8 is View.GONE and 0 is View.VISIBLE: the third row is hidden unless the
                    // flag is true, including when the value or the view model is null.
                    thirdRowVisibility = 8;
                } else {
                    thirdRowVisibility = 0;
                }
            } else {
                thirdRowVisibility = 0;
            }

            if((dirtyFlags & 0x602L) != 0L) {
                StateFlow isProfileLoading = viewModel != null ? viewModel.isProfileLoading : null;
                // StateFlow fields go through the ktx helper instead of
                // updateLiveDataRegistration; their changes still arrive as local id 1, which sets
                // bit 1.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, isProfileLoading);
                profileChecked = ViewDataBinding.safeUnbox(isProfileLoading != null ? (Boolean) isProfileLoading.getValue() : null);
            } else {
                profileChecked = false;
            }

            long loggingInFlags = dirtyFlags & 0x604L;
            if(loggingInFlags != 0L) {
                StateFlow isLoggingIn = viewModel != null ? viewModel.isLoggingIn : null;
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, isLoggingIn);
                boolean loggingIn = ViewDataBinding.safeUnbox(isLoggingIn != null ? (Boolean) isLoggingIn.getValue() : null);
                if(loggingInFlags != 0L) {
                    dirtyFlags |= (loggingIn ? 65536L : 32768L);
                }
                // firstRowLayout is shown only while isLoggingIn holds true; false or null hides
                // it.
                if(!loggingIn) {
                    firstRowVisibility = 8;
                } else {
                    firstRowVisibility = 0;
                }
            } else {
                firstRowVisibility = 0;
            }

            long themeFlags = dirtyFlags & 0x608L;
            if(themeFlags != 0L) {
                LiveData<Boolean> isLoading = viewModel != null ? viewModel.isLoading : null;
                this.updateLiveDataRegistration(3, isLoading);
                boolean lightView = ViewDataBinding.safeUnbox(isLoading != null ? isLoading.getValue() : null);
                if(themeFlags != 0L) {
                    dirtyFlags |= (lightView ? 4096L : 2048L);
                }
                Context context;
                int textRes;
                // isLoading picks the secondRowValue text: true gives light_view, and false or
                // null gives dark_view, resolved through the root view's context.
                if(lightView) {
                    context = this.getRoot().getContext();
                    textRes = R.string.light_view;
                } else {
                    context = this.getRoot().getContext();
                    textRes = R.string.dark_view;
                }
                themeText = context.getString(textRes);
            } else {
                themeText = null;
            }

            if((dirtyFlags & 0x610L) != 0L) {
                LiveData<String> phone = viewModel != null ? viewModel.phone : null;
                this.updateLiveDataRegistration(4, phone);
                // phone and email are shown as they are; a null value leaves the label empty.
                phoneText = phone != null ? phone.getValue() : null;
            } else {
                phoneText = null;
            }

            if((dirtyFlags & 0x620L) != 0L) {
                LiveData<String> email = viewModel != null ? viewModel.email : null;
                this.updateLiveDataRegistration(5, email);
                emailText = email != null ? email.getValue() : null;
            } else {
                emailText = null;
            }

            if((dirtyFlags & 0x640L) != 0L) {
                LiveData<Boolean> isAvatarLoading = viewModel != null ? viewModel.isAvatarLoading : null;
                this.updateLiveDataRegistration(6, isAvatarLoading);
                avatarChecked = ViewDataBinding.safeUnbox(isAvatarLoading != null ? isAvatarLoading.getValue() : null);
            } else {
                avatarChecked = false;
            }

            long guidanceFlags = dirtyFlags & 0x680L;
            if(guidanceFlags != 0L) {
                LiveData<Boolean> isSaveEnabled = viewModel != null ? viewModel.isSaveEnabled : null;
                this.updateLiveDataRegistration(7, isSaveEnabled);
                boolean miniGuidance = ViewDataBinding.safeUnbox(isSaveEnabled != null ? isSaveEnabled.getValue() : null);
                if(guidanceFlags != 0L) {
                    dirtyFlags |= (miniGuidance ? 16384L : 8192L);
                }
                Context context;
                int textRes;
                // isSaveEnabled picks the firstRowValue text: true gives mini_guidance, and false
                // or null gives full_guidance.
                if(miniGuidance) {
                    context = this.getRoot().getContext();
                    textRes = R.string.mini_guidance;
                } else {
                    context = this.getRoot().getContext();
                    textRes = R.string.full_guidance;
                }
                guidanceText = context.getString(textRes);
            } else {
                guidanceText = null;
            }

            if((dirtyFlags & 0x700L) != 0L) {
                LiveData<String> errorMessage = viewModel != null ? viewModel.errorMessage : null;
                this.updateLiveDataRegistration(8, errorMessage);
                errorText = errorMessage != null ? errorMessage.getValue() : null;
            } else {
                errorText = null;
            }
        } else {
            errorText = null;
            guidanceText = null;
            thirdRowVisibility = 0;
            avatarChecked = false;
            themeText = null;
            phoneText = null;
            emailText = null;
            profileChecked = false;
            firstRowVisibility = 0;
        }

        // Listeners are attached only on a full rebind, not on setViewModel; this is enough
        // because each click reads mViewModel when it happens. secondRowSwitch gets no listener,
        // so its state never reaches onToggled.
        if((0x400L & dirtyFlags) != 0L) {
            this.rootLayout.setOnClickListener(this.clickListener4);
            this.secondRowLayout.setOnClickListener(this.clickListener2);
            this.thirdRowLayout.setOnClickListener(this.clickListener3);
            this.rootLayout2.setOnClickListener(this.clickListener1);
            // The null means no InverseBindingListener, so the switch does not write back into the
            // view model through two-way binding; writes go only through onToggled.
            CompoundButtonBindingAdapter.setListeners(this.firstRowSwitch, this.switchListener, null);
        }

        if((0x604L & dirtyFlags) != 0L) {
            this.firstRowLayout.setVisibility(firstRowVisibility);
        }

        if((0x601L & dirtyFlags) != 0L) {
            this.thirdRowLayout.setVisibility(thirdRowVisibility);
        }

        if((0x610L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.firstRowLabel, phoneText);
        }

        if((0x602L & dirtyFlags) != 0L) {
            SwitchCompat profileSwitch = this.firstRowSwitch;
            // setChecked is called only when the state differs, so a rebind with an unchanged
            // value fires no callback. Example: isProfileLoading turns true, bit 1 is set, the
            // switch is set to true, and onToggled(true) sees an equal value and only logs.
            if(profileSwitch.isChecked() != profileChecked) {
                profileSwitch.setChecked(profileChecked);
            }
        }

        if((dirtyFlags & 0x640L) != 0L) {
            SwitchCompat avatarSwitch = this.secondRowSwitch;
            if(avatarSwitch.isChecked() != avatarChecked) {
                avatarSwitch.setChecked(avatarChecked);
            }
        }

        if((dirtyFlags & 0x620L) != 0L) {
            TextViewBindingAdapter.setText(this.secondRowLabel, emailText);
        }

        if((dirtyFlags & 0x700L) != 0L) {
            TextViewBindingAdapter.setText(this.thirdRowLabel, errorText);
        }

        if((0x680L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.firstRowValue, guidanceText);
        }

        if((dirtyFlags & 0x608L) != 0L) {
            TextViewBindingAdapter.setText(this.secondRowValue, themeText);
        }
    }

    /**
     * Called by registered observers with the local id they were registered under, 0–8; fieldId 0
     * is the whole-value change that LiveData and StateFlow report. Each matching case ORs in bit
     * 1 << localFieldId (id 4, phone, gives 16), and returning true makes the base class schedule
     * executeBindings; unknown ids or other field ids return false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = true;
        switch(localFieldId) {
        case 0:
            if(fieldId != 0) {
                changed = false;
            } else {
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }
            }
            break;
        case 1:
            if(fieldId != 0) {
                changed = false;
            } else {
                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }
            }
            break;
        case 2:
            if(fieldId != 0) {
                changed = false;
            } else {
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                }
            }
            break;
        case 3:
            if(fieldId != 0) {
                changed = false;
            } else {
                synchronized(this) {
                    this.mDirtyFlags |= 8L;
                }
            }
            break;
        case 4:
            if(fieldId != 0) {
                changed = false;
            } else {
                synchronized(this) {
                    this.mDirtyFlags |= 16L;
                }
            }
            break;
        case 5:
            if(fieldId != 0) {
                changed = false;
            } else {
                synchronized(this) {
                    this.mDirtyFlags |= 32L;
                }
            }
            break;
        case 6:
            if(fieldId != 0) {
                changed = false;
            } else {
                synchronized(this) {
                    this.mDirtyFlags |= 64L;
                }
            }
            break;
        case 7:
            if(fieldId != 0) {
                changed = false;
            } else {
                synchronized(this) {
                    this.mDirtyFlags |= 128L;
                }
            }
            break;
        case 8:
            if(fieldId != 0) {
                changed = false;
            } else {
                synchronized(this) {
                    this.mDirtyFlags |= 256L;
                }
            }
            break;
        default:
            changed = false;
        }

        return changed;
    }

    /**
     * Stores the model and sets bit 9, so every value is re-read and re-registered on the next
     * pass; bit 10 stays clear, so the listeners stay as attached. notifyChange tells observers of
     * this binding that all its properties changed, and requestRebind schedules executeBindings.
     */
    @Override
    public final void setViewModel(SettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 512L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the flags rather than OR-ing into them: pending field bits are dropped, which is
     * harmless because 0x400 is part of every mask in executeBindings and so recomputes
     * everything.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1024L;
        }

        this.requestRebind();
    }

    /**
     * Rejects every variable id, so code that sets variables generically by id cannot install a
     * view model here; only setViewModel does.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
