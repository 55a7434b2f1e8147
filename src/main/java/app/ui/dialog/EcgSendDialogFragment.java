package app.ui.dialog;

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
     * On large screens the width uses the inherited 0.40 ratio, and elsewhere 0.9.
     */
    public boolean useDeviceWidth = true;

    @Override
    public final boolean shouldUseDeviceWidth() {
        return useDeviceWidth;
    }

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        gd.i.e(inflater, "inflater");
        var layoutInflater = j();
        OkDialogBindingBase inflate = (OkDialogBindingBase) ViewDataBinding.v(layoutInflater,
                com.shltelemedicine.smartheartpro.R.layout.ecg_send_dialog, null, false, null);
        gd.i.d(inflate, "inflate(layoutInflater)");
        binding = inflate;
        // initializeBindings reads binding without a null check, so it must follow the assignment
        // above.
        initializeBindings();
        ViewDataBinding current = binding;
        if (current == null) {
            gd.i.k("binding");
            throw null;
        }
        var view = current.O;
        gd.i.d(view, "binding.root");
        return view;
    }

    private void initializeBindings(){
        binding.okButton.setOnClickListener(new ActionClickListener(1, this));
    }
}
