/*
 * Binds an ECG detail screen to a view model that exposes twelve StateFlows, feeding a primary
 * column, a compare column, buttons and two included ECG item layouts. Flow emissions reach
 * onFieldChange, which only sets a bit in dirtyFlags. executeBindings then takes and clears those
 * bits, re-reads just the flows whose bits are set, and pushes visibilities and subtitles into the
 * matching views. It then runs both included bindings. setViewModel and invalidateAll mark work
 * and request a rebind, and three button listeners route clicks back through onItemClick to the
 * view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import kotlinx.coroutines.flow.StateFlow;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.welremex.calbelio.ui.customviews.viewEcgViews.ActionsEcgDataView;
import com.welremex.calbelio.ui.customviews.viewEcgViews.ElectrodeEcgDataView;
import com.welremex.calbelio.ui.customviews.viewEcgViews.FindingsEcgDataView;
import com.welremex.calbelio.ui.customviews.viewEcgViews.MeasurementsEcgDataView;
import com.welremex.calbelio.ui.customviews.viewEcgViews.SimpleEcgDataView;
import com.welremex.calbelio.ui.models.ExtendedEcgDataModel;
import com.shltelemedicine.smartheartpro.R;

import app.dorrabex.DorraBexViewModel;
import ui.listener.ClickListener;

/**
 * Gets its view fields and the viewModel field from the base class, and receives button clicks as
 * a ClickListener.IntCallback.
 */
public final class EcgDetailBinding extends EcgReportBindingBase implements ClickListener.IntCallback {
  /**
   * Holds 37 binding slots, the same count mapBindings is asked to fill; slots 23 and 24 hold
   * bindings of included layouts rather than plain views.
   */
  public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(37);

  /**
   * Maps view ids to slots 25 through 36 so mapBindings can place those views; the private
   * constructor casts them by slot number.
   */
  public static final SparseIntArray viewsWithIds;

  // Bits 0 and 3 track the included layouts, bits 1-2 and 4-13 the view model's states,
  // 0x4000 the view model itself and 0x8000 the one-time setup.
  public long dirtyFlags = -1L;

  /**
   * Built with source id 1 and set on secondaryButton; callback2 (id 2) goes on tertiaryButton and
   * callback3 (id 3) on primaryButton, and each passes its id to onItemClick.
   */
  public final ClickListener callback1;

  public final ClickListener callback2;

  public final ClickListener callback3;

  static {
    String[][] layouts = includedLayouts.layouts;
    int[][] indexes = includedLayouts.indexes;
    int[][] layoutIds = includedLayouts.layoutIds;
    // Row i lists the include layouts found under the view in slot i and the slot each include's
    // binding goes to: slot 24 under the root in slot 0, and slot 23 under the view in slot 1.
    layouts[0] = new String[] {"make_shadow_on_feedback_view_layout"};
    indexes[0] = new int[] {24};
    layoutIds[0] = new int[] {R.layout.make_shadow_on_feedback_view_layout};
    layouts[1] = new String[] {"make_shadow_on_feedback_view_layout"};
    indexes[1] = new int[] {23};
    layoutIds[1] = new int[] {R.layout.make_shadow_on_feedback_view_layout};
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.scrollView2, 25);
    viewsWithIds.put(R.id.max_width_wrapper_for_large_screens2, 26);
    viewsWithIds.put(R.id.constraintLayout4, 27);
    viewsWithIds.put(R.id.blue_line, 28);
    viewsWithIds.put(R.id.unreadable_tech_instruction_container, 29);
    viewsWithIds.put(R.id.new_title, 30);
    viewsWithIds.put(R.id.tech_instruction_container, 31);
    viewsWithIds.put(R.id.ecg_graph_combined_landscape, 32);
    viewsWithIds.put(R.id.note_landscape, 33);
    viewsWithIds.put(R.id.tablet_bottom_inner_container_landscape, 34);
    viewsWithIds.put(R.id.tablet_bottom_inner_container_portrait, 35);
    viewsWithIds.put(R.id.mobile_bottom_inner_container, 36);
  }

  public EcgDetailBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the view tree once and returns the 37-slot array, indexed as the static
    // tables say, which the private constructor then casts slot by slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, includedLayouts, viewsWithIds));
  }

  private EcgDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ActionsEcgDataView) bindings[14], (View) bindings[28],
        (ConstraintLayout) bindings[19], (ActionsEcgDataView) bindings[15], (ElectrodeEcgDataView) bindings[11],
        (FindingsEcgDataView) bindings[13], (MeasurementsEcgDataView) bindings[9], (SimpleEcgDataView) bindings[7],
        (SimpleEcgDataView) bindings[5], (ConstraintLayout) bindings[1], (WebView) bindings[2],
        (WebView) bindings[32], (ScrollView) bindings[16], (EcgItemBinding) bindings[23],
        (EcgItemBinding) bindings[24], (ElectrodeEcgDataView) bindings[10], (FindingsEcgDataView) bindings[12],
        (View) bindings[17], (MeasurementsEcgDataView) bindings[8], (ConstraintLayout) bindings[36],
        (MaterialButton) bindings[22], (TextView) bindings[3], (SimpleEcgDataView) bindings[6],
        (ScrollView) bindings[25], (SimpleEcgDataView) bindings[4], (ConstraintLayout) bindings[34],
        (ConstraintLayout) bindings[35], (MaterialButton) bindings[20], (MaterialButton) bindings[21],
        (LinearLayoutCompat) bindings[31], (View) bindings[18], (ConstraintLayout) bindings[29]);
    // Clears the lookup tag each bound view carried, once mapBindings has read it.
    this.actionsEcgView.setTag(null);
    this.topContainer.setTag(null);
    this.actionsBottomView.setTag(null);
    this.electrodeEcgView.setTag(null);
    this.findingsEcgView.setTag(null);
    this.measurementsEcgView.setTag(null);
    this.rhythmEcgView.setTag(null);
    this.qualityEcgView.setTag(null);
    this.rhythmScrollLayout.setTag(null);
    this.rhythmImage.setTag(null);
    this.rhythmScrollLayout2.setTag(null);
    // Registers this binding as the container of both included layouts.
    ViewDataBinding includedFirstBinding = this.layoutEcgItem;
    if (includedFirstBinding != null) {
      setContainedBinding(includedFirstBinding);
    }
    ViewDataBinding includedSecondBinding = this.layoutEcgItem2;
    if (includedSecondBinding != null) {
      setContainedBinding(includedSecondBinding);
    }
    this.electrodeEcgView1.setTag(null);
    this.findingsEcgView1.setTag(null);
    this.bottomDivider.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.measurementsEcgView1.setTag(null);
    this.primaryButton.setTag(null);
    this.headerText.setTag(null);
    this.primaryReportEcgView.setTag(null);
    this.secondaryReportEcgView.setTag(null);
    this.secondaryButton.setTag(null);
    this.tertiaryButton.setTag(null);
    this.optionsDivider.setTag(null);
    // Stores this binding on the root view so it can later be fetched from that view.
    root.setTag(R.id.dataBinding, this);
    this.callback1 = new ClickListener(this, 1);
    this.callback2 = new ClickListener(this, 2);
    this.callback3 = new ClickListener(this, 3);
    // Replaces the initial -1 flags with the setup bit and requests the first rebind, so listeners
    // and fixed titles are in place before any state arrives.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long flags;
    // Reading and clearing under the lock means a bit set by onFieldChange while this pass runs
    // stays set for the next pass instead of being lost.
    synchronized (this) {
      flags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Reads the field once, so the whole pass uses one view model even if setViewModel runs
    // meanwhile.
    DorraBexViewModel viewModel = this.viewModel;
    String firstRemarks = null;
    int tipsVisibility;
    int landscapeLeftVisibility;
    String secondSymptoms;
    String firstSymptoms;
    int loadingVisibility;
    int shareVisibility;
    String secondRemarks;
    int remarksDiffVisibility;
    int secondEcgVisibility;
    int exportVisibility;
    int reportVisibility;
    int landscapeRightVisibility;
    int remarks1Visibility;
    // 0xFFF6 is every bit except 0 and 3, the included-layout bits; when only those are dirty, no
    // flow is read and only the included bindings are re-executed at the end.
    if ((flags & 0xFFF6L) != 0L) {
      // Each mask joins one state bit with 0x4000 and 0x8000, so a new view model or a full
      // invalidate re-reads every flow; after setViewModel the flags are 0x4000, and 0x4000 &
      // 0xC002 is non-zero.
      if ((flags & 0xC002L) != 0L) {
        StateFlow state;
        if (viewModel != null) {
          state = viewModel.getReportVisibility();
        } else {
          state = null;
        }
        // Points subscription 1 at the current flow, or at none when there is no view model, so a
        // later emission calls onFieldChange with local id 1.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, state);
        // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing view model
        // leaves these views shown.
        reportVisibility = ViewDataBinding.safeUnbox(state != null ? (Integer) state.getValue() : null);
      } else {
        reportVisibility = 0;
      }
      if ((flags & 0xC004L) != 0L) {
        StateFlow state;
        if (viewModel != null) {
          state = viewModel.getFirstEcgState();
        } else {
          state = null;
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 2, state);
        ExtendedEcgDataModel.EcgDataModel ecgDataModel;
        if (state != null) {
          ecgDataModel = (ExtendedEcgDataModel.EcgDataModel) state.getValue();
        } else {
          ecgDataModel = null;
        }
        // A null model gives both primary subtitles null.
        if (ecgDataModel != null) {
          firstSymptoms = ecgDataModel.getSymptoms();
          firstRemarks = ecgDataModel.getRemarks();
        } else {
          firstRemarks = null;
          firstSymptoms = null;
        }
      } else {
        firstRemarks = null;
        firstSymptoms = null;
      }
      if ((flags & 0xC010L) != 0L) {
        StateFlow state;
        if (viewModel != null) {
          state = viewModel.getLoginRequiredState();
        } else {
          state = null;
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 4, state);
        tipsVisibility = ViewDataBinding.safeUnbox(state != null ? (Integer) state.getValue() : null);
      } else {
        tipsVisibility = 0;
      }
      if ((flags & 0xC020L) != 0L) {
        StateFlow state;
        if (viewModel != null) {
          state = viewModel.getSecondEcgVisibility();
        } else {
          state = null;
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 5, state);
        secondEcgVisibility = ViewDataBinding.safeUnbox(state != null ? (Integer) state.getValue() : null);
      } else {
        secondEcgVisibility = 0;
      }
      if ((flags & 0xC040L) != 0L) {
        StateFlow state;
        if (viewModel != null) {
          state = viewModel.getSecondEcgState();
        } else {
          state = null;
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 6, state);
        ExtendedEcgDataModel.EcgDataModel ecgDataModel;
        if (state != null) {
          ecgDataModel = (ExtendedEcgDataModel.EcgDataModel) state.getValue();
        } else {
          ecgDataModel = null;
        }
        if (ecgDataModel != null) {
          secondSymptoms = ecgDataModel.getSymptoms();
          secondRemarks = ecgDataModel.getRemarks();
        } else {
          secondRemarks = null;
          secondSymptoms = null;
        }
      } else {
        secondRemarks = null;
        secondSymptoms = null;
      }
      if ((flags & 0xC080L) != 0L) {
        StateFlow state;
        if (viewModel != null) {
          state = viewModel.getLandscapeRightVisibility();
        } else {
          state = null;
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 7, state);
        landscapeRightVisibility = ViewDataBinding.safeUnbox(state != null ? (Integer) state.getValue() : null);
      } else {
        landscapeRightVisibility = 0;
      }
      if ((flags & 0xC100L) != 0L) {
        StateFlow state;
        if (viewModel != null) {
          state = viewModel.getShareVisibility();
        } else {
          state = null;
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 8, state);
        shareVisibility = ViewDataBinding.safeUnbox(state != null ? (Integer) state.getValue() : null);
      } else {
        shareVisibility = 0;
      }
      if ((flags & 0xC200L) != 0L) {
        StateFlow state;
        if (viewModel != null) {
          state = viewModel.getExportVisibility();
        } else {
          state = null;
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 9, state);
        exportVisibility = ViewDataBinding.safeUnbox(state != null ? (Integer) state.getValue() : null);
      } else {
        exportVisibility = 0;
      }
      if ((flags & 0xC400L) != 0L) {
        StateFlow state;
        if (viewModel != null) {
          state = viewModel.getLandscapeLeftVisibility();
        } else {
          state = null;
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 10, state);
        landscapeLeftVisibility = ViewDataBinding.safeUnbox(state != null ? (Integer) state.getValue() : null);
      } else {
        landscapeLeftVisibility = 0;
      }
      if ((flags & 0xC800L) != 0L) {
        StateFlow state;
        if (viewModel != null) {
          state = viewModel.getLoadingState();
        } else {
          state = null;
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 11, state);
        loadingVisibility = ViewDataBinding.safeUnbox(state != null ? (Integer) state.getValue() : null);
      } else {
        loadingVisibility = 0;
      }
      // Same pattern as above: state bit 0x1000 joined with 0x4000 and 0x8000 gives 0xD000, and
      // the remarks-diff block below uses 0x2000 to give 0xE000.
      if ((flags & 0xD000L) != 0L) {
        StateFlow state;
        if (viewModel != null) {
          state = viewModel.getRemarks1Visibility();
        } else {
          state = null;
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 12, state);
        remarks1Visibility = ViewDataBinding.safeUnbox(state != null ? (Integer) state.getValue() : null);
      } else {
        remarks1Visibility = 0;
      }
      if ((flags & 0xE000L) != 0L) {
        StateFlow state;
        if (viewModel != null) {
          state = viewModel.getRemarksDiffVisibility();
        } else {
          state = null;
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 13, state);
        remarksDiffVisibility = ViewDataBinding.safeUnbox(state != null ? (Integer) state.getValue() : null);
      } else {
        remarksDiffVisibility = 0;
      }
    } else {
      // Reached when only included-layout bits are dirty; every local gets a default so each is
      // definitely assigned, and no view update below runs because none of their masks contains
      // bit 0 or 3.
      secondRemarks = null;
      secondSymptoms = null;
      firstSymptoms = null;
      remarks1Visibility = 0;
      remarksDiffVisibility = 0;
      landscapeRightVisibility = 0;
      shareVisibility = 0;
      reportVisibility = 0;
      exportVisibility = 0;
      secondEcgVisibility = 0;
      tipsVisibility = 0;
      landscapeLeftVisibility = 0;
      loadingVisibility = 0;
    }
    // The loading state drives four primary-column views with one value, so they show and hide
    // together.
    if ((flags & 0xC800L) != 0L) {
      this.actionsEcgView.setVisibility(loadingVisibility);
      this.findingsEcgView1.setVisibility(loadingVisibility);
      this.measurementsEcgView1.setVisibility(loadingVisibility);
      this.secondaryReportEcgView.setVisibility(loadingVisibility);
    }
    // Runs only when bit 0x8000 is set, which invalidateAll() sets. It marks the left column as primary data
    // and the compare column as compare data, sets fixed titles and attaches the listeners.
    if ((flags & 0x8000L) != 0L) {
      this.actionsEcgView.setIsCompareData(false);
      this.actionsBottomView.setIsCompareData(true);
      this.electrodeEcgView.setIsCompareData(true);
      this.findingsEcgView.setIsCompareData(true);
      this.measurementsEcgView.setIsCompareData(true);
      this.rhythmEcgView.setIsCompareData(true);
      this.rhythmEcgView.setViewTitle(R.string.comment);
      this.qualityEcgView.setIsCompareData(true);
      this.qualityEcgView.setViewTitle(R.string.reported_symptoms);
      this.electrodeEcgView1.setIsCompareData(false);
      this.findingsEcgView1.setIsCompareData(false);
      this.measurementsEcgView1.setIsCompareData(false);
      this.primaryButton.setOnClickListener(this.callback3);
      this.primaryReportEcgView.setIsCompareData(false);
      this.primaryReportEcgView.setViewTitle(R.string.comment);
      this.secondaryReportEcgView.setIsCompareData(false);
      this.secondaryReportEcgView.setViewTitle(R.string.reported_symptoms);
      this.secondaryButton.setOnClickListener(this.callback1);
      this.tertiaryButton.setOnClickListener(this.callback2);
    }
    // Share visibility moves the top container, all three buttons and the options divider
    // together.
    if ((flags & 0xC100L) != 0L) {
      this.topContainer.setVisibility(shareVisibility);
      this.primaryButton.setVisibility(shareVisibility);
      this.secondaryButton.setVisibility(shareVisibility);
      this.tertiaryButton.setVisibility(shareVisibility);
      this.optionsDivider.setVisibility(shareVisibility);
    }
    // Second ECG visibility shows or hides the compare views together; rhythmEcgView is left out
    // because it follows the remarks-diff state instead.
    if ((flags & 0xC020L) != 0L) {
      this.actionsBottomView.setVisibility(secondEcgVisibility);
      this.electrodeEcgView.setVisibility(secondEcgVisibility);
      this.findingsEcgView.setVisibility(secondEcgVisibility);
      this.measurementsEcgView.setVisibility(secondEcgVisibility);
      this.qualityEcgView.setVisibility(secondEcgVisibility);
    }
    if ((flags & 0xE000L) != 0L) {
      this.rhythmEcgView.setVisibility(remarksDiffVisibility);
    }
    // Compare-column subtitles come from the second ECG model's remarks and symptoms, placed under
    // the titles fixed during setup.
    if ((flags & 0xC040L) != 0L) {
      this.rhythmEcgView.setViewSubTitle(secondRemarks);
      this.qualityEcgView.setViewSubTitle(secondSymptoms);
    }
    // Landscape-left visibility moves rhythmImage and headerText together.
    if ((flags & 0xC400L) != 0L) {
      this.rhythmImage.setVisibility(landscapeLeftVisibility);
      this.headerText.setVisibility(landscapeLeftVisibility);
    }
    if ((flags & 0xC080L) != 0L) {
      this.rhythmScrollLayout2.setVisibility(landscapeRightVisibility);
    }
    // Report visibility hides the root of the first included layout, while export visibility,
    // applied below, hides the root of the second.
    if ((flags & 0xC002L) != 0L) {
      this.layoutEcgItem.getRoot().setVisibility(reportVisibility);
    }
    if ((flags & 0xC000L) != 0L) {
      // Both included bindings get the view model whenever it changes or on a full invalidate.
      this.layoutEcgItem.setEcgDetail(viewModel);
      this.layoutEcgItem2.setEcgDetail(viewModel);
    }
    if ((flags & 0xC200L) != 0L) {
      this.layoutEcgItem2.getRoot().setVisibility(exportVisibility);
    }
    if ((flags & 0xC010L) != 0L) {
      // The bottom divider follows the login-required state.
      this.bottomDivider.setVisibility(tipsVisibility);
    }
    if ((flags & 0xD000L) != 0L) {
      this.primaryReportEcgView.setVisibility(remarks1Visibility);
    }
    if ((flags & 0xC004L) != 0L) {
      // Primary-column subtitles come from the first ECG model's remarks and symptoms.
      this.primaryReportEcgView.setViewSubTitle(firstRemarks);
      this.secondaryReportEcgView.setViewSubTitle(firstSymptoms);
    }
    // Runs the included bindings after this binding has pushed its values, so they bind with the
    // view model just handed to them.
    executeBindingsOn(this.layoutEcgItem);
    executeBindingsOn(this.layoutEcgItem2);
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id n maps to dirty bit 1 << n: a new value on the second ECG visibility flow (id 5)
    // sets 0x20, and the next pass updates the five compare views through mask 0xC020. Only
    // fieldId 0 counts as a change; any other field id or an unknown local id returns false and
    // leaves the flags alone.
    switch (localFieldId) {
      case 0:
        if (fieldId == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1:
        if (fieldId == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
      case 2:
        if (fieldId == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x4L;
          }
          return true;
        }
        return false;
      case 3:
        if (fieldId == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x8L;
          }
          return true;
        }
        return false;
      case 4:
        if (fieldId == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x10L;
          }
          return true;
        }
        return false;
      case 5:
        if (fieldId == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x20L;
          }
          return true;
        }
        return false;
      case 6:
        if (fieldId == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x40L;
          }
          return true;
        }
        return false;
      case 7:
        if (fieldId == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x80L;
          }
          return true;
        }
        return false;
      case 8:
        if (fieldId == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x100L;
          }
          return true;
        }
        return false;
      case 9:
        if (fieldId == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x200L;
          }
          return true;
        }
        return false;
      case 10:
        if (fieldId == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x400L;
          }
          return true;
        }
        return false;
      case 11:
        if (fieldId == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x800L;
          }
          return true;
        }
        return false;
      case 12:
        if (fieldId == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x1000L;
          }
          return true;
        }
        return false;
      case 13:
        if (fieldId == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x2000L;
          }
          return true;
        }
        return false;
      default:
        return false;
    }
  }

  @Override
  public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Forwards the owner to both included bindings so their flow observation follows the same
    // lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    this.layoutEcgItem.setLifecycleOwner(lifecycleOwner);
    this.layoutEcgItem2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public final void setViewModel(DorraBexViewModel viewModel) {
    // The field is set before the flag, so the rebind re-reads every flow from the new model and
    // re-points the subscriptions; passing null leaves every view visible with null subtitles.
    this.viewModel = viewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x4000L;
    }
    notifyChange();
    requestRebind();
  }

  /**
   * The tablet left, tablet right and mobile compare buttons all call onRePerformEcg. A click while
   * no view model is set does nothing.
   */
  @Override
  public final void onItemClick(int sourceId) {
    DorraBexViewModel viewModel;
    switch (sourceId) {
      case 1:
        viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onRePerformEcg();
        }
        break;
      case 2:
        viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onRePerformEcg();
        }
        break;
      case 3:
        viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onRePerformEcg();
        }
        break;
      default:
        break;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    // Pending work exists if this binding or either included binding has dirty flags.
    synchronized (this) {
      if (this.dirtyFlags != 0L) {
        return true;
      }
    }
    if (this.layoutEcgItem.hasPendingBindings()) {
      return true;
    }
    if (this.layoutEcgItem2.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Replaces the flags rather than OR-ing them; because every state mask contains 0x8000, the
      // next pass still re-reads each flow.
      this.dirtyFlags = 32768L;
    }
    this.layoutEcgItem.invalidateAll();
    this.layoutEcgItem2.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts no variable by id; the view model can only be set through setViewModel.
    return false;
  }
}
