/*
 * Binds a layout holding a LineChart, a label TextView and a status ImageView, with no variables
 * or observed fields. The public constructor maps the view tree once through mapBindings and hands
 * the typed views to ChartBinding. After that, the binding only tracks whether a rebind is pending
 * through dirtyFlags: invalidateAll sets the flag and executeBindings clears it without writing to
 * any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.shltelemedicine.smartheartpro.R;

public final class EcgChartBinding extends ChartBinding {

    /**
     * Maps layout view ids to slots in the mapped bindings array; slot 0 is the root, so the ids
     * start at 1.
     */
    public static final SparseIntArray viewIds;

    public long dirtyFlags;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewIds = ids;
        ids.put(R.id.chart, 1);
        ids.put(R.id.label, 2);
        ids.put(R.id.status, 3);
    }

    public EcgChartBinding(DataBindingComponent bindingComponent, View view) {
        // Four slots: the root plus the three ids in viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIds));
    }

    // Receives the views mapped once from the layout, indexed as in viewIds
    private EcgChartBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view,
                (LineChart) bindings[1],
                (TextView) bindings[2],
                (ImageView) bindings[3]);
        // -1 marks every bit dirty until invalidateAll, called last, narrows it to the single
        // rebind bit 1.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
