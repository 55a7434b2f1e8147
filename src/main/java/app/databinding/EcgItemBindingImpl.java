/*
 * Drives one ECG comparison row from a DorraBexViewModel. executeBindings() reads its StateFlows
 * (left-ECG, findings and status visibility, and the selected profile ECG, read twice), registers
 * each in its own observer slot, and writes icons, colours, texts and visibilities. An emission
 * reaches onFieldChange(), which sets one bit in mDirtyFlags. The next pass then recomputes only
 * the expressions whose mask holds a set bit. setEcgDetail() sets a bit every mask includes, and
 * invalidateAll() one that also attaches the click listeners and underlines the link.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.content.res.AppCompatResources;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.databinding.ViewDataBindingKtx;

import com.welremex.calbelio.ui.models.ProfileMinimizedEcgModel;
import com.shltelemedicine.smartheartpro.R;

import app.dorrabex.DorraBexViewModel;
import app.dorrabex.HideCompareSuspend;
import app.dorrabex.ProfileCompareSyveRenFetcher;
import app.dorrabex.ProfileCompareListRefresher;
import ui.listener.ClickListener;

/**
 * Dirty bits: 0x1 leftEcgVisibility, 0x2 findingsVisibility, 0x4 ecgStatus, 0x8 selectedProfileEcg (second date), 0x10
 * selectedProfileEcg, 0x20 a new ecgDetail, 0x40 a full rebind.
 */
public final class EcgItemBindingImpl extends EcgItemBinding implements ClickListener.IntCallback {
  public static final SparseIntArray VIEW_IDS;

  static  {
    VIEW_IDS = new SparseIntArray();
    // Only slot 10 is mapped by id. Slots 0–9 are the views whose tags are cleared below, so mapBindings()
    // is asked for 11 slots.
    VIEW_IDS.put(R.id.appCompatImageView192, 10);
  }

  /**
   * Starts with every bit set until the constructor's invalidateAll() replaces it with 0x40.
   */
  public long mDirtyFlags = -1L;

  /**
   * Slot 5 has no field in the superclass, so it is held here. Its visibility follows
   * findingsVisibility, the same as statusText.
   */
  public final TextView mboundView2;

  /**
   * Attached to firstCard; its id 2 makes onItemClick() launch HideCompareSuspend.
   */
  public final ClickListener mCallback18;

  /**
   * Attached to linkText; its id 1 makes onItemClick() choose between fetching and refreshing the
   * compare list.
   */
  public final ClickListener mCallback17;

  public EcgItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
  }

  private EcgItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // infoLayout receives slot 0, the root view, while the other arguments take slots 1 to 9 in
    // the order the superclass constructor lists them.
    super(bindingComponent, root
        , (TextView) bindings[8]
        , (AppCompatImageView) bindings[7]
        , (ConstraintLayout) bindings[9]
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (ConstraintLayout) bindings[1]
        );
    // Bound view without a field of its own
    AppCompatImageView imageView = (AppCompatImageView) bindings[10];
    this.firstDateText.setTag(null);
    this.firstBadge.setTag(null);
    this.firstCard.setTag(null);
    this.infoLayout.setTag(null);
    this.ecgIcon.setTag(null);
    this.mboundView2 = (TextView) bindings[5];
    this.mboundView2.setTag(null);
    this.secondDateText.setTag(null);
    this.linkText.setTag(null);
    this.statusText.setTag(null);
    this.backgroundLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    mCallback18 = new ClickListener(this, 2);
    mCallback17 = new ClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Every mask in executeBindings() includes 0x40, so this forces every view to be written on the next pass.
      mDirtyFlags = 0x40L;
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
  public final void setEcgDetail(DorraBexViewModel ecgDetail) {
    this.mEcgDetail = ecgDetail;
    synchronized(this) {
      // 0x20 is part of every mask in executeBindings() (0x61, 0x62, 0x64, 0x68, 0x70). A new view
      // model therefore recomputes every expression and re-registers all five flows, but leaves
      // listeners and the underline alone, because those need 0x40.
      mDirtyFlags |= 0x20L;
    }
    notifyChange();
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to k_2.a in executeBindings(). Each handler sets bit 1 << slot; for
    // example, slot 3 sets 0x8.
    switch (localFieldId) {
      case 0 :
        return onChangeEcgDetailLeftEcgVisibility((StateFlow) object, fieldId);
      case 1 :
        return onChangeEcgDetailFindingsVisibility((StateFlow) object, fieldId);
      case 2 :
        return onChangeEcgDetailEcgStatus((StateFlow) object, fieldId);
      case 3 :
        return onChangeEcgDetailSecondDate((StateFlow) object, fieldId);
      case 4 :
        return onChangeEcgDetailSelectedProfileEcg((StateFlow) object, fieldId);
    }
    // An unknown slot returns false, so no rebind is requested for it.
    return false;
  }
  private boolean onChangeEcgDetailLeftEcgVisibility(StateFlow EcgDetailLeftEcgVisibility, int fieldId) {
    // StateFlow changes arrive with fieldId 0. Returning true tells the library to schedule a
    // rebind; any other fieldId is ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEcgDetailFindingsVisibility(StateFlow EcgDetailFindingsVisibility, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEcgDetailEcgStatus(StateFlow EcgDetailEcgStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * The flow behind slot 3 is the same selectedProfileEcg flow as slot 4, so one emission sets
   * both 0x8 and 0x10.
   */
  private boolean onChangeEcgDetailSecondDate(StateFlow EcgDetailSecondDate, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEcgDetailSelectedProfileEcg(StateFlow EcgDetailSelectedProfileEcg, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DorraBexViewModel ecgDetail = mEcgDetail;
    int leftEcgVisibility;
    int findingsVisibility;
    Drawable backgroundDrawable;
    int iconTint;
    int secondDateTextColor;
    int ecgStatusVisibility;
    String secondDate;
    String selectedEcgDate;
    Drawable iconDrawable;
    // 0x7f is the union of all seven bits. When none is set, every value keeps its default and no
    // view is written below.
    if ((dirtyFlags & 0x7fL) != 0) {
      // 0x61 is 0x40 | 0x20 | 0x1: a full rebind, a new view model or a change in the left-ECG
      // flow.
      if ((dirtyFlags & 0x61L) != 0) {
        StateFlow leftEcgVisibilityFlow;
        if (ecgDetail != null) {
          leftEcgVisibilityFlow = ecgDetail.getLeftEcgVisibility();
        } else {
          leftEcgVisibilityFlow = null;
        }
        // Points slot 0 at the current view model's flow, so a flow from a replaced view model
        // stops reporting into this binding.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, leftEcgVisibilityFlow);
        // A null view model, flow or value unboxes to 0, which as a visibility is View.VISIBLE.
        leftEcgVisibility = ViewDataBinding.safeUnbox(leftEcgVisibilityFlow != null ? (Integer) leftEcgVisibilityFlow.getValue() : null);
      } else {
        leftEcgVisibility = 0;
      }
      long findingsFlags = dirtyFlags & 0x62L;
      if (findingsFlags != 0) {
        StateFlow findingsVisibilityFlow;
        if (ecgDetail != null) {
          findingsVisibilityFlow = ecgDetail.getFindingsVisibility();
        } else {
          findingsVisibilityFlow = null;
        }
        // 1 while the findings view is visible: unreadable icon, background and colours
        int findingsShown = 1;
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, findingsVisibilityFlow);
        findingsVisibility = ViewDataBinding.safeUnbox(findingsVisibilityFlow != null ? (Integer) findingsVisibilityFlow.getValue() : null);
        // For example, if the flow holds View.GONE (8), findingsShown becomes 0 and the row gets
        // the home ECG icon, the readable background and blue_link. If it holds 0 (VISIBLE), it
        // gets the unreadable icon and background and dark_orange_negative.
        if (findingsVisibility != 0) {
          findingsShown = 0;
        }
        if (findingsFlags != 0) {
          long flags;
          long extraFlag;
          if (findingsShown != 0) {
            flags = dirtyFlags | 0x100L | 0x400L | 0x1000L;
            extraFlag = 16384L;
          } else {
            flags = dirtyFlags | 0x80L | 0x200L | 0x800L;
            extraFlag = 8192L;
          }
          dirtyFlags = flags | extraFlag;
        }
        // The drawables and colours are resolved from each target view's own context, so they
        // follow that view's theme.
        iconDrawable = AppCompatResources.getDrawable(this.ecgIcon.getContext(),
            findingsShown != 0 ? R.drawable.ic_unreadable_ecg : R.drawable.ic_ecg_icon_home);
        backgroundDrawable = AppCompatResources.getDrawable(this.backgroundLayout.getContext(),
            findingsShown != 0 ? R.drawable.ecg_result_unreadble_bg : R.drawable.ecg_result_readble_bg);
        iconTint = findingsShown != 0 ? this.ecgIcon.getContext().getColor(R.color.dark_orange_negative)
            : this.ecgIcon.getContext().getColor(R.color.blue_link);
        secondDateTextColor = findingsShown != 0 ? this.secondDateText.getContext().getColor(R.color.dark_orange_negative)
            : this.secondDateText.getContext().getColor(R.color.blue_link);
      } else {
        iconDrawable = null;
        secondDateTextColor = 0;
        iconTint = 0;
        backgroundDrawable = null;
        findingsVisibility = 0;
      }
      // 0x64 covers a full rebind, a new view model or a change in the status flow. Its value
      // becomes the visibility of three views at once.
      if ((dirtyFlags & 0x64L) != 0) {
        StateFlow ecgStatusFlow;
        if (ecgDetail != null) {
          ecgStatusFlow = ecgDetail.getEcgStatus();
        } else {
          ecgStatusFlow = null;
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, ecgStatusFlow);
        ecgStatusVisibility = ViewDataBinding.safeUnbox(ecgStatusFlow != null ? (Integer) ecgStatusFlow.getValue() : null);
      } else {
        ecgStatusVisibility = 0;
      }
      // Slot 3 also reads getSelectedProfileEcg(), so secondDate and selectedEcgDate both come
      // from getEcgDateToUi() on the same model.
      if ((dirtyFlags & 0x68L) != 0) {
        StateFlow secondDateFlow;
        if (ecgDetail != null) {
          secondDateFlow = ecgDetail.getSelectedProfileEcg();
        } else {
          secondDateFlow = null;
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 3, secondDateFlow);
        ProfileMinimizedEcgModel model;
        if (secondDateFlow != null) {
          model = (ProfileMinimizedEcgModel) secondDateFlow.getValue();
        } else {
          model = null;
        }
        // A null flow or an empty flow value leaves the date null, and that null is what setText
        // receives.
        if (model != null) {
          secondDate = model.getEcgDateToUi();
        } else {
          secondDate = null;
        }
      } else {
        secondDate = null;
      }
      if ((dirtyFlags & 0x70L) != 0) {
        StateFlow selectedProfileEcgFlow;
        if (ecgDetail != null) {
          selectedProfileEcgFlow = ecgDetail.getSelectedProfileEcg();
        } else {
          selectedProfileEcgFlow = null;
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 4, selectedProfileEcgFlow);
        ProfileMinimizedEcgModel model;
        if (selectedProfileEcgFlow != null) {
          model = (ProfileMinimizedEcgModel) selectedProfileEcgFlow.getValue();
        } else {
          model = null;
        }
        if (model != null) {
          selectedEcgDate = model.getEcgDateToUi();
        } else {
          selectedEcgDate = null;
        }
      } else {
        selectedEcgDate = null;
      }
    } else {
      iconDrawable = null;
      leftEcgVisibility = 0;
      selectedEcgDate = null;
      secondDateTextColor = 0;
      iconTint = 0;
      backgroundDrawable = null;
      ecgStatusVisibility = 0;
      findingsVisibility = 0;
      secondDate = null;
    }
    // firstDateText takes its text from the 0x70 block and its visibility from the 0x64 block, so
    // either change alone updates only its own property.
    if ((dirtyFlags & 0x70L) != 0) {
      TextViewBindingAdapter.setText(this.firstDateText, selectedEcgDate);
    }
    if ((dirtyFlags & 0x64L) != 0) {
      this.firstDateText.setVisibility(ecgStatusVisibility);
      this.firstBadge.setVisibility(ecgStatusVisibility);
      this.firstCard.setVisibility(ecgStatusVisibility);
    }
    // Bit 0x40 comes only from invalidateAll(), so the listeners are set and the text underlined
    // once per full rebind. The clicks read mEcgDetail when they happen, not here.
    if ((dirtyFlags & 0x40L) != 0) {
      this.firstCard.setOnClickListener(mCallback18);
      this.linkText.setOnClickListener(mCallback17);
      // Underline the whole link text
      SpannableString underlined = new SpannableString(this.linkText.getText());
      underlined.setSpan(new UnderlineSpan(), 0, this.linkText.getText().length(), 0);
      this.linkText.setText(underlined);
    }
    if ((dirtyFlags & 0x62L) != 0) {
      this.ecgIcon.setImageDrawable(iconDrawable);
      this.mboundView2.setVisibility(findingsVisibility);
      this.secondDateText.setTextColor(secondDateTextColor);
      this.statusText.setVisibility(findingsVisibility);
      this.backgroundLayout.setBackground(backgroundDrawable);
      // The check guards setImageTintList(); iconTint is 0 whenever the findings block did not run
      // in this pass.
      if (android.os.Build.VERSION.SDK_INT >= 21) {
        this.ecgIcon.setImageTintList(ColorStateList.valueOf(iconTint));
      }
    }
    if ((dirtyFlags & 0x68L) != 0) {
      TextViewBindingAdapter.setText(this.secondDateText, secondDate);
    }
    if ((dirtyFlags & 0x61L) != 0) {
      // Driven by leftEcgVisibility, so a null view model leaves the link at 0, which is
      // View.VISIBLE.
      this.linkText.setVisibility(leftEcgVisibility);
    }
  }

  // Each click launches its action in the view model's coroutine scope
  @Override
  public final void onItemClick(int id) {
    switch(id) {
      case 1: {
        DorraBexViewModel viewModel = mEcgDetail;
        if (viewModel != null) {
          CoroutineScope scope;
          Function2<CoroutineScope, Continuation<? super Unit>, Object> block;
          // An empty profileEcgs list runs ProfileCompareSyveRenFetcher; otherwise
          // ProfileCompareListRefresher runs.
          if (viewModel.getProfileEcgs().isEmpty()) {
            scope = ViewModelKt.getViewModelScope(viewModel);
            block = (coroutineScope, continuation) -> new ProfileCompareSyveRenFetcher(viewModel).invoke(continuation);
          } else {
            scope = ViewModelKt.getViewModelScope(viewModel);
            block = (coroutineScope, continuation) -> new ProfileCompareListRefresher(viewModel).invoke(continuation);
          }
          // Both branches run in the view model's scope, so the chosen fetch or refresh is
          // cancelled when that view model is cleared.
          BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
        }
        break;
      }
      case 2: {
        DorraBexViewModel viewModel1 = mEcgDetail;
        if (viewModel1 != null) {
          // A tap before setEcgDetail(), or after it was given null, does nothing.
          BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel1), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideCompareSuspend(viewModel1, null));
        }
        break;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is accepted here, so in this class the view model arrives only through
    // setEcgDetail().
    return false;
  }
}
