/*
 * Holds one user profile for JSON transfer through kotlinx.serialization; every property is
 * nullable and defaults to null, so keys absent from the input decode as null.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.profile.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys match property names except "id", which fills profileId, and "requestcontext", which
 * fills requestContext.
 */
@Serializable
data class UserProfileDto(
    @SerialName("id")
    var profileId:String? = null,
    var userId:String? = null,
    val firstName:String? = null,
    val lastName:String? = null,
    val gender:String? = null,
    val beltSize:String? = null,
    val reference:String? = null,
    val pacemaker:Boolean? = null,
    val birthDate:String? = null,
    val mrn:String? = null,
    val unviewedEcgsCount:Int? = null,
    val lastEcgDateTime:String? = null,
    val orderNumber:String? = null,
    val isArchived:Boolean? = null,
    val hasNewEcgInfo:Boolean? =null,
    @SerialName("requestcontext")
    val requestContext:String? = null,
)
