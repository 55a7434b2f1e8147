/*
 * Base binding for a date picker dialog made of a container, the picker and two text buttons.
 * Concrete bindings fill the fields once through the constructor, and the static inflate methods
 * create the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

public abstract class DatePickerBindingBase extends ViewDataBinding{

    public static final int sVariableIndex = 0;

    public final ConstraintLayout rootLayout;
    public final TextView cancelButton;
    public final DatePicker datePicker;
    public final TextView okButton;
    /**
     * Argument order is container, cancel, picker, done. DatePickerDialogBinding2 passes slots 0,
     * 3, 1 and 2, so cancel comes from cancel_btn and done comes from ok_btn.
     */
    public DatePickerBindingBase(Object bindingComponent, View root, ConstraintLayout datePickerContainer, TextView cancelBtn, DatePicker dPicker, TextView doneBtn) {
        super(bindingComponent, root, 0);
        rootLayout = datePickerContainer;
        cancelButton = cancelBtn;
        datePicker = dPicker;
        okButton = doneBtn;
    }

    /** Inflates custom_date_picker_view_layout and binds it through the app's mapper. */
    public static DatePickerBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, com.shltelemedicine.smartheartpro.R.layout.custom_date_picker_view_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DatePickerBindingBase inflate(LayoutInflater inflater) {
        // Same as the three-argument form with no parent, so the caller attaches the returned
        // root.
        return inflate(inflater, null, false);
    }
}
