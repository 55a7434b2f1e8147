/*
 * Abstract holder for a row with a label and a value in a ConstraintLayout. Its static inflate
 * methods create the bluetooth_device_item layout and return its binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

public abstract class TwoLabelBinding extends ViewDataBinding {
  public static final int sNoId=0;

  public final ConstraintLayout mContainer;

  public final TextView mLabelView;

  public final TextView mValueView;

  public TwoLabelBinding(View root,TextView labelView,TextView valueView,
      ConstraintLayout container,Object obj) {
    super(obj, root, 0);
    this.mLabelView=labelView;
    this.mValueView=valueView;
    this.mContainer=container;
  }

  /** Inflates bluetooth_device_item and binds it through the app's mapper. */
  public static TwoLabelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent supplies the component set through DataBindingUtil.setDefaultComponent,
    // which may be null.
    return ViewDataBinding.inflateInternal(inflater, com.shltelemedicine.smartheartpro.R.layout.bluetooth_device_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static TwoLabelBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the inflated row is not added to any container.
    return inflate(inflater, null, false);
  }
}
