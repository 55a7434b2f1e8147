package androidx.databinding

import com.calbelio.smartheartrestapi.smartheartapi.api.users.OrganizationDto
import com.calbelio.smartheartrestapi.smartheartapi.api.users.UserDetailsDto

/**
 * Canned data for the server-mock build: the signed-in user that RestSdkManagerMock returns on
 * login and AppSession puts in the session.
 */
object MockDataProvider {

    /**
     * Every call builds the same user, so a refresh never changes the signed-in user.
     */
    @JvmStatic
    fun createUserDetails(): UserDetailsDto = UserDetailsDto(
        rejectionPeriod = 0,
        allowSkipGuidanceScreen = true,
        isPasswordExpired = false,
        samplingRate = 500,
        channelList = listOf(5, 5, 14, 5, 5, 5, 5, 5),
        previewChannelsTimes = listOf(5, 5, 14, 5, 5, 5, 5, 5),
        previewSamplingRate = 500,
        baselineTimeout = 0,
        previewThreshold = 0,
        isSkipSymptoms = false,
        backendUrl = "",
        notViewedEcgs = 0,
        roleId = 1,
        previewEnabled = true,
        maxProfiles = 25,
        useQtcF = false,
        shouldShowAutoMeasurements = true,
        organization = OrganizationDto(1, "Mock Organization", null, null, false),
        canLogIntoPortal = false,
        canViewEcgs = true,
        canEditInterpretation = false,
        canManageNonProUsers = false,
        canViewReports = true,
        id = "37393832-4f73-7864-426b-04444e7a7533",
        firstName = "Adam",
        lastName = "Brown",
        salutation = "Mr.",
        userName = "adam.brown",
        isWithService = true,
        isEnabled = true,
        phoneNumber = "",
        ecgWSUrl = "",
        canAddProfiles = true,
        canSendEcgViaEmail = true,
        autoSendEcg = false,
        canArchiveProfiles = true,
    )
}
