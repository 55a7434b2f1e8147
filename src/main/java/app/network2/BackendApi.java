/*
 * Declares the backend calls in suspend-function form. Each call takes a Continuation and returns
 * either its Result or a suspension marker, and each Result pairs a success type with an error
 * type. Calls that carry device packets or device data report errors as ReturnCodeXmlDto, while
 * account, profile, info and ECG-link calls report ErrorJsonResponse. clearSession and
 * getSessionToken are the only non-suspending members.
 */
package app.network2;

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

import app.device.HybridPacketsPayload;
import app.hybrid.HybridPacket12;
import app.hybrid.HybridPacket13;
import app.hybrid.HybridPacket17;
import app.hybrid.HybridPacket3;
import app.hybrid.HybridPacket6;
import app.hybrid.HybridPacket7;
import app.hybrid.HybridPacket9;
import app.network.Result;
import app.session.AppSession;
import kotlin.coroutines.Continuation;

import java.util.List;

/**
 * Interface for the backend API calls.
 */
public interface BackendApi {
    /**
     * Fetches an info page by infoId; the success value is a SymptomsListDto, and failures arrive
     * as ErrorJsonResponse.
     */
    public abstract Object getInfoPage(String infoId, Continuation<? super Result<SymptomsListDto, ErrorJsonResponse>> continuation);

    /**
     * Non-suspending and returns nothing, so no failure is reported through a Result.
     */
    public abstract void clearSession();

    /**
     * Success is a DeviceConfigDataDto; failures come back as the device-side ReturnCodeXmlDto
     * rather than a JSON error.
     */
    public abstract Object getEcgRecord(long hybridPacketType, String ecgData, Continuation<? super Result<DeviceConfigDataDto, ReturnCodeXmlDto>> continuation);

    /**
     * Takes a single String and yields an EcgHeaderDto on success.
     */
    public abstract Object getProfileData(String ecgType, Continuation<? super Result<EcgHeaderDto, ErrorJsonResponse>> continuation);

    /**
     * Non-suspending; gives the current token directly, not wrapped in a Result.
     */
    public abstract String getSessionToken();

    /**
     * Sends the ecgData string together with a HybridPacketsPayload; success is a PostEcgXmlDto.
     */
    public abstract Object updateProfile(String ecgData, HybridPacketsPayload backupData, Continuation<? super Result<PostEcgXmlDto, ReturnCodeXmlDto>> continuation);

    public abstract Object getECGDataValidationRequest(String deviceId, String ecgId, Continuation<? super Result<EcgDataValidationDto, ErrorJsonResponse>> continuation);

    public abstract Object getInfoLinksRequest(Continuation<? super Result<InfoLinksDto, ErrorJsonResponse>> continuation);

    public abstract Object getMainMessagesRequest(String ecgId, Continuation<? super Result<MainMessagesDto, ErrorJsonResponse>> continuation);

    public abstract Object getProfileSyveRenRequest(String nonce, Continuation<? super Result<ProfileMiniSyveRenDto, ErrorJsonResponse>> continuation);

    /**
     * The wildcard success type lets an implementation complete with any List of UserProfileDto.
     */
    public abstract Object getUserProfilesRequest(boolean verbose, Continuation<? super Result<? extends List<UserProfileDto>, ErrorJsonResponse>> continuation);

    /**
     * Patch and post both take a full UserProfileDto but return different acknowledgements:
     * PutUserProfileDto here, and PostUserProfilesDto for the post call.
     */
    public abstract Object patchUserProfileDataRequest(UserProfileDto userProfileDto, Continuation<? super Result<PutUserProfileDto, ErrorJsonResponse>> continuation);

    public abstract Object postCustomerServiceRequest(PostCustomerServiceRequestDto postCustomerServiceRequestDto, Continuation<? super Result<PostGeneralResponseDto, ErrorJsonResponse>> continuation);

    public abstract Object postEcgToEmailRequest(String payload, ShareEcgEmailsDto shareEcgEmailsDto, Continuation<? super Result<PostEcgToEmailDto, ErrorJsonResponse>> continuation);

    public abstract Object postForgotPasswordRequest(PostForgotPasswordRequestDto postForgotPasswordRequestDto, Continuation<? super Result<PostGeneralResponseDto, ErrorJsonResponse>> continuation);

    /**
     * Starts a login from an InitLoginBody. postRefreshLoginRequest takes no body but yields the
     * same LoginDto type.
     */
    public abstract Object postInitLoginRequest(InitLoginBody initLoginBody, Continuation<? super Result<LoginDto, ErrorJsonResponse>> continuation);

    public abstract Object postRefreshLoginRequest(Continuation<? super Result<LoginDto, ErrorJsonResponse>> continuation);

    public abstract Object postUserProfilesRequest(UserProfileDto userProfileDto, Continuation<? super Result<PostUserProfilesDto, ErrorJsonResponse>> continuation);

    public abstract Object putUserDataRequest(PutUserBody putUserBody, Continuation<? super Result<PutUserDto, ErrorJsonResponse>> continuation);

    public abstract Object putUserPasswordRequest(PutUserPasswordBody putUserPasswordBody, Continuation<? super Result<PutUserPasswordDto, ErrorJsonResponse>> continuation);

    /**
     * Takes three strings and returns an EcgDataDto on success.
     */
    public abstract Object requestEcgLink(String address, String deviceId, String ecgId, Continuation<? super Result<EcgDataDto, ErrorJsonResponse>> continuation);

    /**
     * The packet-sending calls use ReturnCodeXmlDto for both success and failure, so the same
     * shape arrives on either side of the Result.
     */
    public abstract Object sendProfileRequest(HybridPacket6 hybridPacket6, String ecgId, Continuation<? super Result<ReturnCodeXmlDto, ReturnCodeXmlDto>> continuation);

    /**
     * Sends an AppSession rather than a packet object; the outcome on either side is a bare return
     * code.
     */
    public abstract Object sendFirmwareChunk(AppSession deviceId, String ecgType, Continuation<? super Result<ReturnCodeXmlDto, ReturnCodeXmlDto>> continuation);

    /**
     * Besides its two numeric arguments it takes a nonce; success is a FirmwarePacketDto.
     */
    public abstract Object getFirmwarePacket(long ecgId, int ecgData, String nonce, Continuation<? super Result<FirmwarePacketDto, ReturnCodeXmlDto>> continuation);

    public abstract Object sendMeasurement(HybridPacket12 hybridPacket12, String ecgType, Continuation<? super Result<ReturnCodeXmlDto, ReturnCodeXmlDto>> continuation);

    /**
     * syncEcg and syncPulse differ from the other packet calls: on success they return
     * CommandXmlResponseData instead of a return code.
     */
    public abstract Object syncEcg(HybridPacket17 hybridPacket17, String nonce, Continuation<? super Result<CommandXmlResponseData, ReturnCodeXmlDto>> continuation);

    public abstract Object syncPulse(HybridPacket3 hybridPacket3, String ecgType, Continuation<? super Result<CommandXmlResponseData, ReturnCodeXmlDto>> continuation);

    public abstract Object submitReport(HybridPacket13 hybridPacket13, String ecgType, Continuation<? super Result<ReturnCodeXmlDto, ReturnCodeXmlDto>> continuation);
    
    /**
     * Takes only a numeric imageId and a nonce, with no packet object, and yields a return code
     * either way.
     */
    public abstract Object getProfileImage(long imageId, String nonce, Continuation<? super Result<ReturnCodeXmlDto, ReturnCodeXmlDto>> continuation);
    
    public abstract Object submitEvent(HybridPacket9 hybridPacket9, String nonce, Continuation<? super Result<ReturnCodeXmlDto, ReturnCodeXmlDto>> continuation);

    public abstract Object sendRecord(HybridPacket7 hybridPacket7, String nonce, Continuation<? super Result<ReturnCodeXmlDto, ReturnCodeXmlDto>> continuation);

}
