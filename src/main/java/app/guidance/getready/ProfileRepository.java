package app.guidance.getready;

import b2.j_2;

import app.connectivity.BaseConnectivityViewModel;

import app.facade.ElectrodeInfoFormatter;
import app.facade.ProfileFacade;

import kotlin.jvm.internal.Intrinsics;

import flow.m_2;
import flow.p;

/**
 * The events and state fields are built over one shared object, so both expose the same source.
 */
public final class ProfileRepository extends BaseConnectivityViewModel {
    public final ProfileFacade profileApi;
    public final ElectrodeInfoFormatter generalApi;

    public final p events;

    public final m_2 state;

    /**
     * Both collaborators must be non-null. The Kotlin null check fails at construction and names
     * the offending parameter.
     */
    public ProfileRepository(ProfileFacade profileApi, ElectrodeInfoFormatter generalApi) {
        Intrinsics.checkNotNullParameter(profileApi, "profileApi");
        Intrinsics.checkNotNullParameter(generalApi, "generalApi");

        this.profileApi = profileApi;
        this.generalApi = generalApi;

        p eventChannel = j_2.c(0, null, 7);
        this.events = eventChannel;
        this.state = new m_2<>(eventChannel);
    }
}
