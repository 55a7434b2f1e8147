package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.navigation.NavigationView;
import com.welremex.calbelio.ui.customviews.toolbar.CustomToolbar;
import com.shltelemedicine.smartheartpro.R;

public final class DrawerMainBinding extends DrawerLayoutBinding {
  /**
   * Maps view ids to slots of the bindings array. Slot 0 is the drawer root, so ids start at 1.
   * The size 6 passed to mapBindings() must stay above the highest slot, 5.
   */
  public static final SparseIntArray VIEW_IDS;

  static  {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.main_wrapper, 1);
    VIEW_IDS.put(R.id.toolbar, 2);
    VIEW_IDS.put(R.id.mainFragHost, 3);
    VIEW_IDS.put(R.id.tooltip_black_container, 4);
    VIEW_IDS.put(R.id.nav_view, 5);
  }

  public long mDirtyFlags = -1L;

  public DrawerMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
  }

  private DrawerMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        , (DrawerLayout) bindings[0]
        , (NavigationView) bindings[5]
        , (CustomToolbar) bindings[2]
        , (ConstraintLayout) bindings[4]
        );
    // Bound views without a field of their own
    FragmentContainerView mainFragHost = (FragmentContainerView) bindings[3];
    // Slots 1 and 3 are cast but not kept. The casts still fail fast with ClassCastException if a
    // view's type changes in the layout.
    ConstraintLayout mainWrapper = (ConstraintLayout) bindings[1];
    this.drawerLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Nothing is bound here, so the initial flag 0x2 only marks work as pending until executeBindings() clears
      // it.
      mDirtyFlags = 0x2L;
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
    // There are no observed fields, so a field change never marks this binding dirty.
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
