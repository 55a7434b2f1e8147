/*
 * Shows a live preview of nine ECG leads and tells the user which electrodes need better contact.
 * The view model is resolved lazily through ViewModelInitializer; onCreateView inflates the
 * charts, labels them, binds the view model and then starts two collectors. One follows preview
 * states to navigate onward, show or dismiss a wait dialog and raise a timeout error. The other
 * receives sample batches, redraws each chart, folds per-lead noise flags into a five-bit mask and
 * maps that mask to a hint through showHint, which splits an instruction string into up to six
 * lines.
 */
package com.welremex.calbelio.ui.ecgpreview;

import kotlin.ResultKt;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;


import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import app.base.BaseFragViewModel;
import connectivity.BaseConnectivityFragment;
import app.connectivity.BaseConnectivityViewModel;
import app.databinding.EcgChartsBinding;
import app.device.EcgSamples;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;
import app.ui.dialog.ErrorDialogFragment;
import app.ui.dialog.PreviewDialogFragment;

import kotlin.Lazy;
import kotlin.Unit;


import androidx.navigation.fragment.NavHostFragment;

import logging.Logger2;

import ecg.viewmodel.EcgPreviewViewModel;
import ecg.viewmodel.PreviewState;


import com.shltelemedicine.smartheartpro.R;

import kotlin.jvm.internal.Intrinsics;

import model.enums.ErrorType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import view.ViewExtensionsKt;

import kotlin.coroutines.Continuation;

public final class EcgPreviewFragment extends BaseConnectivityFragment {

  public EcgChartsBinding binding;
  public static final int DEFAULT_INDEX = 0;
  /**
   * Synchronized lazy, so getViewModel, getStateHolder and the collectors all share one instance
   * resolved on first access.
   */
  public final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInitializer(this));

  public boolean showBackButton = true;

  /**
   * One PreviewDialogFragment per fragment, so the instance shown on Starting is the same one
   * dismissed on Running.
   */
  public final Lazy waitDialog = LazyKt.lazy(DialogProvider.INSTANCE);

  /**
   * Throws before onCreateView assigns the binding, so collectors must not run earlier.
   */
  public final EcgChartsBinding getBinding() {
    EcgChartsBinding ecgChartsBinding = binding;
    if (ecgChartsBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    }
    return ecgChartsBinding;
  }

  /**
   * Both overrides return the same lazy instance, serving the base class as view model and as
   * connectivity state holder.
   */
  @Override
  public final BaseFragViewModel getViewModel() {
    return (EcgPreviewViewModel) viewModel.getValue();
  }

  @Override
  public final BaseConnectivityViewModel getStateHolder() {
    return (EcgPreviewViewModel) viewModel.getValue();
  }

  @Override
  public final void initObservers() {
    super.initObservers();
    // Each emitted PreviewState goes through invoke, which makes a fresh collector via create
    // holding that state and runs invokeSuspend on it.
    @DebugMetadata(c = "com.welremex.calbelio.ui.ecgpreview.EcgPreviewFragment$initObservers$1", f = "EcgPreviewFragment.kt", l = {},
        m = "invokeSuspend")
    final class PreviewStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
      public Object state;

      public PreviewStateCollector(Continuation<? super PreviewStateCollector> continuation) {
        super(2, (Continuation) continuation);
      }

      @Override
      public final Object invoke(Object value,
                                 Object continuation) {
        return ((PreviewStateCollector)
            (Object) create(
                (PreviewState) value,
                (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);}

      @Override
      public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure instead of a value.
        ResultKt.throwOnFailure(obj);
        PreviewState previewState = (PreviewState) this.state;
        // Stopped moves on to the performing-ECG screen with an empty argument bundle; states
        // other than Stopped, Starting and Running change nothing.
        if (Intrinsics.areEqual(previewState, PreviewState.Stopped.INSTANCE)) {
          NavHostFragment.findNavController(EcgPreviewFragment.this).navigate(
              R.id.action_ecgPreviewFragment_to_performingECGFragment,
              new Bundle(), null);
        } else {
          DialogFragment value;
          if (Intrinsics.areEqual(previewState, PreviewState.Starting.INSTANCE)) {
            value = (PreviewDialogFragment) EcgPreviewFragment.this.waitDialog.getValue();
            value.show(EcgPreviewFragment.this.getChildFragmentManager(), "");
          } else if (previewState instanceof PreviewState.Running) {
            ((PreviewDialogFragment) EcgPreviewFragment.this.waitDialog.getValue()).dismiss();
            // A Running state always dismisses the wait dialog; only when its active flag is set
            // does a PreviewTimeOut error dialog follow.
            if (((PreviewState.Running) previewState).active) {
              value = ErrorDialogFragment.ErrorDialogFactory.newInstance(
                      ErrorType.PreviewTimeOut);
              value.show(EcgPreviewFragment.this.getChildFragmentManager(), "");
            }
          }
        }
        return Unit.INSTANCE;
      }

      @Override
      public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        PreviewStateCollector collector = new PreviewStateCollector((Continuation) continuation);
        collector.state = value;
        return (Continuation<Unit>) (Continuation) collector;
      }
    }

    // The collector is tied to this fragment through collectInLifecycle on the view model's
    // previewFlow.
    ViewExtensionsKt.collectInLifecycle(this,
        ((EcgPreviewViewModel) viewModel.getValue()).previewFlow, new PreviewStateCollector(null));
    // Receives each EcgSamples batch through create and invoke in the same way as the state
    // collector.
    @DebugMetadata(c = "com.welremex.calbelio.ui.ecgpreview.EcgPreviewFragment$initObservers$2", f = "EcgPreviewFragment.kt", l = {},
        m = "invokeSuspend")
    final class SamplesCollector extends SuspendLambda implements Function2<Object, Object, Object> {
      public Object leads;

      public SamplesCollector(Continuation<? super SamplesCollector> continuation) {
        super(2, (Continuation) continuation);
      }

      @Override
      public final Object invoke(Object value,
                                 Object continuation) {
        return ((SamplesCollector)
            (Object) create(
                (EcgSamples) value,
                (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);}

      @Override
      public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        EcgSamples ecgSamples = (EcgSamples) this.leads;
        // A null batch is ignored, leaving charts and hint as they were.
        if (ecgSamples != null) {
          String  data = "testpreview: UI leadsNoise - " + ecgSamples.leadsNoise
              + ", UI outputEcgData - " +
              ecgSamples.outputEcgData;
          Logger2.log(data);
          boolean noisy;
          // Indices 0..8 map to leads I, II, III, V1..V6, so both arrays need at least nine
          // entries; a noise value of exactly 1 draws that chart as noisy.
          EcgPreviewFragment.this.getBinding().chartI.updateChart(ecgSamples.outputEcgData[0],
              ecgSamples.leadsNoise[0] == 1);
          EcgPreviewFragment.this.getBinding().chartII.updateChart(ecgSamples.outputEcgData[1],
              ecgSamples.leadsNoise[1] == 1);
          EcgPreviewFragment.this.getBinding().chartIII.updateChart(ecgSamples.outputEcgData[2],
              ecgSamples.leadsNoise[2] == 1);

          EcgPreviewFragment.this.getBinding().chartV1.updateChart(ecgSamples.outputEcgData[3],
              ecgSamples.leadsNoise[3] == 1);
          EcgPreviewFragment.this.getBinding().chartV2.updateChart(ecgSamples.outputEcgData[4],
              ecgSamples.leadsNoise[4] == 1);
          EcgPreviewFragment.this.getBinding().chartV3.updateChart(ecgSamples.outputEcgData[5],
              ecgSamples.leadsNoise[5] == 1);
          EcgPreviewFragment.this.getBinding().chartV4.updateChart(ecgSamples.outputEcgData[6],
              ecgSamples.leadsNoise[6] == 1);
          EcgPreviewFragment.this.getBinding().chartV5.updateChart(ecgSamples.outputEcgData[7],
              ecgSamples.leadsNoise[7] == 1);
          EcgPreviewFragment.this.getBinding().chartV6.updateChart(ecgSamples.outputEcgData[8],
              ecgSamples.leadsNoise[8] == 1);

          // One bit per lead group (I, II, III, V1-V2, V3-V6); a noisy group clears its bit
          int algResults = 31;
          // Worked example: leads II and V4 noisy gives 31 with bit 8 cleared, 23, then bit 1
          // cleared, 22, which picks the lead II (LL) hint. Setting 15 here equals clearing bit 16
          // since the mask is still 31.
          if (ecgSamples.leadsNoise[0] == 1) {
            noisy = true;
          } else {
            noisy = false;
          }
          if (noisy) {
            algResults = 15;
          }
          if (ecgSamples.leadsNoise[1] == 1) {
            noisy = true;
          } else {
            noisy = false;
          }
          if (noisy) {
            algResults &= -9;
          }
          if (ecgSamples.leadsNoise[2] == 1) {
            noisy = true;
          } else {
            noisy = false;
          }
          if (noisy) {
            algResults &= -5;
          }
          // V1 or V2 noisy clears bit 2; any of V3..V6 noisy clears bit 1 below.
          if (ecgSamples.leadsNoise[3] == 1 || ecgSamples.leadsNoise[4] == 1) {
            algResults &= -3;
          }
          if (ecgSamples.leadsNoise[5] == 1 || ecgSamples.leadsNoise[6] == 1
              || ecgSamples.leadsNoise[7] == 1 || ecgSamples.leadsNoise[8] == 1) {
            algResults &= -2;
          }
          String str1 = Intrinsics.stringPlus("testpreview: algResults - ", algResults);
          Logger2.log(str1);
          switch (algResults) {
            case 0:
            case 1:
            case 2:
            case 3:
              EcgPreviewFragment.this.showHint(R.string.improve_electrodes_contact, R.string.moisten_all_body_parts);
              break;
            case 4:
            case 5:
            case 6:
            case 7:
              EcgPreviewFragment.this.showHint(R.string.improve_ra_performance, R.string.moisten_right_armpit);
              break;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 27:

              EcgPreviewFragment.this.showHint(R.string.improve_la_performance, R.string.remoisten_the_left_armpit);
              break;
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:

              EcgPreviewFragment.this.showHint(R.string.improve_ll_performance, R.string.moisten_lower_belly);
              break;
            // 24 is III plus both chest groups noisy and 28 is both chest groups alone; 25 and 29
            // have V1-V2 noisy with clean V3-V6.
            case 24:
            case 28:

              EcgPreviewFragment.this.showHint(R.string.improve_chest_electrodes_v1_v6_performance, R.string.moisten_chest_beneath);
              break;
            case 25:
            case 29:

              EcgPreviewFragment.this.showHint(R.string.improve_v1_v2_performance, R.string.preview_msg_moisten_chest_beneath);
              break;
            // 30 means only the V3-V6 group is noisy; V3 noisy with V5 and V6 clean gives the
            // V3-V4 hint, anything else falls through to the broader V3-V6 hint shared with 26.
            case 30:
              if (ecgSamples.leadsNoise[5] == 1 && ecgSamples.leadsNoise[7] != 1
                  && ecgSamples.leadsNoise[8] != 1) {
                EcgPreviewFragment.this.showHint(R.string.improve_v3_v4_performance, R.string.remoisten_underneath_the_electrode_belt);
                break;
              }
              // Otherwise the V3-V6 hint below applies
            case 26:
              EcgPreviewFragment.this.showHint(R.string.improve_chest_electrodes_v3_v6_performance, R.string.moisten_left_side_of_chest);
              break;
            case 31:
              // Passing 0 as the instruction hides the title and instruction lines, leaving only
              // the subtitle.
              EcgPreviewFragment.this.showHint(R.string.press_start_to_continue, 0);
              break;
            default:
              break;
          }
        }
        return Unit.INSTANCE;


      }

      @Override
      public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        SamplesCollector collector = new SamplesCollector((Continuation) continuation);
        collector.leads = value;
        return (Continuation<Unit>) (Continuation) collector;
      }
    }

    // receiveAsFlow hands each channel element to a single collector, so every sample batch is
    // drawn once.
    ViewExtensionsKt.collectInLifecycle(this,
        FlowKt.receiveAsFlow(((EcgPreviewViewModel) viewModel.getValue()).previewChannel),
        new SamplesCollector(null));

  }


  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Inflated with no parent and attachToParent false, since the fragment returns the root for
    // the host to attach.
    EcgChartsBinding inflate = (EcgChartsBinding) DataBindingUtil.inflate(getLayoutInflater(),
        R.layout.fragment_ecg_preview, null, false, null);
    Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
    binding = inflate;
    getBinding().chartI.setLabel("I");
    getBinding().chartII.setLabel("II");
    getBinding().chartIII.setLabel("III");
    getBinding().chartV1.setLabel("V1");
    getBinding().chartV2.setLabel("V2");
    getBinding().chartV3.setLabel("V3");
    getBinding().chartV4.setLabel("V4");
    getBinding().chartV5.setLabel("V5");
    getBinding().chartV6.setLabel("V6");
    // The view lifecycle owner lets data-binding expressions observe the view model only while the
    // view exists.
    getBinding().setLifecycleOwner(getViewLifecycleOwner());

    getBinding().setViewModel((EcgPreviewViewModel) viewModel.getValue());
    // Must follow the binding assignment, because both collectors call getBinding when values
    // arrive.
    initObservers();
    setupViews();
    View view = getBinding().getRoot();
    Intrinsics.checkNotNullExpressionValue(view, "binding.root");
    return view;
  }

  @Override
  public final boolean isShowBackButton() {
    return showBackButton;
  }

  @Override
  public final boolean isToolbarVisible() {
    return false;
  }

  /**
   * The subtitle always shows textValue; the six instruction lines are hidden first so lines from
   * an earlier hint never remain.
   */
  public final void showHint(int textValue, int instructionValue) {
    getBinding().tvSubtitle.setText(textValue);
    getBinding().tvSubtitle.setVisibility(View.VISIBLE);

    ArrayList<TextView> arraylist = CollectionsKt.arrayListOf(new TextView[]{getBinding().tv1,
        getBinding().tv2, getBinding().tv3, getBinding().tv4,
        getBinding().tv5, getBinding().tv6});
    for (TextView textView : arraylist) {
      textView.setVisibility(View.GONE);
    }

    if (instructionValue != 0) {
      getBinding().tvTitle.setVisibility(View.VISIBLE);
      String string = getString(instructionValue);
      Intrinsics.checkNotNullExpressionValue(string, "getString(instructionValue)");
      // The trimmed instruction is split on periods and blank pieces dropped; for example "Wet
      // skin. Wait." yields "Wet skin" and " Wait", then an empty piece that is removed, filling
      // tv1 and tv2.
      Iterable parts = StringsKt.split(StringsKt.trim((CharSequence) string).toString(),
          new String[]{"."}, false, 0);
      Collection<String> arrayList = new ArrayList<>();
      for (Object element : parts) {
        if (!StringsKt.isBlank((String) element)) {
          arrayList.add((String) element);
        }
      }
      int index = 0;
      for (Iterator iterator = arrayList.iterator();
          iterator.hasNext(); index++) {
        Object next = iterator.next();

        if (index < 0) {
          CollectionsKt.throwIndexOverflow();
          throw null;
        }
        String str = (String) next;
        // Each piece goes to the view at the same position, so an instruction string must hold at
        // most six sentences or this get throws.
        TextView textView2 = arraylist.get(index);
        textView2.setText((CharSequence)
            StringsKt.trim((CharSequence) str).toString());
        textView2.setVisibility(View.VISIBLE);
      }
    } else {
      getBinding().tvTitle.setVisibility(View.GONE);
    }
  }
}
