/*
 * Holds the profile and general facades and publishes UiState events for a screen-side model.
 * Events are pushed into `events` and observed through `state`, a read-only view of the same flow.
 * getWizardState reads the guidance session from the general facade.
 */
package app.guidance.getready;

import app.connectivity.BaseConnectivityViewModel;

import app.facade.ElectrodeInfoFormatter;
import app.facade.ProfileFacade;
import app.guidance.GuidanceSession;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class ProfileRepository extends BaseConnectivityViewModel {
    public final ProfileFacade profileApi;
    public final ElectrodeInfoFormatter generalApi;

    public final MutableSharedFlow<UiState> events;

    public final SharedFlow<UiState> state;

    public ProfileRepository(ProfileFacade profileApi, ElectrodeInfoFormatter generalApi) {
        Intrinsics.checkNotNullParameter(profileApi, "profileApi");
        Intrinsics.checkNotNullParameter(generalApi, "generalApi");

        this.profileApi = profileApi;
        this.generalApi = generalApi;

        // No replay and no extra buffer. An emit suspends until every current collector has taken
        // the value, and a collector that subscribes later never sees earlier events. With no
        // collectors, an emitted value is dropped.
        MutableSharedFlow<UiState> eventChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.events = eventChannel;
        this.state = FlowKt.asSharedFlow(eventChannel);
    }

    /**
     * The guidance wizard's session flags, kept by the general facade.
     */
    public final GuidanceSession getWizardState() {
        // Read on every call rather than cached, so it reflects whatever session object the facade
        // holds at that moment.
        return generalApi.guidanceState;
    }
}
