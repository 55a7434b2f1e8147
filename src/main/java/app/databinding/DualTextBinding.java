/*
 * Holds the two text views of a layout together with the AboutViewModel they are bound to; storing
 * the model and refreshing the views is left to a concrete subclass through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import about.AboutViewModel;

public abstract class DualTextBinding extends ViewDataBinding {
    public static final int DEFAULT_INDEX;
    public final TextView firstText;
    public final TextView secondText;
    public AboutViewModel viewModel;

    static {
        DEFAULT_INDEX =  0;
    }

    public DualTextBinding(Object bindingComponent, View root, TextView firstText, TextView secondText) {
        // Allows five observables, registered by the subclass under local field ids 0–4.
        super(bindingComponent, root, 5);
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public abstract void setViewModel(AboutViewModel viewModel);
}
