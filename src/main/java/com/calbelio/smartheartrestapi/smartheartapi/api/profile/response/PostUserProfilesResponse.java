/*
 * Handles replies to posting user profiles. Success first runs the AuthenticatedResponse base
 * handling, then publishes the PostUserProfilesDto as Result.Success. Error bodies are JSON,
 * decoded into ErrorJsonResponse through a Json derived from Json.Default that ignores unknown
 * keys.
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

public final class PostUserProfilesResponse extends AuthenticatedResponse<PostUserProfilesDto, ErrorJsonResponse> {

    private final String customCode;

    public PostUserProfilesResponse(String customCode) {
        super();
        this.customCode = customCode;
    }

    @Override
    public void onResponse(ResponseWrapper<PostUserProfilesDto> restResponse) {
        super.onResponse(restResponse);
        // Publishing follows the base handler's call, keeping the authenticated processing first.
        onResponseArrived(new Result.Success<>(restResponse.data));
    }

    @Override
    public String getRequestCustomErrorCode() {
        return this.customCode;
    }

    @Override
    public ErrorJsonResponse toErrorObject(String responseStr) {
        Class<ErrorJsonResponse> clazz = ErrorJsonResponse.class;
        PostUserProfilesIgnoreUnknownKeys builderAction = new PostUserProfilesIgnoreUnknownKeys(true);
        // Each call builds its own Json. With unknown keys ignored, extra fields in an error body
        // are skipped instead of making decoding fail.
        Json json = JsonKt.Json(Json.Default, builderAction);
        // Finds the serializer for ErrorJsonResponse's reflected type in the module, then decodes
        // the raw body with it.
        return (ErrorJsonResponse) json.decodeFromString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(clazz)), responseStr);
    }
}
