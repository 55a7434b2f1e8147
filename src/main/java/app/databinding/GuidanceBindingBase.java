/*
 * Abstract base for the guidance dialog binding that holds the two radio buttons, the text view
 * and the current GuidanceViewModel, and offers inflation helpers for fragment_guidance_dialog.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import guidance.GuidanceViewModel;

public abstract class GuidanceBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public GuidanceViewModel viewModel;

    public final RadioButton firstRadio;

    public final RadioButton secondRadio;

    public final TextView questionText;

    public GuidanceBindingBase(Object obj, View view, RadioButton radioButton,
            RadioButton radioButton2, TextView textView) {
        // One observable slot, used by GuidanceBinding for loadingVisible.
        super(obj, view, 1);
        this.firstRadio = radioButton;
        this.secondRadio = radioButton2;
        this.questionText = textView;
    }

    public abstract void setViewModel(GuidanceViewModel guidanceViewModel);

    /** Inflates fragment_guidance_dialog and binds it through the app's mapper. */
    public static GuidanceBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.shltelemedicine.smartheartpro.R.layout.fragment_guidance_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so parent layout params are not applied and
     * the caller must add the root view itself.
     */
    public static GuidanceBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
