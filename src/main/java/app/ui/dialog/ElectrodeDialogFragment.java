/*
 * Info dialog fragment that shows a title, body text, image and coloured line, each given as a
 * resource id in its arguments. Factory.create packs the four ids into a Bundle under TITLE, BODY,
 * IMAGE and COLOR. onCreateView inflates the layout, stores the binding and then calls
 * initializeBindings. That method reads the ids back, applies them and sets the close-button
 * handler. On large screens the base class sizes the window to 75% of screen width.
 */
package app.ui.dialog;

import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.databinding.AbstractInfoCardBinding;
import ui.picker.PickerConfirmListener;

public final class ElectrodeDialogFragment extends ResizableDialogFragment {

    public static final int NO_FLAG = 0;

    public AbstractInfoCardBinding binding;
    public boolean useDeviceWidth = true;
    /**
     * Replaces the base ratio of 0.40. It takes effect only on large screens, because
     * shouldUseDeviceWidth returns true.
     */
    public float widthRatio2 = 0.75f;

    @Override
    public final boolean shouldUseDeviceWidth() {
        return useDeviceWidth;
    }

    @Override
    public final float getWidthRatio() {
        return widthRatio2;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        LayoutInflater layoutInflater = getLayoutInflater();
        AbstractInfoCardBinding inflate = DataBindingUtil.inflate(layoutInflater,
                com.shltelemedicine.smartheartpro.R.layout.fragment_electrode_dialog, null, false);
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
        AbstractInfoCardBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.mCloseButton.setOnClickListener(new PickerConfirmListener(1, this));

        TextView textView = binding.mTitleView;
        var bundle = getArguments();
        // Bundle.getInt returns 0 for a missing key, so the null check only catches a missing
        // arguments Bundle. A 0 id then fails inside getString.
        Integer value = (Integer)(bundle == null ? (Integer)null : bundle.getInt("TITLE"));
        Intrinsics.checkNotNull(value);
        textView.setText(getString(value.intValue()));

        textView = binding.mBodyView;
        bundle = getArguments();
        value = (Integer)(bundle == null ? (Integer)null : bundle.getInt("BODY"));
        Intrinsics.checkNotNull(value);
        textView.setText(getString(value.intValue()));

        ImageView imageView = binding.mImageView;
        bundle = getArguments();
        value = (Integer)(bundle == null ? (Integer)null : bundle.getInt("IMAGE"));
        Intrinsics.checkNotNull(value);
        // IMAGE is used directly as a drawable resource id, not as a string id.
        imageView.setImageResource(value.intValue());

        View lineView = (View)binding.mLineView;
        bundle = getArguments();
        value = (Integer)(bundle == null ? (Integer)null : bundle.getInt("COLOR"));
        Intrinsics.checkNotNull(value);
        // COLOR must be a resource id that can serve as a background, such as a colour or drawable
        // resource, not a raw colour value.
        lineView.setBackgroundResource(value.intValue());
    }

    public static final class Factory {

        /**
         * All four parameters are resource ids: strings for title and body, a drawable for the
         * image and a background resource for the line. They are kept in the arguments Bundle, so
         * they survive fragment recreation.
         */
        public static ElectrodeDialogFragment create(int title, int body, int image, int color) {
            ElectrodeDialogFragment fragment = new ElectrodeDialogFragment();
            Bundle arguments = new Bundle();
            arguments.putInt("TITLE", title);
            arguments.putInt("BODY", body);
            arguments.putInt("IMAGE", image);
            arguments.putInt("COLOR", color);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            fragment.setArguments(arguments);
            return fragment;
        }
    }
}
