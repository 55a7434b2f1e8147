/*
 * Its constructor creates a rendezvous channel, with capacity 0 so a sender suspends until a
 * receiver takes the value, and wraps it as a flow.
 */
package bluetooth.ui;

import app.base.BaseFragViewModel;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.FlowKt;

public final class ChannelHolderViewModel extends BaseFragViewModel {

    public ChannelHolderViewModel() {
        Channel generateChannel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
        FlowKt.receiveAsFlow(generateChannel);

    }
}
