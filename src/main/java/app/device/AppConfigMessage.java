/*
 * Maps an app configuration payload to and from XML under a Data root. It holds server and phone
 * settings, culture and manual-language strings, polling and sampling values, eight per-channel
 * sampling times, and encryption and sound settings. DeviceId comes from the CalbeLioMessage
 * superclass.
 */
package app.device;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "Data")
public final class AppConfigMessage extends CalbeLioMessage {
    @Element(name = "ServerURL")
    private String serverURL;

    @Element(name = "MonitorCenterPhoneNum")
    private String monitorCenterPhoneNum;

    @Element(name = "CustomerServicePhoneNum")
    private String customerServicePhoneNum;

    @Element(name = "MarketingPhoneNum")
    private String marketingPhoneNum;

    @Element(name = "AppCultureInfo")
    private String appCultureInfo;

    @Element(name = "AppPollingTime")
    private int appPollingTime;

    @Element(name = "SamplingRate")
    private int samplingRate;

    /**
     * Each channel has its own element, Ch1 through Ch8. Like every element here, none is marked
     * required = false, so each must be present when the XML is read.
     */
    @Element(name = "Ch1SamplingTime")
    private int ch1SamplingTime;

    @Element(name = "Ch2SamplingTime")
    private int ch2SamplingTime;

    @Element(name = "Ch3SamplingTime")
    private int ch3SamplingTime;

    @Element(name = "Ch4SamplingTime")
    private int ch4SamplingTime;

    @Element(name = "Ch5SamplingTime")
    private int ch5SamplingTime;

    @Element(name = "Ch6SamplingTime")
    private int ch6SamplingTime;

    @Element(name = "Ch7SamplingTime")
    private int ch7SamplingTime;

    @Element(name = "Ch8SamplingTime")
    private int ch8SamplingTime;

    @Element(name = "UserManualLanguage")
    private String userManualLanguage;

    @Element(name = "Encryption")
    private String encryption;

    @Element(name = "SoundOn")
    private int soundOn;

    /**
     * This is the only constructor and it takes no values, so instances come from the XML reader
     * filling the fields over a starting device id of 0.
     */
    protected AppConfigMessage() {
        super(0L);
    }
}
