/*
 * Handles the reply to a password change. Unlike the sibling responses, it extends
 * BaseRequestHandler directly and does not call a parent onResponse. A successful reply clears the
 * PassExpiredToken in the SessionStorage obtained from Koin, logs the clearing, and reports the
 * data as Result.Success. Error text is decoded leniently into an ErrorJsonResponse, and the
 * constructor's code is returned as the custom error code.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.users.user.responses;

import di.KoinHolder;

import com.calbelio.smartheartrestapi.smartheartapi.api.users.PutUserPasswordDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import org.koin.core.Koin;

import app.network.ResponseWrapper;
import app.network.Result;
import app.network.BaseRequestHandler;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.LazyThreadSafetyMode;

import storage.SessionStorage;

import timber.log.Timber;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.SerializersKt;
import kotlin.jvm.internal.Reflection;

public final class PutUserPasswordResponse extends BaseRequestHandler<PutUserPasswordDto, ErrorJsonResponse>
        implements KoinHolder {
    private final String customCode;
    /**
     * SYNCHRONIZED mode resolves SessionStorage under a lock on first access and reuses that
     * instance afterwards. Nothing touches Koin during construction, only when the storage is
     * first read.
     */
    private final Lazy restApiSharedPreferences$delegate;

    public PutUserPasswordResponse(String customCode) {
        super();
        this.customCode = customCode;
        // Passing this as the component means resolution goes through this object's getKoin, with
        // no qualifier and no parameters.
        restApiSharedPreferences$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
                new PutUserPasswordResponse$special$$inlined$inject$default$1(this, null, null));
    }

    private final SessionStorage getRestApiSharedPreferences() {
        return (SessionStorage) restApiSharedPreferences$delegate.getValue();
    }

    @Override
    public void onResponse(ResponseWrapper<PutUserPasswordDto> restResponse) {
        // A successful password change clears the stored PassExpiredToken
        getRestApiSharedPreferences().setPassExpiredToken(null);
        Object[] logArgs = new Object[0];
        Timber.Forest.d("onResponse: PutUserPasswordResponse is SUCCESS - CLEARING PassExpiredToken", logArgs);
        // The token is already null by the time the success is reported.
        onResponseArrived(new Result.Success<>(restResponse.data));
    }

    @Override
    public String getRequestCustomErrorCode() {
        return customCode;
    }

    @Override
    public ErrorJsonResponse toErrorObject(String responseStr) {
        Class<ErrorJsonResponse> errorClass = ErrorJsonResponse.class;
        // A new Json with ignoreUnknownKeys true is created on each call, so undeclared fields in
        // the error body are skipped.
        Json json = JsonKt.Json(Json.Default, new PutUserPasswordResponse$toErrorObject$$inlined$jsonToObject$1(true));
        // Invalid JSON still throws from decodeFromString.
        return (ErrorJsonResponse) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(errorClass)), responseStr);
    }

    public void closeKoin() {
        KoinHolder.DefaultImpls.closeKoin(this);
    }

    @Override
    public Koin getKoin() {
        return KoinHolder.DefaultImpls.getKoin(this);
    }

    /**
     * Reports the holder-wide started flag from KoinHolder, not any state of this instance.
     */
    public boolean isKoinInitialized() {
        return KoinHolder.isStarted();
    }
}
