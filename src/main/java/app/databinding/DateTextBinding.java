package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DateTextBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final TextView dateText;
    public final TextView emailText;
    public final ConstraintLayout rootLayout;

    /**
     * emailText comes before dateText in the parameters, although the fields are declared the
     * other way round. Callers must follow the parameter order.
     */
    public DateTextBinding(View view, TextView textView, TextView textView2, ConstraintLayout constraintLayout, Object obj) {
        super(0, view, obj);
        this.emailText = textView;
        this.dateText = textView2;
        this.rootLayout = constraintLayout;
    }
}
