package ecg;

import com.calbelio.smartheartrestapi.smartheartapi.api.ecgs.ECGApi;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.EcgDataDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.EcgDataValidationDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import app.network.Result;

import kotlin.coroutines.Continuation;

/**
 * Implements EcgRepository by passing each call straight to ECGApi with the same arguments and
 * continuation. Suspension, error handling and result wrapping therefore all come from the API
 * layer.
 */
public final class EcgRepositoryImpl implements EcgRepository {
  public final ECGApi api;

  public EcgRepositoryImpl(ECGApi ecgApi) {
      this.api = ecgApi;
  }

  @Override
  public final Object getEcgData(String ecgId, String deviceUid, String nfcUid, Continuation<? super Result<EcgDataDto, ErrorJsonResponse>> continuation) {
      // Returns whatever the API returns, including the suspension marker, with no caching or
      // mapping.
      return this.api.getECGDataRequest(ecgId, deviceUid, nfcUid, continuation);
  }

  @Override
  public final Object getECGDataValidationRequest(String ecgId, String ecgGuid, Continuation<? super Result<EcgDataValidationDto, ErrorJsonResponse>> continuation) {
      // Same pass-through as above, so the ecgId and ecgGuid values reach the API unchanged.
      return this.api.getECGDataValidationRequest(ecgId, ecgGuid, continuation);
  }
}
