// Stand-in for the app's REST backend (static host, login backend and ECG web service in one), for tests and the
// start only; it is not part of the app. A small in-memory HTTP server on 127.0.0.1 (ephemeral port) that serves
// the endpoints the app's request classes call (com/calbelio/**), with the JSON keys its DTOs require, and
// keeps every request it was sent so that a test can check it through this class.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The backend stand-in. {@code new Backend().start()}, point the app's static base (system property
 * {@code calbelio.static.url}) at {@link #baseUrl()}, add accounts with {@link #addAccount}. auth/init answers
 * {@code loginEndpoint = baseUrl()}, login answers {@code ecgWSUrl = baseUrl() + "ecgws/"}, so this one server
 * serves all three bases.
 */
public final class Backend {

    /** errorCode values of the JSON error body {"error":{"errorCode":n,"errorMessage":s}}. */
    public static final int ERR_CREDENTIALS = 1, ERR_PASSWORD_EXPIRED = 2, ERR_TOKEN = 3, ERR_INVALID = 4,
            ERR_NOT_FOUND = 5, ERR_LIMIT = 6, ERR_OLD_PASSWORD = 7, ERR_FORBIDDEN = 8, ERR_SERVER = 9;

    static final String ECG_WS_PATH = "ecgws/";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
    private static final String[] PROFILE_KEYS = {"firstName", "lastName", "gender", "beltSize", "reference",
            "pacemaker", "birthDate", "mrn", "orderNumber", "isArchived", "requestcontext"};
    private static final SecureRandom RANDOM = new SecureRandom();

    private HttpServer server;
    private ExecutorService pool;
    private final EcgWebService ecgWebService = new EcgWebService(this);

    // Server state; every access holds the lock of this object.
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new LinkedHashMap<>();
    private final Map<String, JsonObject> profiles = new LinkedHashMap<>();
    private final Map<String, Ecg> ecgs = new LinkedHashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private final List<HelpRequest> helpRequests = new ArrayList<>();
    private final List<ForgotPasswordRequest> forgotPasswordRequests = new ArrayList<>();
    private final Map<String, Map<String, String>> symptoms = new LinkedHashMap<>();
    private final Map<String, List<Message>> mainMessages = new LinkedHashMap<>();
    private String latestFirmwareVersion;
    private String latestAppVersion;
    private final String supportEmail = "support@example.com";
    private boolean ecgServiceAvailable = true;
    private final Duration accessTokenLifetime = Duration.ofMinutes(15);
    private final Duration longTermTokenLifetime = Duration.ofDays(30);

    public Backend() {
        Map<String, String> en = new LinkedHashMap<>();
        en.put("1", "Palpitations");
        en.put("2", "Chest pain");
        en.put("3", "Shortness of breath");
        en.put("4", "Dizziness");
        en.put("5", "Fainting");
        en.put("6", "Fatigue");
        symptoms.put("en", en);
        mainMessages.put("en", List.of(new Message("To perform an ECG please make sure you have", null,
                List.of("A private place with a chair", "Water to moisten the electrodes",
                        "An internet connection"))));
    }

    // ---------------------------------------------------------------- life cycle

    /** Binds 127.0.0.1 on an ephemeral port and starts serving. */
    public synchronized Backend start() throws IOException {
        if (server != null) {
            return this;
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::exchange);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
        }
    }

    /** "http://127.0.0.1:PORT/" (static base, login endpoint and backend URL). */
    public synchronized String baseUrl() {
        if (server == null) {
            throw new IllegalStateException("not started");
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The ECG web-service base handed out as ecgWSUrl. */
    public String ecgWsUrl() {
        return baseUrl() + ECG_WS_PATH;
    }

    // ---------------------------------------------------------------- Java API: accounts and tokens

    public synchronized Account addAccount(String email, String password) {
        String key = email.trim().toLowerCase(Locale.ROOT);
        if (accounts.containsKey(key)) {
            throw new IllegalArgumentException("account exists: " + email);
        }
        Account a = new Account(email.trim(), password);
        accounts.put(key, a);
        return a;
    }

    public synchronized Account account(String email) {
        return accounts.get(email.trim().toLowerCase(Locale.ROOT));
    }

    /** Ends every access token now: the app's next authenticated call gets 401 and refreshes with its ltt. */
    public synchronized void expireAccessTokens() {
        tokens.values().removeIf(t -> t.kind == TokenKind.ACCESS);
    }

    /** Ends the long-term (ltt) tokens of one account: the next refresh fails and the session ends. */
    public synchronized void revokeLongTermTokens(String email) {
        Account a = account(email);
        tokens.values().removeIf(t -> t.kind == TokenKind.LTT && t.account == a);
    }

    // ---------------------------------------------------------------- Java API: content

    /** System messages of users/main-menu for one language. */
    public synchronized void setMainMessages(String lang, List<Message> messages) {
        mainMessages.put(lang, List.copyOf(messages));
    }

    public synchronized void setLatestVersions(String firmwareVersion, String appVersion) {
        latestFirmwareVersion = firmwareVersion;
        latestAppVersion = appVersion;
    }

    /** Takes the ECG web service (ecgws/ProcessPacket, ProcessFullEcg) out of service (503) or back into it. */
    public synchronized void setEcgServiceAvailable(boolean available) {
        ecgServiceAvailable = available;
    }

    // ---------------------------------------------------------------- Java API: profiles and ECGs

    /** Adds a profile for an account as POST v2/profiles would; fields use the wire keys. Returns its id. */
    public synchronized String addProfile(String email, Map<String, Object> fields) {
        Account a = requireAccount(email);
        JsonObject body = GSON.toJsonTree(fields).getAsJsonObject();
        try {
            return createProfile(a, body).get("id").getAsString();
        } catch (Fail f) {
            throw new IllegalArgumentException(new String(f.reply.body(), StandardCharsets.UTF_8));
        }
    }

    /** The stored profiles of an account (wire keys, with the computed ECG fields). */
    public synchronized List<Map<String, Object>> profiles(String email) {
        Account a = requireAccount(email);
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject p : profiles.values()) {
            if (a.id.equals(p.get("userId").getAsString())) {
                out.add(toMap(profileJson(p, true)));
            }
        }
        return out;
    }

    public synchronized Map<String, Object> profile(String profileId) {
        JsonObject p = profiles.get(profileId);
        return p == null ? null : toMap(profileJson(p, true));
    }

    public synchronized List<Ecg> ecgs(String profileId) {
        List<Ecg> out = new ArrayList<>();
        for (Ecg e : ecgs.values()) {
            if (e.profileId.equals(profileId)) {
                out.add(e);
            }
        }
        return out;
    }

    public synchronized Ecg ecg(String ecgId) {
        return ecgs.get(ecgId);
    }

    /** Every address an ECG was shared with (ecgs/{id}/share), in request order. */
    public synchronized List<String> sharedEmails(String ecgId) {
        Ecg e = ecgs.get(ecgId);
        return e == null ? List.of() : List.copyOf(e.sharedWith);
    }

    /**
     * Keeps an ECG for an account from an upload document (the xmlData of POST ecgws/ProcessFullEcg, e.g. the
     * app's HybridPacketsPayload as its PacketEncoder writes it), through the same path as the upload. Returns the
     * stored ECG; a refused upload throws IllegalArgumentException with the reply.
     */
    public synchronized Ecg upload(String email, String xmlData) {
        Call call = new Call("POST", ECG_WS_PATH + "ProcessFullEcg", new String[0], Map.of(), Map.of(), xmlData);
        Reply reply;
        try {
            reply = ecgWebService.processFullEcg(requireAccount(email), call);
        } catch (Fail f) {
            reply = f.reply;
        }
        String body = new String(reply.body(), StandardCharsets.UTF_8);
        java.util.regex.Matcher id = java.util.regex.Pattern.compile("<SessionId>([^<]+)</SessionId>").matcher(body);
        if (reply.status() != 200 || !id.find()) {
            throw new IllegalArgumentException(body);
        }
        return ecgs.get(id.group(1));
    }

    public synchronized List<HelpRequest> helpRequests() {
        return List.copyOf(helpRequests);
    }

    public synchronized List<ForgotPasswordRequest> forgotPasswordRequests() {
        return List.copyOf(forgotPasswordRequests);
    }

    /** Every HTTP request served, in order. */
    public synchronized List<Request> requests() {
        return List.copyOf(requests);
    }

    // ---------------------------------------------------------------- Java API: device commands (ProcessPacket)

    /** Queues a server command without CommandData (e.g. 101, 102, 103, 104, 105, 110). */
    public void queueCommand(long deviceId, int commandCode) {
        ecgWebService.queue(deviceId, commandCode, null);
    }

    /** Queues a server command for a device; CommandData is sent as given (null = none). */
    public void queueCommand(long deviceId, int commandCode, String commandData) {
        ecgWebService.queue(deviceId, commandCode, commandData);
    }

    /** Queues a command whose CommandData is the Base64 of the bytes (112 raw, 114 pacemaker, 115 calibration). */
    public void queueCommand(long deviceId, int commandCode, byte[] commandData) {
        ecgWebService.queue(deviceId, commandCode, Base64.getEncoder().encodeToString(commandData));
    }

    /** Sets a firmware image for a device and queues command 109; the app then fetches its frames (packet 10). */
    public void setFirmware(long deviceId, byte[] image) {
        ecgWebService.setFirmware(deviceId, image);
    }

    /** Queues command 108; packet 16 then gets the device's last reported config with these elements changed. */
    public void updateDeviceConfig(long deviceId, Map<String, String> changes) {
        ecgWebService.updateDeviceConfig(deviceId, changes);
    }

    /** Queues command 111; packet 17 then gets this text (holding a {@code <Data>..</Data>} document). */
    public void updateAppConfig(long deviceId, String dataXml) {
        ecgWebService.updateAppConfig(deviceId, dataXml);
    }

    public List<DevicePacket> devicePackets(long deviceId) {
        return ecgWebService.packets(deviceId);
    }

    /** LogPacket texts the app uploaded for the device (packet 7), in order. */
    public List<String> deviceLogs(long deviceId) {
        return ecgWebService.logs(deviceId);
    }

    /** The device's config as last reported (packet 6), element name -> text. */
    public Map<String, String> deviceConfig(long deviceId) {
        return ecgWebService.config(deviceId);
    }

    /** PacketsIndex values the app asked firmware for (packet 10). */
    public List<Integer> firmwareRequests(long deviceId) {
        return ecgWebService.firmwareRequests(deviceId);
    }

    /** Commands still queued for the device. */
    public List<Integer> pendingCommands(long deviceId) {
        return ecgWebService.pending(deviceId);
    }

    /** The device frames (Base64-decoded FirmwarePacket values) made from an image; see EcgWebService. */
    public static List<byte[]> firmwareFrames(byte[] image) {
        return EcgWebService.firmwareFrames(image);
    }

    // ---------------------------------------------------------------- public record types

    public static final class Account {
        public final String id = UUID.randomUUID().toString();
        public final String email;
        private String password;
        public boolean professional;
        /** auth/init answers 401 errorCode 2 with a restricted token until the password is changed. */
        public boolean passwordExpired;
        /** A temporary password: like an expired one, it must be replaced at the first sign-in. */
        public boolean firstLogin;
        public boolean enabled = true;
        public boolean withService;
        public boolean skipSymptoms;
        public boolean previewEnabled = true;
        public boolean allowSkipGuidanceScreen;
        public boolean canAddProfiles = true;
        public boolean canArchiveProfiles = true;
        public Boolean canSendEcgViaEmail = true;
        public Boolean autoSendEcg = false;
        public boolean sendReportsByEmail;
        public boolean useQtcF;
        public String firstName = "Test";
        public String lastName = "User";
        public String salutation = "";
        public String phoneNumber = "";
        public Integer organizationId;
        public String organizationName;
        public int maxProfiles = 10;
        public int samplingRate = 500;
        public int previewSamplingRate = 500;
        public int rejectionPeriod = 30;
        public int baselineTimeout = 10;
        public int previewThreshold = 3;
        public List<Integer> channelTimes = List.of(5, 5, 14, 5, 5, 5, 5, 5);
        public List<Integer> previewChannelTimes = List.of(5, 5, 5, 5, 5, 5, 5, 5);
        public final String dateTimeActivated = LocalDateTime.now().format(DATE_TIME);

        Account(String email, String password) {
            this.email = email;
            this.password = password;
        }

        public Account professional(boolean v) { professional = v; return this; }
        public Account passwordExpired(boolean v) { passwordExpired = v; return this; }
        public Account name(String first, String last) { firstName = first; lastName = last; return this; }
        public Account maxProfiles(int v) { maxProfiles = v; return this; }

        public synchronized String password() { return password; }

        /** 5 NonProfessionalStandalone, 6 ProfessionalStandalone, 7/8 the same in an organization. */
        public int roleId() {
            return organizationName == null ? (professional ? 6 : 5) : (professional ? 8 : 7);
        }
    }

    /** One stored ECG (from ProcessFullEcg); its id is also the upload's SessionId. */
    public static final class Ecg {
        public final String id;
        public final String profileId;
        public final long deviceId;
        public final String dateTime;
        public final String remarks;
        public final List<String> symptomIds;
        /** Electrode status bit mask from packet 8 (bit set = electrode off), null when not decodable. */
        public final Integer electrodeMask;
        public final EcgAnalysis analysis;
        /** The uploaded HybridPackets document. */
        public final String xml;
        final List<String> sharedWith = new ArrayList<>();
        boolean viewed;
        public boolean viewedInPortal;

        Ecg(String id, String profileId, long deviceId, String dateTime, String remarks, List<String> symptomIds,
            Integer electrodeMask, EcgAnalysis analysis, String xml) {
            this.id = id;
            this.profileId = profileId;
            this.deviceId = deviceId;
            this.dateTime = dateTime;
            this.remarks = remarks;
            this.symptomIds = List.copyOf(symptomIds);
            this.electrodeMask = electrodeMask;
            this.analysis = analysis;
            this.xml = xml;
        }

        /** True once the app has fetched the ECG's data (ecgs/{id}). */
        public boolean viewed() {
            return viewed;
        }
    }

    public record Message(String title, String body, List<String> bullets) {
    }

    public record HelpRequest(String email, String subject, String body, String contactMeAt) {
    }

    public record ForgotPasswordRequest(String email, boolean knownAccount) {
    }

    public record DevicePacket(long deviceId, int code, String xml, Map<String, List<String>> fields) {
        /** The first text of an element anywhere in the packet, or null. */
        public String first(String element) {
            List<String> v = fields.get(element);
            return v == null || v.isEmpty() ? null : v.get(0);
        }
    }

    /** One served HTTP request; headers are looked up without regard to case. */
    public record Request(String method, String path, String query, Map<String, String> headers, String body,
                          int status) {
        public String header(String name) {
            return headers.get(name);
        }
    }

    enum TokenKind { LOGIN, ACCESS, LTT, RESTRICTED }

    static final class Token {
        final String value = newToken();
        final TokenKind kind;
        final Account account;
        final String deviceId;
        final long expiresAt;

        Token(TokenKind kind, Account account, String deviceId, Duration lifetime) {
            this.kind = kind;
            this.account = account;
            this.deviceId = deviceId;
            this.expiresAt = System.currentTimeMillis() + lifetime.toMillis();
        }

        boolean live() {
            return System.currentTimeMillis() < expiresAt;
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    record Reply(int status, String contentType, byte[] body, Map<String, String> headers) {
    }

    /** Thrown to end a request with a given reply. */
    static final class Fail extends RuntimeException {
        final transient Reply reply;

        Fail(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    record Call(String method, String path, String[] segments, Map<String, String> query, Map<String, String> headers,
                String body) {
        String header(String name) {
            return headers.get(name);
        }
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        Call call = null;
        try {
            String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            ex.getRequestHeaders().forEach((k, v) -> headers.put(k, v.isEmpty() ? "" : v.get(0)));
            // java.net.HttpURLConnection cannot send PATCH; a POST that names PATCH in the override header is one.
            String override = headers.get("X-HTTP-Method-Override");
            if ("POST".equals(method) && override != null) {
                method = override.toUpperCase(Locale.ROOT);
            }
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
            path = path.startsWith("/") ? path.substring(1) : path;
            String[] raw = path.isEmpty() ? new String[0] : path.split("/");
            String[] segments = new String[raw.length];
            for (int i = 0; i < raw.length; i++) {
                segments[i] = URLDecoder.decode(raw[i], StandardCharsets.UTF_8);
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            call = new Call(method, path, segments, query(ex.getRequestURI().getRawQuery()), headers, body);
            synchronized (this) {
                try {
                    reply = route(call);
                } catch (Fail f) {
                    reply = f.reply;
                } catch (RuntimeException e) {
                    reply = jsonError(500, ERR_SERVER, "stand-in failure: " + e);
                }
                requests.add(new Request(method, path, ex.getRequestURI().getRawQuery(),
                        Collections.unmodifiableMap(headers), body, reply.status));
            }
        } catch (RuntimeException e) {
            reply = jsonError(500, ERR_SERVER, "stand-in failure: " + e);
        }
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String part : raw.split("&")) {
                int eq = part.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8);
                q.put(k, v);
            }
        }
        return q;
    }

    private Reply route(Call c) {
        String[] s = c.segments;
        String p = c.path;
        if (p.equals("auth/init")) {
            return only(c, "POST", () -> initLogin(c));
        }
        // The login path as the app means it (loginEndpoint + "users/login"); see the report on the URL.
        if (p.startsWith("users/login")) {
            return only(c, "POST", () -> login(c));
        }
        if (p.equals("auth/refresh")) {
            return only(c, "POST", () -> refresh(c));
        }
        if (p.equalsIgnoreCase("info/Staticlinks")) {
            return only(c, "GET", () -> infoLinks(c));
        }
        if (p.equals("users/forgotPassword")) {
            return only(c, "POST", () -> forgotPassword(c));
        }
        if (p.equals("users/me/password")) {
            return only(c, "PUT", () -> changePassword(c));
        }
        if (p.equals("users/me")) {
            return only(c, "PUT", () -> putUser(c));
        }
        if (p.equals("users/me/help")) {
            return only(c, "POST", () -> customerService(c));
        }
        if (p.equals("users/main-menu")) {
            return only(c, "GET", () -> mainMenu(c));
        }
        if (s.length >= 2 && s[0].equals("v2") && s[1].equals("profiles")) {
            if (s.length == 2) {
                return c.method.equals("POST") ? postProfile(c) : only(c, "GET", () -> getProfiles(c));
            }
            if (s.length == 3) {
                return only(c, "PATCH", () -> patchProfile(c, s[2]));
            }
            if (s.length == 4 && s[3].equals("ecgs")) {
                return only(c, "GET", () -> profileEcgs(c, s[2]));
            }
        }
        if (s.length == 4 && s[0].equals("profiles") && s[2].equals("ecgs") && s[3].equals("headers")) {
            return only(c, "GET", () -> ecgHeaders(c, s[1]));
        }
        if (s.length >= 2 && s[0].equals("ecgs")) {
            if (s.length == 2 && s[1].equals("symptoms")) {
                return only(c, "GET", () -> symptomList(c));
            }
            if (s.length == 2) {
                return only(c, "GET", () -> ecgData(c, s[1]));
            }
            if (s.length == 3 && s[2].equals("data-validation")) {
                return only(c, "GET", () -> dataValidation(c, s[1]));
            }
            if (s.length == 3 && s[2].equals("share")) {
                return only(c, "POST", () -> share(c, s[1]));
            }
            if (s.length == 4 && s[2].equals("leads") && s[3].endsWith(".svg")) {
                return only(c, "GET", () -> leadImage(s[1], s[3].substring(0, s[3].length() - 4)));
            }
        }
        if (s.length == 2 && (s[0] + "/").equals(ECG_WS_PATH)) {
            if (!ecgServiceAvailable) {
                return EcgWebService.returnCode(503, EcgWebService.RC_ERROR, "the ECG web service is out of service");
            }
            if (s[1].equals("ProcessPacket")) {
                return only(c, "POST", () -> ecgWebService.processPacket(authenticated(c), c));
            }
            if (s[1].equals("ProcessFullEcg")) {
                return only(c, "POST", () -> ecgWebService.processFullEcg(authenticated(c), c));
            }
        }
        if (s.length == 2 && (s[0].equals("pages") || s[0].equals("general-info"))) {
            return only(c, "GET", () -> page(s[1]));
        }
        return jsonError(404, ERR_NOT_FOUND, "no such endpoint: " + c.method + " " + p);
    }

    private static Reply only(Call c, String method, java.util.function.Supplier<Reply> handler) {
        if (!c.method.equals(method)) {
            return jsonError(405, ERR_INVALID, c.method + " not allowed on " + c.path);
        }
        return handler.get();
    }

    static Reply json(int status, JsonElement body, Map<String, String> headers) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8),
                headers);
    }

    static Reply json(JsonElement body) {
        return json(200, body, Map.of());
    }

    static Reply jsonError(int status, int errorCode, String message) {
        return json(status, errorBody(errorCode, message), Map.of());
    }

    static JsonObject errorBody(int errorCode, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("errorCode", errorCode);
        error.addProperty("errorMessage", message);
        JsonObject o = new JsonObject();
        o.add("error", error);
        return o;
    }

    static Fail fail(int status, int errorCode, String message) {
        return new Fail(jsonError(status, errorCode, message));
    }

    /** {key: value, ...} with nulls kept (the app's decoder needs required keys even when null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement e ? e : GSON.toJsonTree(v));
        }
        return o;
    }

    private static JsonObject jsonBody(Call c) {
        try {
            JsonElement e = JsonParser.parseString(c.body);
            if (e.isJsonObject()) {
                return e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw fail(400, ERR_INVALID, "body is not a JSON object");
    }

    private static String string(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && e.isJsonPrimitive()) {
                return e.getAsString();
            }
        }
        return null;
    }

    private static String requireString(JsonObject o, String key) {
        String v = string(o, key);
        if (v == null || v.isBlank()) {
            throw fail(400, ERR_INVALID, "missing " + key);
        }
        return v;
    }

    private static String newToken() {
        byte[] b = new byte[24];
        RANDOM.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private Token issue(TokenKind kind, Account a, String deviceId, Duration lifetime) {
        tokens.values().removeIf(t -> !t.live());
        Token t = new Token(kind, a, deviceId, lifetime);
        tokens.put(t.value, t);
        return t;
    }

    private Token token(String value, TokenKind kind) {
        Token t = value == null ? null : tokens.get(value.trim());
        return t != null && t.kind == kind && t.live() ? t : null;
    }

    /** The account of a live access token in the Authorization header, else 401 (the app then refreshes). */
    Account authenticated(Call c) {
        String value = c.header("Authorization");
        Token t = token(value, TokenKind.ACCESS);
        if (t == null) {
            if (token(value, TokenKind.RESTRICTED) != null) {
                throw fail(403, ERR_FORBIDDEN, "the password must be changed first");
            }
            throw fail(401, ERR_TOKEN, value == null || value.isBlank() ? "no token" : "token invalid or expired");
        }
        if (!t.account.enabled) {
            throw fail(403, ERR_FORBIDDEN, "account disabled");
        }
        return t.account;
    }

    private Account requireAccount(String email) {
        Account a = account(email);
        if (a == null) {
            throw new IllegalArgumentException("no account " + email);
        }
        return a;
    }

    private static String lang(Call c) {
        String h = c.header("Accept-Language");
        if (h == null || h.isBlank()) {
            return "en";
        }
        return h.split("[,;]")[0].trim().split("[-_]")[0].toLowerCase(Locale.ROOT);
    }

    // ---------------------------------------------------------------- login, refresh, password

    private Reply initLogin(Call c) {
        JsonObject b = jsonBody(c);
        String email = string(b, "email", "userName", "username", "user", "login");
        String password = string(b, "password");
        Account a = email == null ? null : account(email);
        if (a == null || password == null || !password.equals(a.password())) {
            return jsonError(401, ERR_CREDENTIALS, "invalid user name or password");
        }
        if (!a.enabled) {
            return jsonError(403, ERR_CREDENTIALS, "account disabled");
        }
        if (a.passwordExpired || a.firstLogin) {
            Token restricted = issue(TokenKind.RESTRICTED, a, null, Duration.ofMinutes(10));
            return json(401, errorBody(ERR_PASSWORD_EXPIRED, a.firstLogin ? "a new password must be set at first login"
                    : "password expired"), Map.of("Authorization", restricted.value));
        }
        Token login = issue(TokenKind.LOGIN, a, null, Duration.ofMinutes(2));
        return json(obj("loginEndpoint", baseUrl(), "loginToken", login.value));
    }

    private Reply login(Call c) {
        JsonObject b = jsonBody(c);
        Token login = token(string(b, "loginToken"), TokenKind.LOGIN);
        if (login == null) {
            return jsonError(401, ERR_TOKEN, "login token invalid, used or expired");
        }
        tokens.remove(login.value);
        Account a = login.account;
        Token ltt = issue(TokenKind.LTT, a, c.header("Device-Id"), longTermTokenLifetime);
        Token access = issue(TokenKind.ACCESS, a, c.header("Device-Id"), accessTokenLifetime);
        return json(200, obj("response", userDetails(a)), Map.of("ltt", ltt.value, "Authorization", access.value));
    }

    private Reply refresh(Call c) {
        Token ltt = token(c.header("ltt"), TokenKind.LTT);
        if (ltt == null) {
            return jsonError(401, ERR_TOKEN, "long-term token invalid or expired");
        }
        if (ltt.deviceId != null && !ltt.deviceId.equals(c.header("Device-Id"))) {
            return jsonError(401, ERR_TOKEN, "long-term token belongs to another device");
        }
        if (!ltt.account.enabled) {
            return jsonError(403, ERR_FORBIDDEN, "account disabled");
        }
        Token access = issue(TokenKind.ACCESS, ltt.account, ltt.deviceId, accessTokenLifetime);
        return json(200, obj("response", userDetails(ltt.account)),
                Map.of("ltt", ltt.value, "Authorization", access.value));
    }

    private Reply changePassword(Call c) {
        String value = c.header("Authorization");
        Token t = token(value, TokenKind.RESTRICTED);
        if (t == null) {
            t = token(value, TokenKind.ACCESS);
        }
        if (t == null) {
            return jsonError(401, ERR_TOKEN, "token invalid or expired");
        }
        JsonObject b = jsonBody(c);
        String oldPassword = string(b, "oldPassword");
        String newPassword = requireString(b, "newPassword");
        Account a = t.account;
        synchronized (a) {
            if (!a.password.equals(oldPassword)) {
                return jsonError(400, ERR_OLD_PASSWORD, "the current password is wrong");
            }
            if (newPassword.equals(oldPassword)) {
                return jsonError(400, ERR_INVALID, "the new password must differ from the current one");
            }
            a.password = newPassword;
        }
        a.passwordExpired = false;
        a.firstLogin = false;
        if (t.kind == TokenKind.RESTRICTED) {
            tokens.remove(t.value);
        }
        return json(obj("response", true));
    }

    private Reply forgotPassword(Call c) {
        // The app sends this one through its authenticated request class, often with an empty token: no 401 here.
        String email = requireString(jsonBody(c), "email").trim();
        boolean known = account(email) != null;
        forgotPasswordRequests.add(new ForgotPasswordRequest(email, known));
        if (!email.contains("@")) {
            return jsonError(400, ERR_INVALID, "not an e-mail address");
        }
        if (!known) {
            return jsonError(400, ERR_NOT_FOUND, "no account for this e-mail address");
        }
        return json(obj("error", null, "response", true));
    }

    // ---------------------------------------------------------------- user

    JsonObject userDetails(Account a) {
        int unviewed = 0;
        for (Ecg e : ecgs.values()) {
            JsonObject p = profiles.get(e.profileId);
            if (!e.viewed && p != null && a.id.equals(p.get("userId").getAsString())) {
                unviewed++;
            }
        }
        return obj(
                "calbelioRejectionPeriod", a.rejectionPeriod,
                "allowSkipGuidanceScreen", a.allowSkipGuidanceScreen,
                "passwordExpired", a.passwordExpired,
                "calbelioSamplingRate", a.samplingRate,
                "calbelioChannelsTimes", a.channelTimes,
                "calbelioPreviewChannelsTimes", a.previewChannelTimes,
                "calbelioPreviewSamplingRate", a.previewSamplingRate,
                "calbelioBaselineTimeout", a.baselineTimeout,
                "calbelioPreviewThreshold", a.previewThreshold,
                "skipSymptoms", a.skipSymptoms,
                "backendUrl", baseUrl(),
                "unviewedEcgs", unviewed,
                "roleId", a.roleId(),
                "calbelioPreviewEnabled", a.previewEnabled,
                "maxProfiles", a.maxProfiles,
                "useQtcF", a.useQtcF,
                "showAutoMeasurements", a.professional,
                "organization", organization(a),
                "canLogIntoPortal", a.professional,
                "canViewEcgs", true,
                "canEditInterpretation", a.professional,
                "canManageNonProUsers", a.professional && a.organizationName != null,
                "canViewReports", a.professional,
                "id", a.id,
                "firstName", a.firstName,
                "lastName", a.lastName,
                "salutation", a.salutation,
                "userName", a.email,
                "withService", a.withService,
                "enabled", a.enabled,
                "phoneNumber", a.phoneNumber,
                "ecgWSUrl", ecgWsUrl(),
                "canAddProfiles", a.canAddProfiles,
                "canSendEcgViaEmail", a.canSendEcgViaEmail,
                "autoSendEcg", a.autoSendEcg,
                "canArchiveProfiles", a.canArchiveProfiles);
    }

    private static JsonElement organization(Account a) {
        if (a.organizationName == null) {
            return JsonNull.INSTANCE;
        }
        return obj("organizationId", a.organizationId, "organizationName", a.organizationName,
                "organizationType", 1, "serviceType", a.withService ? 1 : 0, "useOrders", false);
    }

    private Reply putUser(Call c) {
        Account a = authenticated(c);
        JsonObject b = jsonBody(c);
        String first = string(b, "firstName");
        String last = string(b, "lastName");
        if ((first != null && first.isBlank()) || (last != null && last.isBlank())) {
            return jsonError(400, ERR_INVALID, "names must not be blank");
        }
        if (first != null) {
            a.firstName = first;
        }
        if (last != null) {
            a.lastName = last;
        }
        String salutation = string(b, "salutation");
        if (salutation != null) {
            a.salutation = salutation;
        }
        JsonElement send = b.get("sendEcgsToMyself");
        if (send != null && !send.isJsonNull()) {
            a.sendReportsByEmail = send.getAsBoolean();
            // The same account setting as the login reply's autoSendEcg.
            a.autoSendEcg = a.sendReportsByEmail;
        }
        return json(obj("response", obj(
                "id", a.id, "roleId", a.roleId(), "firstName", a.firstName, "lastName", a.lastName,
                "salutation", a.salutation, "userName", a.email, "maxProfiles", a.maxProfiles, "enabled", a.enabled,
                "organization", organization(a), "withService", a.withService, "canLogIntoPortal", a.professional,
                "canViewEcgs", true, "canEditInterpretation", a.professional,
                "canManageNonProUsers", a.professional && a.organizationName != null,
                "canViewReports", a.professional, "phoneNumber", a.phoneNumber,
                "dateTimeActivated", a.dateTimeActivated, "sendReportsByEmail", a.sendReportsByEmail)));
    }

    private Reply customerService(Call c) {
        Account a = authenticated(c);
        JsonObject b = jsonBody(c);
        String subject = requireString(b, "subject");
        String text = requireString(b, "body");
        helpRequests.add(new HelpRequest(a.email, subject, text, string(b, "contactMeAt")));
        return json(obj("error", null, "response", true));
    }

    // ---------------------------------------------------------------- info

    private Reply infoLinks(Call c) {
        String type = c.query.getOrDefault("devicetype", "").toUpperCase(Locale.ROOT);
        if (!type.equals("ANDROID") && !type.equals("IOS")) {
            return jsonError(400, ERR_INVALID, "unknown devicetype");
        }
        JsonArray links = new JsonArray();
        String base = baseUrl() + "pages/";
        // The app appends "<lang>.html" to the terms and privacy links, and takes the help link as a path on the
        // static host behind "general-info".
        String[][] all = {{"TermsOfUse", base + "terms_"}, {"PrivacyStatement", base + "privacy_"},
                {"Help", "/help"}, {"MoreInfo", base + "more-info"}, {"CustServiceEmail", supportEmail}};
        for (String[] l : all) {
            links.add(obj("linkType", l[0], "url", l[1], "deviceType", type));
        }
        return json(obj("response", links));
    }

    private Reply page(String name) {
        // "terms_en.html": the page in a language (all pages are in English here).
        String html = Pages.page(name.replaceFirst("_[a-z]{2}\\.html$", ""));
        if (html == null) {
            return new Reply(404, "text/plain; charset=utf-8", "no such page".getBytes(StandardCharsets.UTF_8),
                    Map.of());
        }
        return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), Map.of());
    }

    private Reply mainMenu(Call c) {
        Account a = authenticated(c);
        List<Message> messages = mainMessages.getOrDefault(lang(c), mainMessages.getOrDefault("en", List.of()));
        JsonArray list = new JsonArray();
        for (Message m : messages) {
            list.add(obj("title", m.title, "body", m.body, "bullets", m.bullets));
        }
        boolean newInfo = false;
        for (JsonObject p : profiles.values()) {
            if (a.id.equals(p.get("userId").getAsString()) && hasNewEcgInfo(p)) {
                newInfo = true;
            }
        }
        return json(obj("error", null, "response", obj("latestFirmwareVersion", latestFirmwareVersion,
                "latestAppVersion", latestAppVersion, "hasNewEcgInfo", newInfo, "systemMessages", list)));
    }

    private Map<String, String> symptomNames(String lang) {
        return symptoms.getOrDefault(lang, symptoms.getOrDefault("en", Map.of()));
    }

    private Reply symptomList(Call c) {
        authenticated(c);
        JsonArray list = new JsonArray();
        symptomNames(lang(c)).forEach((id, name) -> list.add(obj("symptomName", name, "symptomsId", id)));
        return json(obj("response", list));
    }

    // ---------------------------------------------------------------- profiles

    private JsonObject ownedProfile(Account a, String profileId) {
        JsonObject p = profiles.get(profileId);
        if (p == null || !a.id.equals(p.get("userId").getAsString())) {
            throw fail(404, ERR_NOT_FOUND, "no such profile");
        }
        return p;
    }

    private static void applyProfileFields(JsonObject target, JsonObject body) {
        for (String k : PROFILE_KEYS) {
            JsonElement v = body.get(k);
            if (v == null) {
                continue;
            }
            if (v.isJsonNull()) {
                target.remove(k);
                continue;
            }
            boolean bool = k.equals("pacemaker") || k.equals("isArchived");
            if (!v.isJsonPrimitive() || (bool != v.getAsJsonPrimitive().isBoolean())) {
                throw fail(400, ERR_INVALID, "bad value for " + k);
            }
            target.add(k, v.deepCopy());
        }
        String gender = string(target, "gender");
        if (gender != null && !gender.equals("Male") && !gender.equals("Female")) {
            throw fail(400, ERR_INVALID, "gender must be Male or Female");
        }
        String belt = string(target, "beltSize");
        // "None": no belt size chosen yet (the app's profile form sends it until a size is picked).
        if (belt != null && !List.of("S", "M", "L", "XL", "None").contains(belt)) {
            throw fail(400, ERR_INVALID, "beltSize must be S, M, L, XL or None");
        }
        for (String k : new String[]{"firstName", "lastName"}) {
            String v = string(target, k);
            if (v == null || v.isBlank()) {
                throw fail(400, ERR_INVALID, k + " is required");
            }
        }
    }

    private JsonObject createProfile(Account a, JsonObject body) {
        if (!a.canAddProfiles) {
            throw fail(403, ERR_FORBIDDEN, "this account cannot add profiles");
        }
        long active = profiles.values().stream().filter(p -> a.id.equals(p.get("userId").getAsString())
                && !p.get("isArchived").getAsBoolean()).count();
        if (active >= a.maxProfiles) {
            throw fail(400, ERR_LIMIT, "profile limit reached (" + a.maxProfiles + ")");
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", UUID.randomUUID().toString());
        p.addProperty("userId", a.id);
        p.addProperty("isArchived", false);
        applyProfileFields(p, body);
        profiles.put(p.get("id").getAsString(), p);
        return p;
    }

    private boolean hasNewEcgInfo(JsonObject p) {
        String id = p.get("id").getAsString();
        return ecgs.values().stream().anyMatch(e -> e.profileId.equals(id) && !e.viewed);
    }

    /** The wire form with the last ECG date; detailed adds the other ECG figures computed from the stored ECGs. */
    private JsonObject profileJson(JsonObject p, boolean detailed) {
        JsonObject o = p.deepCopy();
        String id = p.get("id").getAsString();
        int unviewed = 0;
        String last = null;
        for (Ecg e : ecgs.values()) {
            if (e.profileId.equals(id)) {
                unviewed += e.viewed ? 0 : 1;
                last = last == null || e.dateTime.compareTo(last) > 0 ? e.dateTime : last;
            }
        }
        // The summary keeps the date of the last ECG: perform ECG (UserProfileRedirectCoroutine) reads it from
        // the summary list to tell a profile's first ECG.
        o.addProperty("lastEcgDateTime", last);
        if (detailed) {
            o.addProperty("unviewedEcgsCount", unviewed);
            o.addProperty("hasNewEcgInfo", unviewed > 0);
        }
        return o;
    }

    private static int pageSize(Call c) {
        String v = c.query.get("pageSize");
        try {
            int n = v == null ? Integer.MAX_VALUE : Integer.parseInt(v);
            if (n <= 0) {
                throw new NumberFormatException();
            }
            return n;
        } catch (NumberFormatException e) {
            throw fail(400, ERR_INVALID, "bad pageSize");
        }
    }

    private Reply getProfiles(Call c) {
        Account a = authenticated(c);
        boolean detailed = !"false".equalsIgnoreCase(c.query.get("detailed"));
        String archived = c.query.get("isArchived");
        Boolean wantArchived = "true".equalsIgnoreCase(archived) ? Boolean.TRUE
                : "false".equalsIgnoreCase(archived) ? Boolean.FALSE : null;
        int pageSize = pageSize(c);
        JsonArray list = new JsonArray();
        for (JsonObject p : profiles.values()) {
            if (list.size() < pageSize && a.id.equals(p.get("userId").getAsString())
                    && (wantArchived == null || wantArchived == p.get("isArchived").getAsBoolean())) {
                list.add(profileJson(p, detailed));
            }
        }
        return json(obj("error", null, "response", list));
    }

    private Reply postProfile(Call c) {
        Account a = authenticated(c);
        return json(obj("response", profileJson(createProfile(a, jsonBody(c)), true)));
    }

    private Reply patchProfile(Call c, String profileId) {
        Account a = authenticated(c);
        JsonObject p = ownedProfile(a, profileId);
        JsonObject b = jsonBody(c);
        String bodyId = string(b, "id");
        if (bodyId != null && !bodyId.equals(profileId)) {
            return jsonError(400, ERR_INVALID, "id in the body differs from the path");
        }
        JsonElement archive = b.get("isArchived");
        if (archive != null && archive.isJsonPrimitive() && archive.getAsJsonPrimitive().isBoolean()
                && archive.getAsBoolean() && !p.get("isArchived").getAsBoolean() && !a.canArchiveProfiles) {
            return jsonError(403, ERR_FORBIDDEN, "this account cannot archive profiles");
        }
        JsonObject updated = p.deepCopy();
        applyProfileFields(updated, b);
        if (!updated.has("isArchived")) {
            updated.addProperty("isArchived", false);
        }
        profiles.put(profileId, updated);
        return json(obj("response", profileJson(updated, true)));
    }

    // ---------------------------------------------------------------- ECGs

    private Ecg ownedEcg(Account a, String ecgId) {
        Ecg e = ecgs.get(ecgId);
        JsonObject p = e == null ? null : profiles.get(e.profileId);
        if (p == null || !a.id.equals(p.get("userId").getAsString())) {
            throw fail(404, ERR_NOT_FOUND, "no such ECG");
        }
        return e;
    }

    private List<Ecg> newestFirst(String profileId) {
        List<Ecg> list = ecgs(profileId);
        Collections.reverse(list);
        return list;
    }

    private Reply profileEcgs(Call c, String profileId) {
        Account a = authenticated(c);
        ownedProfile(a, profileId);
        int pageSize = pageSize(c);
        List<Ecg> all = newestFirst(profileId);
        JsonArray list = new JsonArray();
        for (Ecg e : all.subList(0, Math.min(pageSize, all.size()))) {
            list.add(obj("ecgId", e.id, "ecgDateTime", e.dateTime, "unviewedInPortal", !e.viewedInPortal,
                    "hasFindings", e.analysis.hasFindings(), "hasNewInfo", !e.viewed));
        }
        return json(obj("error", null, "response", obj("ecgs", list), "totalCount", all.size(),
                "actualCount", list.size()));
    }

    private Reply ecgHeaders(Call c, String profileId) {
        Account a = authenticated(c);
        ownedProfile(a, profileId);
        JsonArray list = new JsonArray();
        for (Ecg e : newestFirst(profileId)) {
            list.add(obj("ecgId", e.id, "ecgDateTime", e.dateTime));
        }
        return json(obj("error", null, "response", list));
    }

    private Reply ecgData(Call c, String ecgId) {
        Account a = authenticated(c);
        Ecg e = ownedEcg(a, ecgId);
        String compareTo = c.query.get("compareTo");
        Ecg other = compareTo == null || compareTo.isBlank() || compareTo.equals("null") ? null : ownedEcg(a, compareTo);
        JsonArray list = new JsonArray();
        list.add(ecgDataJson(a, e, lang(c)));
        if (other != null) {
            list.add(ecgDataJson(a, other, lang(c)));
        }
        e.viewed = true;
        JsonObject leads = new JsonObject();
        for (String lead : EcgAnalysis.LEADS) {
            // The app shows a lead as a Base64 image (view/ViewExtensionsKt.base64ToBitmap).
            String png = e.analysis.pngBase64(lead);
            leads.add(lead, png == null ? JsonNull.INSTANCE : new JsonPrimitive(png));
        }
        return json(obj("error", null, "response", obj("ecgs", list, "leads", leads)));
    }

    private JsonObject ecgDataJson(Account a, Ecg e, String lang) {
        EcgAnalysis an = e.analysis;
        JsonObject electrodes = null;
        if (e.electrodeMask != null) {
            int m = e.electrodeMask;
            electrodes = obj("ll", (m & 4) == 0, "la", (m & 1) == 0, "ra", (m & 2) == 0,
                    "v1", null, "v2", null, "v3", null, "v4", null, "v5", null, "v6", null);
        }
        JsonArray symptomList = new JsonArray();
        Map<String, String> names = symptomNames(lang);
        for (String id : e.symptomIds) {
            symptomList.add(obj("symptomsId", id, "symptomName", names.get(id)));
        }
        JsonArray findings = new JsonArray();
        for (EcgAnalysis.Finding f : an.findings()) {
            findings.add(obj("name", f.name(), "category", f.category(), "code", f.code(), "value", f.present()));
        }
        boolean pro = a.professional;
        JsonObject permissions = obj("findingsRequired", false, "enableFindings", pro, "enableActions", pro,
                "enableInterpretation", pro, "enablePriority", pro, "enableNotes", pro,
                "interpretationRequired", false, "enableApprove", pro, "showSuggestiveOf", pro, "saveOnce", false);
        JsonObject p = profiles.get(e.profileId);
        return obj(
                "remarks", e.remarks,
                "technicalInstructions", an.technicalInstructions(),
                "electrodesStatus", electrodes,
                "measurements", obj("isUnconfirmed", true, "isMs", true,
                        "rate", an.rate() == null ? null : String.valueOf(an.rate()),
                        "pr", null, "qrs", null, "qt", null, "qtcb", null, "qtcf", null),
                "symptoms", symptomList,
                "permissions", permissions,
                "findings", findings,
                "actions", new JsonArray(),
                "comments", new JsonArray(),
                "interpretation", null,
                "isPriority", obj("value", an.urgent()),
                "approve", null,
                "deviceSN", String.valueOf(e.deviceId),
                "reference", p == null ? null : string(p, "reference"));
    }

    private Reply dataValidation(Call c, String ecgId) {
        Account a = authenticated(c);
        Ecg e = ownedEcg(a, ecgId);
        return json(obj("response", obj("ecgId", e.id, "isUnreadable", e.analysis.unreadable(),
                "instruction", e.analysis.instruction())));
    }

    private Reply share(Call c, String ecgId) {
        Account a = authenticated(c);
        Ecg e = ownedEcg(a, ecgId);
        if (Boolean.FALSE.equals(a.canSendEcgViaEmail)) {
            return jsonError(403, ERR_FORBIDDEN, "this account cannot send ECGs by e-mail");
        }
        JsonElement list = jsonBody(c).get("emails");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().isEmpty()) {
            return jsonError(400, ERR_INVALID, "emails must be a non-empty list");
        }
        List<String> emails = new ArrayList<>();
        for (JsonElement el : list.getAsJsonArray()) {
            String m = el.isJsonPrimitive() ? el.getAsString().trim() : "";
            if (!m.matches("[^@\\s]+@[^@\\s]+")) {
                return jsonError(400, ERR_INVALID, "not an e-mail address: " + m);
            }
            emails.add(m);
        }
        e.sharedWith.addAll(emails);
        return json(obj("response", true));
    }

    private Reply leadImage(String ecgId, String lead) {
        Ecg e = ecgs.get(ecgId);
        String svg = e == null ? null : e.analysis.svg(lead);
        if (svg == null) {
            return new Reply(404, "text/plain; charset=utf-8", "no such lead".getBytes(StandardCharsets.UTF_8),
                    Map.of());
        }
        return new Reply(200, "image/svg+xml", svg.getBytes(StandardCharsets.UTF_8), Map.of());
    }

    /** Keeps an uploaded ECG (called by EcgWebService for ProcessFullEcg). */
    Ecg storeEcg(Account a, String profileId, long deviceId, String remarks, List<String> symptomIds,
                 Integer electrodeMask, List<String> frames, String noise, String xml) {
        JsonObject p = profiles.get(profileId);
        if (p == null || !a.id.equals(p.get("userId").getAsString())) {
            return null;
        }
        EcgAnalysis analysis = EcgAnalysis.of(frames, noise, a.samplingRate);
        Ecg e = new Ecg(UUID.randomUUID().toString(), profileId, deviceId, LocalDateTime.now().format(DATE_TIME),
                remarks, symptomIds, electrodeMask, analysis, xml);
        ecgs.put(e.id, e);
        return e;
    }

    private static Map<String, Object> toMap(JsonObject o) {
        Map<String, Object> m = new LinkedHashMap<>();
        o.entrySet().forEach(en -> {
            JsonElement v = en.getValue();
            m.put(en.getKey(), v.isJsonNull() ? null : v.getAsJsonPrimitive().isBoolean() ? v.getAsBoolean()
                    : v.getAsJsonPrimitive().isNumber() ? v.getAsInt() : v.getAsString());
        });
        return m;
    }
}
