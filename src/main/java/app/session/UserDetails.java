/*
 * Copies a server user DTO, once, in the constructor, into a flat Serializable object that
 * AppSession keeps as userDetails. Most values are final. Only the name fields, the salutation and
 * autoSendEcgFlag can be changed after construction. Nullable Boolean permissions from the DTO
 * become plain false here, so readers never meet null for them.
 */
package app.session;

import com.calbelio.smartheartrestapi.smartheartapi.api.users.OrganizationDto;
import com.calbelio.smartheartrestapi.smartheartapi.api.users.UserDetailsDto;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UserDetails implements Serializable {
    public final boolean allowSkipGuidanceScreen;
    /**
     * This flag is not final, so it can be changed after construction, unlike
     * canSendEcgViaEmailFlag.
     */
    public boolean autoSendEcgFlag;
    public final int baselineTimeout;
    public final boolean canAddProfiles;
    public final boolean canArchiveProfiles;
    public final boolean canSendEcgViaEmailFlag;
    public final boolean canViewEcgs;
    public final List<Integer> channelList;
    public String firstName;
    public String lastName;
    public final OrganizationDto organization;
    public final boolean previewEnabled;
    public final List<Integer> previewChannelsTimes;
    public final int maxProfiles;
    /**
     * AppSession.getUserRole turns role numbers 1 to 10 into roles and treats any other number as
     * a patient.
     */
    public final int roleId;
    public final int previewSamplingRate;
    public final int samplingRate;
    /**
     * The user ID can be null if the DTO has none. AppSession.getUserId replaces that null with an
     * empty string.
     */
    public final String userId;
    public final String userName;
    public String salutation;
    public final boolean skipSymptoms;

    public UserDetails(UserDetailsDto userDto) {
        // A null DTO throws here, before any value is read. The message names the parameter "dto".
        Intrinsics.checkNotNullParameter(userDto, "dto");

        userDto.getRejectionPeriod();

        allowSkipGuidanceScreen = userDto.getAllowSkipGuidanceScreen();

        userDto.isPasswordExpired();

        samplingRate = userDto.getSamplingRate();

        channelList = userDto.getChannelList();

        previewChannelsTimes = userDto.getPreviewChannelsTimes();

        previewSamplingRate = userDto.getPreviewSamplingRate();

        baselineTimeout = userDto.getBaselineTimeout();

        userDto.getPreviewThreshold();

        skipSymptoms = userDto.isSkipSymptoms();

        userDto.getBackendUrl();

        userDto.getNotViewedEcgs();

        roleId = userDto.getRoleId();

        previewEnabled = userDto.getPreviewEnabled();

        maxProfiles = userDto.getMaxProfiles();

        userDto.getUseQtcF();

        userDto.getShouldShowAutoMeasurements();

        organization = userDto.getOrganization();

        userDto.getCanLogIntoPortal();

        canViewEcgs = userDto.getCanViewEcgs();

        userDto.getCanEditInterpretation();

        userDto.getCanManageNonProUsers();

        userDto.getCanViewReports();

        userId = userDto.getId();

        firstName = userDto.getFirstName();

        lastName = userDto.getLastName();

        salutation = userDto.getSalutation();

        userName = userDto.getUserName();

        userDto.isWithService();

        userDto.isEnabled();

        userDto.getPhoneNumber();

        canAddProfiles = userDto.getCanAddProfiles();

        // The ternary here and the one for autoSendEcg turn null into false. For example, a DTO
        // with canSendEcgViaEmail null gives false, and one with TRUE gives true.
        Boolean canSendEcgViaEmail = userDto.getCanSendEcgViaEmail();

        canSendEcgViaEmailFlag = canSendEcgViaEmail == null ? false : canSendEcgViaEmail.booleanValue();

        Boolean autoSendEcg = userDto.getAutoSendEcg();

        autoSendEcgFlag = autoSendEcg != null ? autoSendEcg.booleanValue() : false;

        canArchiveProfiles = userDto.getCanArchiveProfiles();
    }

    public final OrganizationDto getOrganization() {
        return organization;
    }

    public final String getUserName() {
        return userName;
    }
}
