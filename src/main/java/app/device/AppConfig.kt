package app.device

import kotlinx.serialization.Serializable
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * The app configuration the ECG web service sends (the Data element of an app-config update) and
 * gets back on request (HybridPacket9). It is kept on the phone as JSON. The recording uses its
 * sample rate and the seconds of each of the eight channels.
 */
@Serializable
@Root(name = "Data")
class AppConfig : CalbeLioMessage() {
    @field:Element(name = "ServerURL", required = false)
    var serverURL: String = ""

    @field:Element(name = "MonitorCenterPhoneNum", required = false)
    var monitorCenterPhoneNum: String = ""

    @field:Element(name = "CustomerServicePhoneNum", required = false)
    var customerServicePhoneNum: String = ""

    @field:Element(name = "MarketingPhoneNum", required = false)
    var marketingPhoneNum: String = ""

    @field:Element(name = "AppCultureInfo", required = false)
    var appCultureInfo: String = ""

    @field:Element(name = "AppPollingTime")
    var appPollingTime: Int = 0

    @field:Element(name = "SamplingRate")
    var samplingRate: Int = 0

    @field:Element(name = "Ch1SamplingTime")
    var ch1SamplingTime: Int = 0

    @field:Element(name = "Ch2SamplingTime")
    var ch2SamplingTime: Int = 0

    @field:Element(name = "Ch3SamplingTime")
    var ch3SamplingTime: Int = 0

    @field:Element(name = "Ch4SamplingTime")
    var ch4SamplingTime: Int = 0

    @field:Element(name = "Ch5SamplingTime")
    var ch5SamplingTime: Int = 0

    @field:Element(name = "Ch6SamplingTime")
    var ch6SamplingTime: Int = 0

    @field:Element(name = "Ch7SamplingTime")
    var ch7SamplingTime: Int = 0

    @field:Element(name = "Ch8SamplingTime")
    var ch8SamplingTime: Int = 0

    @field:Element(name = "UserManualLanguage", required = false)
    var userManualLanguage: String = ""

    @field:Element(name = "Encryption", required = false)
    var encryption: String = ""

    @field:Element(name = "SoundOn")
    var soundOn: Int = 0

    /** Recording seconds of the eight channels, channel 1 first. */
    val channelSamplingTimes: IntArray
        get() = intArrayOf(
            ch1SamplingTime, ch2SamplingTime, ch3SamplingTime, ch4SamplingTime,
            ch5SamplingTime, ch6SamplingTime, ch7SamplingTime, ch8SamplingTime
        )
}
