/*
 * Stand-in for the app's back end: the API host that RetrofitService, ApiClient and VolleyService call
 * (mineral-project, mineral-mapping, master, mining-accounting, vehicle-tracking, fleet-express paths and the
 * old service.asmx web service), the receipt web page and the Google Directions call. A small HTTP server on
 * 127.0.0.1 that keeps users, tokens, projects, bookings, payments, complaints, files and the rest in memory;
 * its seed data is seed.json beside this file. The app is pointed at it with the system property
 * "talnono.server" (Constants.url).
 */
package com.talnono.stubserver;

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
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class StubServer {
    /** System property the app reads (Constants.url) to send every call here, e.g. http://127.0.0.1:8085. */
    public static final String PROPERTY = "talnono.server";
    static final Gson GSON = new GsonBuilder().serializeNulls().create();
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final SecureRandom RANDOM = new SecureRandom();
    private static volatile String lastOtp;
    private static StubServer shared;

    /** NONE: no token looked at; OPEN: token optional but checked; LOOSE: token or UserId header; USER: token needed. */
    enum Auth { NONE, OPEN, LOOSE, USER }

    interface Handler { Object handle(Req r) throws Exception; }

    private static final class Route {
        final Auth auth; final Handler handler;
        Route(Auth auth, Handler handler) { this.auth = auth; this.handler = handler; }
    }

    /** A reply that is not the usual JSON envelope: a page, a file, or JSON with its own HTTP status. */
    static final class Reply {
        final int status; final String type; final byte[] body;
        Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
        static Reply json(int status, Object o) { return new Reply(status, "application/json; charset=utf-8", GSON.toJson(tree(o)).getBytes(StandardCharsets.UTF_8)); }
        static Reply html(String html) { return new Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8)); }
    }

    static final class Part { String name, filename, type; byte[] data; }

    private static final class Token {
        final String value; final int userId, appId; long expires;
        Token(String value, int userId, int appId, long expires) { this.value = value; this.userId = userId; this.appId = appId; this.expires = expires; }
    }

    private static final class Otp {
        final String code; final long expires;
        Otp(String code, long expires) { this.code = code; this.expires = expires; }
    }

    private static final class StoredFile {
        final String type; final byte[] data;
        StoredFile(String type, byte[] data) { this.type = type; this.data = data; }
    }

    /** One request: its query and form values (names matched without regard to case), JSON body, parts, user. */
    final class Req {
        String method, path, tail = "", base;
        final Map<String, String> query = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        JsonObject body = new JsonObject();
        final List<Part> parts = new ArrayList<>();
        final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        JsonObject user;
        int appId;

        String q(String name) { String v = query.get(name); return v == null ? "" : v.trim(); }
        int qi(String name, int def) { try { return has(q(name)) ? (int) Double.parseDouble(q(name)) : def; } catch (NumberFormatException e) { return def; } }
        double qd(String name, double def) { try { return has(q(name)) ? Double.parseDouble(q(name)) : def; } catch (NumberFormatException e) { return def; } }
        String b(String... names) { return str(field(body, names)); }
        int bi(int def, String... names) { return num(field(body, names), def).intValue(); }
        double bd(double def, String... names) { return num(field(body, names), def).doubleValue(); }
        int userId() { return user == null ? 0 : user.get("id").getAsInt(); }
        Part part(String name) { for (Part p : parts) if (p.name.equalsIgnoreCase(name)) return p; return null; }
    }

    // ---- the data it keeps ----
    final JsonObject seed;
    final List<JsonObject> users = new ArrayList<>(), sessions = new ArrayList<>(), projects = new ArrayList<>(),
            stockyards = new ArrayList<>(), bookings = new ArrayList<>(), orders = new ArrayList<>(),
            quotations = new ArrayList<>(), complaints = new ArrayList<>(), notifications = new ArrayList<>(),
            trips = new ArrayList<>(), vehicles = new ArrayList<>();
    /** Mobile numbers whose vehicle-owner OTP was confirmed. */
    final java.util.Set<String> confirmedOwners = new java.util.HashSet<>();
    private final Map<String, Integer> counters = new HashMap<>();
    private final Map<String, Token> accessTokens = new HashMap<>(), refreshTokens = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    /** Lifetimes of issued tokens and one-time passwords, in milliseconds. */
    long accessTokenMillis = 60 * 60_000L, refreshTokenMillis = 7 * 24 * 3_600_000L, otpMillis = 5 * 60_000L;
    private final HttpServer http;

    private StubServer(int port) throws IOException {
        seed = loadSeed();
        reset();
        new AccountApi(this);
        new MasterApi(this);
        new OrderApi(this);
        new FleetApi(this);
        route("POST", "stub/*", Auth.NONE, this::office);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        GatewayStub.install(http);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; }));
        http.start();
    }

    /** Starts a server on 127.0.0.1 at this port (0: a free one). */
    public static StubServer start(int port) throws IOException { return new StubServer(port); }

    /** One server for the whole process, started on a free port, with the app's setting pointed at it. */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = start(0);
            System.setProperty(PROPERTY, shared.url());
        }
        return shared;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8085);
        System.out.println("[stub-server] listening on " + s.url() + "  (run the app with -D" + PROPERTY + "=" + s.url() + ")");
    }

    public String url() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    /** Forgets every user, token, project, booking and file; the stockyards' stock is the seed's again. */
    public synchronized void reset() {
        for (List<JsonObject> l : List.of(users, sessions, projects, stockyards, bookings, orders, quotations, complaints, notifications, trips, vehicles)) l.clear();
        counters.clear();
        accessTokens.clear();
        refreshTokens.clear();
        otps.clear();
        files.clear();
        confirmedOwners.clear();
        for (JsonElement e : seed.getAsJsonArray("stockyards")) stockyards.add(e.getAsJsonObject().deepCopy());
    }

    /** The last one-time password any server here generated (login, sign-up or vehicle owner). */
    public static String lastOtp() { return lastOtp; }

    /** The one-time password now waiting for this mobile number, or null. */
    public synchronized String otpFor(String mobile) { Otp o = otps.get(mobile); return o == null ? null : o.code; }

    /** The push registration id that the newest login of this mobile number sent (where pushes to it go), or null. */
    public synchronized String registrationIdFor(String mobile) {
        JsonObject u = userByMobile(mobile);
        String id = null;
        for (JsonObject x : sessions) if (u != null && i(x, "userId") == i(u, "id")) id = s(x, "registraionId");
        return id;
    }

    /** Makes every access token issued so far expired, so the next call gets 401 and the app refreshes. */
    public synchronized void expireAccessTokens() { for (Token t : accessTokens.values()) t.expires = 0; }

    /** Stand-in for the office side: blocks or unblocks a user (seen by the app in UpdateAppdetails' isBlock). */
    public synchronized void setBlocked(String mobile, boolean blocked) {
        JsonObject u = userByMobile(mobile);
        if (u != null) u.addProperty("isBlock", blocked);
    }

    /** Stand-in for the gateway's answer to redirect_url: records a payment result for an order. */
    public synchronized boolean recordPayment(String orderId, String status) { return OrderApi.settle(this, orderId, status, "", ""); }

    /** Stand-in for the stockyard: dispatches a trip for a booking; returns its invoice number (0: refused). */
    public synchronized int dispatchTrip(String bookingId, String vehicleNo, double quantity) { return OrderApi.dispatch(this, bookingId, vehicleNo, quantity); }

    /** Stand-in for the delivery: marks a trip received. */
    public synchronized boolean deliverTrip(int invoiceNo) { return OrderApi.deliver(this, invoiceNo); }

    /** Stand-in for the office answering a complaint; close=true closes it. */
    public synchronized boolean replyToComplaint(int token, String message, boolean close) { return FleetApi.reply(this, token, message, close); }

    /** The office side, for a person driving the app by hand: POST /stub/{dispatch|deliver|reply|block|expire-tokens}. */
    private Object office(Req r) {
        boolean done;
        switch (r.tail) {
            case "dispatch": int invoice = OrderApi.dispatch(this, r.q("bookingId"), r.q("vehicleNo"), r.qd("quantity", 0)); return invoice == 0 ? fail("409", "Not dispatched") : ok(invoice);
            case "deliver": done = OrderApi.deliver(this, r.qi("invoiceNo", 0)); break;
            case "reply": done = FleetApi.reply(this, r.qi("token", 0), r.q("message"), r.q("close").equals("true")); break;
            case "block": setBlocked(r.q("mobile"), !r.q("blocked").equals("false")); done = userByMobile(r.q("mobile")) != null; break;
            case "expire-tokens": expireAccessTokens(); done = true; break;
            default: return Reply.json(404, fail("404", "No such office action"));
        }
        return done ? ok(true) : fail("404", "Not found");
    }

    // ---- routing ----
    void route(String method, String path, Auth auth, Handler h) { routes.put(method + " " + norm(path).toLowerCase(Locale.ROOT), new Route(auth, h)); }

    private static String norm(String p) {
        String s = ("/" + p).replaceAll("/+", "/").replaceAll("\\?$", "");
        return s.length() > 1 && s.endsWith("/") ? s.substring(0, s.length() - 1) : s;
    }

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        String method = ex.getRequestMethod(), path = norm(URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8));
        try {
            Req r = new Req();
            r.method = method;
            r.path = path;
            r.base = "http://" + (ex.getRequestHeaders().getFirst("Host") != null ? ex.getRequestHeaders().getFirst("Host") : "127.0.0.1:" + port());
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k, v.isEmpty() ? "" : v.get(0)));
            parseForm(ex.getRequestURI().getRawQuery(), r.query);
            byte[] raw = ex.getRequestBody().readAllBytes();
            String type = r.headers.getOrDefault("Content-Type", "");
            if (type.startsWith("multipart/")) parseMultipart(raw, type, r);
            else if (type.contains("x-www-form-urlencoded")) parseForm(new String(raw, StandardCharsets.UTF_8), r.query);
            else if (raw.length > 0) {
                JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) r.body = e.getAsJsonObject();
            }
            synchronized (this) { reply = dispatch(r); }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.json(500, fail("500", "Server error: " + e));
        }
        System.out.println("[stub-server] " + method + " " + path + " -> " + reply.status);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(reply.body); }
    }

    private Reply dispatch(Req r) throws Exception {
        String key = r.method + " " + r.path.toLowerCase(Locale.ROOT);
        Route route = routes.get(key);
        if (route == null) {
            for (Map.Entry<String, Route> e : routes.entrySet()) {
                String k = e.getKey();
                if (k.endsWith("/*") && key.startsWith(k.substring(0, k.length() - 1))) {
                    route = e.getValue();
                    r.tail = r.path.substring(k.length() - 2 - r.method.length());
                    break;
                }
            }
        }
        if (route == null) return Reply.json(404, fail("404", "No such endpoint: " + r.method + " " + r.path));
        String authz = r.headers.getOrDefault("Authorization", "");
        String token = authz.regionMatches(true, 0, "Bearer ", 0, 7) ? authz.substring(7).trim() : "";
        if (route.auth != Auth.NONE && !token.isEmpty()) {
            Token t = accessTokens.get(token);
            if (t == null || t.expires < System.currentTimeMillis()) return Reply.json(401, fail("401", "Access token invalid or expired"));
            r.user = userById(t.userId);
            r.appId = t.appId;
        }
        if (route.auth == Auth.LOOSE && r.user == null) {
            String id = r.headers.getOrDefault("UserId", r.q("UserId"));
            r.user = id.matches("\\d+") ? userById(Integer.parseInt(id)) : null;
        }
        if ((route.auth == Auth.USER || route.auth == Auth.LOOSE) && r.user == null) return Reply.json(401, fail("401", "Not logged in"));
        Object out = route.handler.handle(r);
        return out instanceof Reply ? (Reply) out : Reply.json(200, out);
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] raw, String type, Req r) {
        String boundary = type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 <= raw.length && raw[start] == '-' && raw[start + 1] == '-') break;
            int headEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(raw, delim, headEnd < 0 ? start : headEnd);
            if (headEnd < 0 || next < 0) break;
            String head = new String(raw, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            p.name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            p.filename = head.contains("filename=\"") ? head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1") : null;
            p.type = head.matches("(?is).*content-type:.*") ? head.replaceAll("(?is).*content-type:\\s*([^\\r\\n;]+).*", "$1").trim() : "application/octet-stream";
            int end = next - 2 >= headEnd + 4 ? next - 2 : headEnd + 4;
            p.data = java.util.Arrays.copyOfRange(raw, headEnd + 4, end);
            if (p.filename == null) r.query.put(p.name, new String(p.data, StandardCharsets.UTF_8));
            else r.parts.add(p);
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static JsonObject loadSeed() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("seed.json");
        if (in == null) in = Files.newInputStream(Path.of("stubs/com/talnono/stubserver/seed.json"));
        try (InputStreamReader rd = new InputStreamReader(in, StandardCharsets.UTF_8)) { return JsonParser.parseReader(rd).getAsJsonObject(); }
    }

    // ---- accounts, tokens and one-time passwords ----
    int next(String kind, int first) {
        int v = counters.getOrDefault(kind, first - 1) + 1;
        counters.put(kind, v);
        return v;
    }

    JsonObject userById(int id) { for (JsonObject u : users) if (u.get("id").getAsInt() == id) return u; return null; }

    JsonObject userByMobile(String mobile) { for (JsonObject u : users) if (str(u.get("mobileNo")).equals(mobile)) return u; return null; }

    /** Makes a new one-time password for this mobile number, logs it and keeps it until used or expired. */
    String issueOtp(String mobile, String purpose) {
        String code = String.valueOf(10000 + RANDOM.nextInt(90000));
        otps.put(mobile, new Otp(code, System.currentTimeMillis() + otpMillis));
        lastOtp = code;
        System.out.println("[stub-server] " + purpose + " OTP for " + mobile + ": " + code);
        return code;
    }

    /** True when code is the waiting one-time password of this number; it is used up then. */
    boolean useOtp(String mobile, String code) {
        Otp o = otps.get(mobile);
        if (o == null || o.expires < System.currentTimeMillis() || !o.code.equals(code == null ? "" : code.trim())) return false;
        otps.remove(mobile);
        return true;
    }

    /** Issues an access token for a login session (and a refresh token when refresh is null). */
    JsonObject issueTokens(int userId, int appId, String refresh) {
        long now = System.currentTimeMillis();
        Token access = new Token(UUID.randomUUID().toString().replace("-", "") + Long.toHexString(RANDOM.nextLong()), userId, appId, now + accessTokenMillis);
        accessTokens.put(access.value, access);
        Token rt = refresh == null ? null : refreshTokens.get(refresh);
        if (rt == null) {
            rt = new Token(UUID.randomUUID().toString(), userId, appId, now + refreshTokenMillis);
            refreshTokens.put(rt.value, rt);
        }
        return o("accessToken", access.value, "expireAccessToken", ISO.format(toLocal(access.expires)),
                "refreshToken", o("UserId", String.valueOf(userId), "tokenString", rt.value, "expireAt", ISO.format(toLocal(rt.expires))));
    }

    /** New access token for a valid refresh token (of this user when userId is not 0); null when refused. */
    JsonObject refresh(String refreshToken, int userId) {
        Token rt = refreshTokens.get(refreshToken);
        if (rt == null || rt.expires < System.currentTimeMillis() || (userId != 0 && userId != rt.userId)) return null;
        return issueTokens(rt.userId, rt.appId, refreshToken);
    }

    /** Ends a login session: its access and refresh tokens stop working. */
    void revoke(int userId, int appId) {
        accessTokens.values().removeIf(t -> t.userId == userId && (appId == 0 || t.appId == appId));
        refreshTokens.values().removeIf(t -> t.userId == userId && (appId == 0 || t.appId == appId));
    }

    void notify(int userId, String title, String description) {
        notifications.add(o("id", next("notification", 1), "userId", userId, "title", title, "description", description,
                "notificationDate", now(), "createdDate", now(), "modifiedDate", now(), "createdBy", 0, "modifiedBy", 0,
                "status", "Unread", "flag", 1, "isDeleted", false, "latitude", 0, "longitude", 0, "logId", 0,
                "loginDeviceTypeId", 1, "msgId", next("msg", 1), "notificatioFailError", null, "vehicleInfo", null, "vehicleNo", null));
    }

    // ---- uploaded files ----
    /** Keeps an uploaded file and gives the URL it is served back at. */
    String store(Req r, String dir, Part p) {
        String name = (has(p.filename) ? p.filename : "file").replaceAll("[^A-Za-z0-9._-]", "_");
        String key = (has(dir) ? dir.replaceAll("[^A-Za-z0-9_-]", "_") : "Files") + "/" + next("file", 1) + "_" + name;
        String type = p.type;
        if (type == null || type.startsWith("multipart") || type.equals("application/octet-stream")) type = guessType(name);
        files.put(key, new StoredFile(type, p.data));
        return r.base + "/files/" + key;
    }

    Reply file(String key) {
        StoredFile f = files.get(key.startsWith("/") ? key.substring(1) : key);
        return f == null ? Reply.json(404, fail("404", "No such file")) : new Reply(200, f.type, f.data);
    }

    private static String guessType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        return n.endsWith(".pdf") ? "application/pdf" : n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
    }

    // ---- JSON and value helpers ----
    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) { JsonArray a = new JsonArray(); for (Object x : (Collection<?>) v) a.add(tree(x)); return a; }
        return GSON.toJsonTree(v);
    }

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonObject ok(Object data) { return o("statusCode", "200", "statusMessage", "Success", "responseData", data); }

    static JsonObject fail(String code, String message) { return o("statusCode", code, "statusMessage", message, "responseData", null); }

    /** The value under the first of these names present in o, names matched without regard to case. */
    static JsonElement field(JsonObject o, String... names) {
        if (o == null) return null;
        for (String n : names) {
            if (o.has(n)) return o.get(n);
            for (Map.Entry<String, JsonElement> e : o.entrySet()) if (e.getKey().equalsIgnoreCase(n)) return e.getValue();
        }
        return null;
    }

    static String str(JsonElement e) { return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString(); }

    static Number num(JsonElement e, Number def) {
        try { return e == null || e.isJsonNull() || str(e).isEmpty() ? def : new BigDecimal(str(e)); } catch (NumberFormatException x) { return def; }
    }

    static String s(JsonObject o, String k) { return str(o.get(k)); }

    static int i(JsonObject o, String k) { return num(o.get(k), 0).intValue(); }

    static double d(JsonObject o, String k) { return num(o.get(k), 0).doubleValue(); }

    static boolean has(String s) { return s != null && !s.trim().isEmpty(); }

    static boolean contains(String hay, String needle) { return !has(needle) || (hay != null && hay.toLowerCase(Locale.ROOT).contains(needle.trim().toLowerCase(Locale.ROOT))); }

    static String now() { return ISO.format(LocalDateTime.now()); }

    static LocalDateTime toLocal(long millis) { return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(millis), java.time.ZoneId.systemDefault()); }

    /** Reads the date forms the app sends; null when blank or not a date. */
    static LocalDateTime date(String s) {
        if (!has(s)) return null;
        String t = s.trim().replace('T', ' ');
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "dd-MM-yyyy HH:mm:ss", "dd/MM/yyyy HH:mm:ss"}) {
            try { return LocalDateTime.parse(t.length() > 19 ? t.substring(0, 19) : t, DateTimeFormatter.ofPattern(p)); } catch (Exception ignored) { }
        }
        for (String p : new String[]{"yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy"}) {
            try { return LocalDate.parse(t.length() > 10 ? t.substring(0, 10) : t, DateTimeFormatter.ofPattern(p)).atStartOfDay(); } catch (Exception ignored) { }
        }
        return null;
    }

    /** A number as short text: 12.5 stays "12.5", 12.0 becomes "12". */
    static String fmt(double v) { return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString(); }

    static double round2(double v) { return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue(); }

    /** Great-circle distance in kilometres. */
    static double haversine(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Rows of page pageNo (from 1) of size rows; size 0 or less: all. */
    static List<JsonObject> slice(List<JsonObject> rows, int pageNo, int size) {
        if (size <= 0) return rows;
        int from = Math.max(pageNo - 1, 0) * size;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    static int pages(int total, int size) { return size <= 0 ? 1 : (total + size - 1) / size; }

    JsonArray seedList(String name) { return seed.getAsJsonArray(name); }

    JsonObject seedById(String list, int id) {
        for (JsonElement e : seedList(list)) if (i(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    static JsonObject byId(List<JsonObject> rows, int id) { for (JsonObject x : rows) if (i(x, "id") == id) return x; return null; }
}
