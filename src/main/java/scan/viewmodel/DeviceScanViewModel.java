/*
 * The view model for the device scan screen. It creates a rendezvous channel for
 * ChangeLanguageEvent values, where a send waits until a receiver takes the value. The channel is
 * exposed as a flow that hands each event to one collector only. It also creates an empty
 * MutableLiveData for a Language, which holds no value until one is set.
 */
package scan.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseFragViewModel;
import app.facade.ElectrodeInfoFormatter;

import kotlin.jvm.internal.Intrinsics;

import model.enums.Language;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class DeviceScanViewModel extends BaseFragViewModel {
   public final ElectrodeInfoFormatter generalApi;
   /**
    * Not final, so observers attached to a replaced instance would stop receiving updates.
    */
   public MutableLiveData<Language> scanResult;
   public final Flow<ChangeLanguageEvent> scanFlow;
   public final Channel<ChangeLanguageEvent> scanChannel;

   public DeviceScanViewModel(ElectrodeInfoFormatter generalApi) {
      super();
      Intrinsics.checkNotNullParameter(generalApi, "generalApi");
      this.generalApi = generalApi;
      Channel<ChangeLanguageEvent> channel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
      this.scanChannel = channel;
      this.scanFlow = FlowKt.receiveAsFlow(this.scanChannel);
      this.scanResult = new MutableLiveData<>();
   }
}
