package settings;

import androidx.lifecycle.MutableLiveData;

import ae.h_2;

import app.base.BaseFragViewModel;
import app.facade.ElectrodeInfoFormatter;
import app.facade.LoginFacade;
import app.facade.ProfileFacade;

import b2.j_2;

import gd.i;

import flow.m_2;
import flow.p;
import flow.s_2;

/**
 * 【设置】fragment绑定模型
 */
public final class SettingsViewModel extends BaseFragViewModel {

  /**
   * Also read by SettingsCheckedListener and SettingsResultListener through getViewModel().
   */
  public final ElectrodeInfoFormatter generalApi;
  public final LoginFacade loginApi2;
  public final ProfileFacade profileApi;
  public final p eventChannel;
  /**
   * Built over eventChannel; events sent on the channel are the ones collectors see.
   */
  public final m_2 eventFlow;
  public MutableLiveData<String> errorMessage;
  /**
   * Written by SettingsResultListener when the guidance dialog finishes.
   */
  public MutableLiveData<Boolean> isSaveEnabled;
  public MutableLiveData<Boolean> isLoading;
  public MutableLiveData<String> userName;
  public MutableLiveData<Boolean> isAvatarLoading;
  public MutableLiveData<String> email;
  public MutableLiveData<Boolean> isSubscribed;
  public MutableLiveData<String> phone;
  /**
   * Both of these flags start false.
   */
  public s_2 isLoggingIn;
  public s_2 isProfileLoading;

  public SettingsViewModel(ElectrodeInfoFormatter generalApi, LoginFacade loginApi, ProfileFacade profileApi) {
    super();
    i.e(generalApi, "generalApi");
    i.e(loginApi, "loginApi");
    i.e(profileApi, "profileApi");
    this.generalApi = generalApi;
    this.loginApi2 = loginApi;
    this.profileApi = profileApi;
    eventChannel = j_2.c(0, null, 7);
    eventFlow = new m_2<>(eventChannel);
    // Each LiveData starts with no value, so observers receive nothing until one is set.
    errorMessage = new MutableLiveData<>();
    isSaveEnabled = new MutableLiveData<>();
    isLoading = new MutableLiveData<>();
    userName = new MutableLiveData<>();
    isAvatarLoading = new MutableLiveData<>();
    email = new MutableLiveData<>();
    isSubscribed = new MutableLiveData<>();
    phone = new MutableLiveData<>();
    isLoggingIn = h_2.i(false);
    isProfileLoading = h_2.i(false);
  }
}
