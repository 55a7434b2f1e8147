/*
 * Publishes paging states through pagingFlow, exposed read-only as pagingItems.
 */
package app.ui.paging;

import app.base.BaseFragViewModel;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class PagedListViewModel extends BaseFragViewModel {

    /**
     * With no replay and no buffer, emit waits until every current collector takes the value, and
     * a state emitted while nothing collects is lost.
     */
    public final MutableSharedFlow<PagingUiState> pagingFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    public final SharedFlow<PagingUiState> pagingItems = FlowKt.asSharedFlow(pagingFlow);
}
