package testing;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.network2.CalbeLioApi;
import app.storage.AppPreferences;

import com.shltelemedicine.smartheartpro.R;

import org.koin.java.KoinJavaComponent;

/** Steps of the account jobs (splash, login, password, terms, logout) shared by their tests. */
public abstract class AccountSteps extends AppTest {

    protected AppPreferences prefs() {
        return KoinJavaComponent.get(AppPreferences.class);
    }

    /** The first-time screens were seen (welcome, pairing, terms): splash no longer goes to the welcome screen. */
    protected void setupDone() {
        prefs().markFirstTimeScreensSeen();
    }

    /** The auth token the app stores (null or blank when logged out). */
    protected String storedToken() {
        CalbeLioApi api = KoinJavaComponent.get(CalbeLioApi.class);
        return api.getSessionToken();
    }

    /** A first run: splash shows the welcome screen; the user then reaches login as the pairing screen leaves for it. */
    protected void firstRunToLogin() {
        launch();
        waitFor(R.id.ixveLiaFragment);
        Bundle args = new Bundle();
        args.putInt("loginReason", 1);
        navHost().getNavController().navigate(R.id.global_action_to_login_fragment, args);
    }

    /** On the login screen: types the e-mail and password and taps Login. */
    protected void logIn(String email, String password) {
        waitFor(R.id.loginFragment);
        type(R.id.email_et, email);
        type(R.id.pass_et, password);
        click(R.id.login_btn);
    }

    /** The dialog of a type the current screen shows, or null. */
    protected <T extends DialogFragment> T shownDialog(Class<T> type) {
        for (Fragment f : fragment().getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null
                    && ((DialogFragment) f).getDialog().isShowing()) {
                return type.cast(f);
            }
        }
        return null;
    }

    protected <T extends DialogFragment> T waitForDialog(Class<T> type) {
        waitUntil(type.getSimpleName(), () -> shownDialog(type) != null);
        return shownDialog(type);
    }

    /** Taps a view of a dialog. */
    protected void clickIn(DialogFragment dialog, int id) {
        click(dialog.requireView().findViewById(id));
    }

    /** The texts shown in a view and its children, joined by new lines. */
    protected String text(int id) {
        return text(view(id));
    }

    protected static String text(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                out.append(text(((ViewGroup) v).getChildAt(i))).append('\n');
            }
        }
        return out.toString();
    }
}
