package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.shltelemedicine.smartheartpro.R;

public final class ViewPagerRhythmBinding extends ConstraintLayoutBinding {
  /**
   * Slot 0 is the root ConstraintLayout and the three mapped views take slots 1–3. That is why mapBindings()
   * is asked for 4 slots.
   */
  public static final SparseIntArray VIEW_IDS;

  static  {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.view_pager_regular_lead_img, 1);
    VIEW_IDS.put(R.id.view_pager_rhythm_container, 2);
    VIEW_IDS.put(R.id.view_pager_rhythm_img, 3);
  }

  public long mDirtyFlags = -1L;

  public ViewPagerRhythmBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
  }

  private ViewPagerRhythmBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (ConstraintLayout) bindings[0]
        );
    // Bound views without a field of their own
    AppCompatImageView regularLeadImage = (AppCompatImageView) bindings[1];
    // None of these are kept. The casts only fail fast with ClassCastException if a view's type
    // changes in the layout.
    HorizontalScrollView rhythmContainer = (HorizontalScrollView) bindings[2];
    AppCompatImageView rhythmImage = (AppCompatImageView) bindings[3];
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // There are no variables or expressions, so the initial 0x1 only marks work as pending. executeBindings()
      // clears it without touching any view.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
