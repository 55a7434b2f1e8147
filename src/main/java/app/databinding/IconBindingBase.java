/*
 * Abstract binding base exposing a single AppCompatImageView as iconView, with zero
 * observable-field slots, so it makes no LiveData registrations.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class IconBindingBase extends ViewDataBinding {

    public static final int DEFAULT_VALUE = 0;

    public final AppCompatImageView iconView;

    public IconBindingBase(Object obj, View view, AppCompatImageView iconView) {
        super(obj, view, 0);
        this.iconView = iconView;
    }
}
