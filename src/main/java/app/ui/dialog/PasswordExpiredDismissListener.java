/*
 * Handles a tap by telling the dialog's listener, when one is set, and then dismissing the dialog.
 */
package app.ui.dialog;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordExpiredDismissListener implements View.OnClickListener {

    public final PasswordExpiredDialogFragment fragment;

    public PasswordExpiredDismissListener(PasswordExpiredDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        PasswordExpiredDialogFragment fragment = this.fragment;
        int defaultRequestCode = PasswordExpiredDialogFragment.DEFAULT_REQUEST_CODE;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        PasswordExpiredDialogFragment.PasswordExpiredListener listener = fragment.listener;
        // Without a listener the notification is skipped, but the dialog is still dismissed.
        if (listener != null) {
            listener.onDismiss();
        }
        // Runs after the callback, so the listener still sees the dialog showing.
        fragment.dismiss();
    }
}
