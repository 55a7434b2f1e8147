package app.ui.dialog;

import android.view.View;

/**
 * Handler for the dialog's cancel button; it dismisses the fragment.
 */
public final class DatePickerDismissListener implements View.OnClickListener {
    public final DatePickerDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        this.fragment.dismiss();
    }

    public DatePickerDismissListener(DatePickerDialogFragment fragment) {
        this.fragment = fragment;
    }
}
