/*
 * Keeps the status bar and the two buttons in step with the view model's connection state and
 * routes button clicks to coroutines. executeBindings reads getConnectionState, registers that
 * StateFlow in observed slot 0, and pushes its value to the status bar and to both buttons'
 * enabled state. When the flow emits, onFieldChange sets a dirty bit and the library schedules a
 * rebind. Dirty bits are 0x1 for a flow change, 0x2 for a replaced model and 0x4 for full
 * invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;
import com.welremex.calbelio.ui.customviews.ecgStatusBar.EcgStatusBarView;
import com.welremex.calbelio.ui.preview.ChartItem;

import app.connectivity.BaseConnectivityViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import ecg.viewmodel.EcgPreviewViewModel;
import ecg.viewmodel.GetPreviewEcgRunner;
import ecg.viewmodel.StartEcgRunner;
import model.enums.ConnectionState;
import ui.listener.ClickListener;

public final class EcgChartsBindingImpl extends EcgChartsBinding implements ClickListener.IntCallback {

    /**
     * Twenty-one ids go to slots 4 to 24; slots 1 to 3 (the status bar and the two buttons) come
     * from binding tags, and slot 0 is the root.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    /**
     * Id 1, attached to primaryButton; it starts GetPreviewEcgRunner.
     */
    public final ClickListener primaryClickListener;

    /**
     * Id 2, attached to secondaryButton; it starts StartEcgRunner.
     */
    public final ClickListener secondaryClickListener;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.max_width_wrapper_for_large_screens, 4);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.left_side, 5);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.chart_I, 6);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.chart_II, 7);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.chart_III, 8);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.chart_v1, 9);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.chart_v2, 10);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.chart_v3, 11);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.chart_v4, 12);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.chart_v5, 13);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.chart_v6, 14);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.right_side, 15);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.tv_title, 16);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.tv_subtitle, 17);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.tv_1, 18);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.tv_2, 19);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.tv_3, 20);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.tv_4, 21);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.tv_5, 22);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.tv_6, 23);
        viewIdMap.put(com.shltelemedicine.smartheartpro.R.id.note, 24);
    }

    public EcgChartsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twenty-five slots cover index 0 up to the highest mapped index, 24.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, null, viewIdMap));
    }

    private EcgChartsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] translatedLayouts) {
        // The text views go in slot order 18 to 23, then subtitle 17 before title 16, to match the
        // superclass parameter order.
        super(bindingComponent, root,
                (ChartItem) translatedLayouts[6],
                (ChartItem) translatedLayouts[7],
                (ChartItem) translatedLayouts[8],
                (ChartItem) translatedLayouts[9],
                (ChartItem) translatedLayouts[10],
                (ChartItem) translatedLayouts[11],
                (ChartItem) translatedLayouts[12],
                (ChartItem) translatedLayouts[13],
                (ChartItem) translatedLayouts[14],
                (EcgStatusBarView) translatedLayouts[1],
                (MaterialButton) translatedLayouts[2],
                (MaterialButton) translatedLayouts[3],
                (TextView) translatedLayouts[18],
                (TextView) translatedLayouts[19],
                (TextView) translatedLayouts[20],
                (TextView) translatedLayouts[21],
                (TextView) translatedLayouts[22],
                (TextView) translatedLayouts[23],
                (TextView) translatedLayouts[17],
                (TextView) translatedLayouts[16]);
        this.dirtyFlags = -1L;
        // Clears the binding tags on the tagged views and the root once they have been collected.
        this.statusBar.setTag(null);
        final ConstraintLayout translatedLayout = (ConstraintLayout) translatedLayouts[0];
        translatedLayout.setTag(null);
            this.primaryButton.setTag(null);
            this.secondaryButton.setTag(null);
            root.setTag(com.shltelemedicine.smartheartpro.R.id.dataBinding, this);
        // Both listeners must exist before invalidateAll so the first executeBindings can attach
        // them.
        this.secondaryClickListener = new ClickListener(this, 2);
        this.primaryClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full invalidation is 0x4 alone, yet it falls inside the 0x7 mask, so the first
                // pass both reads connection state and attaches the listeners.
                dirtyFlags = 4;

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
        boolean changed = false;
        // Only observed slot 0, the connection StateFlow, is registered; a change from any other
        // slot is ignored.
        if (localFieldId != 0) {
            return false;
        }
        // A change with fieldId 0 sets 0x1 and returns true, which makes the library schedule a
        // rebind; any other fieldId returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    changed = true;
            }
        }
        return changed;
    }

    @Override
    public void setViewModel(EcgPreviewViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x2 makes the next pass call getConnectionState on the new model and move the slot 0
            // registration to its flow.
            dirtyFlags |= 0x2L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        ConnectionState connectionStateValue = null;
        boolean connectionStateIsUsable = false;
            // Copy and clear under the lock, so an emission that arrives while binding runs sets
            // 0x1 again for the next pass.
            synchronized(this) {
                dirtyFlags = this.dirtyFlags;
                this.dirtyFlags = 0;
            }
            // The field is read once into a local, and getConnectionState is called through the
            // BaseConnectivityViewModel type.
            BaseConnectivityViewModel viewModel = this.viewModel;
            // Any of the three bits triggers a read; for example, 0x1 after an emission picks up
            // the new value, and 0x4 on the first bind reads it for the first time.
            if ((dirtyFlags & 0x7L) != 0) {
                    StateFlow connectionState;
                    if (viewModel != null) {
                        connectionState = viewModel.getConnectionState();
                    } else {
                        connectionState = null;
                    }
                    // Passing null when there is no model unregisters any earlier flow from slot
                    // 0, so an old model's emissions no longer cause rebinds.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, connectionState);
                    if (connectionState != null) {
                        connectionStateValue = (ConnectionState) connectionState.getValue();
                    }
                    // If the model, the flow or its value is null, connectionStateIsUsable stays
                    // false, so both buttons end up disabled.
                    if (connectionStateValue != null) {
                        connectionStateIsUsable = connectionStateValue.isUsable();
                    }
            }
        if ((dirtyFlags & 0x7L) != 0) {
            // The status bar receives null unchanged when no state is available.
            this.statusBar.setBluetoothStatus(connectionStateValue);
            this.primaryButton.setEnabled(connectionStateIsUsable);
            this.secondaryButton.setEnabled(connectionStateIsUsable);
        }
        // The listeners are reattached only on full invalidation; model swaps and emissions skip
        // this block.
        if ((dirtyFlags & 0x4L) != 0) {
            this.primaryButton.setOnClickListener(primaryClickListener);
            this.secondaryButton.setOnClickListener(secondaryClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int id) {
        // Id 1 is the primary button and id 2 the secondary button; any other id does nothing.
        switch (id) {
            case 1: {
                // viewModel
                EcgPreviewViewModel ViewModel = viewModel;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // viewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);

                // The model was copied into a local, so the check and the launch see the same
                // instance.
                if (ViewModelJavaLangObjectNull) {
                    // The job runs in the model's viewModelScope and is cancelled when the model
                    // is cleared.
                    CoroutineScope scope = ViewModelKt.getViewModelScope(ViewModel);
                    // loads the Dispatchers object; the value itself is not used
                    Dispatchers scheduler = Dispatchers.INSTANCE;
                    // The primary button loads the preview ECG on the IO dispatcher.
                    BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new GetPreviewEcgRunner(ViewModel).run(continuation));
                }
                break;
            }
            case 2: {
                // viewModel
                EcgPreviewViewModel ViewModel = viewModel;
                // viewModel != null
                boolean ViewModelJavaLangObjectNull = false;
                // viewModel != null
                ViewModelJavaLangObjectNull = (ViewModel) != (null);

                if (ViewModelJavaLangObjectNull) {
                    // Launched with an empty context, so StartEcgRunner runs on the scope's own
                    // dispatcher, the main thread for viewModelScope, rather than IO.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(ViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new StartEcgRunner(ViewModel).run(continuation));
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
