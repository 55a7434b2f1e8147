/*
 * Reacts to the password-expired dialog closing by sending the host fragment's navigation
 * controller to the change-password destination.
 */
package app.base;

import android.os.Bundle;

import androidx.navigation.NavController;

import androidx.navigation.fragment.NavHostFragment;

import com.shltelemedicine.smartheartpro.R;

import app.ui.dialog.PasswordExpiredDialogFragment;

public final class ChangePasswordAction implements PasswordExpiredDialogFragment.PasswordExpiredListener {

    public final BaseFragment host;

    @Override
    public final void onDismiss() {
        NavController navController = NavHostFragment.findNavController(host);
        Bundle args = new Bundle();
        // Both origin flags are false, so the change-password screen sees this flow as started
        // neither from settings nor from a security login.
        args.putBoolean("isFlowFromSettings", false);
        args.putBoolean("isFlowFromSecurityLogin", false);
        navController.navigate(R.id.global_action_to_change_pass_fragment, args, null);
    }

    public ChangePasswordAction(BaseFragment host) {
        this.host = host;
    }
}
