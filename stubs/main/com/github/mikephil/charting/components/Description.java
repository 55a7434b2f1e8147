// Stand-in for MPAndroidChart's Description (that library is not served). Written from the app's callers
// (ui/preview/ChartItem): a text the chart draws in its bottom right corner.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {

    private String text = "Description Label";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
