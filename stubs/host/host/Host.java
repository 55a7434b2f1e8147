/*
 * The parts of the Android host that Robolectric lacks, set up before the app starts (tests and the start):
 * the keystore stand-in, a network with no route off the machine (the backend stand-in is on loopback), an
 * HttpURLConnection that accepts PATCH as Android's does (the JDK's refuses it; Volley sends profile edits with it),
 * and the content providers of the app's manifest, which Android creates when the process starts.
 */
package host;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.util.Arrays;

import keystore.AndroidKeyStoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public final class Host {
    private Host() {
    }

    public static synchronized void prepare(String staticUrl) {
        AndroidKeyStoreProvider.install();
        System.setProperty("calbelio.static.url", staticUrl);
        // Anything not on loopback goes to a closed port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "9");
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "9");
        System.setProperty("http.nonProxyHosts", "localhost|127.*|[::1]");
        allowPatch();
        startProviders();
    }

    @SuppressWarnings("unchecked")
    private static void startProviders() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
                Robolectric.setupContentProvider(
                        (Class<ContentProvider>) Class.forName(info.name), info.authority);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void allowPatch() {
        try {
            Field field = HttpURLConnection.class.getDeclaredField("methods");
            field.setAccessible(true);
            String[] methods = (String[]) field.get(null);
            if (!Arrays.asList(methods).contains("PATCH")) {
                // TRACE is never sent by the app; its slot takes PATCH.
                methods[Arrays.asList(methods).indexOf("TRACE")] = "PATCH";
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
