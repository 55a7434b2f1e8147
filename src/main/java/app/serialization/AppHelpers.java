/*
 * Static helpers: string concatenation, a zero check that throws, mappings from codes 1 to 3 onto
 * color and drawable resources, a hash combiner, and iterators over fixed Android coroutine
 * implementations.
 */
package app.serialization;

import com.shltelemedicine.smartheartpro.R;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidDispatcherFactory;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import kotlinx.coroutines.internal.MainDispatcherFactory;

public final class AppHelpers {
    public static String concat(String s1, String s2) {
        return s1 + s2;
    }

    /**
     * Throws NullPointerException carrying the message only when i is zero; any other value
     * returns normally.
     */
    public static void requireNonZero(int i, String message) {
        if (i == 0) {
            NullPointerException exception = new NullPointerException(message);
            throw exception;
        }
    }

    /**
     * Codes 1, 2 and 3 each map to one color resource; any other code reaches throw null, which
     * raises NullPointerException.
     */
    public static int colorFor(int i) {
        switch (i) {
            case 1:
                return R.color.negative_red;
            case 2:
                return R.color.orange_action_required;
            case 3:
                return R.color.green_selected_type;
            default:
                throw null;
        }
    }

    /**
     * Takes the same 1 to 3 codes as colorFor, so one code can pick both a color and an icon;
     * other codes also throw NullPointerException.
     */
    public static int iconFor(int i) {
        switch (i) {
            case 1:
                return R.drawable.ic_warning;
            case 2:
                return R.drawable.ic_appoitment;
            case 3:
                return R.drawable.ic_share;
            default:
                throw null;
        }
    }

    /**
     * Adds l's hash to acc, then multiplies by seed: l=5, acc=0, seed=31 gives (5+0)*31=155; int
     * overflow wraps silently.
     */
    public static int hashLong(long l, int acc, int seed) {
        return (Long.hashCode(l) + acc) * seed;
    }

    /**
     * Builds a one-element list around a single AndroidDispatcherFactory; any Throwable during
     * construction is rethrown as ServiceConfigurationError with its message and cause.
     */
    public static Iterator loadInitializers() {
        try {
            return Arrays.asList(new MainDispatcherFactory[]{new AndroidDispatcherFactory()}).iterator();
        } catch (Throwable failure) {
            throw new ServiceConfigurationError(failure.getMessage(), failure);
        }
    }

    /**
     * Same pattern as loadInitializers, yielding only an AndroidExceptionPreHandler.
     */
    public static Iterator loadRegistrars() {
        try {
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable failure) {
            throw new ServiceConfigurationError(failure.getMessage(), failure);
        }
    }
}
