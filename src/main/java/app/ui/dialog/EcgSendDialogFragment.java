/*
 * Dialog fragment that inflates the ECG send layout, stores its binding, wires the OK button to an
 * action listener and returns the layout's root. Window sizing comes from the resizable base
 * class, with device-width sizing turned on.
 */
package app.ui.dialog;

import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.databinding.OkDialogBindingBase;
import app.deeplink.ActionClickListener;

public final class EcgSendDialogFragment extends ResizableDialogFragment {

    public static final int NO_FLAG = 0;
    public OkDialogBindingBase binding;
    /**
     * When true, the base class uses getWidthRatio on large screens.
     */
    public boolean useDeviceWidth = true;

    @Override
    public final boolean shouldUseDeviceWidth() {
        return useDeviceWidth;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        var layoutInflater = getLayoutInflater();
        OkDialogBindingBase inflate = DataBindingUtil.inflate(layoutInflater,
                com.shltelemedicine.smartheartpro.R.layout.ecg_send_dialog, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        binding = inflate;
        initializeBindings();
        // This re-reads the field with the lateinit-style check. It passes here because binding
        // was assigned just above.
        ViewDataBinding current = binding;
        if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        var view = current.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        return view;
    }

    private void initializeBindings(){
        // This must run after binding is assigned. Before that the field is null, and reading
        // okButton would throw.
        binding.okButton.setOnClickListener(new ActionClickListener(1, this));
    }
}
