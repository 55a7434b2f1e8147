// Stand-in for MPAndroidChart's Legend (that library is not served). Written from the app's callers
// (ui/preview/ChartItem): the key of the chart's data sets (a coloured mark and the set's label, bottom left);
// the form NONE draws no mark.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm {
        NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE
    }

    private LegendForm form = LegendForm.SQUARE;

    public LegendForm getForm() {
        return form;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }
}
