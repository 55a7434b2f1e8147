/*
 * Asks the server for the next command. The current command number is wrapped in a HybridPacket3
 * and sent through syncPulse with the token. Success and failure are both logged in encoded form
 * and returned unchanged.
 */
package app.initialization

import app.hybrid.HybridPacket3
import app.network.Result
import app.network2.CalbeLioApi
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.CommandXmlResponseData
import com.calbelio.smartheartrestapi.smartheartapi.responses.ReturnCodeXmlDto
import encoding.PacketEncoder
import logging.Logger2

class RestCommandsAppService(
    val restSdkManager: CalbeLioApi
){



    suspend fun getNextCommand(
        currentCommand: Long,
        token: String,
        ): Result<CommandXmlResponseData, ReturnCodeXmlDto> {
        val appRequest = HybridPacket3(currentCommand)
        // The encoded form serves only the log line, and syncPulse receives the unencoded packet.
        val encodePacket = PacketEncoder.encode(appRequest)
        Logger2.log("APP Request getNextCommand - $encodePacket", false)

        return when (val value = restSdkManager.syncPulse(appRequest, token)) {

            is Result.Success -> {
                Logger2.log("Server Response getNextCommand Success: \n ${PacketEncoder.encode(value)}", false)
                value
            }
            is Result.Failure -> {
                Logger2.log("Server Response getNextCommand Fail: \n ${PacketEncoder.encode(value)}", false)

                value
            }
        }
    }



}
