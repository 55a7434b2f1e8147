/*
 * Abstract data-binding holder that keeps a layout's line chart, icon and title views as final
 * fields, with the views supplied by a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

public abstract class ChartBinding extends ViewDataBinding {
  public static final int layoutId = 0;
  
  public final LineChart chart;
  
  public final ImageView iconView;
  
  public final TextView titleView;
  
  /**
   * Passes 0 to ViewDataBinding as the count of observable fields, so nothing here is watched for
   * changes.
   */
  public ChartBinding(Object paramObject, View paramView, LineChart paramLineChart, TextView paramTextView, ImageView paramImageView) {
    super(paramObject, paramView, 0);
    this.chart = (LineChart)paramLineChart;
    this.titleView = (TextView)paramTextView;
    this.iconView = (ImageView)paramImageView;
  }
}
