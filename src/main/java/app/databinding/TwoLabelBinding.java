package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TwoLabelBinding extends ViewDataBinding {
  public static final int sNoId=0;

  public final ConstraintLayout mContainer;

  public final TextView mLabelView;

  public final TextView mValueView;

  /**
   * labelView and valueView are both TextView. A swap compiles but exchanges them.
   */
  public TwoLabelBinding(View root,TextView labelView,TextView valueView,
      ConstraintLayout container,Object obj) {
    super(0,root,obj);
    this.mLabelView=labelView;
    this.mValueView=valueView;
    this.mContainer=container;
  }
}
