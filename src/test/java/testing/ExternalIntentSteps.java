package testing;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Process;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraph;

import app.storage.AppPreferences;
import app.ui.dialog.ErrorDialogFragment;

import com.google.firebase.messaging.RemoteMessage;
import com.shltelemedicine.smartheartpro.R;
import com.welremex.calbelio.application.PushMessagingService;
import com.welremex.calbelio.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.enums.ErrorType;

import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** Steps shared by the push and deep-link tests: a signed-in user, pushes and intents as Android delivers them. */
public abstract class ExternalIntentSteps extends AppTest {
    protected static final String EMAIL = "anna@example.com";

    protected void account(boolean professional) {
        backend.addAccount(EMAIL, "Secret123!").professional(professional);
        ((AppPreferences) KoinJavaComponent.get(AppPreferences.class)).markFirstTimeScreensSeen();
    }

    protected String addProfile(String first, String last) {
        return backend.addProfile(EMAIL, Map.of("firstName", first, "lastName", last, "gender", "Female",
                "beltSize", "M", "pacemaker", false, "birthDate", "1980-05-01 00:00:00"));
    }

    /** Starts the app as the launcher does, with an intent (null = a plain launch), and waits for the login screen. */
    protected void start(Intent intent) {
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        waitFor(R.id.loginFragment);
    }

    /** Logs in through the login screen (as LoginTest does) and waits for home. */
    protected void logIn() {
        type(R.id.email_et, EMAIL);
        type(R.id.pass_et, "Secret123!");
        click(R.id.login_btn);
        waitFor(R.id.homeFragment);
    }

    protected void signIn() {
        start(null);
        logIn();
    }

    /** Opens the information screen from the drawer. */
    protected void openInformation() {
        openFromDrawer(R.id.information_side_nav_item);
        waitFor(R.id.informationFragment);
    }

    /** Whether Android shows the app in the foreground (what the messaging service asks). */
    protected void inForeground(boolean foreground) {
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(
                activity.getPackageName(), Process.myPid(), null);
        process.importance = foreground ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        Shadows.shadowOf(activity.getSystemService(ActivityManager.class)).setProcesses(List.of(process));
    }

    /** Firebase hands a data push (as the backend sends it: strings only) to the app's messaging service. */
    protected void pushReceived(String ecgId, String profileId) {
        PushMessagingService service = Robolectric.setupService(PushMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .setData(Map.of("title", "ECG ready", "body", "A new ECG result is ready", "ecgId", ecgId,
                        "profileId", profileId, "isEcgReadable", "True"))
                .build());
    }

    /** A push in the foreground: the service starts MainActivity, which Android hands to the running activity. */
    protected void pushArrives(String ecgId, String profileId) {
        pushReceived(ecgId, profileId);
        deliver(Shadows.shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    /** The running (singleTop) activity gets a new intent, as Android delivers a tapped notification or a link. */
    protected void deliver(Intent intent) {
        controller.newIntent(intent);
        ShadowLooper.idleMainLooper();
    }

    protected void deliver(String extra, String json) {
        deliver(new Intent(activity, MainActivity.class).putExtra(extra, json));
    }

    /** The error dialog of a type, once shown. */
    protected ErrorDialogFragment dialog(ErrorType type) {
        ErrorDialogFragment[] found = new ErrorDialogFragment[1];
        waitUntil("dialog " + type, () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof ErrorDialogFragment d && d.isResumed()
                        && d.requireArguments().getSerializable("TYPE") == type) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    protected boolean anyDialog() {
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ErrorDialogFragment);
    }

    /** The destinations on the back stack, oldest first (without the graph). */
    protected List<Integer> backStack() {
        List<Integer> ids = new ArrayList<>();
        for (NavBackStackEntry entry : navHost().getNavController().getCurrentBackStack().getValue()) {
            if (!(entry.getDestination() instanceof NavGraph)) {
                ids.add(entry.getDestination().getId());
            }
        }
        return ids;
    }

    protected void ok(ErrorDialogFragment dialog) {
        click(dialog.getBinding().okButton);
    }

    protected void cancel(ErrorDialogFragment dialog) {
        click(dialog.getBinding().cancelButton);
    }
}
