package app.databinding;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the date picker dialog's views. Parameter names differ from the fields:
 * datePickerContainer becomes rootLayout and doneBtn becomes okButton.
 */
public abstract class DatePickerBindingBase extends ViewDataBinding{

    public static final int sVariableIndex = 0;

    public final ConstraintLayout rootLayout;
    public final TextView cancelButton;
    public final DatePicker datePicker;
    public final TextView okButton;
    public DatePickerBindingBase(Object bindingComponent, View root, ConstraintLayout datePickerContainer, TextView cancelBtn, DatePicker dPicker, TextView doneBtn) {
        super(0,root, bindingComponent);
        rootLayout = datePickerContainer;
        cancelButton = cancelBtn;
        datePicker = dPicker;
        okButton = doneBtn;
    }
}
