package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the card views of an ECG detail item. Subclasses pass them in from their own bindings
 * array.
 */
public abstract class EcgDetailBaseBinding extends ViewDataBinding {
  public static final int defaultId = 0;

  public final TextView titleText;
  public final ConstraintLayout cardLayout;
  public final TextView valueText;
  public final TextView orangeCircleText;

  public EcgDetailBaseBinding(Object l, View root, TextView titleText, ConstraintLayout cardLayout, TextView valueText, TextView orangeCircleText) {
    super(0, root, l);
    this.titleText = titleText;
    this.cardLayout = cardLayout;
    this.valueText = valueText;
    this.orangeCircleText = orangeCircleText;
  }
}
