package scan.viewmodel;

import androidx.lifecycle.r_2;

import app.base.BaseFragViewModel;
import app.facade.ElectrodeInfoFormatter;

import b2.j_2;

import kotlin.jvm.internal.Intrinsics;

import model.enums.Language;

import flow.m_2;
import flow.p;

public final class DeviceScanViewModel extends BaseFragViewModel {
   public final ElectrodeInfoFormatter generalApi;
   public r_2<Language> scanResult;
   public final m_2 scanFlow;
   public final p scanChannel;

   public DeviceScanViewModel(ElectrodeInfoFormatter generalApi) {
      super();
      Intrinsics.checkNotNullParameter(generalApi, "generalApi");
      this.generalApi = generalApi;
      // scanFlow is built over this same channel instance, so both fields refer to one channel.
      p channel = j_2.c(0, null, 7);
      this.scanChannel = channel;
      this.scanFlow = new m_2<>(this.scanChannel);
      // scanResult gets a fresh holder with no Language set yet.
      this.scanResult = new r_2<>();
   }
}
