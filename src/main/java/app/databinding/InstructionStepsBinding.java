/*
 * Binds a pairing screen to a PairingViewModel: two StateFlow values, isDialogVisible and
 * bondStatus, drive secondButton's enabled state, the visibility of contentLayout and firstButton,
 * and the bottom padding of buttonLayout, while four views launch coroutine actions on the model
 * when tapped. Requests for work arrive as bits in dirtyFlags, set by setViewModel(),
 * invalidateAll() or the flow callbacks routed through onFieldChange(), and each is followed by a
 * rebind request. executeBindings() takes and clears the bits under the lock and updates only the
 * views whose masks match. The flows are registered inside executeBindings(), so neither is
 * observed until a pass has run with the model set.
 */
package app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import androidx.databinding.ViewDataBindingKtx;

import ui.listener.ClickListener;

@SuppressWarnings("unchecked")
public final class InstructionStepsBinding extends DialogButtonsBinding implements ClickListener.IntCallback {
    /**
     * Bits read by executeBindings(): 0x1 isDialogVisible changed, 0x2 bondStatus changed, 0x4 view model
     * replaced, 0x8 full rebind from invalidateAll(). Starts as -1 (every bit set) until the constructor's invalidateAll()
     * call narrows it to 0x8.
     */
    public long dirtyFlags = -1;

    /**
     * Slots 5 and 6, assigned here rather than passed to the base constructor; each gets a click
     * listener on a full rebind.
     */
    public final TextView leftLabel;
    public final TextView rightLabel;

    /**
     * Each listener is built once with a fixed id that onItemClick() switches on, and listeners
     * are attached to views only when bit 0x8 is set.
     */
    public final ClickListener firstClickListener;
    public final ClickListener secondClickListener;
    public final ClickListener thirdClickListener;
    public final ClickListener fourthClickListener;

    /**
     * Maps view id to bindings-array slot, filled by the static block below when the class
     * initializes.
     */
    public static final SparseIntArray sViewIdIndex = new SparseIntArray();

    public InstructionStepsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 28-slot array with the layout's views, and the constructor below
        // reads slots by index and casts each to a fixed type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, null, sViewIdIndex));
    }

    private InstructionStepsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 4, 3, 2 and 1 go to the base constructor; contentLayout, firstButton, secondButton
        // and buttonLayout, read below, are inherited fields.
        super(bindingComponent, root, (ConstraintLayout) bindings[4], (AppCompatButton) bindings[3], (AppCompatButton) bindings[2],
                (ConstraintLayout) bindings[1]);
        final AppCompatImageView thirdIcon = (AppCompatImageView) bindings[26];
        final AppCompatImageView fourthIcon = (AppCompatImageView) bindings[27];
        final AppCompatImageView firstIcon = (AppCompatImageView) bindings[12];
        final AppCompatImageView secondIcon = (AppCompatImageView) bindings[23];
        final ConstraintLayout contentLayout = ((ConstraintLayout) bindings[4]);
        final ConstraintLayout constraintLayout19 = ((ConstraintLayout) bindings[8]);
        final AppCompatButton firstButton = ((AppCompatButton) bindings[3]);
        final View divider22 = (View) bindings[15];
        final View divider23 = (View) bindings[19];
        final ConstraintLayout firstInstruction = (ConstraintLayout) bindings[9];
        final ConstraintLayout fourthInstruction = (ConstraintLayout) bindings[20];
        final Guideline gl_h = (Guideline) bindings[13];
        final Guideline gl_v = (Guideline) bindings[14];
        final ConstraintLayout maxWidthWrapperForLargeScreens = (ConstraintLayout) bindings[24];
        final ConstraintLayout secondInstruction = (ConstraintLayout) bindings[16];
        final AppCompatButton secondButton = ((AppCompatButton) bindings[2]);
        final TextView textView79 = (TextView) bindings[7];
        final TextView textView84 = (TextView) bindings[10];
        final TextView textView85 = (TextView) bindings[11];
        final TextView textView86 = (TextView) bindings[21];
        final TextView textView87 = (TextView) bindings[22];
        final TextView textView88 = (TextView) bindings[25];
        final TextView textView92 = (TextView) bindings[17];
        final TextView textView93 = (TextView) bindings[18];
        // With mapping done, the tags of the mapped views are cleared, then the root is tagged
        // with this binding under R.id.dataBinding so the binding can be found from the view.
        this.contentLayout.setTag(null);
        this.firstButton.setTag(null);
        final ConstraintLayout mboundView0 = ((ConstraintLayout) bindings[0]);
        mboundView0.setTag(null);
        this.leftLabel = ((TextView) bindings[5]);
        this.leftLabel.setTag(null);
        this.rightLabel = ((TextView) bindings[6]);
        this.rightLabel.setTag(null);
        this.secondButton.setTag(null);
        this.buttonLayout.setTag(null);
        root.setTag(com.shltelemedicine.smartheartpro.R.id.dataBinding, this);
        // Ids 1 to 4 are the cases in onItemClick(). executeBindings() gives leftLabel the id-3
        // listener, rightLabel id 4, firstButton id 2 and secondButton id 1.
        this.firstClickListener = new ClickListener(this, 3);
        this.secondClickListener = new ClickListener(this, 1);
        this.thirdClickListener = new ClickListener(this, 4);
        this.fourthClickListener = new ClickListener(this, 2);
        // Sets 0x8 and requests a rebind, so the first pass attaches the listeners and reads both
        // flows.
        invalidateAll();
    }

    static {
        // Covers slots 7 to 27; slots 0 to 6 are not listed in this table. Changing an index here
        // must match the cast of that slot in the constructor.
        sViewIdIndex.put(com.shltelemedicine.smartheartpro.R.id.textView79, 7);
        sViewIdIndex.put(com.shltelemedicine.smartheartpro.R.id.constraintLayout19, 8);
        sViewIdIndex.put(com.shltelemedicine.smartheartpro.R.id.first_instruction, 9);
        sViewIdIndex.put(com.shltelemedicine.smartheartpro.R.id.textView84, 10);
        sViewIdIndex.put(com.shltelemedicine.smartheartpro.R.id.textView85, 11);
        sViewIdIndex.put(com.shltelemedicine.smartheartpro.R.id.appCompatImageView15, 12);
        sViewIdIndex.put(com.shltelemedicine.smartheartpro.R.id.gl_h, 13);
        sViewIdIndex.put(com.shltelemedicine.smartheartpro.R.id.gl_v, 14);
        sViewIdIndex.put(com.shltelemedicine.smartheartpro.R.id.divider22, 15);
        sViewIdIndex.put(com.shltelemedicine.smartheartpro.R.id.second_instruction, 16);
        sViewIdIndex.put(com.shltelemedicine.smartheartpro.R.id.textView92, 17);
        sViewIdIndex.put(com.shltelemedicine.smartheartpro.R.id.textView93, 18);
        sViewIdIndex.put(com.shltelemedicine.smartheartpro.R.id.divider23, 19);
        sViewIdIndex.put(com.shltelemedicine.smartheartpro.R.id.fourth_instruction, 20);
        sViewIdIndex.put(com.shltelemedicine.smartheartpro.R.id.textView86, 21);
        sViewIdIndex.put(com.shltelemedicine.smartheartpro.R.id.textView87, 22);
        sViewIdIndex.put(com.shltelemedicine.smartheartpro.R.id.appCompatImageView17, 23);
        sViewIdIndex.put(com.shltelemedicine.smartheartpro.R.id.max_width_wrapper_for_large_screens, 24);
        sViewIdIndex.put(com.shltelemedicine.smartheartpro.R.id.textView88, 25);
        sViewIdIndex.put(com.shltelemedicine.smartheartpro.R.id.appCompatImageView13, 26);
        sViewIdIndex.put(com.shltelemedicine.smartheartpro.R.id.appCompatImageView14, 27);
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits that are kept for the next pass instead of being erased.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so both branches of this pass use the same model reference.
        pairing.PairingViewModel viewModel = this.viewModel;
        StateFlow viewModelIsDialogVisible = null;
        float buttonLayoutPaddingBottom = 0f;
        boolean viewModelIsDialogVisibleJavaLangBoolean = false;
        StateFlow viewModelBondStatus1 = null;
        boolean buttonLayoutVISIBILITYBondStatusGONE1 = false;
        int viewModelBondStatusGetValue = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1|0x4|0x8, so isDialogVisible is re-read when its flow changed, the model
            // was replaced or everything is invalid, but not for a bondStatus-only change (0x2).
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    viewModelIsDialogVisible = viewModel.isDialogVisible;
                }
                // Registering under local field id 0 ties this flow to case 0 of onFieldChange().
                // Doing it on every such pass moves observation to the new model's flow after
                // setViewModel().
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelIsDialogVisible);

                // safeUnbox yields false when the model, the flow or its value is null.
                viewModelIsDialogVisibleJavaLangBoolean = safeUnbox(viewModelIsDialogVisible != null
                        ? (Boolean) viewModelIsDialogVisible.getValue() : null);
            }

            // 0xe is 0x2|0x4|0x8, the bondStatus counterpart of 0xd; this branch registers
            // bondStatus under local field id 1.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    viewModelBondStatus1 = viewModel.bondStatus;
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelBondStatus1);

                // A null model, flow or value unboxes to 0.
                viewModelBondStatusGetValue = safeUnbox(viewModelBondStatus1 != null
                        ? (Integer) viewModelBondStatus1.getValue() : null);

                // 8 is View.GONE. That status selects the mr_24 padding, and any other status,
                // including 0 for a null model, selects mr_0.
                buttonLayoutVISIBILITYBondStatusGONE1 = viewModelBondStatusGetValue == 8;
                if ((dirtyFlags & 0xeL) != 0) {
                    if (buttonLayoutVISIBILITYBondStatusGONE1) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // getDimension() returns pixels as a float, which is rounded to an int before use.
                Resources resources = this.buttonLayout.getResources();
                buttonLayoutPaddingBottom = (buttonLayoutVISIBILITYBondStatusGONE1) ?
                    resources.getDimension(com.shltelemedicine.smartheartpro.R.dimen.mr_24)
                    : resources.getDimension(com.shltelemedicine.smartheartpro.R.dimen.mr_0);
            }
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // The bondStatus value is used directly as the visibility of both views; with a null
            // model it is 0, which is View.VISIBLE.
            this.contentLayout.setVisibility(viewModelBondStatusGetValue);
            this.firstButton.setVisibility(viewModelBondStatusGetValue);
            // round to whole pixels; a nonzero size never rounds down to zero
            int paddingBottom = (int) (0.5F + buttonLayoutPaddingBottom);
            // For example, 36.6px gives (int)37.1 = 37, while 0.3px gives (int)0.8 = 0, which this
            // branch turns into 1.
            if (paddingBottom == 0) {
                if (buttonLayoutPaddingBottom == 0.0F) {
                    paddingBottom = 0;
                } else if (buttonLayoutPaddingBottom > 0.0F) {
                    paddingBottom = 1;
                } else {
                    paddingBottom = -1;
                }
            }
            // Only the bottom padding is set; the other three sides are read back so they keep
            // their current values.
            this.buttonLayout.setPadding(
                    this.buttonLayout.getPaddingLeft(),
                    this.buttonLayout.getPaddingTop(),
                    this.buttonLayout.getPaddingRight(),
                    paddingBottom);
        }
        // Listeners go on only for a full rebind. A new model needs none, because onItemClick()
        // reads this.viewModel at tap time.
        if ((dirtyFlags & 0x8L) != 0) {
            this.firstButton.setOnClickListener(this.fourthClickListener);
            this.leftLabel.setOnClickListener(this.firstClickListener);
            this.rightLabel.setOnClickListener(this.thirdClickListener);
            this.secondButton.setOnClickListener(this.secondClickListener);
        }
        // Follows the 0xd mask, so secondButton's enabled state tracks isDialogVisible and is
        // false when the model or flow is null.
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setEnabled(this.secondButton, viewModelIsDialogVisibleJavaLangBoolean);
        }
    }

    /**
     * Sets 0x4 so the next executeBindings() re-reads both observables from the new model. A null model is
     * accepted, and clicks are then ignored.
     */
    @Override
    public final void setViewModel(pairing.PairingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // notifyChange() alerts observers of this binding, and requestRebind() schedules the pass
        // rather than running it here.
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId) {
        boolean viewModelJavaLangObjectNull = false;
        // Any id other than 1 to 4 matches no case and does nothing.
        switch (sourceId) {
            case 1: {
                pairing.PairingViewModel viewModel = this.viewModel;
                // viewmodel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewmodel != null
                if (viewModelJavaLangObjectNull) {
                    // Runs in the model's viewModelScope with default start, so the action lives
                    // with the model, not with this binding or its views.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new pairing.SecondButtonAction(viewModel, null));
                }
                break;
            }
            case 2: {
                pairing.PairingViewModel viewModel = this.viewModel;
                // viewmodel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewmodel != null
                if (viewModelJavaLangObjectNull) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new pairing.FirstButtonAction(viewModel, null));
                }
                break;
            }
            case 3: {
                pairing.PairingViewModel viewModel = this.viewModel;
                // viewmodel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewmodel != null
                if (viewModelJavaLangObjectNull) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new pairing.LeftLabelAction(viewModel, null));
                }
                break;
            }
            case 4: {
                pairing.PairingViewModel viewModel = this.viewModel;
                // viewmodel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewmodel != null
                if (viewModelJavaLangObjectNull) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new pairing.RightLabelAction(viewModel, null));
                }
                break;
            }
        }
    }

    /**
     * Replaces the pending flags with 0x8 rather than adding to them; 0x8 makes every branch of
     * executeBindings() run.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
                    dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any change is waiting for executeBindings().
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * ORs in 0x1 so that bits already pending from other sources survive. Only fieldId 0 marks a
     * change; any other id returns false and leaves the flags alone.
     */
    private boolean onChangeViewModelIsDialogVisible(StateFlow ViewModelIsDialogVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule for bondStatus with bit 0x2; a true result lets ViewDataBinding request the
     * rebind.
     */
    private boolean onChangeViewModelBondStatus(StateFlow ViewModelBondStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * localFieldId 0 is isDialogVisible and 1 is bondStatus, the same ids registered in executeBindings(). Any
     * other id reports no change.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts hold because executeBindings() registers only StateFlow objects under
                // ids 0 and 1.
                return onChangeViewModelIsDialogVisible((StateFlow) object, fieldId);
            case 1 :
                return onChangeViewModelBondStatus((StateFlow) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The model is set only through setViewModel(), so every variableId is refused here.
        return false;
    }
}
