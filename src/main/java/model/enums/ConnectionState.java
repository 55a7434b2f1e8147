/*
 * Gives each connection state the string resource for its status message; isUsable is true only
 * for Ready and CheckElectrodes, not while disconnected or connecting.
 */
package model.enums;

import com.shltelemedicine.smartheartpro.R;

public enum ConnectionState {
    NotConnected(R.string.not_connected),
    Connecting(R.string.connecting),
    Ready(R.string.ready),
    CheckElectrodes(R.string.check_electrodes);

    public final int messageRes;

    ConnectionState(int messageRes) {
        this.messageRes = messageRes;
    }

    public final boolean isUsable() {
        return this == Ready || this == CheckElectrodes;

    }

}
