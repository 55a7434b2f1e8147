/*
 * Shows a gender-dependent illustration and two texts on a wizard step, driven by a
 * GenderViewModel's gender StateFlow. executeBindings reads the flow, registers for its changes,
 * and picks a drawable and two strings either for male or for anything else. onFieldChange and
 * setViewModel set dirty bits that schedule the next pass.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBindingKtx;

import com.welremex.calbelio.ui.customviews.wizardprogress.BottomWizardProgress;
import com.shltelemedicine.smartheartpro.R;

import app.gender.GenderViewModel;
import model.enums.Gender;

public final class GenderBinding extends WizardProgressBinding2 {
  public static final SparseIntArray sViews = new SparseIntArray();
  
  /**
   * Dirty bits: 1 gender flow emitted, 2 view model replaced, 4 full invalidation; the pass acts
   * whenever any of these three low bits is set.
   */
  public long mDirtyFlags;
  
  static {
    sViews.put(R.id.max_width_wrapper_for_large_screens, 4);
    sViews.put(R.id.instruction, 5);
    sViews.put(R.id.bottom_wizard_progress, 6);
  }
  
  public GenderBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 7, null, sViews));
  }
  
  private GenderBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramObject) {
    // Slots 1–3 are the icon, title and body views, and slot 6 is the wizard progress as mapped in
    // sViews; slot 0 is the root.
    super(paramDataBindingComponent, paramView, (BottomWizardProgress)paramObject[6], (ImageView)paramObject[1], (TextView)paramObject[2], (TextView)paramObject[3]);
    this.mDirtyFlags = -1L;
    this.iconImage.setTag(null);
    this.titleText.setTag(null);
    this.bodyText.setTag(null);
    ((ConstraintLayout)paramObject[0]).setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    // Replaces the -1 above with 4, so the first pass reads the gender.
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    GenderViewModel genderViewModel = this.viewModel;
    // 0x7 covers all three bits, so any trigger re-derives the drawable and both strings together.
    long l2 = l & 0x7L;
    Drawable drawable = null;
    String str1 = null, str2 = null;
    if (l2 != 0L) {
      StateFlow observableValue;
      if (genderViewModel != null) {
        observableValue = genderViewModel.gender;
      } else {
        observableValue = null;
      } 
      // Registers the flow as local field 0, the only id onFieldChange accepts.
      ViewDataBindingKtx.updateStateFlowRegistration(this, 0, observableValue);
      Gender gender = null;
      if (observableValue != null)
        gender = (Gender)observableValue.getValue(); 
      // Anything but Male takes the female resources, including a null view model or a null
      // gender. For example, with no view model set, the first pass shows the female drawable and
      // strings.
      boolean male = gender == Gender.Male;
      if (l2 != 0L) {
        if (male) {
          l = l | 0x10L | 0x40L | 0x100L;
        } else {
          l = l | 0x8L | 0x20L | 0x80L;
        } 
      } 
      Context context;
      int i;
      if (male) {
        context = this.getRoot().getContext();
        i = R.drawable.ic_place_calbelio_male;
      } else {
        context = this.getRoot().getContext();
        i = R.drawable.ic_place_calbelio_female;
      } 
      drawable = context.getDrawable(i);
      if (male) {
        context = this.getRoot().getContext();
        i = R.string.male;
      } else {
        context = this.getRoot().getContext();
        i = R.string.female;
      } 
      str2 = context.getString(i);
      if (male) {
        context = this.getRoot().getContext();
        i = R.string.under_the_nipple;
      } else {
        context = this.getRoot().getContext();
        i = R.string.under_the_breasts;
      } 
      str1 = context.getString(i);
    } 
    // The icon gets the drawable, the title gets the placement string and the body gets the gender
    // label.
    if ((l & 0x7L) != 0L) {
      this.iconImage.setImageDrawable(drawable);
      TextViewBindingAdapter.setText(this.titleText, str1);
      TextViewBindingAdapter.setText(this.bodyText, str2);
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      boolean bool;
      if (this.mDirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      } 
      return bool;
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // Only local field 0 exists. A change with field id 0 sets bit 1 and returns true; anything
    // else returns false.
    boolean bool = false;
    if (paramInt1 != 0)
      return false; 
    if (paramInt2 == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 0x1L;
        bool = true;
      } 
    } 
    return bool;
  }
  
  @Override
  public final void setViewModel(GenderViewModel paramGenderViewModel) {
    this.viewModel = paramGenderViewModel;
    synchronized (this) {
      // Bit 2 triggers a pass that reads the new view model's flow and registers for it.
      this.mDirtyFlags |= 0x2L;
    } 
    notifyChange();
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
