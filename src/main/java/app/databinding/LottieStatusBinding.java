/*
 * Abstract holder for a status layout built around a Lottie animation, storing the eight views a
 * subclass passes in. It reserves one observable local field, the slot through which
 * FeedbackBinding routes its StateFlow changes.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieStatusBinding extends ViewDataBinding {
  public final LottieAnimationView mAnimationView;

  public final AppCompatImageView mBadgeView;

  public final ConstraintLayout mContainer;

  public final TextView mDetailView;

  public final TextView mFooterView;

  public final Guideline mGuideline;

  public final AppCompatImageView mIconView;

  public final TextView mTitleView;

  public LottieStatusBinding(Object obj,View root,TextView textView,
      ConstraintLayout container,AppCompatImageView iconView,
      LottieAnimationView animElement,AppCompatImageView badgeView,
      Guideline guideline,TextView textView1,TextView textView2) {
    super(obj, root, 1);
    this.mTitleView=textView;
    this.mContainer=container;
    this.mIconView=iconView;
    this.mAnimationView=animElement;
    this.mBadgeView=badgeView;
    this.mGuideline=guideline;
    // textView1 becomes the detail view and textView2 the footer; the first TextView parameter is
    // the title.
    this.mDetailView=textView1;
    this.mFooterView=textView2;
  }
}
