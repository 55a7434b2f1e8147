/*
 * Error-dialog listener whose primary button calls the host fragment's onSecondaryAction; its
 * secondary button has no effect.
 */
package app.base;

import app.ui.dialog.ErrorDialogFragment;

public final class GoBackCallback implements ErrorDialogFragment.ErrorDialogListener {

    public final BaseFragment host;

    @Override
    public final void onPrimaryAction() {
        host.onSecondaryAction();
    }

    @Override
    public final void onSecondaryAction() {
    }

    public GoBackCallback(BaseFragment host) {
        super();
        this.host = host;
    }
}
