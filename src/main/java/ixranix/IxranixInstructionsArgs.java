package ixranix;

import android.os.Bundle;

import androidx.navigation.NavArgs;

/**
 * Navigation argument holder for an instructions screen. It carries one flag, fromGetRady, which
 * defaults to false when absent.
 */
public final class IxranixInstructionsArgs implements NavArgs {
    public final boolean fromGetRady;

    public IxranixInstructionsArgs() {
        this(false);
    }

    public IxranixInstructionsArgs(boolean fromGetRady) {
        this.fromGetRady = fromGetRady;
    }

    public static final IxranixInstructionsArgs fromBundle(Bundle bundle) {
        // Sets the class loader before reading, as generated navigation-args code does.
        bundle.setClassLoader(IxranixInstructionsArgs.class.getClassLoader());
        // A missing key gives false, the same result as the no-argument constructor.
        return new IxranixInstructionsArgs(bundle.containsKey("fromGetRady") ? bundle.getBoolean("fromGetRady") : false);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof IxranixInstructionsArgs && this.fromGetRady == ((IxranixInstructionsArgs) obj).fromGetRady);
    }

    @Override
    public final int hashCode() {
        // Both branches give 1 for true and 0 for false, which matches equals comparing only this
        // flag.
        boolean z = this.fromGetRady;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    @Override
    public final String toString() {
        return new StringBuilder("IxranixInstructionsFragmentArgs(fromGetRady=").append(this.fromGetRady).append(')').toString();
    }
}
