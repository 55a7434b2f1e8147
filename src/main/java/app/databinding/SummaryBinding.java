/*
 * Abstract holder for a summary row: a title, a value and their ConstraintLayout container. Unlike
 * the other bases, it takes the root first and the binding component last, and it observes no
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {
  public static final int sNoId=0;

  public final ConstraintLayout mContainer;

  public final TextView mTitleView;

  public final TextView mValueView;

  public SummaryBinding(View root,TextView titleView,TextView valueView,
      ConstraintLayout container,Object obj) {
    super(obj, root, 0);
    this.mTitleView=titleView;
    this.mValueView=valueView;
    this.mContainer=container;
  }
}
