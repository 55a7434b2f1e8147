package app.databinding;

import android.view.View;
import android.widget.TableLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps the table and its root layout. Both fields are final and set once by the subclass
 * constructor.
 */
public abstract class TableLayoutBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TableLayout tableLayout;
    public final ConstraintLayout rootLayout;

    static {
        DEFAULT_VALUE = 0;
    }

    public TableLayoutBaseBinding(final Object component, final View root,final TableLayout tableLayout, final ConstraintLayout rootLayout) {
        super(
            0, root,  component);
        this.tableLayout = tableLayout;
        this.rootLayout = rootLayout;
    }
}
