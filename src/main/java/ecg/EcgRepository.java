package ecg;

import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.EcgDataDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.EcgDataValidationDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import app.network.Result;

import kotlin.coroutines.Continuation;

/**
 * Contract for fetching ECG data and ECG validation results. Both methods are Kotlin suspend
 * functions seen from Java, so each takes a Continuation and returns either the Result or the
 * coroutine suspension marker.
 */
public interface EcgRepository {
  /**
   * Result pairs the success DTO with an ErrorJsonResponse error type.
   */
  Object getEcgData(String ecgId, String deviceUid, String nfcUid, Continuation<? super Result<EcgDataDto, ErrorJsonResponse>> continuation);

  Object getECGDataValidationRequest(String ecgId, String ecgGuid, Continuation<? super Result<EcgDataValidationDto, ErrorJsonResponse>> continuation);
}
