/*
 * The view model behind the ECG preview screen. The constructor creates two rendezvous channels:
 * one for ECG samples and one for preview state events, and the events are exposed as a Flow. It
 * launches InitObserversCoroutine on the main dispatcher. If the device's connection state is
 * usable at that moment, it also launches GetPreviewEcgRunner. onCleared hands off to the
 * formatter's ensureStateModel.
 */
package ecg.viewmodel;

import app.connectivity.BaseConnectivityViewModel;
import app.facade.EcgFacade;
import app.facade.ElectrodeInfoFormatter;
import app.device.EcgSamples;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import model.enums.ConnectionState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import preview.InitObserversCoroutine;

import timber.log.Timber;

public final class EcgPreviewViewModel extends BaseConnectivityViewModel {
   public final EcgFacade ecgApi;
   public final ElectrodeInfoFormatter generalApi;
   /**
    * This field is not final, so code holding the old channel keeps it after a reassignment.
    */
   public Channel<EcgSamples> previewChannel;
   public final Channel<PreviewState> previewEvents;
   public final Flow<PreviewState> previewFlow;
   public long startTimeMs;

   public EcgPreviewViewModel(EcgFacade ecgApi, ElectrodeInfoFormatter generalApi) {
      super();
      Intrinsics.checkNotNullParameter(ecgApi, "ecgApi");
      Intrinsics.checkNotNullParameter(generalApi, "generalApi");
      this.ecgApi = ecgApi;
      this.generalApi = generalApi;
      // Capacity 0 with SUSPEND makes a rendezvous channel: each send suspends until a receiver
      // takes the value, so nothing is buffered.
      Channel<EcgSamples> channel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
      this.previewChannel = channel;
      Channel<PreviewState> events = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
      this.previewEvents = events;
      // receiveAsFlow passes each event to just one collector. With two collectors, events are
      // split between them, not copied to both.
      this.previewFlow = FlowKt.receiveAsFlow(this.previewEvents);
      // The screen's connection state follows the device's.
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getMain(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new InitObserversCoroutine(this).invoke(continuation));
      // The connection state is read once, here. If it is not usable at construction, this code
      // does not start the preview.
      if (((ConnectionState) ecgApi.getBluetoothSdkWrapper().observeState().getValue()).isUsable()) {
         Timber.Forest.e("startPreviewEcg: bluetooth is connected, Starting preview ecg");
         CoroutineScope scope = ViewModelKt.getViewModelScope(this);
         // read but not used
         CoroutineDispatcher dispatcher = Dispatchers.getDefault();
         BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> new GetPreviewEcgRunner(this).run(continuation));
      }

   }

   @Override
   public final void onCleared() {
      this.generalApi.ensureStateModel();
   }
}
