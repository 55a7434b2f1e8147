package guidance;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseFragViewModel;
import app.facade.ElectrodeInfoFormatter;

import b2.j_2;

import gd.i;

import flow.m_2;
import flow.p;

/**
 * 引导对话框绑定模型
 * {@link BaseFragViewModel}
 */
public final class GuidanceViewModel extends BaseFragViewModel {

  public final ElectrodeInfoFormatter generalApi;
  /**
   * eventFlow wraps this channel, so whatever is sent here reaches the dialog's collector.
   */
  public final p eventChannel;
  public final m_2 eventFlow;
  /**
   * Set by GuidanceDialog in onCreateView from generalApi's guidance flag.
   */
  public final MutableLiveData<Boolean> loadingVisible;

  public GuidanceViewModel(ElectrodeInfoFormatter generalApi) {
    super();
    i.e(generalApi, "generalApi");
    this.generalApi = generalApi;
    eventChannel = j_2.c(0, null, 7);
    eventFlow = new m_2<>(eventChannel);
    loadingVisible = new MutableLiveData<>();
  }
}
