/*
 * Binds a terms screen made of a scroll-aware web view and an agree button, driven by a
 * DisclaimerViewModel. The button is enabled from the scrolledToEnd LiveData, and its visibility
 * is set from the progressValue LiveData. Both are observed in slots 0 and 1, so their changes
 * come back through onFieldChange as dirty bits. executeBindings recomputes only the parts whose
 * bits are set, and a click on the button launches the model's onAgree coroutine.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import adapters.BindingAdapters;
import app.disclaimer.DisclaimerViewModel;
import app.disclaimer.OnAgreeCoroutineKt;
import com.welremex.calbelio.ui.customviews.ScrollEndWebView;
import com.shltelemedicine.smartheartpro.R;
import ui.listener.ClickListener;

public final class TermsAgreeBinding extends WebViewBinding3 implements ClickListener.IntCallback {

    public static final SparseIntArray viewIds;

    public long dirtyFlags;
    public final AppCompatButton agreeButton;
    public final ClickListener agreeClickListener;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewIds = ids;
        // Slot 0 is the root; the web view is read from slot 2.
        ids.put(R.id.webView, 2);
        ids.put(R.id.agree_btn, 3);
    }

    public TermsAgreeBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root plus three views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    // Receives the views mapped once from the layout, indexed as in viewIds
    private TermsAgreeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (ScrollEndWebView) bindings[2]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The button is kept in this class rather than the base, and its tag is cleared before the
        // binding tags the root.
        AppCompatButton appCompatButton = (AppCompatButton) bindings[1];
        this.agreeButton = appCompatButton;
        appCompatButton.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // 1 is the only id; onItemClick ignores the id and runs the agree action for any click.
        this.agreeClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DisclaimerViewModel viewModel = this.viewModel;
        int visibility = 0;
        boolean scrolledToEndValue = false;
        // Flag bits: 1 scrolledToEnd, 2 progressValue, 4 view model, 8 full rebind
        if ((flags & 15L) != 0) {
            // Mask 13 is 1|4|8: scrolledToEnd changed, view model replaced, or full rebind.
            if ((flags & 13L) != 0) {
                MutableLiveData<Boolean> scrolledToEnd = null;
                if (viewModel != null) {
                    scrolledToEnd = viewModel.scrolledToEnd;
                }
                // Registering slot 0 routes scrolledToEnd changes to onFieldChange, and a null
                // LiveData drops the previous registration.
                updateLiveDataRegistration(0, scrolledToEnd);
                scrolledToEndValue = ViewDataBinding.safeUnbox(scrolledToEnd != null ? scrolledToEnd.getValue() : null);
            }
            // Mask 14 is 2|4|8: progressValue changed, the view model was replaced, or a full
            // rebind is due. For example, a change only to scrolledToEnd (flags 1) skips this
            // block and leaves visibility untouched.
            if ((flags & 14L) != 0) {
                MutableLiveData<Integer> progressValue = null;
                if (viewModel != null) {
                    progressValue = viewModel.progressValue;
                }
                updateLiveDataRegistration(1, progressValue);
                // The Integer goes straight to setVisibility, so it must be one of View's
                // visibility constants; a null unboxes to 0, which is VISIBLE.
                visibility = ViewDataBinding.safeUnbox(progressValue != null ? progressValue.getValue() : null);
            }
        }
        if ((flags & 8L) != 0) {
            this.agreeButton.setOnClickListener(this.agreeClickListener);
        }
        if ((flags & 14L) != 0) {
            this.agreeButton.setVisibility(visibility);
        }
        if ((flags & 13L) != 0) {
            // scrolledToEndValue stays false unless it was read above, but this line runs under
            // the same mask 13, so a value that was never read is never applied.
            BindingAdapters.setEnabled(this.agreeButton, scrolledToEndValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone runs every block, because masks 13 and 14 both include it.
            this.dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Slot 0 is scrolledToEnd and slot 1 is progressValue. Only fieldId 0 marks dirty; false
        // tells the caller nothing was marked.
        if (localFieldId == 0) {
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        if (localFieldId != 1) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        return true;
    }

    @Override
    public final void onItemClick(int id) {
        boolean hasViewModel;
        DisclaimerViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            hasViewModel = true;
        } else {
            hasViewModel = false;
        }
        // With no model a click does nothing; otherwise onAgree runs in the model's scope, so its
        // lifetime follows the model, not this binding.
        if (hasViewModel) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> OnAgreeCoroutineKt.onAgree(viewModel, continuation));
        }
    }

    @Override
    public final void setViewModel(DisclaimerViewModel vm) {
        this.viewModel = vm;
        synchronized (this) {
            // Bit 4 forces both LiveData fields to be re-read and re-registered from the new
            // model.
            this.dirtyFlags |= 4L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
