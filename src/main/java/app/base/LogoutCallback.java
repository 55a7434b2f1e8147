/*
 * Handles the primary button of an error dialog by clearing the session and then moving the user
 * to the login screen.
 */
package app.base;

import android.os.Bundle;

import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;

import com.shltelemedicine.smartheartpro.R;

import app.ui.dialog.ErrorDialogFragment;

public final class LogoutCallback implements ErrorDialogFragment.ErrorDialogListener {
    public final BaseFragment host;

    @Override
    public final void onPrimaryAction() {
        NavController navController = NavHostFragment.findNavController(host);
        host.getViewModel().getLoginApi().restSdkManager.clearSession();
        // Inclusive is false, so the splash destination stays and every screen above it is removed
        // before login is pushed; back from login then lands on splash.
        navController.popBackStack(R.id.splashFragment, false);
        Bundle args = new Bundle();
        args.putInt("loginReason", 0);
        navController.navigate(R.id.global_action_to_login_fragment, args, null);
    }

    @Override
    public final void onSecondaryAction() {
    }

    public LogoutCallback(BaseFragment host) {
        super();
        this.host = host;
    }
}
