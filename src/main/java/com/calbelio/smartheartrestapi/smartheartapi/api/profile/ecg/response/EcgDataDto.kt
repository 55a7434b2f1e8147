/*
 * Models the JSON envelope returned when fetching ECGs: an optional error and an optional response
 * holding a list of ECG records plus the shared lead strings. The nested serializable classes
 * mirror the payload tree, running from the envelope to each record and down to its measurements,
 * findings, actions, comments and edit metadata. None of the classes holds logic, and
 * kotlinx.serialization generates their serializers.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.ecg.response

import com.calbelio.smartheartrestapi.smartheartapi.api.info.responses.ApiError
import kotlinx.serialization.Serializable

/**
 * Both error and response are nullable and the type does not require exactly one to be set, so
 * callers check each.
 */
@Serializable
data class EcgDataDto(
    val error: ApiError?,
    val response: EcgCollectionData?

    ) {
    @Serializable
    data class EcgCollectionData(
        val ecgs: List<EcgData>?,
        val leads: Leads?
    )

    /**
     * isPriority is the only non-nullable field here, so a record whose priority is JSON null
     * fails to decode, while every other field accepts null.
     */
    @Serializable
    data class EcgData(
        val remarks: String?,
        val technicalInstructions: String?,
        val electrodesStatus: ElectrodesStatus?,
        val measurements: Measurements?,
        val symptoms: List<Symptom>?,
        val permissions: GetEcgPermissionsDto?,
        val findings: List<Finding>?,
        val actions: List<Action>?,
        val comments: List<Comment>?,
        val interpretation: Interpretation?,
        val isPriority: Priority,
        val approve: GetEcgApproveDto?,
        val deviceSN: String?,
        val reference: String?
    )

    /**
     * Every flag is a non-nullable Boolean, so a null value for any of them fails decoding.
     */
    @Serializable
    data class GetEcgPermissionsDto(
          val findingsRequired: Boolean,
          val enableFindings: Boolean,
          val enableActions : Boolean,
          val enableInterpretation : Boolean,
          val enablePriority : Boolean,
          val enableNotes : Boolean,
          val interpretationRequired : Boolean,
          val enableApprove : Boolean,
          val showSuggestiveOf : Boolean,
          val saveOnce : Boolean
    )

      /**
       * Both fields are non-null, and edit reuses the EditDetails shape shared with comments and
       * interpretation.
       */
      @Serializable
      data class GetEcgApproveDto(
        val ecgId            : String,
        val edit             : EditDetails
    )

    @Serializable
    data class Action(
        val name: String,
        val code: Int,
        val value: Boolean
    )

    /**
     * Each electrode flag is nullable, so null stays distinct from false.
     */
    @Serializable
    data class ElectrodesStatus(
        val ll: Boolean?,
        val la: Boolean?,
        val ra: Boolean?,
        val v1: Boolean?,
        val v2: Boolean?,
        val v3: Boolean?,
        val v4: Boolean?,
        val v5: Boolean?,
        val v6: Boolean?
    )

    /**
     * Measurement values arrive as strings, so callers parse them before using them as numbers.
     */
    @Serializable
    data class Measurements(
        val isUnconfirmed: Boolean?,
        val isMs: Boolean?,
        val rate: String?,
        val pr: String?,
        val qrs: String?,
        val qt: String?,
        val qtcb: String?,
        val qtcf: String?
    )

    @Serializable
    data class Finding(
        val name: String,
        val category: String,
        val code : Int,
        val value: Boolean
    )

    @Serializable
    data class Symptom(
        val symptomsId: String?,
        val symptomName: String?
    )

    /**
     * Each lead is carried as one string, with rhythm beside the twelve lead fields.
     */
    @Serializable
    data class Leads(
        val rhythm: String?,
        val l1: String?,
        val l2: String?,
        val l3: String?,
        val avr: String?,
        val avl: String?,
        val avf: String?,
        val v1: String?,
        val v2: String?,
        val v3: String?,
        val v4: String?,
        val v5: String?,
        val v6: String?
    )

    /**
     * Unlike Interpretation, both text and edit are required and non-null here.
     */
    @Serializable
    data class Comment(
        val text: String,
        val edit: EditDetails
    )

    @Serializable
    data class Interpretation(
        val text: String?,
        val edit: EditDetails?
    )

    /**
     * Wraps a single Boolean, so the payload sends an object rather than a bare true or false.
     */
    @Serializable
    data class Priority(
        val value: Boolean
    )

    @Serializable
    data class EditDetails(
        val salutation: String?,
        val firstName: String?,
        val lastName: String?,
        val date: String?
    )
}
