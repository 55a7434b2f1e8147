// Stand-in for MPAndroidChart's XAxis (that library is not served). Written from the app's callers
// (ui/preview/ChartItem): the horizontal axis of a chart, drawn along its bottom.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
