package app.facade;

import app.initialization.CalbeLioInitializationAppService;
import app.session.AppSession;
import app.storage.AppPreferences;
import com.welremex.calbelio.ui.models.HelperManager;
import com.welremex.calbelio.ui.models.SHLDeviceInfo;

import model.enums.ConnectionState;

public final class ReconnectPolicy {
    public final CalbeLioInitializationAppService btAppService;
    public final AppSession stateModel;
    public final AppPreferences appSharedPreferences;

    public ReconnectPolicy(CalbeLioInitializationAppService btAppService,
                           AppSession stateModel, AppPreferences appSP) {
        this.btAppService = btAppService;
        this.stateModel = stateModel;
        this.appSharedPreferences = appSP;
    }

    public boolean shouldReconnect() {
        ConnectionState connectionState = (ConnectionState) btAppService.bluetoothSdkWrapper.observeState().getValue();
        SHLDeviceInfo deviceInfo = stateModel.deviceInfo;
        // -1 when the session has no device info. A stored id of -1 never counts as connected.
        long recordingDeviceId = deviceInfo == null
                ? -1L
                : deviceInfo.getCalbeLioDeviceId();
        long connectedDeviceId = appSharedPreferences.getDeviceSn();

        // already connected to the session's device
        boolean connectedSameDevice = connectedDeviceId != -1L
                && connectionState.isUsable()
                && recordingDeviceId == connectedDeviceId;

        // no last update time, or it is at least 5 minutes old
        long startTime = stateModel.lastLogin;
        // Starts true, so a missing last update time (-1) counts as stale.
        boolean startTimeInvalid = true;
        if (startTime != -1L) {
            startTimeInvalid = HelperManager.INSTANCE
                    .isEqualOrGreaterTimeInMinutes(startTime, 5);
        }

        // Reconnect only if not already usable on the session's device, and the last update is
        // missing or at least 5 minutes old.
        return !connectedSameDevice && startTimeInvalid;
    }

    /**
     * The check the home screen calls before showing ECGs: true when a security login is needed
     * first (no login in the last 5 minutes and the session's device is not connected).
     */
    public boolean isReady() {
        return shouldReconnect();
    }

    /** The same check as the profile screen calls it before showing the user's own details. */
    public boolean isLoginRequired() {
        return shouldReconnect();
    }

    /**
     * True while a device measurement keeps the app busy (see ElectrodeInfoFormatter.toggleLoading).
     */
    public boolean isBusy() {
        return stateModel.isBusy;
    }
}
