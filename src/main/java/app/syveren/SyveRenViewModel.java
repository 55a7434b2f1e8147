package app.syveren;

import androidx.lifecycle.r_2;

import app.base.BaseFragViewModel;

import app.facade.EcgFacade;
import app.facade.ElectrodeInfoFormatter;

import b2.j_2;

import gd.i;

import flow.m_2;
import flow.p;

public final class SyveRenViewModel extends BaseFragViewModel {
    public final EcgFacade ecgApi;
    public final ElectrodeInfoFormatter generalApi;
    public final p eventChannel;
    public final m_2 stateFlow;
    /**
     * Starts as "0" until something is selected.
     */
    public final r_2<String> selectedId = new r_2<>("0");

    @Override
    public final String getCustomScreenIndication() {
        return "F";
    }

    public SyveRenViewModel(EcgFacade ecgApi, ElectrodeInfoFormatter generalApi) {
        super();
        i.e(ecgApi, "ecgApi");
        i.e(generalApi, "generalApi");

        this.ecgApi = ecgApi;
        this.generalApi = generalApi;
        eventChannel = j_2.c(0, null, 7);
        // stateFlow is built on eventChannel, so the channel has to be created first.
        stateFlow = new m_2<>(eventChannel);
    }
}
