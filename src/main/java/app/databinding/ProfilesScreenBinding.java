/*
 * Binds the profiles screen to a ProfilesListViewModel. Two LiveData integers from the model,
 * displayedCount and profileCount, set the visibility of the content layout and of the floating
 * action button. A fab click launches the model's save in its viewModelScope. Dirty bits mean: 1
 * displayedCount changed, 2 profileCount changed, 4 a new model was set, 8 a full rebind.
 * executeBindings reads only the LiveData whose bits are set and re-registers it as local field 0
 * or 1, so later changes come back through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.shltelemedicine.smartheartpro.R;

import ui.listener.ClickListener;
import app.ui.profiles.OnSaveContinuationKt;
import app.ui.profiles.ProfilesListViewModel;

public final class ProfilesScreenBinding extends MainScreenBinding implements ClickListener.IntCallback {
  public static final SparseIntArray sViewsWithIds=new SparseIntArray();

  public final ClickListener mClickCallback;

  /**
   * Stays -1 until invalidateAll sets it to 8.
   */
  public long mDirtyFlags=-1L;

  // views with an id and no binding expression, mapped to their index
  static {
    // Indices 3–15 are id-only views. Slot 0 is the root, 1 the content layout and 2 the fab,
    // which carry expressions.
    sViewsWithIds.put(R.id.search_view_pnl,3);
    sViewsWithIds.put(R.id.search_view,4);
    sViewsWithIds.put(R.id.max_width_wrapper_for_large_screens,5);
    sViewsWithIds.put(R.id.subTitles,6);
    sViewsWithIds.put(R.id.textView5,7);
    sViewsWithIds.put(R.id.profile_amount_in_list_tv,8);
    sViewsWithIds.put(R.id.profiles_rv,9);
    sViewsWithIds.put(R.id.textView79,10);
    sViewsWithIds.put(R.id.unseen_ecg_view,11);
    sViewsWithIds.put(R.id.textView73,12);
    sViewsWithIds.put(R.id.view2,13);
    sViewsWithIds.put(R.id.tab_layout,14);
    sViewsWithIds.put(R.id.tooltip_black_container,15);
  }

  public ProfilesScreenBinding(DataBindingComponent bindingComponent,View root) {
    this(bindingComponent,root,ViewDataBinding.mapBindings(bindingComponent,root,16,null,sViewsWithIds));
  }

  private ProfilesScreenBinding(DataBindingComponent bindingComponent,View root,Object[] bindings) {
    // Slots 2 and 1 are the fab and the content layout this class binds; the rest are id-only
    // views the base keeps.
    super(bindingComponent,root,(FloatingActionButton)bindings[2],(ConstraintLayout)bindings[1],(TextView)bindings[8],(RecyclerView)bindings[9],(SearchView)bindings[4],(BottomNavigationView)bindings[14],(ConstraintLayout)bindings[15]);
    this.fab.setTag(null);
    this.contentLayout.setTag(null);
    ((ConstraintLayout)bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding,this);
    mClickCallback=new ClickListener(this,1);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags=mDirtyFlags;
      mDirtyFlags=0;
    }
    ProfilesListViewModel model=null;
    int bool0=0;
    int bool1=0;
    // viewModel may be null, before or after setViewModel, so each read below checks it and falls
    // back to null.
    model=viewModel;
    if((dirtyFlags&15L)!=0) {
      // 13 is 8|4|1: a full rebind, a new model or a displayedCount change. Example: a
      // displayedCount change sets 1; 1&13 is nonzero but 1&14 is zero, so only the content layout
      // is updated.
      if((dirtyFlags&13L)!=0) {
        LiveData<Integer> live=model!=null?model.displayedCount:null;
        // Registering in local slot 0 moves the observer to the current LiveData, or drops it when
        // live is null.
        updateLiveDataRegistration(0,live);
        Integer displayedCount=live!=null?live.getValue():null;
        // safeUnbox turns null into 0, so with no model or no value yet the content layout becomes
        // View.VISIBLE.
        bool0=ViewDataBinding.safeUnbox(displayedCount);
      }
      // 14 is 8|4|2: a full rebind, a new model or a profileCount change.
      if((dirtyFlags&14L)!=0) {
        LiveData<Integer> live1=model!=null?model.profileCount:null;
        updateLiveDataRegistration(1,live1);
        Integer profileCount=live1!=null?live1.getValue():null;
        bool1=ViewDataBinding.safeUnbox(profileCount);
      }
    }
    // The listener is attached only on a full rebind, since it never changes.
    if((dirtyFlags&8L)!=0) {
      this.fab.setOnClickListener(mClickCallback);
    }
    if((dirtyFlags&14L)!=0) {
      // The Integer goes straight to setVisibility, so the model's value is read as 0 visible, 4
      // invisible or 8 gone.
      this.fab.setVisibility(bool1);
    }
    if((dirtyFlags&13L)!=0) {
      this.contentLayout.setVisibility(bool0);
    }
  }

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
      // Bit 8 passes the 15, 13 and 14 masks, so every branch runs and the listener is attached.
      mDirtyFlags=8L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldID, Object obj, int fieldID) {
    int type=localFieldID;
    switch(type) {
      case 0:
      return onChangeViewModelDisplayedCount((LiveData<Integer>) obj,fieldID);
      case 1:
      return onChangeViewModelProfileCount((LiveData<Integer>) obj,fieldID);
    }
    return false;
  }

  private boolean onChangeViewModelDisplayedCount(LiveData<Integer> viewModelDisplayedCount,int fieldID) {
    boolean ret=false;
    int type=fieldID;
    switch(type) {
      // Field id 0 is a change of the LiveData's value. Bit 1 reruns only the content-layout
      // branch.
      case 0:
      synchronized(this) {
        mDirtyFlags|=1;
        ret=true;
      }
      return ret;
    }
    return false;
  }

  private boolean onChangeViewModelProfileCount(LiveData<Integer> viewModelProfileCount,int fieldID) {
    boolean ret=false;
    int type=fieldID;
    switch(type) {
      // Bit 2 reruns only the fab-visibility branch.
      case 0:
      synchronized(this) {
        mDirtyFlags|=2;
        ret=true;
      }
      return ret;
    }
    return false;
  }

  @Override
  public final void setViewModel(ProfilesListViewModel viewModel) {
    this.viewModel=viewModel;
    synchronized(this) {
      // Bit 4 makes executeBindings() re-read both counts from the new model.
      mDirtyFlags|=4;
    }
    // notifyChange tells observers of this binding that its properties changed, before the rebind
    // is requested.
    notifyChange();
    requestRebind();
  }

  @Override
  public final void onItemClick(int sourceID) {
    final ProfilesListViewModel model=this.viewModel;
    final boolean bool=model != null;
    // With no model the click does nothing. Otherwise onSave runs as a coroutine in the model's
    // viewModelScope with the default start.
    if(bool) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> OnSaveContinuationKt.onSave(model, continuation));
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
