/*
 * Abstract binding holding a subtitle TextView and a title TextView, with no observable fields and
 * no variables declared.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBindingBase extends ViewDataBinding {
    public static final int sVariableIndex = 0;

    public final TextView subtitleText;
    public final TextView titleText;


    public TwoTextBindingBase(final Object bindingComponent, final View root, final TextView subtitleText, final TextView titleText) {
        // Passes 0 observable fields to ViewDataBinding.
        super(bindingComponent, root, 0);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }


}
