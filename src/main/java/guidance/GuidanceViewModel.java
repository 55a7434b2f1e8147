/*
 * View model for the guidance dialog. It holds the formatter facade, an event stream and a loading
 * flag bound to the layout. eventChannel is the side that emits, and eventFlow is its read-only
 * view, which the dialog collects.
 */
package guidance;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseFragViewModel;
import app.facade.ElectrodeInfoFormatter;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * 引导对话框绑定模型
 * {@link BaseFragViewModel}
 */
public final class GuidanceViewModel extends BaseFragViewModel {

  public final ElectrodeInfoFormatter generalApi;
  public final MutableSharedFlow<GuidanceState> eventChannel;
  public final SharedFlow<GuidanceState> eventFlow;
  public final MutableLiveData<Boolean> loadingVisible;

  public GuidanceViewModel(ElectrodeInfoFormatter generalApi) {
    super();
    Intrinsics.checkNotNullParameter(generalApi, "generalApi");
    this.generalApi = generalApi;
    // With no replay and no extra buffer, emit suspends until every current subscriber has
    // received the event. An event emitted while nothing collects is dropped.
    eventChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    eventFlow = FlowKt.asSharedFlow(eventChannel);
    loadingVisible = new MutableLiveData<>();
  }
}
