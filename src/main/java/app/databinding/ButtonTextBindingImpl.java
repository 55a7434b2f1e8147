/*
 * Wires two views to click handlers that launch coroutines on the view model. The constructor maps
 * the views, creates two listeners with ids 1 and 2, and calls invalidateAll; the first
 * executeBindings then attaches the listeners. A click reaches onItemClick, which reads the
 * current viewModel and launches work in its viewModelScope. A replaced model therefore takes
 * effect on the next click without any rebinding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

import app.ixveLia.IxveLiaViewModel;
import app.ixveLia.OnMoreInfoClickedContinuation;
import app.ixveLia.OnStartUsingContinuation;
import ui.listener.ClickListener;

/**
 * Binds IxveLiaViewModel to a button and a clickable message text. Bit 0x1 means the model
 * was replaced and bit 0x2 means full invalidation. Only 0x2 is read when binding.
 */
public final class ButtonTextBindingImpl extends ButtonTextBinding implements ClickListener.IntCallback {

    /**
     * Sends three layout ids to slots 3 to 5; slots 1 and 2, the message text and the button, are
     * filled from binding tags.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    /**
     * Carries id 2 to onItemClick and is attached to primaryButton.
     */
    public final ClickListener primaryClickListener;

    /**
     * Carries id 1 to onItemClick and is attached to messageText.
     */
    public final ClickListener secondaryClickListener;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.max_width_wrapper_for_large_screens, 3);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.textView12, 4);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.textView17, 5);
    }

    public ButtonTextBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, two tagged views, and three mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private ButtonTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] translatedLayouts) {
        // Slot 2 becomes the button and slot 1 the message text.
        super(bindingComponent, root, (AppCompatButton) translatedLayouts[2], (TextView) translatedLayouts[1]);
        this.dirtyFlags = -1L;
        this.primaryButton.setTag(null);
        final ConstraintLayout translatedLayout1 = (ConstraintLayout) translatedLayouts[0];
        translatedLayout1.setTag(null);
        this.messageText.setTag(null);
            // Registers the binding on the root under the dataBinding key.
            root.setTag(com.shltelemedicine.smartheartpro.R.id.dataBinding, this);
        // The final listeners are created here, before invalidateAll, so they exist before the
        // first executeBindings attaches them.
        this.secondaryClickListener = new ClickListener(this, 1);
        this.primaryClickListener = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, the value that makes executeBindings attach both listeners.
                dirtyFlags = 2;

        }requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
            return true;
        }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public void setViewModel(IxveLiaViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // notifyChange informs observers of this binding; the rebind that follows changes no
        // views, because the listeners read viewModel only when clicked.
        notifyChange();
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
            synchronized(this) {
                // The flags are copied and cleared under the lock, so a bit set while binding runs
                // is kept for the next pass.
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
        // Example: the first pass sees 0x2 and attaches the listeners; a pass caused only by
        // setViewModel sees 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.primaryButton.setOnClickListener(primaryClickListener);
            this.messageText.setOnClickListener(secondaryClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int id) {
        // Id 1 comes from the message text and id 2 from the primary button; any other id falls
        // through and does nothing.
        switch (id) {
            case 1: {
                // viewModel
                IxveLiaViewModel ViewModel = viewModel;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // viewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);

                // The field was copied into a local first, so the null check and the launch use
                // the same model even if setViewModel runs in between.
                if (ViewModelJavaLangObjectNull) {
                    // Runs OnMoreInfoClickedContinuation in the model's viewModelScope with no
                    // extra context, so the job is cancelled when the model is cleared.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(ViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new OnMoreInfoClickedContinuation(ViewModel).invoke(continuation));
                }
                break;
            }
            case 2: {
                // viewModel
                IxveLiaViewModel ViewModel = viewModel;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // viewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);

                if (ViewModelJavaLangObjectNull) {
                    // Same pattern for the primary button, running OnStartUsingContinuation
                    // instead.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(ViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new OnStartUsingContinuation(ViewModel).invoke(continuation));
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is handled here, so it always returns false; the model must be set
        // through setViewModel.
        return false;
    }
}
