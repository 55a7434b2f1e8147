/*
 * Holds the two option layouts and the PagedListViewModel for an action panel binding; the
 * concrete subclass passes the views in and implements setViewModel. The 0 given to the
 * ViewDataBinding constructor means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.paging.PagedListViewModel;

public abstract class ActionPanelBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    /**
     * Not final and null until setViewModel assigns it, so anything reading it must handle null.
     */
    public PagedListViewModel mViewModel;
    public final ConstraintLayout firstOptionLayout;
    public final ConstraintLayout secondOptionLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public ActionPanelBaseBinding(final Object component, final View root,final ConstraintLayout firstOptionLayout, final ConstraintLayout secondOptionLayout) {
        super(
            component, root, 0);
        this.firstOptionLayout = firstOptionLayout;
        this.secondOptionLayout = secondOptionLayout;
    }
    public abstract void setViewModel(PagedListViewModel ViewModel);
}
