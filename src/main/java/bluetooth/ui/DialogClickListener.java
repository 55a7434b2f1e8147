/*
 * One click handler shared by two screens. The action code decides what type the fragment is cast
 * to, so an action paired with the wrong fragment fails with ClassCastException when clicked.
 */
package bluetooth.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.dialog.DatePickerDialogFragment;

import com.welremex.calbelio.test.bt.BtTestFragment;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;


public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final Fragment fragment;

    public DialogClickListener(int action, Fragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // 0: stop scanning in the test fragment, otherwise pass the picked date on and close the dialog
        switch (action) {
            case 0: {
                // Action 0 expects the fragment to be a BtTestFragment.
                BtTestFragment testFragment = (BtTestFragment) this.fragment;
                int defaultIndex = BtTestFragment.FLAGS;
                BluetoothScanner scanner = testFragment.scanner;
                scanner.stopScan();
                return;
            }
            default: {
                DatePickerDialogFragment dialog = (DatePickerDialogFragment) this.fragment;
                int defaultIndex = DatePickerDialogFragment.NO_FLAG;
                int year = dialog.getBinding().datePicker.getYear();
                // DatePicker months are zero-based like Calendar's, so the value passes through
                // unchanged: picking March gives 2, which is Calendar.MARCH.
                int month = dialog.getBinding().datePicker.getMonth();
                int dayOfMonth = dialog.getBinding().datePicker.getDayOfMonth();
                Calendar calendar = Calendar.getInstance();
                // set(year, month, day) leaves the hour, minute and second from getInstance, so
                // the Date carries the current clock time on the picked day.
                calendar.set(year, month, dayOfMonth);
                Date date = new Date(calendar.getTimeInMillis());
                Timber.Forest.d(Intrinsics.stringPlus("selected date - ", date));
                Function1 onDateSelected = dialog.dateCallback;
                // The date callback is optional. The dialog is dismissed whether or not one is
                // set.
                if (onDateSelected != null) {
                    onDateSelected.invoke(date);
                }
                dialog.dismiss();
                return;
            }
        }
    }
}
