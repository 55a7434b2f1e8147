package app.ui.dialog;

import android.view.View;

/**
 * Handler for the dialog's cancel button; it calls Y(false, false) on the fragment.
 */
public final class DatePickerDismissListener implements View.OnClickListener {
    public final DatePickerDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.Y(false, false);
    }

    public DatePickerDismissListener(DatePickerDialogFragment fragment) {
        this.fragment = fragment;
    }
}
