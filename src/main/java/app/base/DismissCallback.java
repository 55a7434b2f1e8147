/*
 * Error-dialog listener whose primary button forwards to the host fragment's onTertiaryAction and
 * whose secondary button has no effect.
 */
package app.base;

import app.ui.dialog.ErrorDialogFragment;

public final class DismissCallback implements ErrorDialogFragment.ErrorDialogListener {

    public final BaseFragment host;

    @Override
    public final void onPrimaryAction() {
        host.onTertiaryAction();
    }

    @Override
    public final void onSecondaryAction() {
    }

    public DismissCallback(BaseFragment host) {
        super();
        this.host = host;
    }
}
