/*
 * Handles user-profile replies. Success runs the AuthenticatedResponse base handling, then
 * publishes the UserProfilesDto as Result.Success. Error bodies are JSON, decoded into
 * ErrorJsonResponse by a Json instance derived from Json.Default with unknown keys ignored.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.response;

import com.calbelio.smartheartrestapi.smartheartapi.responses.AuthenticatedResponse;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import kotlinx.serialization.json.JsonKt;

import kotlinx.serialization.json.Json;

import app.network.ResponseWrapper;
import app.network.Result;

import kotlinx.serialization.SerializersKt;
import kotlin.jvm.internal.Reflection;

public final class GetUserProfileResponse extends AuthenticatedResponse<UserProfilesDto, ErrorJsonResponse> {

    private final String customCode;

    public GetUserProfileResponse(String customCode) {
        super();
        this.customCode = customCode;
    }

    @Override
    public void onResponse(ResponseWrapper<UserProfilesDto> restResponse) {
        super.onResponse(restResponse);
        // This runs after the base handler has seen the response, so that order is kept.
        onResponseArrived(new Result.Success<>(restResponse.data));
    }

    @Override
    public String getRequestCustomErrorCode() {
        return this.customCode;
    }

    @Override
    public ErrorJsonResponse toErrorObject(String responseStr) {
        Class<ErrorJsonResponse> clazz = ErrorJsonResponse.class;
        GetUserProfileIgnoreUnknownKeys builderAction = new GetUserProfileIgnoreUnknownKeys(true);
        // A new Json is built on each call. Ignoring unknown keys lets an error body that has
        // fields ErrorJsonResponse lacks still decode rather than fail.
        Json json = JsonKt.Json(Json.Default, builderAction);
        // The serializer is looked up by the reflected type of ErrorJsonResponse in the instance's
        // serializers module, then applied to the raw body.
        return (ErrorJsonResponse) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(clazz)), responseStr);
    }
}
