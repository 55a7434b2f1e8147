/*
 * Binds a wizard step whose action text launches a coroutine on a ProfileRepository view model.
 * Binding only sets the click listener and no values are observed, so executeBindings does work
 * only on full invalidation. The view model is read when the click happens, not when it is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

import com.welremex.calbelio.ui.customviews.wizardprogress.BottomWizardProgress;
import com.shltelemedicine.smartheartpro.R;

import app.guidance.getready.ProfileRepository;
import app.guidance.getready.ViewFullInstructionCoroutine;
import ui.listener.ClickListener;

public final class ImageWizardBinding extends WizardProgressBinding3 implements ClickListener.IntCallback {
  public static final SparseIntArray sViews = new SparseIntArray();
  
  /**
   * Attached to actionText in executeBindings.
   */
  public final ClickListener mCallback13;
  
  /**
   * Bits: 1 view model replaced, 2 full invalidation.
   */
  public long mDirtyFlags;
  
  static {
    sViews.put(R.id.max_width_wrapper_for_large_screens, 2);
    sViews.put(R.id.image, 3);
    sViews.put(R.id.image_pnl, 4);
    sViews.put(R.id.guideline1, 5);
    sViews.put(R.id.guideline2, 6);
    sViews.put(R.id.guideline3, 7);
    sViews.put(R.id.guidelineV, 8);
    sViews.put(R.id.bottom_wizard_progress, 9);
  }
  
  public ImageWizardBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 10, null, sViews));
  }
  
  private ImageWizardBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramObject) {
    // Slot 9 is the wizard progress and slot 1 the action text; slot 0 is the root.
    super(paramDataBindingComponent, paramView, (BottomWizardProgress)paramObject[9], (TextView)paramObject[1]);
    this.mDirtyFlags = -1L;
    ((ConstraintLayout)paramObject[0]).setTag(null);
    this.actionText.setTag(null);
    paramView.setTag(R.id.dataBinding, this);
    // Built before the first pass, which attaches it; onItemClick ignores the id 1.
    this.mCallback13 = new ClickListener(this, 1);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    long l;
    synchronized (this) {
      l = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    // Only bit 2 attaches the listener, so a pass triggered by setViewModel (bit 1) changes no
    // view. For example, invalidateAll gives l = 2 and the listener is set; a later setViewModel
    // gives l = 1 and nothing is done.
    if ((l & 0x2L) != 0L)
      this.actionText.setOnClickListener(this.mCallback13); 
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
      this.mDirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // Nothing is registered, so there are no field changes to handle.
    return false;
  }
  
  @Override
  public final void onItemClick(int paramInt) {
    // Does nothing without a view model. Otherwise it runs ViewFullInstructionCoroutine for the
    // view model on its viewModelScope, passing the coroutine's continuation through.
    ProfileRepository profileRepository = this.viewModel;
    if (profileRepository != null)
      BuildersKt.launch(ViewModelKt.getViewModelScope(profileRepository), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new ViewFullInstructionCoroutine(profileRepository).invoke(continuation)); 
  }
  
  @Override
  public final void setViewModel(ProfileRepository paramProfileRepository) {
    this.viewModel = paramProfileRepository;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    } 
    notifyChange();
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
