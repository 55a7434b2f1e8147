package com.welremex.calbelio.ui.preview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.shltelemedicine.smartheartpro.R;
import com.shltelemedicine.smartheartpro.databinding.ItemChartBinding;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import m4.f_2;
import m4.g_2;
import m4.h_2;

/**
 * A static chart card with a title and a status icon. Data arrives only through updateChart.
 */
public final class ChartItem extends ConstraintLayout {

    public ItemChartBinding binding;

    public ChartItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(this.getContext());
        ItemChartBinding itemBinding = ItemChartBinding.inflate(inflater, this, true);
        this.setBinding(itemBinding);
        this.getBinding().chart.getAxisLeft().q = false;
        this.getBinding().chart.getAxisRight().q = false;
        this.getBinding().chart.getXAxis().q = false;
        this.getBinding().chart.getDescription().f = "";
        this.getBinding().chart.setNoDataText("");
        this.getBinding().chart.setDrawGridBackground(false);
        this.getBinding().chart.getDescription().a = false;
        this.getBinding().chart.setDrawBorders(false);
        this.getBinding().chart.setBorderWidth(0.0F);
        this.getBinding().chart.getLegend().k = 1;
        this.getBinding().chart.getAxisLeft().a = false;
        this.getBinding().chart.getAxisRight().p = false;
        this.getBinding().chart.getAxisRight().o = false;
        this.getBinding().chart.getXAxis().p = false;
        this.getBinding().chart.getXAxis().o = false;
        // The chart stays non-interactive: touch, drag, scale and pinch are all off.
        this.getBinding().chart.setTouchEnabled(false);
        this.getBinding().chart.setDragEnabled(false);
        this.getBinding().chart.setScaleEnabled(false);
        this.getBinding().chart.setPinchZoom(false);
    }

    /**
     * Warning mode colors the title, icon and line red and shows the close icon. Otherwise the
     * title is black, the done icon is tinted green and the line is blue.
     */
    public final void updateChart(@NonNull short[] data, boolean shouldShowWarningColors) {
        int lineColor = this.getResources().getColor(R.color.blue_button_enabled);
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
        ArrayList dataPoints = new ArrayList();
        int index = 0;
        short[] samples = data;
        int entriesCount = data.length;

        // samples are plotted inverted
        for (int i = 0; i < entriesCount; ++i) {
            short element = samples[i];
            // x is the sample index and y is the negated sample. For example, {3, -5} plots as (0,
            // -3) and (1, 5). Negation happens in int, so -32768 becomes 32768 without overflow.
            dataPoints.add( new f_2((float) index, (float) (-element)));
            ++index;
        }

        h_2 dataSet = new h_2("", dataPoints);
        // Leaves lineColor as the only entry in the data set's list.
        if (dataSet.a == null) dataSet.a = new ArrayList();
        dataSet.a.clear();
        dataSet.a.add(lineColor);

        dataSet.E = false;
        g_2 chartData = new g_2(dataSet);
        this.getBinding().chart.setData(chartData);
        // Forces a redraw with the new data.
        this.getBinding().chart.invalidate();
    }

    /**
     * Throws if read before the constructor has inflated the binding.
     */
    public final ItemChartBinding getBinding() {
        ItemChartBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        return binding;
    }

    public final void setBinding(ItemChartBinding binding) {
        this.binding = binding;
    }

    public final void setLabel(@NonNull String label) {
        this.getBinding().titleView.setText(label);
    }
}
