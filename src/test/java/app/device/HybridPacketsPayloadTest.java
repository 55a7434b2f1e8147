/*
 * Builds an AppSession by hand, encodes a HybridPacketsPayload with PacketEncoder and parses the
 * XML back with DOM to check its shape. The root's child elements are the packets; each must carry
 * a Message code, in a fixed order, and the device id read from the session's init XML. Other tags
 * are looked up anywhere under the root.
 */
package app.device;

import static org.junit.Assert.assertEquals;

import app.session.AppSession;
import app.session.CalbeLioInitInfo;

import com.calbelio.smartheartrestapi.smartheartapi.api.profile.response.UserProfileDto;
import com.welremex.calbelio.ui.models.UserProfileModel;

import encoding.PacketEncoder;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.simpleframework.xml.core.Persister;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import testing.AppTest;

/** The upload document of a recording (HybridPacketsPayload written by PacketEncoder). */
public class HybridPacketsPayloadTest extends AppTest {

    /**
     * Collects the trimmed text of every element with this tag under e, at any depth and in
     * document order; an absent tag gives an empty list.
     */
    private static List<String> texts(Element e, String tag) {
        NodeList l = e.getElementsByTagName(tag);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < l.getLength(); i++) {
            out.add(l.item(i).getTextContent().trim());
        }
        return out;
    }

    @Test
    public void onePacketPerPartInOrderEachNamingTheDevice() throws Exception {
        AppSession session = new AppSession();
        session.calbeLioInfo = new Persister().read(CalbeLioInitInfo.class, "<HBInit><DeviceId>4711</DeviceId>"
                + "<FirmwareVersion>12</FirmwareVersion><DeviceVersion>3</DeviceVersion><HWDigitalVersion>1"
                + "</HWDigitalVersion><HWAnalogVersion>1</HWAnalogVersion><BatteryLevelTurnOn>30</BatteryLevelTurnOn>"
                + "<BatteryLevelEndOfTx>20</BatteryLevelEndOfTx><BatteryLevelTurnOff>10</BatteryLevelTurnOff>"
                + "<BatteryPercentage>80</BatteryPercentage><AttachedBeltSize>2</AttachedBeltSize><SystemStatus>0"
                + "</SystemStatus><EcgPacketSize>480</EcgPacketSize><HBMultiUserSizeAndGender>1"
                + "</HBMultiUserSizeAndGender><TIEcgChipResolution>16</TIEcgChipResolution></HBInit>");
        session.userProfile = new UserProfileModel(new UserProfileDto("p-1", null, "Dana", "Levi", "Female", "M",
                null, false, null, null, null, null, null, false, null, null));
        session.symptomIds = List.of("2", "5");
        session.searchQuery = "after running";
        // Nine noise flags, one per lead; written as the digits 010000001 in NoiseAlgorithmResult.
        int[] noise = {0, 1, 0, 0, 0, 0, 0, 0, 1};
        // Two recordings of 160-sample rows, the second with one row fewer, both sharing the same
        // noise flags.
        session.recordings.add(new EcgSamples(noise, new short[9][160]));
        session.recordings.add(new EcgSamples(noise, new short[8][160]));
        List<EcgResult.EcgPacket> transmissions = List.of(new EcgResult.EcgPacket(1, new ArrayList<>(List.of("AA==",
                "AQ=="))), new EcgResult.EcgPacket(2, new ArrayList<>(List.of("Ag=="))));
        String xml = PacketEncoder.encode(new HybridPacketsPayload(session, "order-7", "DAA=", 1,
                new EcgResult(new ArrayList<>(transmissions))));

        Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml))).getDocumentElement();
        List<String> codes = new ArrayList<>();
        // Only element children count, so whitespace text between packets is skipped; Message and
        // DeviceId are taken from each packet's first match.
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element packet) {
                codes.add(texts(packet, "Message").get(0));
                assertEquals("4711", texts(packet, "DeviceId").get(0));
            }
        }
        // Eight packets for this session in this exact order; the code 4 appears twice.
        assertEquals(List.of("1", "5", "15", "11", "8", "4", "4", "2"), codes);
        assertEquals(List.of("order-7"), texts(root, "CustPointer"));
        assertEquals(List.of("010000001"), texts(root, "NoiseAlgorithmResult"));
        assertEquals(List.of("p-1"), texts(root, "ProfileId"));
        // searchQuery comes out as Remarks and symptomIds as one Symptom element each.
        assertEquals(List.of("after running"), texts(root, "Remarks"));
        assertEquals(List.of("2", "5"), texts(root, "Symptom"));
        assertEquals(List.of("1"), texts(root, "WithFeedback"));
        assertEquals(List.of("DAA="), texts(root, "ElectrodesStatus"));
        // Transmission ids 1 and 2 each appear once, and all three packet strings come out flat in
        // their list order, the first transmission's two before the second's one.
        assertEquals(List.of("1", "2"), texts(root, "TransmissionId"));
        assertEquals(List.of("AA==", "AQ==", "Ag=="), texts(root, "ECGPacket"));
    }
}
