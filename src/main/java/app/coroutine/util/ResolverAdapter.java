/*
 * Defines a node operation whose evaluate result depends only on its Gate's isOpen state.
 */
package app.coroutine.util;

import app.serialization.BindingUtils;
import app.spi2.Marker;
import app.spi2.Node;

/**
 * Operation that goes ahead only while {@link #owner} is open.
 */
public final class ResolverAdapter extends Node.Operation {

    public final Gate owner;

    @Override
    public Marker evaluate(final Object binding) {
        Node request = (Node) binding;
        // Null lets the operation proceed while the gate is open; otherwise it returns
        // BindingUtils.REJECTED.
        return this.owner.isOpen() ? null : BindingUtils.REJECTED;
    }

    public ResolverAdapter(final Entry binding, final Gate owner) {
        super(binding);
        this.owner = owner;
    }
}
