/*
 * View model for the settings screen. It holds three facades, a SettingsEvent stream, and the
 * LiveData and StateFlow fields bound to the layout. loadSettings fills those fields from
 * generalApi's state model and preferences. SettingsCheckedListener and SettingsResultListener
 * later change the same generalApi state and isSaveEnabled.
 */
package settings;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseFragViewModel;
import app.facade.ElectrodeInfoFormatter;
import app.facade.LoginFacade;
import app.facade.ProfileFacade;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * 【设置】fragment绑定模型
 */
public final class SettingsViewModel extends BaseFragViewModel {

  public final ElectrodeInfoFormatter generalApi;
  public final LoginFacade loginApi2;
  public final ProfileFacade profileApi;
  public final MutableSharedFlow<SettingsEvent> eventChannel;
  public final SharedFlow<SettingsEvent> eventFlow;
  public MutableLiveData<String> errorMessage;
  public MutableLiveData<Boolean> isSaveEnabled;
  public MutableLiveData<Boolean> isLoading;
  public MutableLiveData<String> userName;
  public MutableLiveData<Boolean> isAvatarLoading;
  public MutableLiveData<String> email;
  public MutableLiveData<Boolean> isSubscribed;
  public MutableLiveData<String> phone;
  public MutableStateFlow<Boolean> isLoggingIn;
  public MutableStateFlow<Boolean> isProfileLoading;

  public SettingsViewModel(ElectrodeInfoFormatter generalApi, LoginFacade loginApi, ProfileFacade profileApi) {
    super();
    Intrinsics.checkNotNullParameter(generalApi, "generalApi");
    Intrinsics.checkNotNullParameter(loginApi, "loginApi");
    Intrinsics.checkNotNullParameter(profileApi, "profileApi");
    this.generalApi = generalApi;
    this.loginApi2 = loginApi;
    this.profileApi = profileApi;
    // No replay and no extra buffer, so emit suspends until subscribers receive the event, and an
    // event sent while nothing collects is lost.
    eventChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
    eventFlow = FlowKt.asSharedFlow(eventChannel);
    errorMessage = new MutableLiveData<>();
    isSaveEnabled = new MutableLiveData<>();
    isLoading = new MutableLiveData<>();
    userName = new MutableLiveData<>();
    isAvatarLoading = new MutableLiveData<>();
    email = new MutableLiveData<>();
    isSubscribed = new MutableLiveData<>();
    phone = new MutableLiveData<>();
    // Both StateFlows start at false. Every LiveData field holds null until loadSettings runs.
    isLoggingIn = StateFlowKt.MutableStateFlow(false);
    isProfileLoading = StateFlowKt.MutableStateFlow(false);
  }

  /**
   * Fills the screen from the session and the preferences: the user's name and e-mail, the "send
   * ECGs to myself" switch (user details), the switch kept on the phone (sound), and the rows that
   * need a logged-in user.
   */
  public final void loadSettings() {
    app.session.UserDetails userDetails = generalApi.stateModel.userDetails;
    // loggedIn is just userDetails != null. When it is false, isProfileLoading, isLoggingIn,
    // isSubscribed and isSaveEnabled are all set false.
    boolean loggedIn = userDetails != null;
    userName.setValue(generalApi.patientName());
    // The stored e-mail is looked up by the user id taken from the state model.
    email.setValue(generalApi.appSharedPreferences.getUserEmail(generalApi.stateModel.getUserId()));
    // The && short-circuits, so autoSendEcgFlag is read only when userDetails is non-null.
    isProfileLoading.setValue(loggedIn && userDetails.autoSendEcgFlag);
    // isAvatarLoading takes the sound preference, the same value SettingsCheckedListener writes
    // when the switch changes.
    isAvatarLoading.setValue(generalApi.appSharedPreferences.isSoundEnabled());
    isLoggingIn.setValue(loggedIn);
    isSubscribed.setValue(loggedIn);
    // The guidance row shows the stored guidance type, as SettingsResultListener sets it after the dialog.
    isSaveEnabled.setValue(loggedIn && generalApi.isReadyForCheck() && generalApi.isPatientFlagged());
  }
}
