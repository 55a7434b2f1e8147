package app.ui.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.databinding.CardTitleBaseBinding;
import ui.picker.PickerCancelListener;

import java.util.Arrays;

public final class ElectrodeNotConnectedDialogFragment extends ResizableDialogFragment {

    public static final int NO_FLAG = 0;

    public CardTitleBaseBinding binding;
    public boolean useDeviceWidth = true;
    /**
     * On large screens the dialog takes 75% of the display width, and elsewhere 90%.
     */
    public float widthRatio3 = 0.75f;

    @Override
    public final boolean shouldUseDeviceWidth() {
        return useDeviceWidth;
    }

    @Override
    public final float getWidthRatio() {
        return widthRatio3;
    }

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        gd.i.e(inflater, "inflater");
        var layoutInflater = j();
        CardTitleBaseBinding inflate = (CardTitleBaseBinding) ViewDataBinding.v(layoutInflater,
                com.shltelemedicine.smartheartpro.R.layout.fragment_electrode_not_connected_dialog, null, false, null);
        gd.i.d(inflate, "inflate(layoutInflater)");
        binding = inflate;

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
        // binding is used directly here, so this must run after the assignment in y.
        binding.closeButton.setOnClickListener(new PickerCancelListener(1, this));
        // title is null only when there is no arguments bundle; a missing key gives 0.
        Integer title = (Integer)(w == null ? null : w.getInt("TITLE"));
        gd.i.c(title);
        String formatted;
        String titleText = r(title.intValue());
        gd.i.d(titleText, "getString(arguments?.getInt(TITLE)!!)");

        // The formatted title is rendered as HTML
        Object[] args = new Object[0];
        // With no arguments, any format specifier that needs one throws, while %% collapses to %.
        formatted = String.format(titleText, Arrays.copyOf(args, 0));
        gd.i.d(formatted, "format(format, *args)");
        binding.titleView.setText(Html.fromHtml(formatted, 256));
    }
}
