package ecg.viewmodel;

import app.connectivity.BaseConnectivityViewModel;
import app.di.AppGraph;
import app.facade.EcgFacade;
import app.facade.ElectrodeInfoFormatter;

import b2.j_2;

import kotlin.jvm.internal.Intrinsics;

import model.enums.ConnectionState;

import app.spi.i0_2;
import app.spi.z_2;

import flow.m_2;
import flow.p;

import app.spi2.k_2;

public final class EcgPreviewViewModel extends BaseConnectivityViewModel {
   public final EcgFacade ecgApi;
   public final ElectrodeInfoFormatter generalApi;
   public p previewChannel;
   public final p previewEvents;
   public final m_2 previewFlow;
   public long startTimeMs;

   public EcgPreviewViewModel(EcgFacade ecgApi, ElectrodeInfoFormatter generalApi) {
      super();
      Intrinsics.checkNotNullParameter(ecgApi, "ecgApi");
      Intrinsics.checkNotNullParameter(generalApi, "generalApi");
      this.ecgApi = ecgApi;
      this.generalApi = generalApi;
      p channel = j_2.c(0, null, 7);
      this.previewChannel = channel;
      // This is a second, separate channel; previewChannel and previewEvents are never the same
      // instance.
      channel = j_2.c(0, null, 7);
      this.previewEvents = channel;
      // previewFlow is built over previewEvents, not previewChannel.
      this.previewFlow = new m_2<>(this.previewEvents);
      // Preview is started only if the connection is already usable when the view model is built;
      // a later connection does not start it from here.
      if (((ConnectionState) AppGraph.connectionState().getValue()).isUsable()) {
         bf.a_2.a.d("startPreviewEcg: bluetooth is connected, Starting preview ecg");
         z_2 scope = aa.a_2.E(this);
         // read but not used
         xd.c_2 dispatcher = i0_2.a;
         b2.b_2.m(scope, k_2.a, 0, new GetPreviewEcgRunner(this, null), 2);
      }

   }

   @Override
   public final void onCleared() {
      this.generalApi.ensureStateModel();
   }
}
