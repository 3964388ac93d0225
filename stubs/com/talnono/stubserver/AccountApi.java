/*
 * Stand-in for the back end's account endpoints: sign-up, one-time-password login, token refresh, device
 * report and block flag, logout, dashboard counts, profile, file upload and notifications.
 */
package com.talnono.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talnono.stubserver.StubServer.Auth;
import com.talnono.stubserver.StubServer.Part;
import com.talnono.stubserver.StubServer.Reply;
import com.talnono.stubserver.StubServer.Req;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import static com.talnono.stubserver.StubServer.*;

/**
 * Registers the account handlers on the shared StubServer, each with its Auth level. The handlers
 * read the query or body of a Req, read and change the lists the server holds (users, sessions,
 * bookings, projects, notifications), and answer with JSON built by o(...), mostly as statusCode,
 * statusMessage and responseData. A login needs an OTP that userKey or signUp has issued through
 * issueOtp and that useOtp accepts. The new session's id then becomes the appId passed to
 * issueTokens. complete() decides whether a profile counts as filled, and both the login and the
 * profile-save replies report its result.
 */
final class AccountApi {
    private final StubServer s;
    /** Profile fields a consumer may set, as GetProfileModel names them. */
    private static final String[] PROFILE_TEXT = {"name", "emailId", "address", "pinCode", "panNo", "panDoc", "gstNo", "gstDoc",
            "aadharCardNo", "aadharDoc", "rationCardId", "rcDoc", "userProfile", "designation"};

    AccountApi(StubServer s) {
        this.s = s;
        s.route("GET", "mineral-project/sand-policy-Login/get-user-key", Auth.NONE, this::userKey);
        s.route("POST", "mineral-project/sand-policy-Login/consumer-signup", Auth.NONE, this::signUp);
        s.route("GET", "mineral-project/sand-policy-Login/login-mobile", Auth.NONE, this::login);
        s.route("POST", "fleet-express/login/refresh-token", Auth.NONE, this::refresh);
        s.route("GET", "mineral-project/sand-policy/get-registered-users-active-status-count-dashboard", Auth.USER, this::dashboard);
        s.route("PUT", "mineral-project/sand-policy-Login/UpdateAppdetails", Auth.USER, this::deviceInfo);
        s.route("GET", "mineral-project/sand-policy-Login/logout-user", Auth.USER, this::logout);
        s.route("GET", "mineral-mapping/consumer-project/get-by-id", Auth.USER, this::profile);
        s.route("POST", "mineral-mapping/consumer-project/save-update-consumer_v1", Auth.USER, this::saveProfile);
        s.route("POST", "mineral-mapping/uploads/upload-photo", Auth.USER, this::upload);
        s.route("GET", "files/*", Auth.NONE, r -> s.file(r.tail));
        s.route("GET", "mineral-project/sand-policy/getNotificationDetails", Auth.USER, this::notifications);
    }

    private static boolean mobileOk(String m) { return m.matches("[6-9]\\d{9}"); }

    /** Sends a login OTP to a registered number. */
    private Object userKey(Req r) {
        String mobile = r.q("MobileNo");
        if (!mobileOk(mobile)) return fail("400", "Enter a valid 10 digit mobile number");
        JsonObject u = s.userByMobile(mobile);
        if (u == null) return fail("404", "Mobile number is not registered. Please sign up.");
        s.issueOtp(mobile, "Login");
        JsonArray a = new JsonArray();
        a.add(o("id", s(u, "id"), "mobileNo1", mobile, "mobileNo2", "", "acivationKey1", "", "acivationKey2", ""));
        return o("statusCode", "200", "statusMessage", "OTP sent to " + mobile, "responseData", a);
    }

    /** Registers a consumer (name, e-mail, mobile) and sends the first login OTP. */
    private Object signUp(Req r) {
        String name = r.b("name", "consumerName", "fullName"), email = r.b("emailId", "email", "emailAddress"), mobile = r.b("mobileNo", "mobile", "mobileNumber");
        String problem = !has(name) ? "Enter your name" : !mobileOk(mobile) ? "Enter a valid 10 digit mobile number"
                : has(email) && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? "Enter a valid e-mail address" : null;
        if (problem != null) return signUpReply("400", 0, false, mobile, problem, 3);
        JsonObject old = s.userByMobile(mobile);
        if (old != null) return signUpReply("409", i(old, "id"), false, mobile, "Mobile number is already registered. Please log in.", 2);
        JsonObject u = o("id", s.next("user", 1001), "consumerId", s.next("consumer", 501), "name", name, "mobileNo", mobile, "emailId", email,
                "isBlock", false, "createdDate", now(), "censusId", 0, "talukaId", 0, "districtId", 0, "stateId", 0, "designationId", 0);
        for (String k : PROFILE_TEXT) if (!u.has(k)) u.addProperty(k, "");
        s.users.add(u);
        s.notify(i(u, "id"), "Welcome", "Your consumer account is registered.");
        s.issueOtp(mobile, "Sign-up");
        return signUpReply("200", i(u, "id"), true, mobile, "Registered successfully. OTP sent to " + mobile, 1);
    }

    private static JsonObject signUpReply(String code, int id, boolean success, String mobile, String msg, int msgId) {
        return o("statusCode", code, "statusMessage", msg, "msgId", String.valueOf(msgId),
                "responseData", o("id", id, "isSuccess", success, "mobNo", mobile, "msg", msg, "msgId", msgId));
    }

    /** Checks the OTP, opens a login session (its id is the app id) and issues the tokens. */
    private Object login(Req r) {
        String mobile = r.q("MobileNo");
        JsonObject u = s.userByMobile(mobile);
        if (u == null) return fail("404", "Mobile number is not registered. Please sign up.");
        if (!s.useOtp(mobile, r.q("key"))) return fail("401", "Invalid or expired OTP");
        int userId = i(u, "id"), appId = s.next("session", 1);
        s.sessions.add(o("id", appId, "userId", userId, "version", r.q("version"), "registraionId", r.q("RegistraionId"),
                "loginDeviceTypeId", r.q("LoginDeviceTypeId"), "deviceInfo", "", "createdDt", now()));
        JsonObject tokens = s.issueTokens(userId, appId, null);
        JsonArray districts = new JsonArray(), talukas = new JsonArray();
        for (JsonElement e : s.seedList("districts")) { JsonObject d = e.getAsJsonObject(); districts.add(o("id", i(d, "id"), "district", s(d, "district"), "divisionId", i(d, "divisionId"))); }
        for (JsonElement e : s.seedList("talukas")) { JsonObject t = e.getAsJsonObject(); talukas.add(o("id", i(t, "id"), "taluka", s(t, "taluka"), "districtId", i(t, "districtId"))); }
        JsonObject district = s.seedById("districts", i(u, "districtId"));
        List<Object> none = new ArrayList<>();
        return o("statusCode", "200", "statusMessage", "Login successful",
                "responseData", List.of(o("app", "Consumer", "isConsumer", true, "longcodeNo", "", "token", tokens.get("accessToken"), "userId", userId, "consumerId", i(u, "consumerId"))),
                "responseData1", List.of(o("appId", appId, "invoiceSettingDistrictId", i(u, "districtId"), "maxInvoiceDistance", 0, "minInvoiceQuantity", 0,
                        "name", s(u, "name"), "plotId", 0, "userDistrictId", i(u, "districtId"), "userDivisionId", district == null ? 0 : i(district, "divisionId"),
                        "userStateId", i(u, "stateId"), "userTalukaId", i(u, "talukaId"), "userTypeId", 5, "vehTypeName", "", "vehicleTypeId", 0)),
                "responseData2", districts, "responseData3", talukas, "responseData4", none, "responseData5", none,
                "responseData6", tokens,
                "responseData7", List.of(o("id", s(u, "id"), "name", s(u, "name"), "mobileNo", mobile, "isCompleteDetails", complete(u))));
    }

    static boolean complete(JsonObject u) {
        return has(s(u, "name")) && has(s(u, "emailId")) && has(s(u, "address")) && has(s(u, "pinCode")) && i(u, "districtId") > 0 && i(u, "talukaId") > 0;
    }

    private Object refresh(Req r) {
        JsonObject tokens = s.refresh(r.b("RefreshToken", "refreshToken", "tokenString"), r.bi(0, "UserId", "userId"));
        return tokens == null ? Reply.json(401, fail("401", "Refresh token invalid or expired")) : ok(tokens);
    }

    /** Counts of the user's bookings made in the date range, and of projects registered in it. */
    private Object dashboard(Req r) {
        LocalDateTime from = date(r.q("FromDate")), to = date(r.q("ToDate"));
        int total = 0, completed = 0, pending = 0, projectCount = 0;
        double qty = 0, supplied = 0;
        for (JsonObject b : s.bookings) {
            if (i(b, "userId") != r.userId() || !within(date(s(b, "bookingDate")), from, to)) continue;
            total++;
            qty += d(b, "bookingQuantity");
            supplied += d(b, "suppliedQuantity");
            String st = s(b, "bookingStatus");
            if (st.equals("Completed")) completed++;
            else if (!st.equals("Pending")) pending++;
        }
        for (JsonObject p : s.projects) if (i(p, "userId") == r.userId() && within(date(s(p, "createdDate")), from, to)) projectCount++;
        return ok(List.of(o("totalBooking", String.valueOf(total), "deliveryPending", String.valueOf(pending), "bookingCompleted", String.valueOf(completed),
                "registerProject", String.valueOf(projectCount), "suppliedQuantity", fmt(supplied), "totalBookingQuantity", fmt(qty), "pendingQuantity", fmt(qty - supplied))));
    }

    static boolean within(LocalDateTime t, LocalDateTime from, LocalDateTime to) {
        if (t == null) return false;
        if (to != null && to.toLocalTime().equals(java.time.LocalTime.MIDNIGHT)) to = to.plusDays(1).minusSeconds(1);
        return (from == null || !t.isBefore(from)) && (to == null || !t.isAfter(to.plusSeconds(59)));
    }

    /** Records the device and app version of a login session; answers with the user's block flag and photo. */
    private Object deviceInfo(Req r) {
        int appId = r.bi(0, "id", "appId") != 0 ? r.bi(0, "id", "appId") : r.appId;
        JsonObject session = byId(s.sessions, appId);
        if (session == null || i(session, "userId") != r.userId()) return fail("404", "Login session not found");
        if (has(r.b("version"))) session.addProperty("version", r.b("version"));
        if (has(r.b("deviceInfo"))) session.addProperty("deviceInfo", r.b("deviceInfo"));
        String auth = r.headers.getOrDefault("Authorization", "");
        return ok(o("authToken", auth.length() > 7 ? auth.substring(7).trim() : "", "createdDt", s(session, "createdDt"), "deviceInfo", s(session, "deviceInfo"),
                "id", appId, "isBlock", r.user.get("isBlock").getAsBoolean(), "loginDeviceTypeId", s(session, "loginDeviceTypeId"),
                "registraionId", s(session, "registraionId"), "userId", r.userId(), "version", s(session, "version"), "versionId", s(session, "version"),
                "profilePath", s(r.user, "userProfile")));
    }

    private Object logout(Req r) {
        int userId = r.qi("UserId", r.userId());
        if (userId != r.userId()) return fail("403", "Cannot log out another user");
        s.revoke(userId, r.qi("AppId", r.appId));
        return o("statusCode", "200", "statusMessage", "Logged out successfully", "responseData", "Logged out");
    }

    private Object profile(Req r) {
        if (r.qi("Id", 0) != i(r.user, "consumerId")) return fail("404", "Consumer not found");
        return o("statusCode", "200", "statusMessage", "Success", "responseData", profileOf(r.user));
    }

    private JsonObject profileOf(JsonObject u) {
        JsonObject p = o("id", i(u, "consumerId"), "mobileNo", s(u, "mobileNo"), "censusId", i(u, "censusId"), "village", s(u, "village"),
                "talukaId", i(u, "talukaId"), "taluka", s(u, "taluka"), "districtId", i(u, "districtId"), "district", s(u, "district"),
                "stateId", i(u, "stateId"), "state", s(u, "state"), "designationId", i(u, "designationId"));
        for (String k : PROFILE_TEXT) p.addProperty(k, s(u, k));
        JsonArray docs = new JsonArray();
        if (has(s(u, "userProfile"))) docs.add(o("id", i(u, "consumerId"), "entity", "Consumer", "refId", i(u, "consumerId"), "docTypeId", 1, "docType", "ProfilePhoto",
                "docNo", "", "docPath", s(u, "userProfile"), "filename", s(u, "userProfile").replaceAll(".*/", ""), "createdBy", i(u, "id"),
                "createdDate", s(u, "createdDate"), "isDeleted", false, "modifiedBy", i(u, "id"), "modifiedDate", now(), "documentDate", now(), "remark", ""));
        p.add("getDocument", docs);
        return p;
    }

    /** Updates the consumer's profile from the fields given; ids of village, taluka, district give their names. */
    private Object saveProfile(Req r) {
        JsonObject u = r.user, b = r.body;
        String email = r.b("emailId", "email"), pin = r.b("pinCode", "pincode"), aadhar = r.b("aadharCardNo", "aadharNo");
        if (has(email) && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return saveReply(u, false, "Enter a valid e-mail address");
        if (has(pin) && !pin.matches("\\d{6}")) return saveReply(u, false, "Enter a valid 6 digit pin code");
        if (has(aadhar) && !aadhar.matches("\\d{12}")) return saveReply(u, false, "Enter a valid 12 digit Aadhaar number");
        for (String k : PROFILE_TEXT) { JsonElement v = field(b, k); if (v != null && !v.isJsonNull()) u.addProperty(k, str(v)); }
        JsonElement photo = field(b, "profilePath", "profilePhoto", "photoPath");
        if (photo != null && has(str(photo))) u.addProperty("userProfile", str(photo));
        int villageId = r.bi(0, "censusId", "villageId"), talukaId = r.bi(0, "talukaId"), districtId = r.bi(0, "districtId");
        JsonObject village = villageId > 0 ? s.seedById("villages", villageId) : null;
        if (village != null) { u.addProperty("censusId", villageId); u.addProperty("village", s(village, "name")); talukaId = i(village, "talukaId"); }
        JsonObject taluka = talukaId > 0 ? s.seedById("talukas", talukaId) : null;
        if (taluka != null) { u.addProperty("talukaId", talukaId); u.addProperty("taluka", s(taluka, "taluka")); districtId = i(taluka, "districtId"); }
        JsonObject district = districtId > 0 ? s.seedById("districts", districtId) : null;
        if (district != null) {
            u.addProperty("districtId", districtId);
            u.addProperty("district", s(district, "district"));
            JsonObject state = s.seedById("states", i(district, "stateId"));
            u.addProperty("stateId", i(district, "stateId"));
            u.addProperty("state", state == null ? "" : s(state, "state"));
        }
        if (r.bi(-1, "designationId") >= 0) u.addProperty("designationId", r.bi(0, "designationId"));
        return saveReply(u, true, complete(u) ? "Profile saved" : "Profile saved; complete the remaining details to book sand");
    }

    private Object saveReply(JsonObject u, boolean success, String msg) {
        JsonObject d = s.seedById("districts", i(u, "districtId"));
        JsonObject user = o("id", i(u, "id"), "name", s(u, "name"), "stateId", i(u, "stateId"), "divisionId", d == null ? 0 : i(d, "divisionId"),
                "districtId", i(u, "districtId"), "subDivisionId", 0, "talukaId", i(u, "talukaId"), "plotId", 0, "state", s(u, "state"), "division", "",
                "district", s(u, "district"), "subDivision", "", "taluka", s(u, "taluka"), "mobileNo1", s(u, "mobileNo"), "userName", s(u, "name"),
                "userType", 5, "subusertypeid", 0, "subusertypename", "Consumer", "consumerId", i(u, "consumerId"), "censusId", i(u, "censusId"),
                "villageName", s(u, "village"), "gstNo", s(u, "gstNo"), "designationId", i(u, "designationId"), "isCensus", i(u, "censusId") > 0);
        return o("statusCode", success ? "200" : "400", "statusMessage", msg,
                "responseData", o("responseData1", o("isSuccess", success, "msg", msg), "responseData2", user, "responseData3", complete(u) ? "1" : "0"));
    }

    /** Keeps each uploaded file (folder from DirName) and answers with their URLs, comma-joined. */
    private Object upload(Req r) {
        List<String> urls = new ArrayList<>();
        for (Part p : r.parts) if (p.data.length > 0) urls.add(s.store(r, r.q("DirName"), p));
        if (urls.isEmpty()) return fail("400", "No file received");
        return o("statusCode", "200", "statusMessage", "File uploaded", "responseData", String.join(",", urls),
                "responseData1", "", "responseData2", "", "responseData3", "", "responseData4", "");
    }

    /** The user's notifications, newest first, page by page. */
    private Object notifications(Req r) {
        List<JsonObject> mine = new ArrayList<>();
        for (int k = s.notifications.size() - 1; k >= 0; k--) if (i(s.notifications.get(k), "userId") == r.userId()) mine.add(s.notifications.get(k));
        int page = Math.max(r.qi("pageno", 1), 1), size = r.qi("pagesize", 10);
        return ok(o("responseData1", slice(mine, page, size), "responseData2", o("pageCount", mine.size(), "pageNo", page, "totalPages", pages(mine.size(), size))));
    }
}
