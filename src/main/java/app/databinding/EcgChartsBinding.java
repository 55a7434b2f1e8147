/*
 * Base binding for an ECG preview layout with nine chart views, a status bar, two buttons, eight
 * text views and the view model that supplies connection state. The concrete binding reads that
 * model's connection StateFlow to drive the status bar and enable the buttons, and sends button
 * clicks to coroutines on the model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.welremex.calbelio.ui.customviews.ecgStatusBar.EcgStatusBarView;
import com.welremex.calbelio.ui.preview.ChartItem;

import ecg.viewmodel.EcgPreviewViewModel;

public abstract class EcgChartsBinding extends ViewDataBinding {
  /**
   * Charts in fixed order I, II, III, then V1 to V6, filled from id-mapped slots 6 to 14.
   */
  public final ChartItem chartI;

  public final ChartItem chartII;

  public final ChartItem chartIII;

  public final ChartItem chartV1;

  public final ChartItem chartV2;

  public final ChartItem chartV3;

  public final ChartItem chartV4;

  public final ChartItem chartV5;

  public final ChartItem chartV6;

  /**
   * Filled from tagged slot 1; receives the current ConnectionState on every rebind that reads
   * connection state.
   */
  public final EcgStatusBarView statusBar;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  /**
   * Slots 18 to 23; the concrete binding only hands them over and never writes their text.
   */
  public final TextView tv1;

  public final TextView tv2;

  public final TextView tv3;

  public final TextView tv4;

  public final TextView tv5;

  public final TextView tv6;

  public final TextView tvSubtitle;

  public final TextView tvTitle;

  /**
   * Read by executeBindings for connection state and by onItemClick when a button is clicked;
   * while it is null, both buttons stay disabled and clicks do nothing.
   */
  public EcgPreviewViewModel viewModel;

  public EcgChartsBinding(Object _bindingComponent, View _root,
      ChartItem chartI, ChartItem chartII, ChartItem chartIII, ChartItem chartV1,
      ChartItem chartV2, ChartItem chartV3, ChartItem chartV4, ChartItem chartV5,
      ChartItem chartV6, EcgStatusBarView statusBar, MaterialButton primaryButton,
      MaterialButton secondaryButton, TextView tv1, TextView tv2, TextView tv3, TextView tv4,
      TextView tv5, TextView tv6, TextView tvSubtitle, TextView tvTitle) {
    // One observed field slot; slot 0 holds the registration for the connection StateFlow.
    super(_bindingComponent, _root, 1);
    this.chartI = chartI;
    this.chartII = chartII;
    this.chartIII = chartIII;
    this.chartV1 = chartV1;
    this.chartV2 = chartV2;
    this.chartV3 = chartV3;
    this.chartV4 = chartV4;
    this.chartV5 = chartV5;
    this.chartV6 = chartV6;
    this.statusBar = statusBar;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(EcgPreviewViewModel viewModel);
}
