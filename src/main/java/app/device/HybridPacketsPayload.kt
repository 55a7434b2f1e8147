/*
 * Builds a Simple XML payload, rooted at HybridPackets, from a session, its recordings and an
 * EcgResult. The nested classes are the messages. The init block wraps each message in a
 * HybridPacket with a numeric code and appends them in a fixed order: customer, location, one
 * channel packet per nine-channel recording, profile feedback, electrode status, one packet per
 * ECG transmission, and a timestamp-only packet last. Every message passes the session's
 * calbeLioDeviceId to CalbeLioMessage. DeviceInfoPacket resolves Context through Koin, so Koin
 * must be started before a payload is built.
 */
package app.device

import android.content.Context
import android.os.Build
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root
import app.session.AppSession
import logging.Logger2 as Logger
import util.CoroutineScopes

/**
 * The constructor parameters are used only by init and are not stored, so ecgPackets is the only
 * serialized content.
 */
@Root(name = "HybridPackets")
class HybridPacketsPayload(
    iCalbeLioDetails: AppSession,
    customerPointer: String?,
    electrodesStatus: String?,
    withFeedback: Int,
    ecgResult: EcgResult
) {
    /**
     * Adds seven elements to the device info. Apart from the constant LocationPoint, each value is
     * copied from the session field named in its initializer.
     */
    class LocationPacket(iCalbeLioDetails: AppSession) : DeviceInfoPacket(iCalbeLioDetails) {
        @field:Element(name = "LocationPoint")
        private val locationPoint: String = "Unknown"

        @field:Element(name = "CellSignalLevel")
        private val cellSignalLevel: String = iCalbeLioDetails.osVersion

        @field:Element(name = "AccessPointName")
        private val accessPointName: String = iCalbeLioDetails.serialNumber

        @field:Element(name = "WifiSignalLevel")
        private val wifiSignalLevel: String = iCalbeLioDetails.manufacturer

        /**
         * A null requestContext is written as "Unknown" rather than left empty.
         */
        @field:Element(name = "CustomContext")
        private val customContext: String = iCalbeLioDetails.requestContext ?: "Unknown"

        @field:Element(name = "CellularProvider")
        private val cellularProvider: String? = iCalbeLioDetails.model

        @field:Element(name = "CellIdInfo")
        private val cellIdInfo: String? = iCalbeLioDetails.appVersion
    }

    /**
     * Adds one PacketsIndex element to the base message built from l1.
     */
    class PacketsIndexPacket(l1: Long, packetsIndex: Int) : CalbeLioMessage(l1) {
        @field:Element(name = "PacketsIndex")
        private val packetsIndex: Int = packetsIndex
    }

    class CustomerPacket(iCalbeLioDetails: AppSession, customerPointer: String?) :
        DeviceInfoPacket(iCalbeLioDetails) {
        /**
         * With required = false the element can be left out when the pointer is null.
         */
        @field:Element(name = "CustPointer", required = false)
        private val customerPointer: String? = customerPointer
    }

    class ElectrodesStatusPacket(electrodesStatus: String?, l1: Long) : CalbeLioMessage(l1) {
        @field:Element(name = "ElectrodesStatus")
        private val electrodesStatus: String? = electrodesStatus
    }

    /**
     * Every property is declared without an initializer and assigned exactly once in init. Kotlin
     * rejects construction paths that leave a val unassigned, so a new field needs an assignment
     * there too.
     */
    abstract class DeviceInfoPacket(iCalbeLioDetails: AppSession) :
        CalbeLioMessage(
            iCalbeLioDetails.calbeLioDeviceId
        ), KoinComponent {

        @field:Element(name = "EcgPacketSize")
        private val ecgPacketSize: Int

        @field:Element(name = "BatteryLevelTurnOff")
        private val batteryLevelTurnOff: Int

        @field:Element(name = "BatteryLevelTurnOn")
        private val batteryLevelTurnOn: Int

        @field:Element(name = "HBMultiUserSizeAndGender")
        private val genderAndSize: Int

        @field:Element(name = "TIEcgChipResolution")
        private val chipResolution: Int?

        @field:Element(name = "FirmwareVersion")
        private val firmwareVersion: Int

        @field:Element(name = "DeviceVersion")
        private val deviceVersion: Int

        @field:Element(name = "AttachedBeltSize")
        private val attachedBeltSize: Int

        @field:Element(name = "BatteryLevelEndOfTx")
        private val batteryLevelEndOfTx: Int

        @field:Element(name = "HWDigitalVersion")
        private val hardwareDigitalVersion: Int

        @field:Element(name = "SystemStatus")
        private val systemStatus: Int

        @field:Element(name = "HWAnalogVersion")
        private val hardwareAnalogVersion: Int

        @field:Element(name = "BatteryPercentage")
        private val batteryPercentage: Int

        @field:Element(name = "SoftwareVersion")
        private val softwareVersion: String

        @field:Element(name = "DeviceToken")
        private val deviceToken: String?

        @field:Element(name = "LocalDateTime")
        private val localDateTime: String?

        @field:Element(name = "ConnectionType")
        private val connectionType: String?

        @field:Element(name = "SmartphoneType")
        private val smartphoneType: String

        @field:Element(name = "SmartphoneOsInfo")
        private val smartphoneOsInfo: String

        @field:Element(name = "AppCultureInfo")
        private val appCultureInfo: String?

        @field:Element(name = "BundleId")
        private val appId: String

        init {
            // Koin resolves the Context here and fails if no Context is defined. This is why a
            // payload can only be built after Koin starts.
            val context: Context = get()
            ecgPacketSize = iCalbeLioDetails.ecgPacketSize
            batteryLevelTurnOff = iCalbeLioDetails.batteryLevelTurnOff
            batteryLevelTurnOn = iCalbeLioDetails.batteryLevelTurnOn
            genderAndSize = iCalbeLioDetails.genderAndSize
            chipResolution = iCalbeLioDetails.ecgChipResolution
            firmwareVersion = iCalbeLioDetails.firmwareVersion
            deviceVersion = iCalbeLioDetails.deviceVersion
            attachedBeltSize = iCalbeLioDetails.attachedBeltSize
            batteryLevelEndOfTx = iCalbeLioDetails.batteryLevelEndOfTx
            hardwareDigitalVersion = iCalbeLioDetails.hardwareDigitalVersion
            systemStatus = iCalbeLioDetails.systemStatus
            hardwareAnalogVersion = iCalbeLioDetails.hardwareAnalogVersion
            batteryPercentage = iCalbeLioDetails.batteryPercentage
            // The software version is a fixed literal and is not read from the session.
            softwareVersion = "3.0.0"
            deviceToken = iCalbeLioDetails.notes
            localDateTime = iCalbeLioDetails.comments
            connectionType = iCalbeLioDetails.reason
            // With MODEL "M1" and PRODUCT "p1", this gives "Android + M1 (p1)".
            smartphoneType = StringBuilder().append("Android").append(" + ").append(Build.MODEL).append(" (").append(
                Build.PRODUCT).append(')').toString()
            smartphoneOsInfo = Build.VERSION.RELEASE
            appCultureInfo = iCalbeLioDetails.appLanguage
            // BundleId carries the package name of the injected Context.
            appId = context.packageName
        }
    }

    /**
     * With inline = true, each id is written as a sibling Symptom element directly inside the
     * enclosing element, with no extra list wrapper.
     */
    @Root
    class SymptomsList(
        @field:ElementList(
            entry = "Symptom", inline = true
        ) private val symptomsIds: List<String>
    )

    /**
     * In init this is built with hasSymptoms 0 and the session's searchQuery as remarks.
     */
    class ProfileFeedbackPacket(
        l1: Long,
        withFeedback: Int,
        hasSymptoms: Int,
        profileId: String,
        remarks: String,
        symptomsList: SymptomsList
    ) : CalbeLioMessage(l1) {
        /**
         * GuestMode is always written as 0.
         */
        @field:Element(name = "GuestMode")
        private val guestMode: Int = 0

        @field:Element(name = "WithFeedback")
        private val withFeedback: Int = withFeedback

        @field:Element(name = "HasSymptoms")
        private val hasSymptoms: Int = hasSymptoms

        @field:Element(name = "ProfileId")
        private val profileId: String = profileId

        @field:Element(name = "Remarks")
        private val remarks: String = remarks

        @field:Element(name = "SymptomsList")
        private val symptomsData: SymptomsList = symptomsList
    }

    /**
     * Adds no fields of its own, so its XML is only what CalbeLioMessage writes for l1.
     */
    class TimestampOnlyPacket(l1: Long) : CalbeLioMessage(l1)

    /**
     * LogPacketList wraps the strings so that LogData holds one inline LogPacket element per
     * string, in list order.
     */
    class LogDataPacket(l1: Long, logPackets: ArrayList<String>) : CalbeLioMessage(l1) {
        @Root
        class LogPacketList(logPackets: ArrayList<String>) {
            @field:ElementList(entry = "LogPacket", inline = true)
            private val logPackets: List<String> = logPackets
        }

        @field:Element(name = "LogData")
        private val logData: LogPacketList = LogPacketList(logPackets)
    }

    /**
     * Each string is written as an inline ECGPacket element, in list order.
     */
    @Root
    class EcgPacketList(
        @field:ElementList(
            entry = "ECGPacket", inline = true
        ) private val ecgPackets: List<String>
    )

    /**
     * The nine channel strings map to Ch1Data through Ch9Data by position, so callers must pass
     * them in channel order.
     */
    class EcgChannelsPacket(l1: Long, ch1Data: String, ch2Data: String, ch3Data: String, ch4Data: String, ch5Data: String, ch6Data: String, ch7Data: String, ch8Data: String, ch9Data: String,  noiseAlgorithmResult: String) :
        CalbeLioMessage(l1) {
        @field:Element(name = "Ch1Data")
        private val ch1Data: String = ch1Data

        @field:Element(name = "Ch2Data")
        private val ch2Data: String = ch2Data

        @field:Element(name = "Ch3Data")
        private val ch3Data: String = ch3Data

        @field:Element(name = "Ch4Data")
        private val ch4Data: String = ch4Data

        @field:Element(name = "Ch5Data")
        private val ch5Data: String = ch5Data

        @field:Element(name = "Ch6Data")
        private val ch6Data: String = ch6Data

        @field:Element(name = "Ch7Data")
        private val ch7Data: String = ch7Data

        @field:Element(name = "Ch8Data")
        private val ch8Data: String = ch8Data

        @field:Element(name = "Ch9Data")
        private val ch9Data: String = ch9Data

        @field:Element(name = "NoiseAlgorithmResult")
        private val noiseAlgorithmResult: String = noiseAlgorithmResult
    }

    class EcgTransmissionPacket(l1: Long, transmissionId: Int, itemArrayList: EcgPacketList) :
        CalbeLioMessage(l1) {
        @field:Element(name = "TransmissionId")
        private val transmissionId: Int = transmissionId

        @field:Element(name = "ECGData")
        private val ecgData: EcgPacketList = itemArrayList
    }

    /**
     * Because the list is inline, each HybridPacket is written directly under the root, so the
     * order of the adds in init is the order in the XML.
     */
    @field:ElementList(inline = true)
    private val ecgPackets: ArrayList<HybridPacket>

    init {

        // The list is created before any add, since the property has no initializer.
        ecgPackets = arrayListOf()

        ecgPackets.add(
            HybridPacket(
                1, *arrayOf<CalbeLioMessage>(CustomerPacket(iCalbeLioDetails, customerPointer))
            ))

        ecgPackets.add(
            HybridPacket(
                5, *arrayOf<CalbeLioMessage>(LocationPacket(iCalbeLioDetails))
            ))

        // One channel packet is added per valid recording. Recordings with the wrong channel count
        // are skipped, so there can be fewer packets than recordings.
        iCalbeLioDetails.recordings.forEach { it ->
            val noiseAlgorithmResult = it.leadsNoise
            // Each entry is one channel's samples. Each sample is narrowed with toByte(), which
            // keeps the low 8 bits (an Int 300 becomes 44), and the bytes are then passed to
            // encodeToString.
            val ecgDataStrings = it.outputEcgData

            val ecgDataArray = mutableListOf<String>()

            // The packet is built from indices 0 through 8. Fewer channels would throw on indexing
            // and more would be silently dropped, so exactly nine are required.
            if (ecgDataStrings.size == ECG_CHANNELS_NUMBER) {
                ecgDataStrings.forEach { ecgPacket ->
                    ecgDataArray.add(
                        CoroutineScopes.encodeToString(
                            ByteArray(ecgPacket.size) { idx -> ecgPacket[idx].toByte() }
                        )
                    )
                }
                // The noise values are joined with no separator, so [0, 1, 1] becomes "011".
                ecgPackets.add(
                    HybridPacket(
                        15,
                        *arrayOf<CalbeLioMessage>(
                            EcgChannelsPacket(
                                iCalbeLioDetails.calbeLioDeviceId,
                                ecgDataArray[0], ecgDataArray[1], ecgDataArray[2], ecgDataArray[3], ecgDataArray[4],
                                ecgDataArray[5],ecgDataArray[6], ecgDataArray[7], ecgDataArray[8],
                                noiseAlgorithmResult.fold("") { acc, num -> acc + num.toString() }
                            )
                        )
                    )
                )
            }
            else {
                // A recording with the wrong channel count is logged and skipped, and the rest of
                // the payload is still built.
                Logger.warn("Error in previewData size, size - ${ecgDataStrings.size}")
            }
        }

        // The session's symptom ids are sent even though hasSymptoms is fixed at 0.
        ecgPackets.add(
            HybridPacket(
                11, *arrayOf<CalbeLioMessage>(
                    ProfileFeedbackPacket(
                        iCalbeLioDetails.calbeLioDeviceId,
                        withFeedback,
                        0,
                        iCalbeLioDetails.profileId,
                        iCalbeLioDetails.searchQuery,
                        SymptomsList(iCalbeLioDetails.symptomIds),
                    )
                )
            )
        )


        ecgPackets.add(
            HybridPacket(
                8, *arrayOf<CalbeLioMessage>(ElectrodesStatusPacket(electrodesStatus, iCalbeLioDetails.calbeLioDeviceId))
            )
        )

        // The device id is read once and shared by every transmission packet below.
        val calbeLioDeviceId = iCalbeLioDetails.calbeLioDeviceId
        // One packet is created per ecgData entry, keeping its transmissionId, and the packets are
        // appended with code 4 in ecgData order.
        ecgResult.ecgData.map {
            EcgTransmissionPacket(
                calbeLioDeviceId,
                it.transmissionId,
                EcgPacketList(it.data)
            )
        }
            .toTypedArray()
            .forEach {
                ecgPackets.add(
                    HybridPacket(
                        4,
                        *arrayOf<CalbeLioMessage>(it)
                    )
                )
            }

        // The timestamp-only packet is always appended after all other packets.
        ecgPackets.add(
            HybridPacket(
                2, *arrayOf<CalbeLioMessage>(TimestampOnlyPacket(iCalbeLioDetails.calbeLioDeviceId))
            ))
    }

    companion object {
        /**
         * Matches the nine channel parameters of EcgChannelsPacket and the index range read in
         * init.
         */
        const val ECG_CHANNELS_NUMBER = 9
    }
}
