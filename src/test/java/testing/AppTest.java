package testing;

import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.storage.AppPreferences;

import backend.Backend;

import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationView;

import com.shltelemedicine.smartheartpro.R;
import com.welremex.calbelio.ui.MainActivity;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import di.KoinHolder;

import host.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.koin.core.KoinApplication;
import org.koin.core.context.GlobalContext;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the app as Android starts it (App, then MainActivity) against the backend stand-in on loopback.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    protected Backend backend;
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    @Before
    public void startBackend() throws Exception {
        backend = new Backend();
        backend.start();
        Host.prepare(backend.baseUrl());
    }

    @After
    public void stopAll() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.stop();
        GlobalContext.INSTANCE.stopKoin();
        // The REST SDK's own Koin is never stopped by the app, and its modules are static: the next test's container
        // would hand out this test's session storage (and its cached token) again.
        KoinApplication sdk = KoinHolder.getKoinApplication();
        if (sdk != null) {
            sdk.close();
        }
        KoinHolder.setKoinApplication(null);
        KoinHolder.setStarted(false);
    }

    /** Starts MainActivity and waits until the splash screen has routed away. */
    protected MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        return activity;
    }

    protected NavHostFragment navHost() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainFragHost);
    }

    protected int destination() {
        NavDestination destination = navHost().getNavController().getCurrentDestination();
        return destination == null ? 0 : destination.getId();
    }

    protected Fragment fragment() {
        return navHost().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Lets the main looper and the app's background work run until the condition holds (10 s at most). */
    protected void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what + " (screen: "
                        + activity.getResources().getResourceEntryName(destination()) + ")");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected void waitFor(int destinationId) {
        waitUntil(activity.getResources().getResourceEntryName(destinationId), () -> destination() == destinationId);
    }

    /** A returning user (the first-time screens were seen) logs in through the login screen and reaches home. */
    protected void signIn(String email, String password) {
        ((AppPreferences) KoinJavaComponent.get(AppPreferences.class)).markFirstTimeScreensSeen();
        launch();
        waitFor(R.id.loginFragment);
        type(R.id.email_et, email);
        type(R.id.pass_et, password);
        click(R.id.login_btn);
        waitFor(R.id.homeFragment);
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T view(int id) {
        View view = fragment().requireView().findViewById(id);
        if (view == null) {
            view = activity.findViewById(id);
        }
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        return (T) view;
    }

    protected void click(int id) {
        click(view(id));
    }

    /** Taps the view as a user can: only while it is shown and enabled. */
    protected void click(View view) {
        if (!view.isShown() || !view.isEnabled()) {
            throw new AssertionError("can't tap " + view + ": " + (view.isShown() ? "not enabled" : "not shown"));
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Opens the drawer with the toolbar's menu icon (drawing frames until it has slid in) and taps an entry. */
    protected void openFromDrawer(int itemId) {
        click(R.id.left_icon);
        DrawerLayout drawer = activity.getBinding().drawerLayout;
        waitUntil("drawer open", () -> {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.START);
        });
        RecyclerView entries = ((NavigationView) activity.findViewById(R.id.nav_view)).findViewById(
                com.google.android.material.R.id.design_navigation_view);
        for (int i = 0; i < entries.getChildCount(); i++) {
            View entry = entries.getChildAt(i);
            if (entry instanceof NavigationMenuItemView row && row.getItemData().getItemId() == itemId) {
                click(row);
                return;
            }
        }
        throw new AssertionError("the drawer shows no " + activity.getResources().getResourceEntryName(itemId));
    }

    protected void type(int id, String text) {
        ((TextView) view(id)).setText(text);
        ShadowLooper.idleMainLooper();
    }
}
