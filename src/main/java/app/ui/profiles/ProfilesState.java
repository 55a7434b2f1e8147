/*
 * The states a profile query can produce: Success with a list of profiles, or the single shared
 * Empty instance.
 */
package app.ui.profiles;

import com.welremex.calbelio.ui.models.UserProfileModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public abstract class ProfilesState {

    public static final class Success extends ProfilesState {
        public final List<UserProfileModel> profiles;

        /**
         * The list passed in is stored as is, not copied, so later changes to it show through
         * profiles.
         */
        public Success(ArrayList profileList) {
            Intrinsics.checkNotNullParameter(profileList, "profileList");
            this.profiles = profileList;
        }
    }

    public static final class Empty extends ProfilesState {

        /**
         * Empty carries no data, so one shared instance serves every use.
         */
        public static final Empty INSTANCE = new Empty();
    }
}
