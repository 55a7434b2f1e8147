/*
 * Kotlin no-argument function object that moves the owner fragment's navigation up one level on
 * each invoke, and returns Unit so it fits where a Function0 is expected.
 */
package app.base;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigateUpAction extends Lambda implements Function0 {
    public final PermissionsFragment owner;

    @Override
    public final Object invoke() {
        NavHostFragment.findNavController(owner).navigateUp();
        return Unit.INSTANCE;
    }

    public NavigateUpAction(PermissionsFragment owner) {
        super(0);
        this.owner = owner;
    }
}
