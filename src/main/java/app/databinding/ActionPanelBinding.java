/*
 * Binds an action panel with three clickable areas to a PagedListViewModel. The constructor maps
 * the views, stores this binding on the root and calls invalidateAll(), which leads
 * executeBindings() to install one click listener on each area. A click reaches onItemClick with
 * that listener's number, which launches the matching select task in the view model's coroutine
 * scope; with no view model set, the click is ignored. The view model exposes no observed data
 * here, so setViewModel only stores it and nothing is re-bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

import com.shltelemedicine.smartheartpro.R;
import ui.listener.ClickListener;
import app.ui.paging.PagedListViewModel;
import app.ui.paging.SelectFirstOptionTask;
import app.ui.paging.SelectSecondOptionTask;
import app.ui.paging.SelectThirdOptionTask;

public final class ActionPanelBinding extends ActionPanelBaseBinding implements ClickListener.IntCallback {

    /**
     * Maps layout ids to slots in the array that mapBindings fills. Slots 0 to 3 have no entry
     * here; the constructor reads them as the option layouts (1 and 2), the root (0) and the
     * picker layout (3).
     */
    public static final SparseIntArray sViewsWithIds;
    static  {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.max_width_wrapper_for_large_screens, 4);
        sViewsWithIds.put(R.id.constraintLayout15, 5);
        sViewsWithIds.put(R.id.textView56, 6);
        sViewsWithIds.put(R.id.textView57, 7);
        sViewsWithIds.put(R.id.appCompatImageView7, 8);
        sViewsWithIds.put(R.id.divider15, 9);
        sViewsWithIds.put(R.id.textView66, 10);
        sViewsWithIds.put(R.id.appCompatImageView8, 11);
        sViewsWithIds.put(R.id.divider19, 12);
        sViewsWithIds.put(R.id.textView68, 13);
    }

    public final ClickListener clickCallback3;
    public final ConstraintLayout pickerLayout;
    public final ClickListener clickCallback1;
    public final ClickListener clickCallback2;

    public ActionPanelBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // The array gets 14 slots, one more than the highest index (13) in sViewsWithIds, so every
        // mapped index fits.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ActionPanelBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 2 becomes firstOptionLayout and slot 1 becomes secondOptionLayout, in the order the
        // base constructor takes them.
        super(bindingComponent, root, (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        // These locals are cast but never stored; each cast fails with ClassCastException if the
        // view type at that slot changes in the layout.
        androidx.appcompat.widget.AppCompatImageView appCompatImageView8 = (androidx.appcompat.widget.AppCompatImageView) bindings[11];
        androidx.appcompat.widget.AppCompatImageView appCompatImageView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[8];
        androidx.constraintlayout.widget.ConstraintLayout constraintLayout15 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        androidx.constraintlayout.widget.ConstraintLayout maxWidthWrapperForLargeScreens = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        android.view.View divider15 = (android.view.View) bindings[9];
        android.view.View divider19 = (android.view.View) bindings[12];
        android.widget.TextView textView56 = (android.widget.TextView) bindings[6];
        android.widget.TextView textView57 = (android.widget.TextView) bindings[7];
        android.widget.TextView textView66 = (android.widget.TextView) bindings[10];
        android.widget.TextView textView68 = (android.widget.TextView) bindings[13];
        // The tags were only needed to place these views in slots 0 to 3; clearing them leaves
        // each view's plain tag empty.
        this.firstOptionLayout.setTag(null);
        this.secondOptionLayout.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Slot 3 has no id entry. It is kept as a field because executeBindings() sets its click listener.
        this.pickerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.pickerLayout.setTag(null);
        
        // Stores this binding on the root under R.id.dataBinding, where the data binding library
        // looks up the binding for a view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.clickCallback3 =  new ClickListener(this, 3);
        this.clickCallback1 =  new ClickListener(this, 1);
        this.clickCallback2 =  new ClickListener(this, 2);
        // Runs last, so every field, including the listeners that executeBindings() installs, is
        // assigned before a rebind is requested.
        invalidateAll();
    }

    /**
     * Each case reads mViewModel at click time, returns when it is null, and otherwise launches
     * one task with the empty context and default start mode. Any number outside 1 to 3 does
     * nothing.
     */
    @Override
    public final void onItemClick(final int callbackArg1) {
        switch(callbackArg1) {
            case 1: {
                PagedListViewModel viewModel = this.mViewModel;
                final boolean viewModelJavaLangObjectNull = (viewModel) == (null);
                if (viewModelJavaLangObjectNull) {
                    return;
                }

                // Launching in viewModelScope ties the task to the view model's lifetime rather
                // than the view's, so it is cancelled when the view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectFirstOptionTask(viewModel, null));
                break;
            }
            case 2: {
                PagedListViewModel viewModel = this.mViewModel;
                final boolean viewModelJavaLangObjectNull = (viewModel) == (null);
                if (viewModelJavaLangObjectNull) {
                    return;
                }

                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectSecondOptionTask(viewModel, null));
                break;
            }
            case 3: {
                PagedListViewModel viewModel = this.mViewModel;
                final boolean viewModelJavaLangObjectNull = (viewModel) == (null);
                if (viewModelJavaLangObjectNull) {
                    return;
                }

                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectThirdOptionTask(viewModel, null));
                break;
            }
        }
    }

    /**
     * Assigns rather than ORs, replacing any pending bits with bit 1, the only bit that
     * executeBindings() acts on.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Schedules executeBindings() instead of running it immediately.
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including bit 0 from setViewModel, even though
     * executeBindings() does nothing for that bit.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(PagedListViewModel ViewModel) {
        // Bit 0 has no block in executeBindings(), so a new model needs no rebinding: the callbacks read
        // mViewModel when clicked.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that it changed, then requests a pass that only clears
        // bit 0.
        notifyChange();
        super.requestRebind();
    }

        /**
         * No observable fields are registered, so there is no case to handle and every change is
         * reported as not consumed.
         */
        @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, so a bit set while binding runs is kept for
        // the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Listeners are installed only on bit 1, which only invalidateAll() and the initial flags set.
        if ((dirtyFlags & 0x2L) != 0) {

            // Each layout gets the callback numbered like its slot: firstOptionLayout (slot 2)
            // gets callback 2 and secondOptionLayout (slot 1) gets callback 1. A tap on
            // firstOptionLayout therefore launches SelectSecondOptionTask.
            this.firstOptionLayout.setOnClickListener(this.clickCallback2);
            this.secondOptionLayout.setOnClickListener(this.clickCallback1);
            this.pickerLayout.setOnClickListener(this.clickCallback3);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable by id and returns false for every id; the view model can be set only
        // through setViewModel.
        return false;
    }
}
