/*
 * Dialog fragment that shows a title as HTML, plus a close button wired to a cancel listener. The
 * title is a string resource id stored under TITLE in its arguments. onCreateView inflates the
 * layout, stores the binding and then calls initializeBindings, which depends on that binding.
 * Window width follows the resizable base class: 75% of screen width on large screens.
 */
package app.ui.dialog;

import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.Intrinsics;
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
     * Replaces the base ratio of 0.40 when the base class is sizing for a large screen.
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
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        var layoutInflater = getLayoutInflater();
        CardTitleBaseBinding inflate = DataBindingUtil.inflate(layoutInflater,
                com.shltelemedicine.smartheartpro.R.layout.fragment_electrode_not_connected_dialog, null, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        binding = inflate;

        initializeBindings();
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
        binding.closeButton.setOnClickListener(new PickerCancelListener(1, this));
        // A missing arguments Bundle fails the null check below. A missing TITLE key yields 0,
        // which getString rejects.
        Integer title = (Integer)(getArguments() == null ? null : getArguments().getInt("TITLE"));
        Intrinsics.checkNotNull(title);
        String formatted;
        String titleText = getString(title.intValue());
        Intrinsics.checkNotNullExpressionValue(titleText, "getString(arguments?.getInt(TITLE)!!)");

        // The formatted title is rendered as HTML
        Object[] args = new Object[0];
        // Formatting with zero arguments still parses format specifiers. A specifier that needs an
        // argument throws, and %% becomes a single %.
        formatted = String.format(titleText, Arrays.copyOf(args, 0));
        Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
        // The formatted title is parsed as HTML, so markup in the resource shows as styled text.
        binding.titleView.setText(Html.fromHtml(formatted, 256));
    }
}
