/*
 * Base binding for a layout with no view fields, no variables and no observed fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyLayoutBinding extends ViewDataBinding {

    public static final int NO_ID = 0;

    public EmptyLayoutBinding(View view, Object obj) {
        super(obj, view, 0);
    }
}
