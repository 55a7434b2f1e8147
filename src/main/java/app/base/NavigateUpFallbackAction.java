/*
 * No-argument function object that calls navigateUp on the owner fragment's NavController each
 * time it is invoked, with the same body as NavigateUpAction.
 */
package app.base;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigateUpFallbackAction extends Lambda implements Function0 {
    public final PermissionsFragment owner;

    @Override
    public final Object invoke() {
        NavHostFragment.findNavController(owner).navigateUp();
        return Unit.INSTANCE;
    }

    public NavigateUpFallbackAction(PermissionsFragment owner) {
        super(0);
        this.owner = owner;
    }
}
