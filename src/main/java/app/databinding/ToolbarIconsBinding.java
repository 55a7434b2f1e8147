/*
 * Binds the toolbar layout to the views declared by ToolbarBinding. mapBindings collects the views
 * by id into fixed slots, and the constructor hands each slot to its parameter. The binding has no
 * variables or observables, so invalidateAll only marks it dirty and executeBindings only clears
 * the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.shltelemedicine.smartheartpro.R;

public final class ToolbarIconsBinding extends ToolbarBinding {
    /**
     * -1 marks the binding pending until the constructor sets 1 and a binding pass clears it.
     */
    public long dirtyFlags = -1;

    public ToolbarIconsBinding(DataBindingComponent component, View root) {
        // Ten slots: the root is 0, the views from viewIdMap are 1 to 9.
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, viewIdMap));
    }

    private ToolbarIconsBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot to field: 1 leftIcon, 2 titleText, 3 rightIconsContainer, 4 rightFirstIcon, 5
        // rightSecondIcon, 6 profileLayout, 7 profileText, 9 rightTextButton and 0 rootLayout.
        // Slot 8, the divider, is located but not kept.
        super(component, root, (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[6], (TextView) bindings[7], (AppCompatImageView) bindings[4], (LinearLayoutCompat) bindings[3], (AppCompatImageView) bindings[5], (TextView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[9]);
        // rootLayout is the root from slot 0. Its mapping tag is cleared and the binding is stored
        // under R.id.dataBinding for later lookup.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.left_icon, 1);
        viewIdMap.put(R.id.tool_bar_title_tv, 2);
        viewIdMap.put(R.id.right_icons_container, 3);
        viewIdMap.put(R.id.right_first_icon, 4);
        viewIdMap.put(R.id.right_second_icon, 5);
        viewIdMap.put(R.id.profile_icon, 6);
        viewIdMap.put(R.id.profile_text_tv, 7);
        viewIdMap.put(R.id.tool_bar_divider, 8);
        // The text button right of the icons, which MainActivity shows for some screens.
        viewIdMap.put(R.id.right_text_button, 9);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object arg, int changeType) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        boolean pending = false;

        synchronized (this) {
            if (dirtyFlags != 0) {
                pending = true;
            }
        }

        return pending;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Schedules a pass whose only effect is clearing the flag.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since this layout has no variables.
        return false;
    }
}
