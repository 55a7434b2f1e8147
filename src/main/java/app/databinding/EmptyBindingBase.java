/*
 * Abstract binding base with no typed views and zero observable-field slots, passed straight to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public EmptyBindingBase(Object obj, View view) {
        super(obj, view, 0);
    }
}
