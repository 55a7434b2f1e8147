/*
 * Serializable account record: the email must be non-null and is final, while the timestamp stays
 * writable after construction.
 */
package app.session;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class UserAccount implements Serializable {
    public final String email;
    public long timestamp;

    public UserAccount(String email, long timestamp) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
        this.timestamp = timestamp;
    }
}
