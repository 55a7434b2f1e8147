/*
 * The host's part of starting the app: Android is the host, and here Robolectric stands in for it. Starts the
 * backend stand-in on loopback, points the app's static URL setting at it, installs the keystore stand-in, then
 * launches App and MainActivity as Android would, waits until the screen settles, prints the screens shown and
 * writes a screenshot.
 *
 * Options (system properties): start.account=email:password (an account on the backend stand-in),
 * start.screenshot=path (default target/screenshot.png), start.seconds=n (how long to let the app run, default 8).
 */
package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import backend.Backend;

import com.shltelemedicine.smartheartpro.R;
import com.welremex.calbelio.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class Start {

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = new JUnitCore().run(Start.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Backend backend = new Backend();
        backend.start();
        String account = System.getProperty("start.account", "");
        if (account.contains(":")) {
            backend.addAccount(account.substring(0, account.indexOf(':')), account.substring(account.indexOf(':') + 1));
        }
        Host.prepare(backend.baseUrl());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainFragHost);
        List<String> shown = new ArrayList<>();
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 8);
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            NavDestination destination = host.getNavController().getCurrentDestination();
            String name = destination == null ? "none" : activity.getResources().getResourceEntryName(destination.getId());
            if (shown.isEmpty() || !shown.get(shown.size() - 1).equals(name)) {
                shown.add(name);
            }
            Thread.sleep(50);
        }
        ShadowLooper.idleMainLooper();
        System.out.println("Screens shown: " + String.join(" -> ", shown));
        System.out.println("Screen now: " + shown.get(shown.size() - 1));

        View root = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("start.screenshot", "target/screenshot.png")).getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
        backend.stop();
    }
}
