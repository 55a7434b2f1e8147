/*
 * Click handler that passes a tap to the owning error dialog's listener as its secondary action,
 * then dismisses that dialog.
 */
package app.ui.dialog;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final ErrorDialogFragment dialog;

    @Override
    public final void onClick(View view) {
        ErrorDialogFragment fragment = this.dialog;
        ErrorDialogFragment.ErrorDialogListener listener = fragment.listener;
        if (listener != null) {
            listener.onSecondaryAction();
        }

        // This runs even when no listener is set, so the dialog closes either way.
        fragment.dismiss();
    }

    public CancelClickListener(ErrorDialogFragment dialog) {
        this.dialog = dialog;
    }
}
