package bluetooth.ui;

import app.base.BaseFragViewModel;

import b2.j_2;

import flow.m_2;
import flow.p;

public final class ChannelHolderViewModel extends BaseFragViewModel {

    public ChannelHolderViewModel() {
        p generateChannel = j_2.c(0, null, 7);
        // The wrapper is created and discarded, and no reference is kept.
        new m_2<>(generateChannel);
    }
}
