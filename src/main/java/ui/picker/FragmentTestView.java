/*
 * A ConstraintLayout that inflates its ConstraintBinding layout into itself when constructed and
 * exposes the binding through getBinding.
 */
package ui.picker;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ConstraintBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentTestView extends ConstraintLayout {
    public ConstraintBinding binding;

    /**
     * Throws an uninitialized-property exception while the field is null; after the constructor
     * has run, it holds the inflated binding.
     */
    public final ConstraintBinding getBinding() {
        ConstraintBinding current = this.binding;
        if (current != null) {
            return current;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void setBinding(ConstraintBinding value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.binding = value;
    }

    public FragmentTestView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int initMarker = ConstraintBinding.layoutId;
        // The true argument attaches the inflated views under this layout, so no separate addView
        // is needed; setBinding rejects null.
        ConstraintBinding inflated = ConstraintBinding.inflate(inflater, this, true);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context), this, true)");
        setBinding(inflated);
    }
}
