/*
 * Abstract binding base for the ecg_item_dialog card. It holds four views that a subclass passes
 * to its constructor: three TextViews and the card's ConstraintLayout. The inflate helpers load
 * that layout through ViewDataBinding.inflateInternal with the default binding component. The
 * one-argument form inflates with no parent and does not attach.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

public abstract class EcgDetailBaseBinding extends ViewDataBinding {
  public static final int defaultId = 0;

  public final TextView titleText;
  public final ConstraintLayout cardLayout;
  public final TextView valueText;
  public final TextView orangeCircleText;

  public EcgDetailBaseBinding(Object l, View root, TextView titleText, ConstraintLayout cardLayout, TextView valueText, TextView orangeCircleText) {
    // The 0 is the number of local fields to observe, so this card watches no observables.
    super(l, root, 0);
    this.titleText = titleText;
    this.cardLayout = cardLayout;
    this.valueText = valueText;
    this.orangeCircleText = orangeCircleText;
  }

  /** Inflates ecg_item_dialog and binds it through the app's mapper. */
  public static EcgDetailBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.inflateInternal(inflater, com.shltelemedicine.smartheartpro.R.layout.ecg_item_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static EcgDetailBaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
