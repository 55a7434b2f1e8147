/*
 * Wraps an ECG finding from the API and copies its name, category, code and value into properties
 * when the model is created.
 */
package com.welremex.calbelio.ui.models

import com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response.EcgDataDto

data class FindingModel(
    val finding: EcgDataDto.Finding
){
    val name = finding.name
    val category = finding.category
    val code = finding.code
    val value = finding.value
}
