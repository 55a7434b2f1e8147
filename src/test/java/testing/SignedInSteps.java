package testing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog.ErrorDialogFragment;

import backend.Backend;

import com.shltelemedicine.smartheartpro.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.shadows.ShadowLooper;

/**
 * Steps shared by the home, drawer and profile tests: an account with profiles on the backend stand-in, a user
 * signed in through the login screen (as LoginTest does) who reaches home, the profiles list, the error
 * dialog, and the texts a screen shows. Native graphics: the legacy shapes take tens of seconds per screen on the
 * profile form's Material buttons.
 */
public abstract class SignedInSteps extends AppTest {
    protected static final String EMAIL = "anna@example.com";
    protected static final String PASSWORD = "Secret123!";

    protected Backend.Account account() {
        Backend.Account account = backend.account(EMAIL);
        return account != null ? account : backend.addAccount(EMAIL, PASSWORD);
    }

    protected String addProfile(String first, String last, Object... more) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("firstName", first);
        fields.put("lastName", last);
        for (int i = 0; i + 1 < more.length; i += 2) {
            fields.put((String) more[i], more[i + 1]);
        }
        return backend.addProfile(account().email, fields);
    }

    /** Logs the account in through the login screen and waits for home. */
    protected void signIn() {
        account();
        signIn(EMAIL, PASSWORD);
    }

    /** The error dialog the current screen shows, once it is up. */
    protected ErrorDialogFragment waitForErrorDialog() {
        ErrorDialogFragment[] shown = new ErrorDialogFragment[1];
        waitUntil("error dialog", () -> {
            for (Fragment f : fragment().getChildFragmentManager().getFragments()) {
                if (f instanceof ErrorDialogFragment && ((ErrorDialogFragment) f).getDialog() != null
                        && ((ErrorDialogFragment) f).getDialog().isShowing()) {
                    shown[0] = (ErrorDialogFragment) f;
                    return true;
                }
            }
            return false;
        });
        return shown[0];
    }

    /** The names the profiles list shows on screen, top to bottom. */
    protected List<String> profileNames() {
        ShadowLooper.idleMainLooper();
        RecyclerView list = view(R.id.profiles_rv);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.profile_tv)).getText().toString());
        }
        return out;
    }

    /** Taps the row of the profiles list that shows the name. */
    protected void chooseProfile(String name) {
        waitUntil(name, () -> profileNames().contains(name));
        RecyclerView list = view(R.id.profiles_rv);
        click(list.getChildAt(profileNames().indexOf(name)));
    }

    /** The texts of every TextView under a view, in layout order. */
    protected static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
