// Stand-in for MPAndroidChart's ComponentBase (that library is not served). Written from the app's callers
// (ui/preview/ChartItem): the part of a chart (axis, legend, description) that can be switched off.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    protected boolean mEnabled = true;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }
}
