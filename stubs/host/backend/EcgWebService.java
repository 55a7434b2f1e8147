// Stand-in for the app's REST backend, ECG web-service part (ProcessPacket, ProcessFullEcg), for tests and the start
// only; it is not part of the app. Form posts whose field xmlData holds a HybridPacket / HybridPackets document;
// replies are the HybridPacket XML the app reads with Simple XML (CommandXmlResponseData, ReturnCodeXmlDto,
// DeviceConfigDataDto, FirmwarePacketDto, PostEcgXmlDto).
package backend;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.StringReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Per-device command loop and upload parsing. The packet code of a request is read from the root's attribute or
 * direct child element named Message, Code, PacketCode, PacketType, MessageType or Type; the device from the first
 * DeviceId element.
 */
final class EcgWebService {

    /** CommandType codes the app knows (app/device/CommandType); any other code would break its lookup. */
    static final Set<Integer> COMMANDS = Set.of(0, 101, 102, 103, 104, 105, 108, 109, 110, 111, 112, 114, 115);
    /** The Message value of replies that carry data, and of plain return-code replies (as in the app's samples). */
    static final int MESSAGE_DATA = 12, MESSAGE_RETURN_CODE = 11;
    static final int RC_NACK = 0, RC_ACK = 1, RC_ERROR = 2, RC_BAD_PARAMS = 3;
    static final int FIRMWARE_CHUNK = 256, FIRMWARE_PER_REPLY = 100;
    private static final String[] CODE_NAMES = {"Message", "Code", "PacketCode", "PacketType", "MessageType", "Type"};
    /** The elements of DeviceInfoSnapshot, in its order; BTMacAddress, BTServiceName and BTCod are text. */
    static final String[] CONFIG_ELEMENTS = {"DeviceId", "FirmwareVersion", "DeviceVersion", "HWDigitalVersion",
            "HWAnalogVersion", "BatteryLevelTurnOn", "BatteryLevelEndOfTx", "BatteryLevelTurnOff", "BatteryPercentage",
            "AttachedBeltSize", "SystemStatus", "EcgPacketSize", "BatteryCriticalLimit", "BTMacAddress",
            "BTServiceName", "BTPinCode", "BTCod", "ShutdownTimeout", "Backlight", "LogMode", "LeadLossDetection",
            "PaceThreshold", "PaceDetection", "HBTurnOnCount", "HBEcgMeasurementCount", "TIEnableInternalClock",
            "HBEcgDelay", "HBMultiUserSizeAndGender", "SinglePairingListSize", "MultiPairingListSize"};

    private record Command(int code, String data) {
    }

    private static final class Device {
        final Deque<Command> queue = new ArrayDeque<>();
        final List<Backend.DevicePacket> packets = new ArrayList<>();
        final List<String> logs = new ArrayList<>();
        final Map<String, String> config = new LinkedHashMap<>();
        final List<Integer> firmwareRequests = new ArrayList<>();
        List<byte[]> firmware;
        Map<String, String> configChanges;
        String appConfig;
    }

    private final Backend backend;
    private final Map<Long, Device> devices = new LinkedHashMap<>();

    EcgWebService(Backend backend) {
        this.backend = backend;
    }

    private Device device(long id) {
        return devices.computeIfAbsent(id, k -> new Device());
    }

    // ---------------------------------------------------------------- Java API (through Backend)

    void queue(long deviceId, int code, String data) {
        if (!COMMANDS.contains(code)) {
            throw new IllegalArgumentException("not a command code the app knows: " + code);
        }
        synchronized (backend) {
            device(deviceId).queue.add(new Command(code, data));
        }
    }

    void setFirmware(long deviceId, byte[] image) {
        synchronized (backend) {
            device(deviceId).firmware = firmwareFrames(image);
            device(deviceId).queue.add(new Command(109, null));
        }
    }

    void updateDeviceConfig(long deviceId, Map<String, String> changes) {
        synchronized (backend) {
            device(deviceId).configChanges = new LinkedHashMap<>(changes);
            device(deviceId).queue.add(new Command(108, null));
        }
    }

    void updateAppConfig(long deviceId, String dataXml) {
        synchronized (backend) {
            device(deviceId).appConfig = dataXml;
            device(deviceId).queue.add(new Command(111, null));
        }
    }

    List<Backend.DevicePacket> packets(long deviceId) {
        synchronized (backend) {
            return List.copyOf(device(deviceId).packets);
        }
    }

    List<String> logs(long deviceId) {
        synchronized (backend) {
            return List.copyOf(device(deviceId).logs);
        }
    }

    Map<String, String> config(long deviceId) {
        synchronized (backend) {
            return Map.copyOf(device(deviceId).config);
        }
    }

    List<Integer> firmwareRequests(long deviceId) {
        synchronized (backend) {
            return List.copyOf(device(deviceId).firmwareRequests);
        }
    }

    List<Integer> pending(long deviceId) {
        synchronized (backend) {
            return device(deviceId).queue.stream().map(Command::code).toList();
        }
    }

    /**
     * The frames of a firmware image, each a whole device frame (the app writes them to the device as they are):
     * first type 17 (erase) with the image length as 4 bytes LE, then type 15 (write) frames with the 4-byte LE
     * flash offset followed by up to 256 image bytes. Bytes 12..13 = frame index, 14..15 = frames still to follow.
     */
    static List<byte[]> firmwareFrames(byte[] image) {
        int chunks = (image.length + FIRMWARE_CHUNK - 1) / FIRMWARE_CHUNK;
        int total = chunks + 1;
        List<byte[]> frames = new ArrayList<>();
        frames.add(EcgAnalysis.frame(17, 0, total - 1, le32(image.length, new byte[4], 0)));
        for (int i = 0; i < chunks; i++) {
            int off = i * FIRMWARE_CHUNK;
            int len = Math.min(FIRMWARE_CHUNK, image.length - off);
            byte[] payload = new byte[4 + len];
            le32(off, payload, 0);
            System.arraycopy(image, off, payload, 4, len);
            frames.add(EcgAnalysis.frame(15, i + 1, total - 2 - i, payload));
        }
        return frames;
    }

    private static byte[] le32(int v, byte[] b, int at) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) (v >>> (8 * i));
        }
        return b;
    }

    // ---------------------------------------------------------------- requests

    /** POST ecgws/ProcessPacket (runs under the Backend lock). */
    Backend.Reply processPacket(Backend.Account account, Backend.Call call) {
        Element root = document(call);
        Integer code = packetCode(root);
        Long deviceId = longValue(first(root, "DeviceId"));
        if (code == null || deviceId == null) {
            return returnCode(400, RC_BAD_PARAMS, "packet code or DeviceId missing");
        }
        Device d = device(deviceId);
        d.packets.add(new Backend.DevicePacket(deviceId, code, call.body().isEmpty() ? "" : xmlData(call),
                leaves(root)));
        switch (code) {
            case 3: {
                Command c = d.queue.poll();
                return command(deviceId, c == null ? 0 : c.code, c == null ? null : c.data);
            }
            case 17: {
                if (d.appConfig == null) {
                    return returnCode(400, RC_BAD_PARAMS, "no app config update pending");
                }
                String xml = d.appConfig;
                d.appConfig = null;
                return command(deviceId, 111, xml);
            }
            case 16: {
                if (d.configChanges == null) {
                    return returnCode(400, RC_BAD_PARAMS, "no device config update pending");
                }
                Map<String, String> cfg = new LinkedHashMap<>(d.config);
                cfg.putAll(d.configChanges);
                cfg.put("DeviceId", String.valueOf(deviceId));
                d.configChanges = null;
                StringBuilder data = new StringBuilder();
                for (String name : CONFIG_ELEMENTS) {
                    String v = cfg.get(name);
                    boolean text = name.equals("BTMacAddress") || name.equals("BTServiceName") || name.equals("BTCod");
                    if (v == null && name.equals("BTCod")) {
                        continue;
                    }
                    element(data, name, v != null ? v : text ? "" : "0");
                }
                return xml(200, "<Data>" + data + "</Data>", MESSAGE_DATA);
            }
            case 10: {
                Integer index = intValue(first(root, "PacketsIndex"));
                if (d.firmware == null || index == null || index < 0 || index >= d.firmware.size()) {
                    return returnCode(400, RC_BAD_PARAMS, "no firmware or bad PacketsIndex");
                }
                d.firmwareRequests.add(index);
                StringBuilder data = new StringBuilder();
                element(data, "DeviceId", String.valueOf(deviceId));
                element(data, "PacketsTotal", String.valueOf(d.firmware.size()));
                element(data, "PacketsIndex", String.valueOf(index));
                data.append("<FirmwareData>");
                for (int i = index; i < Math.min(index + FIRMWARE_PER_REPLY, d.firmware.size()); i++) {
                    element(data, "FirmwarePacket", Base64.getEncoder().encodeToString(d.firmware.get(i)));
                }
                data.append("</FirmwareData>");
                return xml(200, "<Data>" + data + "</Data>", MESSAGE_DATA);
            }
            case 6:
                for (String name : CONFIG_ELEMENTS) {
                    String v = first(root, name);
                    if (v != null) {
                        d.config.put(name, v);
                    }
                }
                return returnCode(200, RC_ACK, null);
            case 7:
                d.logs.addAll(all(root, "LogPacket"));
                return returnCode(200, RC_ACK, null);
            case 2: // end of the command session
            case 5: // device call data (phone and location)
            case 9: // user preferences
            case 12: // pacemaker data
            case 13: // calibration ECG
                return returnCode(200, RC_ACK, null);
            default:
                return returnCode(400, RC_BAD_PARAMS, "unknown packet code " + code);
        }
    }

    /** POST ecgws/ProcessFullEcg: keeps the ECG for the profile named in packet 11; SessionId = the ECG id. */
    Backend.Reply processFullEcg(Backend.Account account, Backend.Call call) {
        Element root = document(call);
        String profileId = null;
        String remarks = null;
        String noise = null;
        Integer electrodeMask = null;
        Long deviceId = null;
        List<String> symptomIds = new ArrayList<>();
        List<String> frames = new ArrayList<>();
        Map<String, String> info = new LinkedHashMap<>();
        for (Node n = root.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (!(n instanceof Element packet)) {
                continue;
            }
            Integer code = packetCode(packet);
            if (code == null) {
                return returnCode(400, RC_BAD_PARAMS, "a packet without a code");
            }
            Long id = longValue(first(packet, "DeviceId"));
            deviceId = deviceId == null ? id : deviceId;
            switch (code) {
                case 1:
                    for (String name : CONFIG_ELEMENTS) {
                        String v = first(packet, name);
                        if (v != null) {
                            info.put(name, v);
                        }
                    }
                    break;
                case 15:
                    noise = first(packet, "NoiseAlgorithmResult");
                    break;
                case 11:
                    profileId = first(packet, "ProfileId");
                    remarks = first(packet, "Remarks");
                    symptomIds.addAll(all(packet, "Symptom"));
                    break;
                case 8:
                    electrodeMask = EcgAnalysis.electrodeMask(first(packet, "ElectrodesStatus"));
                    break;
                case 4:
                    frames.addAll(all(packet, "ECGPacket"));
                    break;
                default:
                    break;
            }
        }
        if (profileId == null || deviceId == null) {
            return returnCode(400, RC_BAD_PARAMS, "ProfileId or DeviceId missing");
        }
        Backend.Ecg ecg = backend.storeEcg(account, profileId, deviceId, remarks == null ? "" : remarks, symptomIds,
                electrodeMask, frames, noise, xmlData(call));
        if (ecg == null) {
            return returnCode(400, RC_BAD_PARAMS, "no such profile for this user");
        }
        Device d = device(deviceId);
        info.forEach(d.config::putIfAbsent);
        StringBuilder data = new StringBuilder();
        element(data, "SessionId", ecg.id);
        return xml(200, "<Data>" + data + "</Data>", MESSAGE_RETURN_CODE);
    }

    // ---------------------------------------------------------------- XML helpers

    private static String xmlData(Backend.Call call) {
        String body = call.body().trim();
        if (body.startsWith("<")) {
            return body;
        }
        for (String field : body.split("&")) {
            int eq = field.indexOf('=');
            if (eq > 0 && URLDecoder.decode(field.substring(0, eq), StandardCharsets.UTF_8).equals("xmlData")) {
                return URLDecoder.decode(field.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static Element document(Backend.Call call) {
        String xml = xmlData(call);
        if (xml == null) {
            throw new Backend.Fail(returnCode(400, RC_BAD_PARAMS, "form field xmlData missing"));
        }
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Document doc = f.newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
            return doc.getDocumentElement();
        } catch (Exception e) {
            throw new Backend.Fail(returnCode(400, RC_BAD_PARAMS, "xmlData is not XML: " + e.getMessage()));
        }
    }

    static Integer packetCode(Element packet) {
        for (String name : CODE_NAMES) {
            for (String attr : new String[]{name, name.toLowerCase()}) {
                if (packet.hasAttribute(attr)) {
                    return intValue(packet.getAttribute(attr));
                }
            }
        }
        for (String name : CODE_NAMES) {
            for (Node n = packet.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element e && e.getTagName().equals(name)) {
                    return intValue(e.getTextContent());
                }
            }
        }
        return null;
    }

    static String first(Element e, String tag) {
        NodeList l = e.getElementsByTagName(tag);
        return l.getLength() == 0 ? null : l.item(0).getTextContent().trim();
    }

    static List<String> all(Element e, String tag) {
        NodeList l = e.getElementsByTagName(tag);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < l.getLength(); i++) {
            out.add(l.item(i).getTextContent().trim());
        }
        return out;
    }

    /** Every element without child elements: name -> texts, in document order. */
    static Map<String, List<String>> leaves(Element e) {
        Map<String, List<String>> out = new LinkedHashMap<>();
        NodeList l = e.getElementsByTagName("*");
        for (int i = 0; i < l.getLength(); i++) {
            Element el = (Element) l.item(i);
            if (el.getElementsByTagName("*").getLength() == 0) {
                out.computeIfAbsent(el.getTagName(), k -> new ArrayList<>()).add(el.getTextContent().trim());
            }
        }
        out.replaceAll((k, v) -> List.copyOf(v));
        return Map.copyOf(out);
    }

    private static Integer intValue(String s) {
        try {
            return s == null ? null : Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Long longValue(String s) {
        try {
            return s == null ? null : Long.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static void element(StringBuilder sb, String name, String text) {
        sb.append('<').append(name).append('>');
        if (text != null) {
            sb.append(text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
        }
        sb.append("</").append(name).append('>');
    }

    private static Backend.Reply xml(int status, String data, int message) {
        String doc = "<?xml version=\"1.0\" encoding=\"utf-8\"?><HybridPacket>" + data + "<Message>" + message
                + "</Message></HybridPacket>";
        return new Backend.Reply(status, "text/xml; charset=utf-8", doc.getBytes(StandardCharsets.UTF_8), Map.of());
    }

    /**
     * ReturnCodeXmlDto; a failure is a non-2xx status with this body (the app reads its ReturnCode). The reason goes
     * in a header only: Simple XML reads strictly, so an extra element would break the app's parse.
     */
    static Backend.Reply returnCode(int status, int code, String why) {
        StringBuilder data = new StringBuilder();
        element(data, "ReturnCode", String.valueOf(code));
        Backend.Reply r = xml(status, "<Data>" + data + "</Data>", MESSAGE_RETURN_CODE);
        return why == null ? r : new Backend.Reply(r.status(), r.contentType(), r.body(), Map.of("X-Reason", why));
    }

    private static Backend.Reply command(long deviceId, int code, String data) {
        StringBuilder sb = new StringBuilder();
        element(sb, "CommandCode", String.valueOf(code));
        if (data != null) {
            element(sb, "CommandData", data);
        }
        element(sb, "DeviceId", String.valueOf(deviceId));
        return xml(200, "<Data>" + sb + "</Data>", MESSAGE_DATA);
    }
}
