package testing;

import app.storage.AppPreferences;

import org.koin.java.KoinJavaComponent;

/**
 * Steps shared by the tests of the welcome, information, customer-service and settings screens: a returning
 * user logs in through the login screen (as LoginTest does).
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
}
