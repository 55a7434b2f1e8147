// Stand-in for MPAndroidChart's YAxis (that library is not served). Written from the app's callers
// (ui/preview/ChartItem): a vertical axis of a chart, on its left or its right side.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
