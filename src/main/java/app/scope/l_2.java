package app.scope;

import android.text.TextUtils;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class l_2 {
    public static final long b = TimeUnit.HOURS.toSeconds(1);
    /**
     * The whole input must be "A" followed by exactly 38 word characters or hyphens, 39 characters
     * in total.
     */
    public static final Pattern c = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static l_2 d;
    public final e.a_2 a;

    public l_2(e.a_2 a) {
        this.a = a;
    }

    // A token counts as expired when it is missing or runs out within the next hour.
    public final boolean a(h9.a_2 entry) {
        // Both sides are in seconds, and b adds 3600 to the current time.
        if (TextUtils.isEmpty(entry.d) || entry.f + entry.g < TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + b) {
            return true;
        }
        return false;
    }
}
