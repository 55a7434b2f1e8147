/*
 * Binds a feedback status card: a Lottie animation, title, icon, badge, detail and footer text,
 * plus four colour bars. The constructor maps fourteen views, hands eight to LottieStatusBinding
 * and keeps the bars itself, then creates two click listeners and schedules a bind.
 * executeBindings runs two blocks off a dirty-bit snapshot. Mask 7 (bits 1, 2 or 4) drops any
 * StateFlow on local field 0 and applies the default status look. Bit 4 alone, set by
 * invalidateAll, loads the bar colours and attaches the listeners. A change on the observed flow
 * sets bit 1 through onFieldChange, which reruns only the status block.
 */
package app.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.shltelemedicine.smartheartpro.R;

import ui.listener.ClickListener;

public final class FeedbackBinding extends LottieStatusBinding implements ClickListener.IntCallback {
  public static final SparseIntArray sViewsWithIds=new SparseIntArray();

  public final ClickListener mCallbackClose;

  public final ClickListener mCallbackFeedback;

  public final View mColorBar1;

  public final View mColorBar2;

  public final View mColorBar3;

  public final View mColorBar4;

  /**
   * Stays -1 until invalidateAll sets it to 4.
   */
  public long mDirtyFlags=-1L;

  // views with an id and no binding expression, mapped to their index
  static {
    sViewsWithIds.put(R.id.feedback_container,12);
    sViewsWithIds.put(R.id.feedback_view,13);
  }

  public FeedbackBinding(DataBindingComponent bindingComponent,View root) {
    // Fourteen slots: 0–11 hold views the constructor casts, and 12 and 13 hold the id-only
    // containers.
    this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,14,null,sViewsWithIds));
  }

  private FeedbackBinding(DataBindingComponent bindingComponent,View root,Object[] bindings) {
    // The order follows LottieStatusBinding: title 8, container 0, icon 6, animation 10, badge 11,
    // guideline 5, detail 7, footer 9.
    super(bindingComponent,root,(TextView)bindings[8],(ConstraintLayout)bindings[0],(AppCompatImageView)bindings[6],(LottieAnimationView)bindings[10],(AppCompatImageView)bindings[11],(Guideline)bindings[5],(TextView)bindings[7],(TextView)bindings[9]);
    this.mTitleView.setTag(null);
    this.mContainer.setTag(null);
    this.mIconView.setTag(null);
    this.mAnimationView.setTag(null);
    this.mBadgeView.setTag(null);
    this.mGuideline.setTag(null);
    // The four colour bars are not part of the base class, so they are taken from slots 1–4 and
    // held here.
    mColorBar1=(View)bindings[1];
    mColorBar1.setTag(null);
    mColorBar2=(View)bindings[2];
    mColorBar2.setTag(null);
    mColorBar3=(View)bindings[3];
    mColorBar3.setTag(null);
    mColorBar4=(View)bindings[4];
    mColorBar4.setTag(null);
    this.mDetailView.setTag(null);
    this.mFooterView.setTag(null);
    root.setTag(R.id.dataBinding,this);
    // The ids 2 and 1 come back to onItemClick as the source id, which tells a badge click from an
    // animation click.
    mCallbackClose=new ClickListener(this,2);
    mCallbackFeedback=new ClickListener(this,1);
    invalidateAll();
  }

  /**
   * Only field id 0 (the flow's whole value) counts. It sets bit 1 and returns true so the library
   * schedules a rebind; any other id returns false.
   */
  private boolean onAnyVitalsStatusChanged(MutableStateFlow i,int bool) {
    boolean _bool=false;
    int bool_=bool;
    switch(bool_) {
     case 0:
      synchronized(this) {
        mDirtyFlags|=1;
        _bool=true;
      }
      return _bool;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags=mDirtyFlags;
      mDirtyFlags=0;
    }
    int elmColorOrange=0;
    int elmColorRed=0;
    int elmColorYellow=0;
    int elmTextColor=0;
    float elmAlpha1=0f;
    float elmAlpha2=0f;
    float elmAlpha3=0f;
    float elmAlpha4=0f;
    int bool2=0;
    String text=null;
    int scTextColor=0;
    Drawable drawable=null;
    // Colours are read only on a full rebind, because only the bit-4 block at the end uses them.
    if((dirtyFlags&4)!=0) {
      Context context=getRoot().getContext();
      elmColorRed=ContextCompat.getColor(context,R.color.negative_red);
      elmColorOrange=ContextCompat.getColor(getRoot().getContext(),R.color.orange_action_required);
      elmColorYellow=ContextCompat.getColor(getRoot().getContext(),R.color.yellow_feedback);
      elmTextColor=ContextCompat.getColor(getRoot().getContext(),R.color.green_selected_type);
    }
    if((dirtyFlags&7)!=0) {
      // Passing null leaves local field 0 with no StateFlow and releases any flow registered
      // before.
      ViewDataBindingKtx.updateStateFlowRegistration(this,0,null);
      if((dirtyFlags&7)!=0) {
        dirtyFlags|=32;
        dirtyFlags|=2048;
        dirtyFlags|=8192;
      }
      if((dirtyFlags&7)!=0) {
        dirtyFlags|=512;
      }
      if((dirtyFlags&7)!=0) {
        dirtyFlags|=128;
      }
      if((dirtyFlags&7)!=0) {
        dirtyFlags|=8;
      }
      if((dirtyFlags&7)!=0) {
        dirtyFlags|=32768;
      }
      // With no status bound, the footer and icon take TriageLevel.Green's advice and colour.
      text=getRoot().getContext().getString(R.string.share_it_with_your_physician);
      Context context=getRoot().getContext();
      scTextColor=ContextCompat.getColor(context,R.color.green_selected_type);
      drawable=AppCompatResources.getDrawable(this.mContainer.getContext(),R.drawable.regular_feedback_container_border);
      // 4 is View.INVISIBLE, so the title and animation view are hidden but still take up layout
      // space.
      bool2=4;
      // All four bars are dimmed to quarter opacity, so none of them stands out.
      elmAlpha1=0.25f;
      elmAlpha2=0.25f;
      elmAlpha3=0.25f;
      elmAlpha4=0.25f;
    }
    if((dirtyFlags&7)!=0) {
      this.mTitleView.setVisibility(bool2);
      this.mContainer.setBackground(drawable);
      this.mAnimationView.setVisibility(bool2);
      // 0 is View.VISIBLE. Image resource 0 leaves the badge with no drawable.
      this.mBadgeView.setVisibility(0);
      this.mBadgeView.setImageResource(0);
      Guideline guideline=this.mGuideline;
      // Throws a NullPointerException naming "guideline" if the view is null, before the percent
      // is set.
      Intrinsics.checkNotNullExpressionValue(guideline,"guideline");
      guideline.setGuidelinePercent(0.0F);
      this.mDetailView.setVisibility(0);
      TextViewBindingAdapter.setText(this.mFooterView,text);
      // setImageTintList exists from API 21 and View.setAlpha from API 11, hence the version
      // checks.
      if(android.os.Build.VERSION.SDK_INT>=21) {
        this.mIconView.setImageTintList(ColorStateList.valueOf(scTextColor));
      }
      if(android.os.Build.VERSION.SDK_INT>=11) {
        this.mColorBar1.setAlpha(elmAlpha1);
        this.mColorBar2.setAlpha(elmAlpha2);
        this.mColorBar3.setAlpha(elmAlpha3);
        this.mColorBar4.setAlpha(elmAlpha4);
      }
    }
    // Listeners and bar colours do not depend on status, so they are set only on a full rebind.
    // The bars run green, yellow, orange, red.
    if((dirtyFlags&4)!=0) {
      this.mAnimationView.setOnClickListener(mCallbackFeedback);
      this.mBadgeView.setOnClickListener(mCallbackClose);
      this.mColorBar1.setBackground(new ColorDrawable(elmTextColor));
      this.mColorBar2.setBackground(new ColorDrawable(elmColorYellow));
      this.mColorBar3.setBackground(new ColorDrawable(elmColorOrange));
      this.mColorBar4.setBackground(new ColorDrawable(elmColorRed));
    }
  }

  @Override
  public final void onItemClick(int sourceID) {}

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 4 passes both the mask-7 and the bit-4 checks, so one invalidation rebinds everything.
      mDirtyFlags=4L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldID, Object obj, int fieldID) {
    int type=localFieldID;
    // Local field 0 is the only observed slot, matching the count of 1 given to the base; other
    // ids return false.
    switch(type) {
      case 0:
      return onAnyVitalsStatusChanged((MutableStateFlow) obj,fieldID);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
