/*
 * Fronts the backend calls by forwarding each one to one of six services resolved from Koin: info,
 * session storage, ECG, user, login and profiles. The constructor creates one lazy provider per
 * service, then builds and registers the Koin application, so no lookup happens until a method
 * first reads its provider. After that first lookup, each service instance is cached in its Lazy
 * and reused by every later call. Continuations pass straight through, so suspension and results
 * come entirely from the delegate.
 */
package app.network2;

import android.content.Context;

import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.SymptomsListDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.EcgDataDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.EcgHeaderDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.PostEcgXmlDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.CommandXmlResponseData;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.DeviceConfigDataDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.InfoLinksDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.MainMessagesDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.request.ecgtoemail.ShareEcgEmailsDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.EcgDataValidationDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.PostEcgToEmailDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.ProfileMiniSyveRenDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.FirmwarePacketDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.PostUserProfilesDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.PutUserProfileDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.UserProfileDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.PutUserDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.PutUserPasswordDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.request.init.InitLoginBody;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.newLogin.response.LoginDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.PutUserBody;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.PutUserPasswordBody;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.dto.PostCustomerServiceRequestDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.requests.dto.PostForgotPasswordRequestDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.user.responses.dto.PostGeneralResponseDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ReturnCodeXmlDto;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.device.HybridPacketsPayload;
import app.hybrid.HybridPacket12;
import app.hybrid.HybridPacket13;
import app.hybrid.HybridPacket17;
import app.hybrid.HybridPacket2;
import app.hybrid.HybridPacket3;
import app.hybrid.HybridPacket5;
import app.hybrid.HybridPacket6;
import app.hybrid.HybridPacket7;
import app.hybrid.HybridPacket9;
import app.network.Result;
import app.session.AppSession;
import app.login.LoginAppService;
import storage.SessionStorage;
import user.UserRemoteDataSource;
import info.InfoRepositoryApi;
import ecg.EcgRepository;
import profiles.ProfilesRepositoryApi;
import di.KoinHolder;
import org.koin.core.KoinApplication;
import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Implementation of BackendApi that provides access to the backend services.
 * <p>
 * This class acts as a facade for all API operations, delegating to specialized
 * repository implementations resolved through Koin. It provides
 * a unified interface for:
 * <ul>
 *   <li>ECG data operations</li>
 *   <li>Device communication protocols</li>
 *   <li>Profile management</li>
 *   <li>Session handling</li>
 *   <li>Information retrieval</li>
 * </ul>
 *
 * Dependencies are lazily initialized.
 */
public final class BackendApiImpl implements CalbeLioApi {
    /**
     * Each Lazy wraps a provider lambda; getValue resolves the matching Koin type on first use and
     * then returns the cached instance.
     */
    public final Lazy ecgApiProvider;
    public final Lazy infoApiProvider;
    public final Lazy loginApiProvider;
    public final Lazy profileApiProvider;
    public final Lazy sessionApiProvider;
    public final Lazy userApiProvider;

    public BackendApiImpl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // One anonymous KoinHolder is shared by all six providers as their KoinComponent, so every
        // lookup goes through the same holder.
        KoinHolder holder = new KoinHolder() {};
        // In SYNCHRONIZED mode, if two threads reach a provider's first getValue together, only
        // one runs the Koin lookup; the other waits and receives that same instance.
        profileApiProvider = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ProfileApiProvider(holder));
        userApiProvider = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new UserApiProvider(holder));
        infoApiProvider = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InfoApiProvider(holder));
        ecgApiProvider = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new EcgApiProvider(holder));
        loginApiProvider = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LoginApiProvider(holder));
        sessionApiProvider = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SessionApiProvider(holder));
        // Builds the Koin application and keeps it in static state.
        KoinSetup koinInit = new KoinSetup(context);
        // The lazies are created first but are read only after the constructor returns, so every
        // lookup runs after these lines have stored the application.
        KoinApplication ctx = KoinApplication.Companion.init();
        // Applies KoinSetup to the fresh application, which binds the Android application context
        // and loads the four modules.
        koinInit.invoke(ctx);
        KoinHolder.setKoinApplication(ctx);
        KoinHolder.setStarted(true);
    }

    @Override
    public Object getInfoPage(String id, Continuation<? super Result<SymptomsListDto, ErrorJsonResponse>> cont) {
        // Info calls cast the provider's value to InfoRepositoryApi, the class InfoApiProvider
        // looks up, and pass the continuation through unchanged.
        return ((InfoRepositoryApi) infoApiProvider.getValue()).getInfoPage(id, cont);
    }

    /**
     * Runs synchronously. The first call may trigger the Koin lookup of SessionStorage; after
     * that, clearing the token is a direct call.
     */
    @Override
    public void clearSession() {
        ((SessionStorage) sessionApiProvider.getValue()).clearAuthToken();
    }

    @Override
    public String getSessionToken() {
        // Reads the token from the same SessionStorage instance that clearSession clears, since
        // both go through one cached Lazy.
        return ((SessionStorage) sessionApiProvider.getValue()).getAuthToken();
    }

    @Override
    public Object getECGDataValidationRequest(String ecgId, String token, Continuation<? super Result<EcgDataValidationDto, ErrorJsonResponse>> cont) {
        // ECG calls cast to EcgRepository and pass their arguments in the order received.
        return ((EcgRepository) ecgApiProvider.getValue()).getECGDataValidationRequest(ecgId, token, cont);
    }

    @Override
    public Object getInfoLinksRequest(Continuation<? super Result<InfoLinksDto, ErrorJsonResponse>> cont) {
        // Takes nothing besides the continuation and forwards only that.
        return ((InfoRepositoryApi) infoApiProvider.getValue()).getInfoLinksRequest(cont);
    }

    @Override
    public Object getMainMessagesRequest(String cookie, Continuation<? super Result<MainMessagesDto, ErrorJsonResponse>> cont) {
        return ((InfoRepositoryApi) infoApiProvider.getValue()).getMainMessagesRequest(cookie, cont);
    }

    @Override
    public Object postCustomerServiceRequest(PostCustomerServiceRequestDto dto, Continuation<? super Result<PostGeneralResponseDto, ErrorJsonResponse>> cont) {
        // All user-account calls go through the single cached UserRemoteDataSource.
        return ((UserRemoteDataSource) userApiProvider.getValue()).postCustomerServiceRequest(dto, cont);
    }

    @Override
    public Object postForgotPasswordRequest(PostForgotPasswordRequestDto dto, Continuation<? super Result<PostGeneralResponseDto, ErrorJsonResponse>> cont) {
        return ((UserRemoteDataSource) userApiProvider.getValue()).postForgotPasswordRequest(dto, cont);
    }

    @Override
    public Object postInitLoginRequest(InitLoginBody body, Continuation<? super Result<LoginDto, ErrorJsonResponse>> cont) {
        return ((LoginAppService) loginApiProvider.getValue()).postInitLoginRequest(body, cont);
    }

    @Override
    public Object postRefreshLoginRequest(Continuation<? super Result<LoginDto, ErrorJsonResponse>> cont) {
        // Maps to the login service's refreshLogin, which takes only the continuation.
        return ((LoginAppService) loginApiProvider.getValue()).refreshLogin(cont);
    }

    @Override
    public Object putUserDataRequest(PutUserBody body, Continuation<? super Result<PutUserDto, ErrorJsonResponse>> cont) {
        return ((UserRemoteDataSource) userApiProvider.getValue()).putUserData(body, cont);
    }

    @Override
    public Object putUserPasswordRequest(PutUserPasswordBody body, Continuation<? super Result<PutUserPasswordDto, ErrorJsonResponse>> cont) {
        return ((UserRemoteDataSource) userApiProvider.getValue()).putUserPasswordRequest(body, cont);
    }

    @Override
    public Object requestEcgLink(String address, String deviceId, String ecgId, Continuation<? super Result<EcgDataDto, ErrorJsonResponse>> cont) {
        // Forwards to getEcgData, keeping address, deviceId and ecgId in the same order.
        return ((EcgRepository) ecgApiProvider.getValue()).getEcgData(address, deviceId, ecgId, cont);
    }

    /**
     * Resolves the profiles service through its Lazy. Every profile and packet method below goes
     * through here, so only the first call pays for the Koin lookup.
     */
    public ProfilesRepositoryApi getProfileApi() {
        return (ProfilesRepositoryApi) profileApiProvider.getValue();
    }

    @Override
    public Object sendProfileRequest(HybridPacket6 pkt, String cookie, Continuation<? super Result<ReturnCodeXmlDto, ReturnCodeXmlDto>> cont) {
        // Passes the packet first and the cookie second, the same order this method receives them
        // in.
        return getProfileApi().sendProfileRequest(pkt, cookie, cont);
    }

    @Override
    public Object getProfileData(String id, Continuation<? super Result<EcgHeaderDto, ErrorJsonResponse>> cont) {
        // The id string is forwarded unchanged.
        return getProfileApi().getProfileData(id, cont);
    }

    @Override
    public Object updateProfile(String ecgData, HybridPacketsPayload data, Continuation<? super Result<PostEcgXmlDto, ReturnCodeXmlDto>> cont) {
        // Passes the ecgData string and the payload object in the order received.
        return getProfileApi().updateProfile(ecgData, data, cont);
    }

    @Override
    public Object getEcgRecord(long packetId, String cookie, Continuation<? super Result<DeviceConfigDataDto, ReturnCodeXmlDto>> cont) {
        return getProfileApi().getEcgRecord(packetId, cookie, cont);
    }

    @Override
    public Object getProfileSyveRenRequest(String nonce, Continuation<? super Result<ProfileMiniSyveRenDto, ErrorJsonResponse>> cont) {
        return getProfileApi().getProfileSyveRenRequest(nonce, cont);
    }

    @Override
    public Object getUserProfilesRequest(boolean flag, Continuation<? super Result<? extends List<UserProfileDto>, ErrorJsonResponse>> cont) {
        // The flag is forwarded unchanged to the profiles service.
        return getProfileApi().getUserProfilesRequest(flag, cont);
    }

    @Override
    public Object sendFirmwareChunk(AppSession session, String nonce, Continuation<? super Result<ReturnCodeXmlDto, ReturnCodeXmlDto>> cont) {
        // Wraps the session in a new HybridPacket5, then calls sendPacket with the nonce first and
        // the packet second, the argument order sendPacket takes in every call here.
        return getProfileApi().sendPacket(nonce, new HybridPacket5(session), cont);
    }

    @Override
    public Object getFirmwarePacket(long ecgId, int ecgData, String nonce, Continuation<? super Result<FirmwarePacketDto, ReturnCodeXmlDto>> cont) {
        return getProfileApi().getFirmwarePacket(ecgId, ecgData, cont);
    }

    @Override
    public Object sendMeasurement(HybridPacket12 pkt, String nonce, Continuation<? super Result<ReturnCodeXmlDto, ReturnCodeXmlDto>> cont) {
        // Plain packets go through sendPacket, whose success value is a ReturnCodeXmlDto.
        return getProfileApi().sendPacket(nonce, pkt, cont);
    }

    @Override
    public Object syncEcg(HybridPacket17 pkt, String nonce, Continuation<? super Result<CommandXmlResponseData, ReturnCodeXmlDto>> cont) {
        // Sync packets use sendSyncPacket instead, whose success value is CommandXmlResponseData;
        // syncPulse does the same for HybridPacket3.
        return getProfileApi().sendSyncPacket(nonce, pkt, cont);
    }

    @Override
    public Object syncPulse(HybridPacket3 pkt, String nonce, Continuation<? super Result<CommandXmlResponseData, ReturnCodeXmlDto>> cont) {
        return getProfileApi().sendSyncPacket(nonce, pkt, cont);
    }

    @Override
    public Object submitReport(HybridPacket13 pkt, String nonce, Continuation<? super Result<ReturnCodeXmlDto, ReturnCodeXmlDto>> cont) {
        return getProfileApi().sendPacket(nonce, pkt, cont);
    }

    @Override
    public Object getProfileImage(long imageId, String nonce, Continuation<? super Result<ReturnCodeXmlDto, ReturnCodeXmlDto>> cont) {
        // Builds a HybridPacket2 from imageId, so this call sends a packet even though the caller
        // passes only a number.
        return getProfileApi().sendPacket(nonce, new HybridPacket2(imageId), cont);
    }

    @Override
    public Object submitEvent(HybridPacket9 pkt, String nonce, Continuation<? super Result<ReturnCodeXmlDto, ReturnCodeXmlDto>> cont) {
        return getProfileApi().sendPacket(nonce, pkt, cont);
    }

    @Override
    public Object sendRecord(HybridPacket7 pkt, String nonce, Continuation<? super Result<ReturnCodeXmlDto, ReturnCodeXmlDto>> cont) {
        return getProfileApi().sendPacket(nonce, pkt, cont);
    }

    @Override
    public Object patchUserProfileDataRequest(UserProfileDto dto, Continuation<? super Result<PutUserProfileDto, ErrorJsonResponse>> cont) {
        // The DTO is forwarded as given; nothing here copies or checks it.
        return getProfileApi().patchUserProfileDataRequest(dto, cont);
    }

    @Override
    public Object postEcgToEmailRequest(String recordId, ShareEcgEmailsDto dto, Continuation<? super Result<PostEcgToEmailDto, ErrorJsonResponse>> cont) {
        // recordId and the e-mail DTO are forwarded in order.
        return getProfileApi().postEcgToEmailRequest(recordId, dto, cont);
    }

    @Override
    public Object postUserProfilesRequest(UserProfileDto dto, Continuation<? super Result<PostUserProfilesDto, ErrorJsonResponse>> cont) {
        return getProfileApi().postUserProfilesRequest(dto, cont);
    }
}
