/*
 * Holds app-wide session state in public, mutable fields: device and app descriptors, user
 * identity and profile, text entered in forms, recordings, flags and a shared event flow. The
 * constructor gives most text fields non-null defaults. In the mock branch, it also fills in a
 * sample user, profile, device record and symptom IDs. The read helpers derive values from the
 * held objects and fall back when those objects are missing: getUserRole falls back to a patient
 * role, getUserId to an empty string and getProfileId to "-1". Every device getter goes through
 * getCalbeLioInfo, so calbeLioInfo must be assigned before any of them is called.
 */
package app.session;

import com.welremex.calbelio.ui.models.GlobalFunctions;
import com.welremex.calbelio.ui.models.InfoLinksListModel;
import com.welremex.calbelio.ui.models.SHLDeviceInfo;
import com.welremex.calbelio.ui.models.SymptomsListModel;
import com.welremex.calbelio.ui.models.UserProfileModel;
import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.UserProfileDto;

import java.util.ArrayList;
import java.util.List;

import app.device.EcgSamples;
import androidx.databinding.MockDataProvider;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;
import model.enums.UserRole;

public final class AppSession {
    public int retryCount;
    public String appVersion;
    public String baseUrl;
    public String comments;
    public String manufacturer;
    public String model;
    public String notes;
    public String osVersion;
    public String reason;
    public String searchQuery;
    public String serialNumber;
    public InfoLinksListModel infoLinksList;
    public boolean allowSkipGuidance;
    public long lastUpdateTime;
    /**
     * When the user last logged in (milliseconds), set by the login screen.
     */
    public long lastLogin;
    /**
     * When the user last touched the app or a recording step changed (milliseconds).
     */
    public long lastInteractionTime;
    /**
     * True while a device measurement keeps the app busy (toggled by the general facade).
     */
    public boolean isBusy;
    /**
     * Base64 of the device's last electrode status frame, uploaded with the recording.
     */
    public String electrodeStatus;
    /**
     * True while ECGs are being selected in the ECG list.
     */
    public boolean selectionActive;
    /**
     * Reconnecting to the device is allowed only while the recording step is active.
     */
    public boolean isReconnectAllowed = true;
    /**
     * Set when the user opens the results of the last recording.
     */
    public boolean resultsViewed;
    /**
     * State of the settings switch that is kept on the phone (see AppPreferences.setSoundEnabled).
     */
    public boolean switchChecked;
    public boolean hasEcgPermission;
    /**
     * These three are boxed Booleans that the constructor leaves null, so null means not yet set.
     * Unboxing one directly while it is null throws NullPointerException.
     */
    public Boolean isLoggedIn;
    public Boolean canSendEcgViaEmail;
    public Boolean autoSendEcg;
    /**
     * These objects stay null until assigned from outside, except in the mock branch of the
     * constructor. The helpers below check userDetails and userProfile for null, but they do not
     * check deviceInfo.
     */
    public SHLDeviceInfo deviceInfo;
    public UserDetails userDetails;
    public UserProfileModel userProfile;
    public CalbeLioInitInfo calbeLioInfo;
    /**
     * Carries events to collectors through the flow created in the constructor.
     */
    public final MutableSharedFlow eventChannel;
    /**
     * This starts as an empty ArrayList. The mock branch replaces it with the result of Kotlin's
     * listOf, which Kotlin types as read-only.
     */
    public List<String> symptomIds;
    public List<EcgSamples> recordings;
    public boolean isOffline;
    public SymptomsListModel symptomsList;

    public AppSession() {
        // The value -1 stands for a time that has not been recorded, since any real millisecond
        // timestamp is positive.
        lastUpdateTime = -1;
        // The flow has no replay and no extra buffer, and it suspends on overflow. An emit
        // therefore suspends until every current subscriber takes the value. A value emitted while
        // nobody collects is lost, and a collector that starts later never sees earlier events.
        eventChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        symptomIds = new ArrayList();

        // Sample session data, only filled in for the server-mock build.
        if (Intrinsics.areEqual("release", "serverMock")) {
            // This is the only assignment of calbeLioInfo in this class. Otherwise it stays null
            // until set from outside, and getCalbeLioInfo throws meanwhile.
            calbeLioInfo = new CalbeLioInitInfo();
            baseUrl = "";

            if (userDetails == null) {
                userDetails = new UserDetails(MockDataProvider.createUserDetails());
            }

            if (userProfile == null) {
                // Builds a sample profile from fixed identifiers, names, flags and timestamps.
                // Nulls fill the DTO's remaining arguments.
                UserProfileDto profileDto = new UserProfileDto(
                "38363231-7134-7a69-5765-054b694c3857",
                "37393832-4f73-7864-426b-04444e7a7533",
                    "Alex", "Sample", "Male", "Male", "NULL",
                Boolean.FALSE, "2020-04-16 04:10:00",
                    null, 100, "2020-04-16 04:10:00", null,
                null, null, null);
                userProfile = new UserProfileModel(profileDto);
            }

            symptomIds = CollectionsKt.listOf(new String[]{
                "sym1 id", "sym2 id", "sym3 id"
            });
        }

        // These fields start as empty strings rather than null, so that readers can use them
        // without null checks.
        searchQuery = "";
        recordings = new ArrayList();
        notes = "";
        comments = "";
        reason = "";
        // The device and app descriptors read "Unknown" until real values are written into them.
        manufacturer = "Unknown";
        model = "Unknown";
        serialNumber = "Unknown";
        osVersion = "Unknown";
        appVersion = "Unknown";
    }

    /**
     * Maps the numeric role from userDetails to a UserRole. The result is Patient when userDetails
     * is null or when the role number falls outside 1 to 10.
     */
    public final UserRole getUserRole() {
        UserRole userRole = UserRole.Patient;

        Integer roleId;
        if (userDetails == null) {
            roleId = null;
        } else {
            roleId = userDetails.roleId;
        }

        // Each level of the nesting tests one value from 1 up to 10, and the first match picks the
        // role. For example, roleId 7 fails the tests for 1 to 6, matches at the seventh level and
        // gives NonProfessionalOrganization, and roleId 10 gives ProfessionalEcgReviewer. Because
        // roleId is an int in UserDetails, null only arises when userDetails itself is null.
        if (roleId == null || roleId != 1) {
            if (roleId == null || roleId != 2) {
                if (roleId == null || roleId != 3) {
                    if (roleId == null || roleId != 4) {
                        if (roleId == null || roleId != 5) {
                            if (roleId == null || roleId != 6) {
                                if (roleId == null || roleId != 7) {
                                    if (roleId == null || roleId != 8) {
                                        if (roleId == null || roleId != 9) {
                                            if (roleId == null || roleId != 10) {
                                                // This branch is reached for null or any number
                                                // other than 1 to 10, such as 0 or 11. It only logs
                                                // the case, and the Patient value set at the start
                                                // stays.
                                                Logger2.log("roleId is not defined so app will consider user as PATIENT, its ok in screens before login screen.");
                                            } else {
                                                userRole = UserRole.ProfessionalEcgReviewer;
                                            }
                                        } else {
                                            userRole = UserRole.ProfessionalOrganizationAdmin;
                                        }
                                    } else {
                                        userRole = UserRole.ProfessionalOrganization;
                                    }
                                } else {
                                    userRole = UserRole.NonProfessionalOrganization;
                                }
                            } else {
                                userRole = UserRole.ProfessionalStandalone;
                            }
                        } else {
                            userRole = UserRole.NonProfessionalStandalone;
                        }
                    } else {
                        userRole = UserRole.ApiUser;
                    }
                } else {
                    userRole = UserRole.Nurse;
                }
            } else {
                userRole = UserRole.Physician;
            }
        } else {
            // A roleId of 1 gives Patient, the same result as the fallback, but without the log
            // line.
            userRole = UserRole.Patient;
        }

        return userRole;
    }

    /**
     * Returns an empty string instead of null when there is no user or no user ID, and logs the
     * access. Callers cannot tell a missing ID from an empty one.
     */
    public final String getUserId() {
        String userId;
        if (userDetails == null) {
            userId = null;
        } else {
            userId = userDetails.userId;
        }
        if (userId == null) {
            Logger2.log("You try access User ID but is NULL!!");
            return "";
        }
        return userId;
    }

    /**
     * The language code is read from GlobalFunctions on every call and is not stored in the
     * session.
     */
    public final String getAppLanguage() {
        return GlobalFunctions.INSTANCE.getAppSupportedLanguage().code;
    }

    /**
     * Like every device getter below, this delegates through getCalbeLioInfo, so it throws until
     * calbeLioInfo has been assigned.
     */
    public final int getAttachedBeltSize() {
        return getCalbeLioInfo().getAttachedBeltSize();
    }

    public final int getBatteryLevelEndOfTx() {
        return getCalbeLioInfo().getBatteryLevelEndOfTx();
    }

    public final int getBatteryLevelTurnOff() {
        return getCalbeLioInfo().getBatteryLevelTurnOff();
    }

    public final int getBatteryLevelTurnOn() {
        return getCalbeLioInfo().getBatteryLevelTurnOn();
    }

    public final int getBatteryPercentage() {
        return getCalbeLioInfo().getBatteryPercentage();
    }

    /**
     * The return type is Integer rather than int because the chip resolution is optional in the
     * device record and can be null.
     */
    public final Integer getEcgChipResolution() {
        return getCalbeLioInfo().getEcgChipResolution();
    }

    /**
     * Returns null when no profile is loaded; otherwise the profile supplies the value.
     */
    public final String getRequestContext() {
        if (userProfile == null) {
            return null;
        }
        return userProfile.getRequestContextStr();
    }

    public final int getDeviceVersion() {
        return getCalbeLioInfo().getDeviceVersion();
    }

    public final int getEcgPacketSize() {
        return getCalbeLioInfo().getEcgPacketSize();
    }

    public final int getFirmwareVersion() {
        return getCalbeLioInfo().getFirmwareVersion();
    }

    public final int getGenderAndSize() {
        return getCalbeLioInfo().getGenderAndSize();
    }

    public final int getHardwareAnalogVersion() {
        return getCalbeLioInfo().getHardwareAnalogVersion();
    }

    public final int getHardwareDigitalVersion() {
        return getCalbeLioInfo().getHardwareDigitalVersion();
    }

    /**
     * Returns the string "-1" when no profile is loaded or when the profile has no ID, so callers
     * get a non-null value in both cases. A loaded profile's ID is read twice, once for the null
     * check and once for the return.
     */
    public final String getProfileId() {
        if (userProfile == null) {
            return "-1";
        }
        if (userProfile.getProfileId() == null) {
            return "-1";
        }
        return userProfile.getProfileId();
    }

    public final long getCalbeLioDeviceId() {
        return getCalbeLioInfo().getCalbeLioDeviceId();
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException while calbeLioInfo is unset. The call
     * above always throws, so the throw null that follows only ends the branch.
     */
    public final CalbeLioInitInfo getCalbeLioInfo() {
        if (calbeLioInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calbeLioInfo");
            throw null;
        }
        return calbeLioInfo;
    }

    public final int getSystemStatus() {
        return getCalbeLioInfo().getSystemStatus();
    }
}
