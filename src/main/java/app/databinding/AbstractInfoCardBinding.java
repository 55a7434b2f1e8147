/*
 * Abstract holder for an info card's views. A concrete binding passes in the close button, image,
 * divider line, body and title. The base declares zero observable local fields, so nothing here
 * reacts to data changes.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractInfoCardBinding extends ViewDataBinding {
  public static final int sNoId=0;

  public final TextView mBodyView;

  public final TextView mCloseButton;

  public final ImageView mImageView;

  public final View mLineView;

  public final TextView mTitleView;

  public AbstractInfoCardBinding(Object obj,View root,TextView closeButton,
      ImageView imageView,View lineView,TextView textView,TextView titleView) {
    super(obj, root, 0);
    this.mCloseButton=closeButton;
    this.mImageView=imageView;
    this.mLineView=lineView;
    // The parameter named textView becomes the body view. The constructor order is close, image,
    // line, body, title.
    this.mBodyView=textView;
    this.mTitleView=titleView;
  }
}
