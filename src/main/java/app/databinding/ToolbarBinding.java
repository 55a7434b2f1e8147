/*
 * Holds the views of a toolbar for a subclass that fills them from the inflated layout. The views
 * are a left icon, a title, a container of two right icons, a profile layout with its text, a
 * right text button and the constraint layout root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final AppCompatImageView leftIcon;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final AppCompatImageView rightFirstIcon;
    public final LinearLayoutCompat rightIconsContainer;
    public final AppCompatImageView rightSecondIcon;
    public final TextView profileText;
    public final ConstraintLayout profileLayout;
    public final TextView rightTextButton;

    public ToolbarBinding(Object component, View root, AppCompatImageView imageViewLeft, ConstraintLayout profileIcon, TextView profileTextTv, AppCompatImageView rightFirstIcon, LinearLayoutCompat iconsContainer, AppCompatImageView rightSecondIcon, TextView titleTv, ConstraintLayout layout, TextView rightTextButton) {
        // No local observable fields; the toolbar binds no values itself.
        super(component, root, 0);
        // Assignment follows argument order, which differs from field order: the second argument
        // becomes profileLayout and the eighth becomes rootLayout.
        this.leftIcon = imageViewLeft;
        this.profileLayout = profileIcon;
        this.profileText = profileTextTv;
        this.rightFirstIcon = rightFirstIcon;
        this.rightIconsContainer = iconsContainer;
        this.rightSecondIcon = rightSecondIcon;
        this.titleText = titleTv;
        this.rootLayout = layout;
        this.rightTextButton = rightTextButton;
    }

    public static final int layoutId;

    static {
        layoutId = 0;
    }

}
