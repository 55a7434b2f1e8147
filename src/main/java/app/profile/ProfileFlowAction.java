package app.profile;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.shltelemedicine.smartheartpro.R;

/**
 * Navigation from the profile screen to the ixranix instructions (the ECG flow started from a
 * profile), with the fromGetRady flag.
 */
public final class ProfileFlowAction implements NavDirections {
    public final boolean fromGetRady;

    public ProfileFlowAction(boolean fromGetRady) {
        this.fromGetRady = fromGetRady;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The key is spelled as the destination reads it.
        bundle.putBoolean("fromGetRady", this.fromGetRady);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_profileFragment_to_ixranixInstructionsFragment;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || (o instanceof ProfileFlowAction && this.fromGetRady == ((ProfileFlowAction) o).fromGetRady);
    }

    @Override
    public final int hashCode() {
        return this.fromGetRady ? 1 : 0;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ActionProfileFragmentToIxranixInstructionsFragment(fromGetRady=").append(this.fromGetRady).append(')').toString();
    }
}
