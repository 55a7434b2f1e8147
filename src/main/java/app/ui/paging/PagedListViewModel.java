package app.ui.paging;

import app.base.BaseFragViewModel;

import helpers.ChannelFactory;

import flow.m_2;
import flow.p;

public final class PagedListViewModel extends BaseFragViewModel {

    public final p pagingFlow = ChannelFactory.createChannel(0, null, 7);
    /**
     * This field has to stay below pagingFlow, which it wraps, because Java initialises fields in
     * textual order.
     */
    public final m_2 pagingItems = new m_2<>(pagingFlow);
}
