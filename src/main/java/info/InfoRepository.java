/*
 * Implements InfoRepositoryApi's suspend functions from Java. Each method takes the Continuation
 * that Kotlin passes as a trailing parameter and returns InfoApi's return value unchanged. That
 * value is either the finished Result or the suspension marker, so no coroutine is started here.
 */
package info;

import com.calbelio.smartheartrestapi.smartheartapi.api.info.InfoApi;
import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.InfoLinksDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.MainMessagesDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.SymptomsListDto;
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse;

import app.network.Result;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes each call straight to InfoApi with the same arguments and continuation. No caching or
 * mapping happens here.
 */
public final class InfoRepository implements InfoRepositoryApi {
    public final InfoApi infoApi;

    public InfoRepository(InfoApi infoApi) {
        // A null InfoApi fails here, when the object is built, rather than at the first request.
        Intrinsics.checkNotNullParameter(infoApi, "infoApi");
        this.infoApi = infoApi;
    }

    /**
     * The info page is the symptoms list in the given language.
     */
    @Override
    public Object getInfoPage(String lang, Continuation<? super Result<SymptomsListDto, ErrorJsonResponse>> continuation) {
        // The language string is passed through unchanged, so callers choose the language of the
        // symptoms.
        return this.infoApi.getSymptomsListRequest(lang, continuation);
    }

    @Override
    public Object getInfoLinksRequest(Continuation<? super Result<InfoLinksDto, ErrorJsonResponse>> continuation) {
        return this.infoApi.getInfoLinksRequest(continuation);
    }

    @Override
    public Object getMainMessagesRequest(String lang, Continuation<? super Result<MainMessagesDto, ErrorJsonResponse>> continuation) {
        return this.infoApi.getMainMessagesRequest(lang, continuation);
    }
}
