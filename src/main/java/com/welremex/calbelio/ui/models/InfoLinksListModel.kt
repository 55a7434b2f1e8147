/*
 * Maps every link of an info-links response into an InfoLinkModel and records the model's creation
 * time in epoch milliseconds.
 */
package com.welremex.calbelio.ui.models

import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.InfoLinksDto

data class InfoLinksListModel(
    private val dto: InfoLinksDto
) {
   val infoLinksListModel = dto.response.map { infoLink ->
        InfoLinkModel(infoLink)
    }

    val lastUpdateTime = System.currentTimeMillis()
}
