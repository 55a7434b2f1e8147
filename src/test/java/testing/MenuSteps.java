package testing;

import android.view.MenuItem;

import app.storage.AppPreferences;

import com.google.android.material.navigation.NavigationView;
import com.shltelemedicine.smartheartpro.R;

import org.koin.java.KoinJavaComponent;
import org.robolectric.shadows.ShadowLooper;

/**
 * Steps shared by the tests of the welcome, information, customer-service and settings screens: a returning
 * user logs in through the login screen (as LoginTest does) and picks an entry of the drawer.
 */
public final class MenuSteps {
    public static final String EMAIL = "anna@example.com";
    public static final String PASSWORD = "Secret123!";

    private MenuSteps() {
    }

    public static AppPreferences preferences() {
        return KoinJavaComponent.get(AppPreferences.class);
    }

    /** Starts the app as a returning user and logs in; ends on home. */
    public static void signIn(AppTest test) {
        if (test.backend.account(EMAIL) == null) {
            test.backend.addAccount(EMAIL, PASSWORD);
        }
        test.signIn(EMAIL, PASSWORD);
    }

    /** Picks an entry of the drawer menu, as a tap on it does. */
    public static void openFromDrawer(AppTest test, int itemId) {
        NavigationView drawer = test.activity.findViewById(R.id.nav_view);
        MenuItem item = drawer.getMenu().findItem(itemId);
        test.activity.onNavigationItemSelected(item);
        ShadowLooper.idleMainLooper();
    }
}
