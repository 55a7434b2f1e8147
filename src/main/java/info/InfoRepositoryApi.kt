package info

import app.network.Result
import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.InfoLinksDto
import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.MainMessagesDto
import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.SymptomsListDto
import com.calbelio.smartheartrestapi.smartheartapi.responses.ErrorJsonResponse

/**
 * Static links, main-menu messages and the symptoms list; InfoRepository passes them on to
 * InfoApi.
 */
interface InfoRepositoryApi {

    /**
     * The symptoms list in the given language.
     */
    suspend fun getInfoPage(lang: String): Result<SymptomsListDto, ErrorJsonResponse>

    suspend fun getInfoLinksRequest(): Result<InfoLinksDto, ErrorJsonResponse>

    suspend fun getMainMessagesRequest(lang: String): Result<MainMessagesDto, ErrorJsonResponse>
}
