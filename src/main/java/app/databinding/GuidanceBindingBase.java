package app.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import guidance.GuidanceViewModel;

/**
 * Base for the guidance layout. It holds the two radio buttons, the question text and the view
 * model that the subclass binds.
 */
public abstract class GuidanceBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public GuidanceViewModel viewModel;

    public final RadioButton firstRadio;

    public final RadioButton secondRadio;

    public final TextView questionText;

    public GuidanceBindingBase(Object obj, View view, RadioButton radioButton,
            RadioButton radioButton2, TextView textView) {
        // Passes 1, matching the single slot 0 that GuidanceBinding registers for loadingVisible.
        super(1, view, obj);
        this.firstRadio = radioButton;
        this.secondRadio = radioButton2;
        this.questionText = textView;
    }

    public abstract void setViewModel(GuidanceViewModel guidanceViewModel);
}
