/*
 * Binds a screen with two MaterialButtons to an ActionsViewModel. The constructor maps the
 * layout's views into 12 slots, hands the two buttons and a container to TwoButtonBinding, and
 * queues a full rebind. The first executeBindings() pass gives each button a ClickListener whose
 * id routes the tap into onItemClick(). There each id launches a coroutine action on the view
 * model read at click time, so replacing the view model needs no rebinding. mDirtyFlags is shared,
 * under the instance lock, between the setters and executeBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

import com.google.android.material.button.MaterialButton;
import com.shltelemedicine.smartheartpro.R;

import ecgunreadable.ActionsViewModel;
import ecgunreadable.OnViewEcgAction;
import ecgunreadable.ReperformEcgAction;
import ui.listener.ClickListener;

public final class BottomActionsBinding extends TwoButtonBinding implements ClickListener.IntCallback {
  /**
   * Keys are layout view ids and values are slots in the array from mapBindings(). The constructor
   * reads each slot back by the same index, so a changed value here needs the matching cast
   * changed too.
   */
  public static final SparseIntArray VIEW_IDS;

  static  {
    // Slots 0–2 are the root and the two buttons, and the mapped views take 3–11. That is why mapBindings()
    // is asked for 12 slots.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.max_width_wrapper_for_large_screens, 3);
    VIEW_IDS.put(R.id.top_title_container, 4);
    VIEW_IDS.put(R.id.textView19, 5);
    VIEW_IDS.put(R.id.textView20, 6);
    VIEW_IDS.put(R.id.textView27, 7);
    VIEW_IDS.put(R.id.scroll_view, 8);
    VIEW_IDS.put(R.id.tech_instruction_container, 9);
    VIEW_IDS.put(R.id.view3, 10);
    VIEW_IDS.put(R.id.bottom_container, 11);
  }

  /**
   * Starts with every bit set, and the constructor's invalidateAll() replaces it with 0x2 before
   * the first pass.
   */
  public long mDirtyFlags = -1L;

  public final ClickListener mCallback2;

  public final ClickListener mCallback1;

  public BottomActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, VIEW_IDS));
  }

  private BottomActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 goes to the superclass as its first button and slot 1 as its second.
    // executeBindings() therefore gives slot 2 the view-ECG listener and slot 1 the re-perform
    // listener.
    super(bindingComponent, root
        , (MaterialButton) bindings[2]
        , (MaterialButton) bindings[1]
        , (LinearLayoutCompat) bindings[9]
        );
    // Bound views without a field of their own
    ConstraintLayout bottomContainer = (ConstraintLayout) bindings[11];
    ConstraintLayout maxWidthWrapper = (ConstraintLayout) bindings[3];
    ScrollView scrollView = (ScrollView) bindings[8];
    TextView firstText = (TextView) bindings[5];
    TextView secondText = (TextView) bindings[6];
    TextView thirdText = (TextView) bindings[7];
    LinearLayoutCompat topTitleContainer = (LinearLayoutCompat) bindings[4];
    View separatorView = (View) bindings[10];
    this.firstButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.secondButton.setTag(null);
    // Tagging the root with this binding lets the data binding library find this instance again
    // from the view.
    root.setTag(R.id.dataBinding, this);
    // Each listener's int is the case onItemClick() switches on: 2 launches OnViewEcgAction and 1
    // launches ReperformEcgAction.
    mCallback2 = new ClickListener(this, 2);
    mCallback1 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 means a full rebind and is the only bit executeBindings() acts on. Bit 0x1, set for a new view
      // model, binds nothing.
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
  public final void setViewModel(ActionsViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyChange();
    // With only bit 0x1 set, the scheduled executeBindings() clears the flags and writes nothing.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are attached once, on the full rebind. A later view model needs no reattach
    // because onItemClick reads viewModel at click time.
    if ((dirtyFlags & 0x2L) != 0) {
      this.firstButton.setOnClickListener(mCallback2);
      this.secondButton.setOnClickListener(mCallback1);
    }
  }

  // Each click launches its action in the view model's coroutine scope
  @Override
  public final void onItemClick(int id) {
    switch(id) {
      case 1: {
        ActionsViewModel viewModel = this.viewModel;
        // A tap that arrives before setViewModel(), or after it was given null, does nothing.
        if ((viewModel) != (null)) {
          // The action runs in the view model's scope, so it is cancelled when that view model is
          // cleared.
          BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReperformEcgAction(viewModel, null));
        }
        break;
      }
      case 2: {
        ActionsViewModel viewModel1 = this.viewModel;
        if ((viewModel1) != (null)) {
          BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel1), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OnViewEcgAction(viewModel1, null));
        }
        break;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is accepted here, so in this class the view model arrives only through
    // setViewModel().
    return false;
  }
}
