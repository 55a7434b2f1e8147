/*
 * Binds the ECG result screen to a PerformingEcgViewModel by observing six of its StateFlows: the
 * screen step, a progress value, device connection, cancellation, whether the action is enabled,
 * and a status message. An emission from a flow reaches onFieldChange(), which sets that flow's
 * dirty bit. setViewModel() and invalidateAll() set wider bits and request a rebind themselves.
 * executeBindings() then takes and clears the bits, re-registers the flows whose bits are set,
 * derives visibilities and texts from their values, and writes only the views whose masks match. A
 * click on the action button launches ViewResultsCoroutine in the view model's scope.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import model.enums.EcgScreenStep;
import performing.ecg.PerformingEcgViewModel;
import performing.ecg.ViewResultsCoroutine;
import ui.listener.ClickListener;

public final class EcgResultBinding extends ActionSectionBinding implements ClickListener.IntCallback {
  /**
   * Only slots 13 to 20 are found by view id. Slots 0 to 12 are filled by mapBindings() from the
   * layout's binding tags, which gives the 21 slots requested in the constructor.
   */
  public static final SparseIntArray idIndexMap;
  /**
   * Starts with all bits set, but the constructor's call to invalidateAll() replaces this with 0x80 before any
   * bind runs.
   */
  public long dirtyFlags = -1L;
  /**
   * Kept in this class rather than the superclass (slot 10). Its visibility is set together with
   * the action button's: it is gone when the device is connected and visible otherwise.
   */
  public final TextView countText;
  /**
   * Built once, with this binding as callback and source id 1. It is attached to the action button
   * only on a full rebind (bit 0x80).
   */
  public final ClickListener clickListener;

  static {
    idIndexMap = new SparseIntArray();
    idIndexMap.put(com.shltelemedicine.smartheartpro.R.id.max_width_wrapper_for_large_screens, 13);
    idIndexMap.put(com.shltelemedicine.smartheartpro.R.id.appCompatImageView, 14);
    idIndexMap.put(com.shltelemedicine.smartheartpro.R.id.bg, 15);
    idIndexMap.put(com.shltelemedicine.smartheartpro.R.id.appCompatImageView14, 16);
    idIndexMap.put(com.shltelemedicine.smartheartpro.R.id.feed_back_container_wrapper, 17);
    idIndexMap.put(com.shltelemedicine.smartheartpro.R.id.graph_in_process_img, 18);
    idIndexMap.put(com.shltelemedicine.smartheartpro.R.id.view, 19);
    idIndexMap.put(com.shltelemedicine.smartheartpro.R.id.buttons_container, 20);
  }

  public EcgResultBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, null, idIndexMap));
  }

  // The views are mapped once and shared between the superclass and this class.
  private EcgResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass gets eleven of the mapped views. Slot 0, the root layout, and slot 10,
    // countText, stay here.
    super(bindingComponent, root, (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[3], (Guideline) bindings[4], (MaterialButton) bindings[11], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[7], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[12], (TextView) bindings[2], (TextView) bindings[1]);
    ConstraintLayout appCompatImageView = (ConstraintLayout) bindings[14];
    AppCompatImageView appCompatImageView14 = (AppCompatImageView) bindings[16];
    ConstraintLayout bg = (ConstraintLayout) bindings[15];
    ConstraintLayout buttonsContainer = (ConstraintLayout) bindings[20];
    LinearLayoutCompat feedBackContainerWrapper = (LinearLayoutCompat) bindings[17];
    AppCompatImageView graphInProcessImg = (AppCompatImageView) bindings[18];
    ConstraintLayout maxWidthWrapperForLargeScreens = (ConstraintLayout) bindings[13];
    View view = (View) bindings[19];
    // Clears the binding tags from each bound view once mapping has read them.
    rootLayout.setTag(null);
    bottomLayout.setTag(null);
    guideline.setTag(null);
    actionButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.countText = (TextView) bindings[10];
    this.countText.setTag(null);
    firstSectionLayout.setTag(null);
    secondSectionLayout.setTag(null);
    titleText.setTag(null);
    subtitleText.setTag(null);
    leftText.setTag(null);
    rightText.setTag(null);
    footerText.setTag(null);
    // Stores this binding on the root view under the dataBinding id, so it can be looked up from
    // that view.
    root.setTag(com.shltelemedicine.smartheartpro.R.id.dataBinding, this);
    // Created before invalidateAll(), so the field is set by the time the full rebind attaches it
    // to the button.
    this.clickListener = new ClickListener(this, 1);
    // Sets dirtyFlags to 0x80, so the first executeBindings() fills every view and attaches the click listener.
    this.invalidateAll();
  }

  /**
   * Stores the view model, marks bit 0x40, notifies observers and requests a rebind. Passing null
   * is accepted: the next pass drops all six flow registrations. It then shows the step defaults,
   * puts the guideline at 0, disables the action button and makes it invisible, shows countText,
   * hides bottomLayout and passes a null message.
   */
  @Override
  public final void setViewModel(PerformingEcgViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Every field check in executeBindings() also masks 0x40, so a new view model refreshes all six fields,
      // not only the changed one.
      this.dirtyFlags |= 0x40L;
    }

    this.notifyChange();
    this.requestRebind();
  }

  // Marks the changed view model field as dirty.
  @Override
  public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
    // Field i sets bit 1 << i, matching the masks in executeBindings(). A fieldId other than 0, or an unknown
    // localFieldId, reports no change.
    boolean changed = false;
    // Local ids match the registrations in executeBindings(): 0 is the step, 1 progress, 2
    // connection, 3 cancellation, 4 action enabled and 5 the status message.
    switch(localFieldId) {
      case 0: {
        StateFlow value = (MutableStateFlow) obj;
        if(fieldId == 0) {
          synchronized(this) {
            this.dirtyFlags |= 1L;
            changed = true;
          }
        }
        return changed;
      }
      case 1: {
        StateFlow value = (MutableStateFlow) obj;
        if(fieldId == 0) {
          synchronized(this) {
            this.dirtyFlags |= 2L;
            changed = true;
          }
        }
        return changed;
      }
      case 2: {
        StateFlow value = (MutableStateFlow) obj;
        if(fieldId == 0) {
          synchronized(this) {
            this.dirtyFlags |= 4L;
            changed = true;
          }
        }
        return changed;
      }
      case 3: {
        StateFlow value = (MutableStateFlow) obj;
        if(fieldId == 0) {
          synchronized(this) {
            this.dirtyFlags |= 8L;
            changed = true;
          }
        }
        return changed;
      }
      case 4: {
        StateFlow value = (MutableStateFlow) obj;
        if(fieldId == 0) {
          synchronized(this) {
            this.dirtyFlags |= 0x10L;
            changed = true;
          }
        }
        return changed;
      }
      case 5: {
        StateFlow value = (MutableStateFlow) obj;
        if(fieldId == 0) {
          synchronized(this) {
            this.dirtyFlags |= 0x20L;
            changed = true;
          }
        }
        return changed;
      }
      default:
        return false;
    }
  }

  // Bits 0x01-0x20 mark the observed view model fields, 0x40 the view model itself and 0x80 a full rebind.
  @Override
  public final void executeBindings() {
    long flags;
    // The flags are read and cleared under the lock, so a change marked while executeBindings() runs stays set
    // for the next pass.
    synchronized(this) {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }

    // Read once into a local, so all six lookups in this pass use the same view model.
    PerformingEcgViewModel viewModel = this.viewModel;
    int messageRes;
    int rightTextVisibility;
    int footerTextVisibility;
    int firstSectionVisibility;
    int secondSectionVisibility;
    int titleRes;
    int rootLayoutVisibility;
    float percent;
    int countTextVisibility;
    int actionButtonVisibility;
    boolean actionEnabled;
    int loadingVisibility;
    String statusMessage;
    // When none of the eight low bits is set, every value takes its default and no view is
    // written, because every write further down checks a mask inside 0xff.
    if((0xffL & flags) != 0L) {
      // 0xc1 is the step bit plus a new view model (0x40) and a full rebind (0x80). Each later
      // section follows the same pattern with its own field bit.
      long stateDirty = flags & 0xc1L;
      // Defaults to 8 (gone); only a cancelled flow holding true turns it to 0 below.
      loadingVisibility = 8;
      if(stateDirty != 0L) {
        StateFlow currentState;
        if(viewModel != null) {
          currentState = viewModel.currentState;
        } else {
          currentState = null;
        }

        // Observes this flow as local field 0 and replaces any earlier registration under that id.
        // A null flow drops the old registration.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, currentState);
        EcgScreenStep state;
        if(currentState != null) {
          state = (EcgScreenStep) currentState.getValue();
        } else {
          state = null;
        }

        boolean transmitting;
        boolean notReady;
        boolean inTransmission;
        if(state != null) {
          titleRes = state.titleRes;
          messageRes = state.messageRes;
          // transmitting and inTransmission test the same four steps. So rightText is visible
          // exactly when firstSectionLayout is gone and rootLayout is shown.
          transmitting = state == EcgScreenStep.TransmittingECG || state == EcgScreenStep.WaitingForPushNotification || state == EcgScreenStep.ECGNotReadyPushNotArrived || state == EcgScreenStep.TransmittingECGFailed;
          // For a non-null step, notReady is the negation of ecgReady. footerText is therefore
          // visible whenever secondSectionLayout is invisible, and the reverse.
          notReady = state != EcgScreenStep.ECGReady;
          inTransmission = state == EcgScreenStep.TransmittingECG || state == EcgScreenStep.TransmittingECGFailed || state == EcgScreenStep.ECGNotReadyPushNotArrived || state == EcgScreenStep.WaitingForPushNotification;
        } else {
          // With no view model or no step, both resources are 0 and all three flags are false. The
          // result: rightText and footerText invisible, firstSectionLayout visible, rootLayout
          // gone and secondSectionLayout invisible.
          titleRes = 0;
          messageRes = 0;
          transmitting = false;
          notReady = false;
          inTransmission = false;
        }

        if(stateDirty != 0L) {
          flags |= transmitting ? 2048L : 1024L;
        }

        if((flags & 0xc1L) != 0L) {
          flags |= notReady ? 32768L : 16384L;
        }

        if((flags & 0xc1L) != 0L) {
          if(inTransmission) {
            flags = flags | 0x80000L | 8388608L;
          } else {
            flags = flags | 0x40000L | 4194304L;
          }
        }

        boolean ecgReady = state == EcgScreenStep.ECGReady;
        if((flags & 0xc1L) != 0L) {
          flags |= ecgReady ? 8192L : 4096L;
        }

        // The values 0, 4 and 8 are View.VISIBLE, INVISIBLE and GONE.
        rightTextVisibility = transmitting ? 0 : 4;
        footerTextVisibility = notReady ? 0 : 4;
        firstSectionVisibility = inTransmission ? 8 : 0;
        rootLayoutVisibility = inTransmission ? 0 : 8;
        secondSectionVisibility = ecgReady ? 0 : 4;
      } else {
        // These defaults are never applied, because the step views are written only under the same
        // 0xc1 mask that chose this branch.
        secondSectionVisibility = 0;
        titleRes = 0;
        messageRes = 0;
        rightTextVisibility = 0;
        rootLayoutVisibility = 0;
        footerTextVisibility = 0;
        firstSectionVisibility = 0;
      }

      // Example: a progress value of 0.35f places the guideline at 0.35 of its parent. A missing
      // view model, flow or value places it at 0.
      if((flags & 0xc2L) != 0L) {
        StateFlow progressValue;
        if(viewModel != null) {
          progressValue = viewModel.progressValue;
        } else {
          progressValue = null;
        }

        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, progressValue);
        Float progress;
        if(progressValue != null) {
          progress = (Float) progressValue.getValue();
        } else {
          progress = null;
        }

        if(progress != null) {
          percent = progress;
        } else {
          percent = 0.0F;
        }
      } else {
        percent = 0.0F;
      }

      // safeUnbox turns a null Boolean into false, so with no flow the device counts as
      // disconnected: the action button is invisible and countText is visible.
      long connectedDirty = flags & 0xc4L;
      if(connectedDirty != 0L) {
        StateFlow deviceConnected;
        if(viewModel != null) {
          deviceConnected = viewModel.isDeviceConnected();
        } else {
          deviceConnected = null;
        }

        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, deviceConnected);
        boolean connected = ViewDataBinding.safeUnbox(deviceConnected != null ? (Boolean) deviceConnected.getValue() : null);
        if(connectedDirty != 0L) {
          if(connected) {
            flags = flags | 0x200L | 131072L;
          } else {
            flags = flags | 0x100L | 65536L;
          }
        }

        actionButtonVisibility = connected ? 0 : 4;
        countTextVisibility = connected ? 8 : 0;
      } else {
        actionButtonVisibility = 0;
        countTextVisibility = 0;
      }

      // bottomLayout is shown only when the cancelled flow holds true. Otherwise loadingVisibility
      // keeps its default of 8 and the layout is gone.
      long cancelledDirty = flags & 0xc8L;
      if(cancelledDirty != 0L) {
        StateFlow cancelled;
        if(viewModel != null) {
          cancelled = viewModel.isCancelled();
        } else {
          cancelled = null;
        }

        ViewDataBindingKtx.updateStateFlowRegistration(this, 3, cancelled);
        boolean isCancelled = ViewDataBinding.safeUnbox(cancelled != null ? (Boolean) cancelled.getValue() : null);
        if(cancelledDirty != 0L) {
          flags |= isCancelled ? 2097152L : 1048576L;
        }

        if(isCancelled) {
          loadingVisibility = 0;
        }
      } else {
        // This 0 is not applied, because bottomLayout is written only under the same 0xc8 mask.
        loadingVisibility = 0;
      }

      // A null flow or a null value leaves the action button disabled.
      if((flags & 0xd0L) != 0L) {
        StateFlow enabled;
        if(viewModel != null) {
          enabled = viewModel.getActionEnabled();
        } else {
          enabled = null;
        }

        ViewDataBindingKtx.updateStateFlowRegistration(this, 4, enabled);
        actionEnabled = ViewDataBinding.safeUnbox(enabled != null ? (Boolean) enabled.getValue() : null);
      } else {
        actionEnabled = false;
      }

      // statusMessage stays null when the flow or its value is null, and it is still passed to
      // leftText below.
      if((flags & 0xe0L) != 0L) {
        StateFlow message;
        if(viewModel != null) {
          message = viewModel.getStatusMessage();
        } else {
          message = null;
        }

        ViewDataBindingKtx.updateStateFlowRegistration(this, 5, message);
        if(message != null) {
          statusMessage = (String) message.getValue();
        } else {
          statusMessage = null;
        }
      } else {
        statusMessage = null;
      }
    } else {
      titleRes = 0;
      loadingVisibility = 0;
      percent = 0.0F;
      secondSectionVisibility = 0;
      rootLayoutVisibility = 0;
      actionEnabled = false;
      actionButtonVisibility = 0;
      countTextVisibility = 0;
      messageRes = 0;
      rightTextVisibility = 0;
      statusMessage = null;
      footerTextVisibility = 0;
      firstSectionVisibility = 0;
    }

    // Writes are grouped by the same masks as above, so a view is touched only when one of its
    // inputs is dirty, or on a new view model or a full rebind.
    if((flags & 0xc1L) != 0L) {
      this.rootLayout.setVisibility(rootLayoutVisibility);
      this.firstSectionLayout.setVisibility(firstSectionVisibility);
      this.secondSectionLayout.setVisibility(secondSectionVisibility);
      // rightText repeats titleRes and footerText repeats messageRes, so each pair shows the same
      // resource.
      this.titleText.setText(titleRes);
      this.subtitleText.setText(messageRes);
      this.rightText.setText(titleRes);
      this.rightText.setVisibility(rightTextVisibility);
      this.footerText.setText(messageRes);
      this.footerText.setVisibility(footerTextVisibility);
    }

    if((flags & 0xc8L) != 0L) {
      this.bottomLayout.setVisibility(loadingVisibility);
    }

    if((flags & 0xc2L) != 0L) {
      this.guideline.setGuidelinePercent(percent);
    }

    // Only a full rebind attaches the listener. A new view model doesn't need to reattach it,
    // because onItemClick() reads this.viewModel at click time.
    if((flags & 0x80L) != 0L) {
      this.actionButton.setOnClickListener(this.clickListener);
    }

    if((flags & 0xd0L) != 0L) {
      this.actionButton.setEnabled(actionEnabled);
    }

    if((flags & 0xc4L) != 0L) {
      this.actionButton.setVisibility(actionButtonVisibility);
      this.countText.setVisibility(countTextVisibility);
    }

    if((flags & 0xe0L) != 0L) {
      TextViewBindingAdapter.setText(this.leftText, statusMessage);
    }

  }

  /**
   * Replaces the flags rather than OR-ing into them. This drops pending field bits, but 0x80 alone
   * passes every mask in executeBindings(), so nothing is skipped.
   */
  @Override
  public final void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 128L;
    }

    this.requestRebind();
  }

  /**
   * True while any bit remains, including bits that onFieldChange() set after the last pass
   * cleared the flags.
   */
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if(this.dirtyFlags != 0L) {
        return true;
      }

      return false;
    }
  }

  /**
   * sourceId is not checked. With no view model the click does nothing. Otherwise a coroutine
   * starts in the view model's scope, with no extra context and the default start mode, and runs
   * ViewResultsCoroutine for that view model.
   */
  @Override
  public final void onItemClick(int sourceId) {
    PerformingEcgViewModel vm = this.viewModel;
    if(vm != null) {
      BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new ViewResultsCoroutine(vm).invoke(continuation));
    }

  }

  /**
   * Returns false for every id. The view model reaches this binding only through setViewModel().
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
