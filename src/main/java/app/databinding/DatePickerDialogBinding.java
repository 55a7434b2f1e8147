/*
 * Declares the view fields for a date picker dialog layout: one picker and two text buttons. The 0
 * passed to the base constructor means it observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DatePickerDialogBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final TextView cancelButton;
    public final DatePicker datePicker;
    public final TextView okButton;

    public DatePickerDialogBinding(Object obj, View view, TextView textView, DatePicker datePicker2, TextView textView2) {
        super(obj, view, 0);
        this.cancelButton = textView;
        this.datePicker = datePicker2;
        this.okButton = textView2;
    }
}
