package app.base;

import bindings.BindingAdapters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Does exactly what NavigateUpAction does: a zero-argument callback for PermissionsFragment that
 * returns Unit.
 */
public final class NavigateUpFallbackAction extends Lambda implements Function0 {
    public final PermissionsFragment owner;

    @Override
    public final Object invoke() {
        BindingAdapters.findNavController(owner).g();
        return Unit.INSTANCE;
    }

    public NavigateUpFallbackAction(PermissionsFragment owner) {
        super(0);
        this.owner = owner;
    }
}
