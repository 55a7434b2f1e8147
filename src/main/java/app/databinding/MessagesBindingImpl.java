/*
 * Binds a messages screen to a DeepLinkProfileViewModel. Three of the model's StateFlows set the
 * visibility of the spacer, the send icon and the message container, and clicks on the input bar
 * and message container launch coroutines on the model. Every change lands in dirtyFlags:
 * onFieldChange sets a bit when a flow emits, setViewModel when the model is replaced, and
 * invalidateAll at construction. executeBindings reads and clears the mask and redoes only the
 * parts whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import androidx.databinding.ViewDataBindingKtx;

import com.shltelemedicine.smartheartpro.R;

import ui.listener.ClickListener;
import app.home.tasks.DeepLinkProfileViewModel;
import app.home.tasks.EcgPermissionsValidationCoroutineKt;
import app.home.tasks.ViewEcgNavigateValidationCoroutineKt;

public final class MessagesBindingImpl extends MessagesBaseBinding implements ClickListener.IntCallback {
    /**
     * Slots 5 to 9 come from these ids, slots 1 to 4 come from tagged views, and slot 0 is the
     * root.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.max_width_wrapper_for_large_screens, 5);
        viewIdMap.put(R.id.textView89, 6);
        viewIdMap.put(R.id.appCompatImageView16, 7);
        viewIdMap.put(R.id.textView91, 8);
        viewIdMap.put(R.id.messages_container, 9);
    }

    public final ClickListener firstClickCallback;
    public final ClickListener secondClickCallback;

    /**
     * Bits are 1 for the loading flow, 2 actions, 4 content, 8 a new view model, and 16 a full
     * rebind from invalidateAll.
     */
    public long dirtyFlags = -1L;

    public MessagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, null, viewIdMap));
    }

    private MessagesBindingImpl(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots used here: 4 spacer, 9 messagesScroll, 1 inputBar, 3 sendIcon, 2 messageContainer.
        super(bindingComponent, root, (View) bindings[4], (ScrollView) bindings[9], (LinearLayoutCompat) bindings[1], (AppCompatImageView) bindings[3], (LinearLayoutCompat) bindings[2]);

        // only the types of these views are checked, the binding does not keep them
        final AppCompatImageView appCompatImageView16 = (AppCompatImageView) bindings[7];
        final ConstraintLayout maxWidthWrapperForLargeScreens = (ConstraintLayout) bindings[5];
        final TextView textView89 = (TextView) bindings[6];
        final TextView textView91 = (TextView) bindings[8];

        this.spacer.setTag(null);
        final ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        this.inputBar.setTag(null);
        this.sendIcon.setTag(null);
        this.messageContainer.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Ids 2 and 1 are the cases onItemClick switches on. executeBindings attaches id 1 to the
        // input bar and id 2 to the message container.
        this.secondClickCallback = new ClickListener(this, 2);
        this.firstClickCallback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object o, final int localFieldId_) {
        switch (localFieldId) {
        case 0:
            // Cases 0, 1 and 2 match the slots that executeBindings registers for the loading,
            // actions and content flows. Only a second id of 0 marks a bit; any other value
            // returns false.
            final StateFlow viewModelLoadingVisibility = (StateFlow) o;
            if (localFieldId_ != 0) return false;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        case 1:
            final StateFlow viewModelActionsVisibility = (StateFlow) o;
            if (localFieldId_ != 0) return false;
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        case 2:
            final StateFlow viewModelContentVisibility = (StateFlow) o;
            if (localFieldId_ != 0) return false;
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(final DeepLinkProfileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 falls inside all three flow masks, so the next pass re-reads and re-registers
            // every flow from the new model.
            this.dirtyFlags |= 8;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            // The mask is copied and reset under the lock, so a flow that emits during this pass
            // sets a fresh bit and gets another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final DeepLinkProfileViewModel viewModel = this.viewModel;
        int viewModelLoadingVisibilityGetValue = 0;
        int viewModelActionsVisibilityGetValue2 = 0;
        Integer viewModelActionsVisibilityGValue = null;
        int viewModelActionsVisibilityGetValue3 = 0;
        // 0x1F covers every bit. Each inner mask pairs one flow bit with bits 8 and 16, so a new
        // model or a full rebind refreshes all three flows.
        if ((dirtyFlags & 0x1FL) != 0x0L) {
            Integer viewModelLoadingVisibilityGValue = null;
            if ((dirtyFlags & 0x19L) != 0x0L) {
                StateFlow viewModelLoadingVisibility = null;
                if (viewModel != null) {
                    viewModelLoadingVisibility = viewModel.getLoadingVisibility();
                }
                // With no view model, null is registered, which drops the listener on whatever
                // flow held slot 0 before.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelLoadingVisibility);
                if (viewModelLoadingVisibility != null) {
                    viewModelLoadingVisibilityGValue = (Integer) viewModelLoadingVisibility.getValue();
                }
                // safeUnbox turns null into 0, which is View.VISIBLE, so without a model or flow
                // the spacer stays visible; a flow holding 8 (View.GONE) hides it.
                viewModelLoadingVisibilityGetValue = ViewDataBinding.safeUnbox(viewModelLoadingVisibilityGValue);
            }
            StateFlow viewModelActionsVisibility = null;
            if ((dirtyFlags & 0x1AL) != 0x0L) {
                if (viewModel != null) {
                    viewModelActionsVisibility = viewModel.getActionsVisibility();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelActionsVisibility);
                if (viewModelActionsVisibility != null) {
                    viewModelActionsVisibilityGValue = (Integer) viewModelActionsVisibility.getValue();
                }
                viewModelActionsVisibilityGetValue2 = ViewDataBinding.safeUnbox(viewModelActionsVisibilityGValue);
            }
            Integer viewModelContentVisibilityGValue = null;
            if ((dirtyFlags & 0x1CL) != 0x0L) {
                StateFlow viewModelContentVisibility = null;
                if (viewModel != null) {
                    viewModelContentVisibility = viewModel.getContentVisibility();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelContentVisibility);
                if (viewModelContentVisibility != null) {
                    viewModelContentVisibilityGValue = (Integer) viewModelContentVisibility.getValue();
                }
                // The content flow's value lands in this variable and is applied to sendIcon
                // below.
                viewModelActionsVisibilityGetValue3 = ViewDataBinding.safeUnbox(viewModelContentVisibilityGValue);
            }
        }
        if ((dirtyFlags &0x19L) != 0x0L) {
            this.spacer.setVisibility(viewModelLoadingVisibilityGetValue);
        }
        // Listeners are attached only on a full rebind, because onItemClick reads this.viewModel
        // at click time and a new model needs no re-attach.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            this.inputBar.setOnClickListener(firstClickCallback);
            this.messageContainer.setOnClickListener(secondClickCallback);
        }
        if ((dirtyFlags &0x1CL) != 0x0L) {
            this.sendIcon.setVisibility(viewModelActionsVisibilityGetValue3);
        }
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            this.messageContainer.setVisibility(viewModelActionsVisibilityGetValue2);
        }
    }

    @Override
    public void onItemClick(final int fieldId) {
        switch (fieldId) {
        case 1: {
            final DeepLinkProfileViewModel viewModel2 = this.viewModel;
            if (viewModel2 != null) {
                // The coroutine runs in the model's viewModelScope with the default start, so
                // clearing the model cancels it; with no model the click is dropped.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> EcgPermissionsValidationCoroutineKt.EcgPermissionsValidationCoroutine(viewModel2, continuation));
            }
            return;
        }
        case 2: {
            final DeepLinkProfileViewModel viewModel2 = this.viewModel;
            if (viewModel2 != null) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> ViewEcgNavigateValidationCoroutineKt.ViewEcgNavigateValidationCoroutine(viewModel2, continuation));
            }
            return;
        }
        default:
            return;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable can be set by id, so the view model can only be set through setViewModel.
        return false;
    }
}
