/*
 * One listener class whose kind picks the action. 0 turns a DatePickerView's selected day into a
 * Date for its OK callback, and any other value dismisses an ElectrodeDialogFragment. The owner
 * must match kind or the cast fails.
 */
package ui.picker;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.ui.dialog.ElectrodeDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.Calendar;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PickerConfirmListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public PickerConfirmListener(int kind, Object obj) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                DatePickerView pickerView = (DatePickerView) this.owner;
                Intrinsics.checkNotNullParameter(pickerView, "this$0");
                // Month is zero-based in both DatePicker and Calendar, so March arrives as 2 and
                // passes to set unchanged.
                int year = pickerView.getBinding().datePicker.getYear();
                int month = pickerView.getBinding().datePicker.getMonth();
                int curDate = pickerView.getBinding().datePicker.getDayOfMonth();
                Calendar calendar = Calendar.getInstance();
                // set changes only year, month and day. Hour, minute, second and millisecond stay
                // those of the current moment from getInstance, in the default time zone.
                calendar.set(year, month, curDate);
                Function1<? super Date, Unit> function1 = pickerView.okCallback;
                // With no callback set, the picked date is discarded.
                if (function1 != null) {
                    function1.invoke(new Date(calendar.getTimeInMillis()));
                    return;
                }
                return;
            default:
                DialogFragment dialog = (ElectrodeDialogFragment) this.owner;
                int initMarker = ElectrodeDialogFragment.NO_FLAG;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
        }
    }
}
