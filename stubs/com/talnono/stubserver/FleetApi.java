/*
 * Stand-in for the back end's transporter, vehicle and complaint endpoints, and for the old service.asmx web
 * service the app reaches through Volley: transporters filtered and paged, vehicles looked up in a small
 * registry (the Vahan stand-in), owners confirmed by one-time password, vehicles saved and verified, complaints
 * with their conversation.
 */
package com.talnono.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talnono.stubserver.StubServer.Auth;
import com.talnono.stubserver.StubServer.Part;
import com.talnono.stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.talnono.stubserver.StubServer.*;

/**
 * Registers the transporter, vehicle, owner-OTP, old web-service and complaint handlers on the
 * shared StubServer. plate() reduces each vehicle number to upper-case letters and digits, and a
 * number is accepted only when it matches NEW_NUMBER or OLD_NUMBER. Lookups try the server's
 * vehicles first and then the "vahan" seed list. A verified owner OTP adds the mobile to
 * confirmedOwners, which saveVehicle then uses to set isVerified and to let a user take over a
 * vehicle saved by someone else. A complaint keeps a messages array that saveComplaint and reply
 * append to, and status 2 marks it closed, after which saveComplaint refuses new messages.
 */
final class FleetApi {
    private static final Pattern NEW_NUMBER = Pattern.compile("([A-Z]{2})(\\d{1,2})([A-Z]{0,3})(\\d{1,4})"), OLD_NUMBER = Pattern.compile("([A-Z]{2,3})(\\d{1,4})");
    private static final String[] VEHICLE_TEXT = {"ownerName", "address", "driverName", "driverNo", "licenseNo", "permitNo", "rcBook", "rcBookNo", "vehicleFrontSideImage",
            "vehicleSideImage", "vehicleNumberImage", "ownerAadharNo", "ownerAadharFilePath", "taxFilePath", "insuranceFilePath", "permitFilePath", "certificateFilePath",
            "applicationFormFilePath", "length", "width", "height", "receiptNo", "amount", "deviceId", "deviceSIMNo", "transporterMobileNo", "rfid", "remarkOld"};
    private final StubServer s;

    FleetApi(StubServer s) {
        this.s = s;
        s.route("GET", "mineral-project/sand-policy/get-transporter-details", Auth.USER, this::transporterList);
        s.route("GET", "mineral-mapping/vehicle_register/GetVehicleDetails_Vahan", Auth.USER, this::vahan);
        s.route("POST", "mineral-mapping/otp-trans", Auth.OPEN, this::sendOwnerOtp);
        s.route("POST", "mineral-mapping/otp-trans/VerifyOTP", Auth.OPEN, this::verifyOwnerOtp);
        s.route("POST", "mineral-mapping/vehicle_register/SaveUpdateVehicleRegister_vahan", Auth.USER, this::saveVehicle);
        s.route("GET", "mineral-project/sand-policy/get-vehicle-list-by-ownerId", Auth.USER,
                r -> ok(mine(r, v -> o("id", i(v, "id"), "vehicleRegistrationNo", s(v, "regNo"), "ownerName", s(v, "ownerName")))));
        s.route("GET", "mineral-mapping/vehicle_register/GetVehicleDetails", Auth.LOOSE, this::vehicleProfiles);
        s.route("GET", "mineral-mapping/vehicle_owner_registration/get-Vehicle-OwnerBy-MobileNo", Auth.OPEN, this::ownerByMobile);
        s.route("POST", "mining-transaction/vehicle-register/save-vehicle-image", Auth.OPEN, this::vehicleImage);
        s.route("GET", "vehicle-tracking/tracking/get-vehicle-details", Auth.USER, this::trackedVehicles);
        s.route("GET", "webservice/service.asmx/getVehicleList_Unverified_ByUserId", Auth.NONE, this::unverified);
        s.route("POST", "webservice/service.asmx/Vehicle_Verify_1_8", Auth.NONE, this::verifyVehicle);
        s.route("POST", "mineral-project/sand-policy/save-upate-complaint", Auth.USER, this::saveComplaint);
        s.route("GET", "mineral-project/sand-policy/get-complaint-list", Auth.USER, this::complaintList);
    }

    // ---- transporters ----
    /** Transporters by district, taluka, village (0: any) and name, best rated first. */
    static List<JsonObject> transporters(StubServer s, int districtId, int talukaId, int villageId, String name) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : s.seedList("transporters")) {
            JsonObject t = e.getAsJsonObject();
            if ((districtId != 0 && i(t, "districtId") != districtId) || (talukaId != 0 && i(t, "talukaId") != talukaId)
                    || (villageId != 0 && i(t, "villageId") != villageId) || !contains(s(t, "transporterName"), name)) continue;
            rows.add(o("id", i(t, "id"), "mobileNo", s(t, "mobileNo"), "rateRangeFrom", i(t, "rateRangeFrom"), "rateRangeTo", i(t, "rateRangeTo"), "rating", i(t, "rating"),
                    "transporterName", s(t, "transporterName"), "tripCompleted", i(t, "tripCompleted"), "vehicleRegisterd", i(t, "vehicleRegisterd")));
        }
        rows.sort(Comparator.comparingInt((JsonObject x) -> -i(x, "rating")).thenComparing(x -> s(x, "transporterName")));
        return rows;
    }

    /** Transporters page by page; ProjectName keeps those carrying one of the user's bookings for that project. */
    private Object transporterList(Req r) {
        List<JsonObject> rows = transporters(s, r.qi("DistrictId", 0), r.qi("TalukaId", 0), r.qi("VillageId", 0), r.q("TransporterName"));
        if (has(r.q("ProjectName"))) {
            Set<Integer> carrying = new HashSet<>();
            for (JsonObject b : s.bookings)
                if (i(b, "userId") == r.userId() && contains(s(byId(s.projects, i(b, "projectId")), "name"), r.q("ProjectName"))) carrying.add(i(b, "transporterId"));
            rows.removeIf(t -> !carrying.contains(i(t, "id")));
        }
        int page = Math.max(r.qi("pageno", 1), 1), size = r.qi("pagesize", 0);
        return ok(o("responseData1", slice(rows, page, size), "responseData2", o("pageCount", rows.size(), "pageNo", page, "totalPages", pages(rows.size(), size))));
    }

    // ---- vehicles ----
    static String plate(String v) { return v == null ? "" : v.toUpperCase(Locale.ROOT).replaceAll("[^A-Z0-9]", ""); }

    private JsonObject vehicleByNumber(String number) { for (JsonObject v : s.vehicles) if (s(v, "regNo").equals(plate(number))) return v; return null; }

    private JsonObject vahanOf(String number) {
        for (JsonElement e : s.seedList("vahan")) if (s(e.getAsJsonObject(), "rc_regn_no").equals(plate(number))) return e.getAsJsonObject();
        return null;
    }

    interface Shape { JsonObject of(JsonObject v); }

    private List<JsonObject> mine(Req r, Shape shape) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : s.vehicles) if (i(v, "userId") == r.userId()) out.add(shape.of(v));
        return out;
    }

    /** Every field of the vehicle models (GetVehicleDetailsModel, VehicleProfileModel) from a vehicle, its number split in parts. */
    private JsonObject details(JsonObject v, String number, JsonObject vahan) {
        String n = plate(number);
        Matcher m = NEW_NUMBER.matcher(n), old = OLD_NUMBER.matcher(n);
        boolean isNew = m.matches(), isOld = !isNew && old.matches();
        JsonObject type = v == null ? null : s.seedById("vehicleClasses", i(v, "vehicleClassId"));
        JsonObject d = o("vehRegId", v == null ? 0 : i(v, "id"), "regNo", n, "vehicleRegistrationNo", n,
                "newVehNo1", isNew ? m.group(1) : "", "newVehNo2", isNew ? m.group(2) : "", "newVehNo3", isNew ? m.group(3) : "", "newVehNo4", isNew ? m.group(4) : "",
                "oldVehNo1", isOld ? old.group(1) : "", "oldVehNo2", isOld ? old.group(2) : "",
                "mobileNo", v == null ? "" : s(v, "mobileNo"), "vehicleTypeId", v == null ? (vahan == null ? 0 : i(vahan, "vehicleTypeId")) : i(v, "vehicleTypeId"),
                "vehTypeName", "", "capacity", v == null ? (vahan == null ? 0 : i(vahan, "capacity")) : i(v, "capacity"), "vehicleClassId", v == null ? 0 : i(v, "vehicleClassId"),
                "vehicleClassName", type == null ? "" : s(type, "vehicleClassName"), "isBlock", false, "isGps", false, "isRegisteredByOffice", false,
                "registeredBy", v == null ? 0 : i(v, "userId"), "vehicleOwnerId", v == null ? 0 : i(v, "userId"), "deviceCompanyId", 0, "deviceCompanyName", "",
                "rlw", v == null ? 0 : i(v, "rlw"), "ulw", v == null ? 0 : i(v, "ulw"), "cc", v == null ? 0 : i(v, "cc"),
                "stateId", 1, "state", "Maharashtra", "districtId", 0, "district", "", "isVerified", v == null ? "0" : s(v, "isVerified"),
                "vahan", vahan, "isVahanVerified", vahan == null ? 0 : 1, "isValidVehicle", isNew || isOld ? 1 : 0,
                "originalDeviceId", "", "secondarySIMNo", "", "primaryTelecomProvider", "", "secondaryTelecomProvider", "", "primarySimCompany", "", "secondarySimCompany", "");
        JsonObject vt = null;
        for (JsonElement e : s.seedList("vehicleTypes")) if (i(e.getAsJsonObject(), "vehicleTypeId") == i(d, "vehicleTypeId")) vt = e.getAsJsonObject();
        if (vt != null) d.addProperty("vehTypeName", s(vt, "vehTypeName"));
        for (String k : VEHICLE_TEXT) d.addProperty(k, v == null ? (k.equals("ownerName") && vahan != null ? s(vahan, "rc_owner_name") : "") : s(v, k));
        return d;
    }

    /** A vehicle by number: the one registered here, else what the registry (Vahan stand-in) holds; 404 when neither. */
    private Object vahan(Req r) {
        String n = plate(r.q("VehicleNumber"));
        JsonObject v = vehicleByNumber(n), reg = vahanOf(n);
        if (!NEW_NUMBER.matcher(n).matches() && !OLD_NUMBER.matcher(n).matches()) return fail("400", "Enter a valid vehicle number");
        if (v == null && reg == null) return fail("404", "Vehicle details not found");
        return o("statusCode", "200", "statusMessage", "Success", "responseData", List.of(details(v, n, reg)));
    }

    private Object sendOwnerOtp(Req r) {
        String mobile = r.b("mobileNo", "mobile");
        if (!mobile.matches("[6-9]\\d{9}")) return o("statusCode", "404", "statusMessage", "Invalid mobile number", "responseData", 0);
        s.issueOtp(mobile, "Vehicle owner");
        return o("statusCode", "200", "statusMessage", "OTP sent successfully", "responseData", 1);
    }

    private Object verifyOwnerOtp(Req r) {
        String mobile = r.b("mobileNo", "mobile");
        if (!s.useOtp(mobile, r.b("otp", "OTP"))) return o("statusCode", "400", "statusMessage", "Invalid OTP", "responseData", 0);
        s.confirmedOwners.add(mobile);
        return o("statusCode", "200", "statusMessage", "OTP verified", "responseData", 1);
    }

    /** Registers or updates a vehicle; it counts as verified when its owner is the user or confirmed the OTP. */
    private Object saveVehicle(Req r) {
        String n = plate(r.b("regNo", "vehicleRegistrationNo", "vehicleNo", "vehicleNumber"));
        if (!has(n)) n = plate(r.b("newVehNo1") + r.b("newVehNo2") + r.b("newVehNo3") + r.b("newVehNo4") + r.b("oldVehNo1") + r.b("oldVehNo2"));
        if (!NEW_NUMBER.matcher(n).matches() && !OLD_NUMBER.matcher(n).matches()) return o("statusCode", "400", "statusMessage", "Enter a valid vehicle number");
        JsonObject v = vehicleByNumber(n), reg = vahanOf(n);
        int id = r.bi(0, "vehRegId", "id", "vehicleId");
        if (v != null && i(v, "userId") != r.userId() && !s.confirmedOwners.contains(s(v, "mobileNo")))
            return o("statusCode", "409", "statusMessage", "Vehicle " + n + " is registered by another user");
        if (id > 0 && (v == null || i(v, "id") != id)) return o("statusCode", "404", "statusMessage", "Vehicle not found");
        String mobile = r.b("mobileNo", "ownerMobileNo");
        if (!has(mobile)) mobile = reg != null ? s(reg, "rc_mobile_no") : s(r.user, "mobileNo");
        if (v == null) { v = o("id", s.next("vehicle", 301), "createdDate", now()); s.vehicles.add(v); }
        v.addProperty("userId", r.userId());
        v.addProperty("regNo", n);
        v.addProperty("mobileNo", mobile);
        for (String k : VEHICLE_TEXT) if (has(r.b(k))) v.addProperty(k, r.b(k));
        if (!has(s(v, "ownerName"))) v.addProperty("ownerName", reg != null ? s(reg, "rc_owner_name") : s(r.user, "name"));
        for (String k : new String[]{"vehicleTypeId", "vehicleClassId", "capacity", "rlw", "ulw", "cc"}) v.addProperty(k, r.bi(i(v, k), k));
        boolean verified = mobile.equals(s(r.user, "mobileNo")) || s.confirmedOwners.contains(mobile);
        v.addProperty("isVerified", verified ? "1" : "0");
        s.notify(r.userId(), "Vehicle saved", "Vehicle " + n + (verified ? " is registered." : " is registered; owner verification pending."));
        return o("statusCode", "200", "statusMessage", verified ? "Vehicle registered successfully" : "Vehicle saved; verify the owner's OTP");
    }

    /** The user's vehicles, by number and verified flag (1 verified, 2 not verified, other: all), page by page. */
    private Object vehicleProfiles(Req r) {
        int flag = r.qi("VerifiedFlagId", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : s.vehicles) {
            if (i(v, "userId") != r.userId() || !contains(s(v, "regNo"), plate(r.q("Search"))) || (flag == 1 && !s(v, "isVerified").equals("1")) || (flag == 2 && s(v, "isVerified").equals("1"))) continue;
            JsonObject d = details(v, s(v, "regNo"), null);
            d.remove("vahan");
            d.addProperty("deviceId", 0);
            rows.add(d);
        }
        int page = Math.max(r.qi("PageNo", 1), 1), size = r.qi("PageSize", 0);
        return o("statusCode", "200", "statusMessage", "Success", "responseData", o("responseData1", slice(rows, page, size),
                "responseData2", o("pageCount", rows.size(), "pageNo", page, "totalPages", pages(rows.size(), size)), "responseData3", null));
    }

    private Object ownerByMobile(Req r) {
        String mobile = r.q("MobileNo");
        JsonObject u = s.userByMobile(mobile);
        if (u != null)
            return o("statusCode", "200", "statusMessage", "Success", "responseData", List.of(o("ownerCompany", "", "address", s(u, "address"), "districtId", s(u, "districtId"),
                    "stateId", s(u, "stateId"), "district", s(u, "district"), "name", s(u, "name"), "gstNo", s(u, "gstNo"), "vehicleOwnerId", s(u, "id"),
                    "emailId", s(u, "emailId"), "state", s(u, "state"), "mobileNo", mobile)));
        for (JsonElement e : s.seedList("vahan")) {
            JsonObject v = e.getAsJsonObject();
            if (s(v, "rc_mobile_no").equals(mobile))
                return o("statusCode", "200", "statusMessage", "Success", "responseData", List.of(o("ownerCompany", "", "address", s(v, "rc_present_address"), "districtId", "",
                        "stateId", "1", "district", "", "name", s(v, "rc_owner_name"), "gstNo", "", "vehicleOwnerId", "0", "emailId", "", "state", "Maharashtra", "mobileNo", mobile)));
        }
        return o("statusCode", "404", "statusMessage", "Owner not found", "responseData", null);
    }

    /** Keeps vehicle photos (parts) for a vehicle (RefId) and lists them back. */
    private Object vehicleImage(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (Part p : r.parts)
            if (p.data.length > 0)
                rows.add(o("refId", r.qi("RefId", r.qi("VehicleId", 0)), "docTypeId", r.qi("DocTypeId", 0), "docType", has(r.q("DocType")) ? r.q("DocType") : p.name,
                        "docPath", s.store(r, "VehicleImage", p), "fileName", p.filename, "createdBy", r.qi("UserId", 0)));
        return rows.isEmpty() ? fail("400", "No file received") : o("statusCode", "200", "statusMessage", "Images saved", "responseData", rows);
    }

    private Object trackedVehicles(Req r) {
        int only = r.qi("VehicleId", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : s.vehicles)
            if (i(v, "userId") == r.userId() && (only == 0 || i(v, "id") == only))
                rows.add(o("deviceId", "DEV" + i(v, "id"), "vehicleId", s(v, "id"), "vehicleNo", s(v, "regNo"), "bkdLocationEditTime_Min", 0, "vehicleTypeId", s(v, "vehicleTypeId")));
        for (JsonObject t : s.trips)
            if (i(t, "userId") == r.userId() && (only == 0 || i(t, "vehicleId") == only))
                rows.add(o("deviceId", "DEV" + i(t, "vehicleId"), "vehicleId", s(t, "vehicleId"), "vehicleNo", s(t, "vehicleNo"), "bkdLocationEditTime_Min", 0, "vehicleTypeId", "1"));
        return o("statusCode", "200", "responseData", rows);
    }

    // ---- the old web service (Volley) ----
    /** Vehicles of a user still waiting for the owner's verification, in the web service's shape ({"data1": [...]}). */
    private Object unverified(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : s.vehicles) {
            if (i(v, "userId") != r.qi("UserId", -1) || s(v, "isVerified").equals("1")) continue;
            JsonObject d = details(v, s(v, "regNo"), null);
            rows.add(o("Id", s(v, "id"), "State", s(d, "newVehNo1"), "District", s(d, "newVehNo2"), "Series", s(d, "newVehNo3"), "Number", s(d, "newVehNo4"),
                    "OldState", s(d, "oldVehNo1"), "OldNum", s(d, "oldVehNo2"), "OwnerName", s(v, "ownerName"), "OwnerMobileNo", s(v, "mobileNo")));
        }
        if (rows.isEmpty()) rows.add(new JsonObject());
        return o("data1", rows);
    }

    /** Verifies a vehicle with the OTP sent to its owner's mobile. */
    private Object verifyVehicle(Req r) {
        JsonObject v = byId(s.vehicles, r.qi("VehicleId", 0));
        boolean okay = v != null && i(v, "userId") == r.qi("UserId", -1) && s.useOtp(s(v, "mobileNo"), r.q("otp"));
        if (okay) {
            v.addProperty("isVerified", "1");
            s.confirmedOwners.add(s(v, "mobileNo"));
            s.notify(i(v, "userId"), "Vehicle verified", "Vehicle " + s(v, "regNo") + " is verified by its owner.");
        }
        return o("data1", List.of(o("IsSuccess", okay ? "true" : "false", "Msg", okay ? "Vehicle verified" : "Invalid OTP")));
    }

    // ---- complaints ----
    private JsonObject complaint(int token) { for (JsonObject c : s.complaints) if (i(c, "id") == token) return c; return null; }

    /** A new complaint (id 0) or one more message on an open complaint of the user. */
    private Object saveComplaint(Req r) {
        int token = r.bi(0, "id", "token");
        String message = r.b("message"), images = r.b("imagePath");
        JsonObject c;
        if (token == 0) {
            JsonObject type = s.seedById("complaintTypes", r.bi(0, "complaintTypeId"));
            if (type == null) return o("statusCode", "400", "statusMessage", "Select the complaint type", "responseData", null);
            if (!has(r.b("subject")) || !has(message)) return o("statusCode", "400", "statusMessage", "Enter the subject and details", "responseData", null);
            c = o("id", s.next("complaint", 1001), "userId", r.userId(), "subject", r.b("subject"), "complaintTypeId", i(type, "id"), "complaintType", s(type, "complaintType"),
                    "complaintDate", now(), "status", 1, "messages", new com.google.gson.JsonArray());
            s.complaints.add(c);
            s.notify(r.userId(), "Complaint registered", "Complaint " + i(c, "id") + " is registered.");
        } else {
            c = complaint(token);
            if (c == null || i(c, "userId") != r.userId()) return o("statusCode", "404", "statusMessage", "Complaint not found", "responseData", null);
            if (i(c, "status") == 2) return o("statusCode", "409", "statusMessage", "Complaint is closed", "responseData", null);
            if (!has(message) && !has(images)) return o("statusCode", "400", "statusMessage", "Enter a message", "responseData", null);
        }
        int messageId = s.next("complaintMessage", 1);
        c.getAsJsonArray("messages").add(o("id", messageId, "message", message, "complaintDate", now(), "complaintFrom", r.userId(), "complainer", "1", "imagePath", images));
        return o("statusCode", "200", "statusMessage", token == 0 ? "Complaint registered" : "Message sent",
                "responseData", List.of(o("complaintId", i(c, "id"), "vehicleId", 0, "imagePath", images, "complaintTransactionId", messageId,
                        "complaintTypeId", i(c, "complaintTypeId"), "complaintStatusId", i(c, "status"), "complaintStatus", statusName(c), "complaintType", s(c, "complaintType"))));
    }

    private static String statusName(JsonObject c) { return i(c, "status") == 2 ? "Close" : "Open"; }

    /** Stand-in for the office answering (and closing) a complaint. */
    static boolean reply(StubServer s, int token, String message, boolean close) {
        for (JsonObject c : s.complaints) {
            if (i(c, "id") != token) continue;
            c.getAsJsonArray("messages").add(o("id", s.next("complaintMessage", 1), "message", message, "complaintDate", now(), "complaintFrom", 0, "complainer", "2", "imagePath", ""));
            if (close) c.addProperty("status", 2);
            s.notify(i(c, "userId"), "Complaint " + token + (close ? " closed" : " answered"), message);
            return true;
        }
        return false;
    }

    /** The user's complaints (filtered by token, text, type and status, paged) and the messages of the one asked for by Token. */
    private Object complaintList(Req r) {
        JsonObject u = r.user;
        boolean plain = !r.query.containsKey("PageNo") && !r.query.containsKey("Token");
        List<JsonObject> rows = new ArrayList<>(), messages = new ArrayList<>();
        int token = r.qi("Token", 0), type = r.qi("ComplaintTypeId", 0), status = r.qi("Status", 0), pending = 0;
        for (int k = s.complaints.size() - 1; k >= 0; k--) {
            JsonObject c = s.complaints.get(k);
            if (i(c, "userId") != r.userId()) continue;
            if (i(c, "status") == 1) pending++;
            String first = c.getAsJsonArray("messages").size() == 0 ? "" : s(c.getAsJsonArray("messages").get(0).getAsJsonObject(), "message");
            if ((token != 0 && i(c, "id") != token) || (type != 0 && i(c, "complaintTypeId") != type) || (status != 0 && i(c, "status") != status)
                    || (has(r.q("Search")) && !(contains(s(c, "subject"), r.q("Search")) || contains(first, r.q("Search"))))) continue;
            if (plain) {
                rows.add(o("sender", s(u, "name"), "complaintStatusId", s(c, "status"), "message", first, "complaintFrom", s(u, "id"), "complainter", "1",
                        "complaintDate", s(c, "complaintDate"), "vehicleNo", "", "complaintTypeId", s(c, "complaintTypeId"), "userMobileNo", s(u, "mobileNo"),
                        "complaintId", s(c, "id"), "complaintType", s(c, "complaintType"), "complaintStatus", statusName(c)));
                continue;
            }
            rows.add(o("rowNumber", rows.size() + 1, "token", i(c, "id"), "subject", s(c, "subject"), "message", first, "complaintDate", s(c, "complaintDate"),
                    "status", i(c, "status"), "complaintStatus", statusName(c), "complaintTypeId", s(c, "complaintTypeId"), "complaintType", s(c, "complaintType"),
                    "userName", s(u, "name"), "designation", s(u, "designation"), "userMobileNo", s(u, "mobileNo"), "districtId", i(u, "districtId"), "district", s(u, "district")));
            if (token != 0)
                for (JsonElement e : c.getAsJsonArray("messages")) {
                    JsonObject m = e.getAsJsonObject();
                    boolean mineMsg = s(m, "complainer").equals("1");
                    messages.add(o("token", i(c, "id"), "message", s(m, "message"), "complaintDate", s(m, "complaintDate"), "complaintFrom", i(m, "complaintFrom"),
                            "userName", mineMsg ? s(u, "name") : "Office", "userMobileNo", mineMsg ? s(u, "mobileNo") : "", "status", s(c, "status"),
                            "complaintStatus", statusName(c), "complaintTypeId", s(c, "complaintTypeId"), "complaintType", s(c, "complaintType"),
                            "complainer", s(m, "complainer"), "imagePath", s(m, "imagePath")));
                }
        }
        if (plain) return o("statusCode", "200", "responseData", rows);
        int page = Math.max(r.qi("PageNo", 1), 1), size = r.qi("RowsPerPage", 0);
        return ok(o("data", slice(rows, page, size), "data1", messages, "pendingCount", pending, "pageno", page, "pageCount", pages(rows.size(), size),
                "totalCount", String.valueOf(rows.size())));
    }
}
