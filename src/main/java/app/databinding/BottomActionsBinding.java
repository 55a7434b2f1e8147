package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.shltelemedicine.smartheartpro.R;

import ecgunreadable.ActionsViewModel;
import ecgunreadable.OnViewEcgAction;
import ecgunreadable.ReperformEcgAction;
import ui.listener.ClickListener;

/**
 * Both buttons share one listener path. Each ClickListener carries an id, and onItemClick picks
 * the action by that id.
 */
public final class BottomActionsBinding extends TwoButtonBinding implements ClickListener.Listener {
  public static final SparseIntArray VIEW_IDS;

  static  {
    // Slots 0–2 are the root and the two buttons, and the mapped views take 3–11. That is why y()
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

  public long mDirtyFlags = -1L;

  public final ClickListener mCallback2;

  public final ClickListener mCallback1;

  public BottomActionsBinding(androidx.databinding.e_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.y(bindingComponent, root, 12, null, VIEW_IDS));
  }

  private BottomActionsBinding(androidx.databinding.e_2 bindingComponent, View root,
      Object[] bindings) {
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
    root.setTag(R.id.dataBinding, this);
    // Names and ids cross over. mCallback2 (id 2) goes on firstButton and runs OnViewEcgAction;
    // mCallback1 (id 1) goes on secondButton and runs ReperformEcgAction.
    mCallback2 = new ClickListener(this, 2);
    mCallback1 = new ClickListener(this, 1);
    w();
  }

  @Override
  public final void w() {
    synchronized(this) {
      // Bit 0x2 means a full rebind and is the only bit p() acts on. Bit 0x1, set for a new view
      // model, binds nothing.
      mDirtyFlags = 0x2L;
    }
    B();
  }

  @Override
  public final boolean u() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void setViewModel(ActionsViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    o();
    B();
  }

  @Override
  public final boolean z(int localFieldId, int fieldId, Object object) {
    return false;
  }

  @Override
  public final void p() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Listeners are attached once, on the full rebind. A later view model needs no reattach
    // because onItemClick reads mViewModel at click time.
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
        ActionsViewModel viewModel = mViewModel;
        // A click before any view model is set does nothing.
        if ((viewModel) != (null)) {
          b2.b_2.m(aa.a_2.E(viewModel), null, 0, new ReperformEcgAction(viewModel, null), 3);
        }
        break;
      }
      case 2: {
        ActionsViewModel viewModel1 = mViewModel;
        if ((viewModel1) != (null)) {
          b2.b_2.m(aa.a_2.E(viewModel1), null, 0, new OnViewEcgAction(viewModel1, null), 3);
        }
        break;
      }
    }
  }
}
