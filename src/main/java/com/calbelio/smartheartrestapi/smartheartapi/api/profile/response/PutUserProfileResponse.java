/*
 * Turns replies to the profile update request into Result values for the base class. A reply
 * becomes a Success holding its data, and error text is decoded into an ErrorJsonResponse.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.response;

import com.calbelio.smartheartrestapi.smartheartapi.responses.AuthenticatedResponse;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import kotlin.Unit;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import app.network.ResponseWrapper;
import app.network.Result;

/**
 * Handler for the profile update (PATCH). Successes are PutUserProfileDto and errors are decoded
 * from JSON, as in PostUserProfilesResponse.
 */
public final class PutUserProfileResponse extends AuthenticatedResponse<PutUserProfileDto, ErrorJsonResponse> {

    /**
     * This is fixed at construction and returned unchanged by getRequestCustomErrorCode.
     */
    private final String customCode;

    public PutUserProfileResponse(String customCode) {
        super();
        this.customCode = customCode;
    }

    @Override
    public void onResponse(ResponseWrapper<PutUserProfileDto> restResponse) {
        // The base class handles the reply first, and only then is the Success delivered through
        // onResponseArrived.
        super.onResponse(restResponse);
        onResponseArrived(new Result.Success<>(restResponse.data));
    }

    @Override
    public String getRequestCustomErrorCode() {
        return this.customCode;
    }

    @Override
    public ErrorJsonResponse toErrorObject(String responseStr) {
        // A new Json is built for each error, with ignoreUnknownKeys set so that extra server
        // fields do not make decoding throw. Text that is not valid JSON still throws.
        Json json = JsonKt.Json(Json.Default, builder -> {
            builder.setIgnoreUnknownKeys(true);
            return Unit.INSTANCE;
        });
        return (ErrorJsonResponse) json.decodeFromString(
                SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(ErrorJsonResponse.class)), responseStr);
    }
}
