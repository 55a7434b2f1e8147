/*
 * The date picker dialog passes this callback to DatePicker.init. A date change only reads a
 * constant into a local and has no other effect.
 */
package app.ui.dialog;

import android.widget.DatePicker;

public final class DatePickerChangeListener implements DatePicker.OnDateChangedListener {

    @Override
    public final void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        int flag = DatePickerDialogFragment.NO_FLAG;
    }
}
