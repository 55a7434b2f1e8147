/*
 * Renders a titled status row with a chart of short samples, using MPAndroidChart. The constructor
 * inflates the layout and strips the chart down to a bare, non-interactive line. updateChart later
 * colors the title and icon for a normal or warning result and replaces the chart's data with the
 * inverted samples. setLabel only changes the title text.
 */
package com.welremex.calbelio.ui.preview;

import androidx.databinding.DataBindingUtil;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.shltelemedicine.smartheartpro.R;
import app.databinding.ChartBinding;

import java.util.ArrayList;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import kotlin.jvm.internal.Intrinsics;

public final class ChartItem extends ConstraintLayout {

    public ChartBinding binding;

    public ChartItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        // Inflates item_chart and attaches it directly to this ConstraintLayout; the binding is
        // kept for all later access.
        ChartBinding itemBinding = DataBindingUtil.inflate(inflater, R.layout.item_chart, this, true);
        this.setBinding(itemBinding);
        // Gridlines, axes, labels, borders and the legend form are all turned off, leaving only
        // the plotted line visible.
        this.getBinding().chart.getAxisLeft().setDrawGridLines(false);
        this.getBinding().chart.getAxisRight().setDrawGridLines(false);
        this.getBinding().chart.getXAxis().setDrawGridLines(false);
        // The description is both emptied and disabled, and the empty no-data text means a chart
        // without data shows nothing.
        this.getBinding().chart.getDescription().setText("");
        this.getBinding().chart.setNoDataText("");
        this.getBinding().chart.setDrawGridBackground(false);
        this.getBinding().chart.getDescription().setEnabled(false);
        this.getBinding().chart.setDrawBorders(false);
        this.getBinding().chart.setBorderWidth(0.0F);
        this.getBinding().chart.getLegend().setForm(Legend.LegendForm.NONE);
        this.getBinding().chart.getAxisLeft().setEnabled(false);
        this.getBinding().chart.getAxisRight().setDrawLabels(false);
        this.getBinding().chart.getAxisRight().setDrawAxisLine(false);
        this.getBinding().chart.getXAxis().setDrawLabels(false);
        this.getBinding().chart.getXAxis().setDrawAxisLine(false);
        // Touch, drag, scale and pinch are disabled so the chart cannot be panned or zoomed.
        this.getBinding().chart.setTouchEnabled(false);
        this.getBinding().chart.setDragEnabled(false);
        this.getBinding().chart.setScaleEnabled(false);
        this.getBinding().chart.setPinchZoom(false);
    }

    public final void updateChart(@NonNull short[] data, boolean shouldShowWarningColors) {
        // Blue is the default line color; the warning branch overrides it with the same red used
        // for the title and icon.
        int lineColor = this.getResources().getColor(R.color.blue_button_enabled);
        // The icon is made visible on every update; normal results get a green check and warnings
        // a red cross.
        this.getBinding().iconView.setVisibility(View.VISIBLE);
        if (!shouldShowWarningColors) {
            this.getBinding().titleView.setTextColor(this.getResources().getColor(R.color.black_text));
            this.getBinding().iconView.setColorFilter(this.getResources().getColor(R.color.green_selected_type), PorterDuff.Mode.MULTIPLY);
            this.getBinding().iconView.setImageResource(R.drawable.ic_done);


        } else {
            lineColor = this.getResources().getColor(R.color.negative_red);
            int red = this.getResources().getColor(R.color.negative_red);
            this.getBinding().titleView.setTextColor(red);
            this.getBinding().iconView.setColorFilter(red, PorterDuff.Mode.MULTIPLY);
            this.getBinding().iconView.setImageResource(R.drawable.ic_close);


        }

        new ArrayList<>();
        ArrayList<Entry> dataPoints = new ArrayList<>();
        int index = 0;
        short[] samples = data;
        int entriesCount = data.length;

        // samples are plotted inverted
        for (int i = 0; i < entriesCount; ++i) {
            short element = samples[i];
            // For example, data {100, -50, 0} yields entries (0,-100), (1,50), (2,0). Negation
            // happens after promotion to int, so -32768 becomes 32768 without overflow.
            dataPoints.add( new Entry((float) index, (float) (-element)));
            ++index;
        }

        // An empty data array produces a data set with no entries.
        LineDataSet dataSet = new LineDataSet(dataPoints, "");
        dataSet.setColor(lineColor);

        dataSet.setDrawCircles(false);
        LineData chartData = new LineData(dataSet);
        this.getBinding().chart.setData(chartData);
        // invalidate forces a redraw so the new data appears immediately.
        this.getBinding().chart.invalidate();
    }

    /**
     * Throws UninitializedPropertyAccessException if setBinding was never called; the constructor
     * always sets it.
     */
    public final ChartBinding getBinding() {
        ChartBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        return binding;
    }

    /**
     * Replacing the binding does not reapply the chart configuration done in the constructor.
     */
    public final void setBinding(ChartBinding binding) {
        this.binding = binding;
    }

    public final void setLabel(@NonNull String label) {
        // Only the text changes here; the title color is set by updateChart.
        this.getBinding().titleView.setText(label);
    }
}
