/*
 * Navigation directions from the home screen to the instructions screen, carrying a single
 * boolean. getArguments packs that flag into a new Bundle, and equals, hashCode and toString
 * depend on it alone.
 */
package app.home.tasks;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.shltelemedicine.smartheartpro.R;

/**
 * Navigation directions to the ixranix instructions screen; the no-argument constructor passes
 * false.
 */
public final class HomeToIxranixInstructionsAction implements NavDirections {
    public final boolean fromGetReady;

    public HomeToIxranixInstructionsAction() {
        this(false);
    }

    @Override
    public final String toString() {
        return new StringBuilder("ActionHomeFragmentToIxranixInstructionsFragment(fromGetRady=").append(this.fromGetReady).append(')').toString();
    }

    public HomeToIxranixInstructionsAction(boolean fromGetReady) {
        this.fromGetReady = fromGetReady;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key is the literal "fromGetRady"; the destination must read exactly this string or
        // it will see the default value.
        bundle.putBoolean("fromGetRady", this.fromGetReady);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_homeFragment_to_ixranixInstructionsFragment;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeToIxranixInstructionsAction)) {
            return false;
        }
        HomeToIxranixInstructionsAction action = (HomeToIxranixInstructionsAction) o;
        return this.fromGetReady == action.fromGetReady;
    }

    @Override
    public final int hashCode() {
        // The hash is 1 for true and 0 for false, so two equal actions always share a hash.
        int value = this.fromGetReady ? 1 : 0;
        return value != 0 ? 1 : value;
    }
}
