/*
 * Holds the user's account details as one kotlinx.serialization data class, with device
 * preferences, global settings and profile fields grouped by their comments. Properties marked
 * with @SerialName read and write the JSON key named in the annotation, not the Kotlin name, and
 * the other properties use their own names as keys.
 */
package com.calbelio.smartheartrestapi.smartheartapi.api.users

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default value, so with default Json settings every key must be present when
 * decoding, the nullable ones included; for the unannotated properties, renaming the Kotlin
 * property also renames its JSON key.
 */
@Serializable
data class UserDetailsDto(
    // Device preferences
    @SerialName("calbelioRejectionPeriod")
    val rejectionPeriod: Int,
    val allowSkipGuidanceScreen: Boolean,
    @SerialName("passwordExpired")
    val isPasswordExpired: Boolean,
    @SerialName("calbelioSamplingRate")
    val samplingRate: Int,
    @SerialName("calbelioChannelsTimes")
    val channelList: List<Int>,
    @SerialName("calbelioPreviewChannelsTimes")
    val previewChannelsTimes: List<Int>,
    @SerialName("calbelioPreviewSamplingRate")
    val previewSamplingRate: Int,
    @SerialName("calbelioBaselineTimeout")
    val baselineTimeout: Int,
    @SerialName("calbelioPreviewThreshold")
    val previewThreshold: Int,
    @SerialName("skipSymptoms")
    val isSkipSymptoms: Boolean,

    // Global settings
    val backendUrl: String,

    @SerialName("unviewedEcgs")
    val notViewedEcgs: Int,
    val roleId: Int,
    @SerialName("calbelioPreviewEnabled")
    val previewEnabled: Boolean,
    val maxProfiles: Int,
    val useQtcF: Boolean,
    @SerialName("showAutoMeasurements")
    val shouldShowAutoMeasurements: Boolean,
    val organization: OrganizationDto?,
    val canLogIntoPortal: Boolean,
    val canViewEcgs: Boolean,
    val canEditInterpretation: Boolean,
    val canManageNonProUsers: Boolean,
    val canViewReports: Boolean,

    // User Profile
    val id: String,
    val firstName: String,
    val lastName: String,
    val salutation: String,
    val userName: String,

    @SerialName("withService")
    val isWithService: Boolean,
    @SerialName("enabled")
    val isEnabled: Boolean,
    val phoneNumber: String,

    val ecgWSUrl: String,
    val canAddProfiles: Boolean,


    val canSendEcgViaEmail: Boolean?,
    val autoSendEcg: Boolean?,
    val canArchiveProfiles: Boolean,
)
