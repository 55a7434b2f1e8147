/*
 * Binds a yes/no guidance dialog to a GuidanceViewModel. Two radio buttons reflect the model's
 * loadingVisible LiveData, and three ClickListener instances route clicks on the radios and the
 * text view back into onItemClick by an integer id. setViewModel and LiveData changes set bits in
 * dirtyFlags and request a rebind. executeBindings then clears the flags, re-registers the
 * observer on loadingVisible and pushes the checked states. A click either sets loadingVisible,
 * which comes back through onFieldChange to update the radios, or launches a submit coroutine.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import com.shltelemedicine.smartheartpro.R;
import guidance.GuidanceSubmitCoroutine;
import guidance.GuidanceViewModel;
import ui.listener.ClickListener;

public final class GuidanceBinding extends GuidanceBindingBase implements ClickListener.IntCallback {

    /**
     * Slots 4 to 6 hold id-only views; slot 0 is the root and slots 1 to 3 are the three views
     * passed to the base.
     */
    public static final SparseIntArray viewIds;

    public final ClickListener noClickListener;
    public final ClickListener submitClickListener;
    public final ClickListener yesClickListener;

    public long dirtyFlags;


    static {
        SparseIntArray ids = new SparseIntArray();
        viewIds = ids;
        ids.put(R.id.title_tv, 4);
        ids.put(R.id.body_tv, 5);
        ids.put(R.id.guidance_radio_group, 6);
    }

    public GuidanceBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots: the root, the three bound views and the three id-only views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewIds));
    }

    // Receives the views mapped once from the layout, indexed as in viewIds
    private GuidanceBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // bindings[2] becomes firstRadio and bindings[1] becomes secondRadio, so slot order is not
        // field order.
        super(bindingComponent, view,
                (RadioButton) bindings[2],
                (RadioButton) bindings[1],
                (TextView) bindings[3]);
        this.dirtyFlags = -1L;
        this.firstRadio.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.secondRadio.setTag(null);
        this.questionText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The ints 1, 2 and 3 are the ids onItemClick receives. As wired in executeBindings, 2
        // comes from firstRadio, 1 from secondRadio and 3 from questionText.
        this.yesClickListener = new ClickListener(this, 2);
        this.submitClickListener = new ClickListener(this, 3);
        this.noClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        GuidanceViewModel viewModel = this.viewModel;
        // Flag bits: 1 loadingVisible, 2 view model, 4 full rebind
        long changedFlags = flags & 7L;
        boolean firstChecked = false;
        boolean secondChecked;
        if (changedFlags != 0) {
            MutableLiveData<Boolean> loadingVisible = null;
            if (viewModel != null) {
                loadingVisible = viewModel.loadingVisible;
            }
            // Registering in slot 0 makes later loadingVisible changes reach onFieldChange with
            // localFieldId 0; passing null drops the old model's registration.
            updateLiveDataRegistration(0, loadingVisible);
            // A null LiveData or null value unboxes to false. For example, a null value leaves
            // secondRadio unchecked and firstRadio checked, while true checks secondRadio and
            // unchecks firstRadio.
            secondChecked = ViewDataBinding.safeUnbox(loadingVisible != null ? loadingVisible.getValue() : null);
            firstChecked = ViewDataBinding.safeUnbox(!secondChecked);
        } else {
            secondChecked = false;
        }
        // Listeners are attached only when bit 4 is set, which only invalidateAll does, so they
        // are reattached only when it runs again.
        if ((flags & 4L) != 0) {
            this.firstRadio.setOnClickListener(this.yesClickListener);
            this.secondRadio.setOnClickListener(this.noClickListener);
            this.questionText.setOnClickListener(this.submitClickListener);
        }
        if (changedFlags != 0) {
            CompoundButtonBindingAdapter.setChecked(this.firstRadio, firstChecked);
            CompoundButtonBindingAdapter.setChecked(this.secondRadio, secondChecked);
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Only slot 0, loadingVisible, is observed, and only fieldId 0 marks it dirty; any other
        // combination reports nothing handled.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public final void onItemClick(int id) {
        // Id 1 (secondRadio) sets loadingVisible to true, id 2 (firstRadio) sets it to false, and
        // id 3 (questionText) launches GuidanceSubmitCoroutine; with no view model, each click
        // does nothing.
        if (id == 1) {
            GuidanceViewModel viewModel = this.viewModel;
            boolean missing = true;
            if (viewModel != null) {
                missing = false;
            }
            if (!missing) {
                viewModel.loadingVisible.setValue(true);
            }
        } else if (id != 2) {
            if (id == 3) {
                GuidanceViewModel viewModel = this.viewModel;
                boolean missing = true;
                if (viewModel != null) {
                    missing = false;
                }
                if (!missing) {
                    // Launched in the view model's scope with default start, so the coroutine is
                    // tied to that model's lifetime rather than to this binding.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GuidanceSubmitCoroutine(viewModel, null));
                }
            }
        } else {
            GuidanceViewModel viewModel = this.viewModel;
            boolean missing = true;
            if (viewModel != null) {
                missing = false;
            }
            if (!missing) {
                viewModel.loadingVisible.setValue(false);
            }
        }
    }

    @Override
    public final void setViewModel(GuidanceViewModel vm) {
        this.viewModel = vm;
        // Bit 2 makes the next executeBindings re-read loadingVisible from the new model and move
        // the slot 0 registration to it.
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
