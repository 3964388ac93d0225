/*
 * Stand-in for the back end's project, stockyard, booking, payment, quotation, receipt and trip endpoints:
 * projects saved and listed, stockyards found by distance with their stock and rates, bookings checked
 * against stock and charges, payment orders and their results, transporter requests, the receipt (JSON and
 * web page), trips with their track computed along the way from stockyard to site.
 */
package com.talnono.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talnono.stubserver.StubServer.Auth;
import com.talnono.stubserver.StubServer.Reply;
import com.talnono.stubserver.StubServer.Req;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;

import static com.talnono.stubserver.StubServer.*;

final class OrderApi {
    /** Key the app encrypts the receipt's booking id with (Constants.KEY_AES). */
    static String receiptKey = "AES_KEY_16_BYTES";
    private final StubServer s;

    OrderApi(StubServer s) {
        this.s = s;
        s.route("POST", "mineral-mapping/consumer-project/save-update-consumer-project_v1", Auth.USER, this::saveProject);
        s.route("GET", "mineral-mapping/consumer-project/get-Nsp-project-details", Auth.USER, this::projectList);
        s.route("GET", "mineral-mapping/consumer-project/get-project-details", Auth.USER, this::projectList);
        s.route("GET", "mineral-project/sand-policy/get-consumer-project", Auth.USER, this::userProjects);
        s.route("GET", "mineral-mapping/consumer-project/get-consumer-project-report", Auth.USER, this::userProjects);
        s.route("GET", "mineral-project/sand-policy/get-stockyard-details", Auth.USER, this::stockyards);
        s.route("POST", "mineral-project/sand-policy/register-book-order", Auth.USER, this::book);
        s.route("GET", "mineral-project/sand-policy/GetbookingList", Auth.USER, this::bookingList);
        s.route("GET", "mineral-project/sand-policy/GetbyBookingId", Auth.USER, this::bookingDetails);
        s.route("GET", "mineral-project/sand-policy/get-Cart-details", Auth.USER, this::cart);
        s.route("POST", "mining-accounting/nsp-secure-token-generation/TokenGenerationRequest", Auth.USER, this::paymentToken);
        s.route("GET", "mineral-project/sand-policy/get-paymentdetail-by-id", Auth.USER, this::paymentDetails);
        s.route("GET", "mining-accounting/nsp-talnono-payment/GetbookingList", Auth.LOOSE, this::paymentHistory);
        s.route("GET", "mining-accounting/talnono-payment/GetOrderLookupStatus", Auth.USER, this::orderStatus);
        s.route("POST", "mining-accounting/nsp-talnono-payment/payment-response", Auth.NONE, this::paymentResponse);
        s.route("GET", "mining-accounting/nsp-talnono-payment/payment-response", Auth.NONE, this::paymentResponse);
        s.route("GET", "mineral-project/sand-policy/get-transporter-details_v1", Auth.USER, this::quotationTransporters);
        s.route("POST", "mineral-project/sand-policy/send-request-to-transporter", Auth.USER, r -> transporterRequest(r, false));
        s.route("PUT", "mineral-project/sand-policy/update-request-to-transporter", Auth.USER, r -> transporterRequest(r, true));
        s.route("POST", "mineral-project/sand-policy/GetSandTransactionRecieptbyBookingId", Auth.USER, this::receipt);
        s.route("GET", "sandbooking/transaction-receipt-mob", Auth.NONE, this::receiptPage);
        s.route("GET", "mineral-project/sand-policy/get-track-order", Auth.USER, this::trackOrders);
        s.route("GET", "vehicle-tracking/tracking/get-vehicle-tracking-with-vehicle-status", Auth.USER, this::track);
    }

    // ---- projects ----
    private Object saveProject(Req r) {
        String flag = r.b("flag");
        int id = r.bi(0, "id");
        JsonObject p = id > 0 ? byId(s.projects, id) : null;
        if (id > 0 && (p == null || i(p, "userId") != r.userId())) return saveReply(false, "404", "Project not found");
        boolean department = str(field(r.body, "isDepartmentProject")).equals("true");
        int category = r.bi(department ? 3 : 1, "categoryId"), typeId = r.bi(0, "projectType", "projectTypeId");
        int orgId = r.bi(0, "departmentId", "organizationId"), officeId = r.bi(0, "office_DeptId", "officeId");
        int talukaId = r.bi(0, "talukaId"), districtId = r.bi(0, "districtId"), villageId = r.bi(0, "censusId");
        String name = r.b("projectName", "name");
        double qty = r.bd(0, "estimatedQuantityInTon");
        JsonObject cat = s.seedById("projectCategories", category), type = s.seedById("constructionTypes", typeId), taluka = s.seedById("talukas", talukaId),
                district = s.seedById("districts", districtId), village = s.seedById("villages", villageId), org = s.seedById("organizations", orgId);
        String problem = !has(name) ? "Enter the project name" : cat == null ? "Select the project category" : type == null ? "Select the construction type"
                : district == null ? "Select the district" : taluka == null || i(taluka, "districtId") != districtId ? "Select the taluka"
                : village != null && i(village, "talukaId") != talukaId ? "Select a village of the taluka" : qty <= 0 ? "Enter the required quantity"
                : category == 3 && org == null ? "Select the department" : null;
        JsonObject office = null;
        if (org != null) for (JsonElement e : org.getAsJsonArray("offices")) if (i(e.getAsJsonObject(), "id") == officeId) office = e.getAsJsonObject();
        if (problem == null && category == 3 && office == null) problem = "Select the office";
        if (problem != null) return saveReply(false, "400", problem);
        for (JsonObject other : s.projects)
            if (i(other, "userId") == r.userId() && i(other, "id") != id && s(other, "name").equalsIgnoreCase(name)) return saveReply(false, "409", "A project with this name is already registered");
        if ("u".equalsIgnoreCase(flag) && p == null) return saveReply(false, "404", "Project not found");
        if (p == null) {
            p = o("id", s.next("project", 1), "userId", r.userId(), "consumerId", i(r.user, "consumerId"), "createdDate", now(), "getDocument", new JsonArray());
            s.projects.add(p);
        }
        JsonObject state = s.seedById("states", i(district, "stateId"));
        p.addProperty("name", name);
        p.addProperty("projectCode", r.b("projectCode"));
        p.addProperty("categoryId", category);
        p.addProperty("projectCategory", s(cat, "projectCategory"));
        p.addProperty("projectTypeId", typeId);
        p.addProperty("projectType", s(type, "projectType"));
        p.addProperty("isDepartmentProject", department || category == 3);
        p.addProperty("departmentProject", department || category == 3 ? "Yes" : "No");
        p.addProperty("organizationId", org == null ? 0 : orgId);
        p.addProperty("organizationName", org == null ? "" : s(org, "name"));
        p.addProperty("departmentId", org == null ? 0 : orgId);
        p.addProperty("departmentName", org == null ? "" : s(org, "name"));
        p.addProperty("officeId", office == null ? 0 : officeId);
        p.addProperty("officeName", office == null ? "" : s(office, "name"));
        p.addProperty("stateId", i(district, "stateId"));
        p.addProperty("state", state == null ? "" : s(state, "state"));
        p.addProperty("divisionId", i(district, "divisionId"));
        p.addProperty("division", "");
        p.addProperty("districtId", districtId);
        p.addProperty("district", s(district, "district"));
        p.addProperty("talukaId", talukaId);
        p.addProperty("taluka", s(taluka, "taluka"));
        p.addProperty("censusId", village == null ? 0 : villageId);
        p.addProperty("village", village == null ? "" : s(village, "name"));
        p.addProperty("gutNo", r.b("gutNo"));
        p.addProperty("contractorName", r.b("contractorName"));
        p.addProperty("contractorMobileNo", r.b("contractorMobileNo"));
        p.addProperty("latitude", r.bd(0, "latitude"));
        p.addProperty("longitude", r.bd(0, "longitude"));
        p.addProperty("projectAddress", r.b("projectAddress"));
        p.addProperty("projectLocation", r.b("projectLocation"));
        p.addProperty("estimatedQuantityInTon", qty);
        JsonElement docs = field(r.body, "insertDocuments");
        if (docs != null && docs.isJsonArray()) {
            JsonArray kept = p.getAsJsonArray("getDocument");
            for (JsonElement e : docs.getAsJsonArray()) {
                JsonObject in = e.getAsJsonObject();
                int docId = i(in, "id");
                for (int k = kept.size() - 1; k >= 0; k--) if (docId > 0 && i(kept.get(k).getAsJsonObject(), "id") == docId) kept.remove(k);
                if (in.has("isDeleted") && in.get("isDeleted").getAsBoolean() || !has(s(in, "docPath"))) continue;
                kept.add(o("id", docId > 0 ? docId : s.next("document", 1), "entity", has(s(in, "entity")) ? s(in, "entity") : "ConsumerProject", "refId", i(p, "id"),
                        "docTypeId", i(in, "docTypeId"), "docType", s(in, "docType"), "docNo", s(in, "docNo"), "docPath", s(in, "docPath"), "filename", s(in, "filename"),
                        "createdBy", r.userId(), "createdDate", has(s(in, "createdDate")) ? s(in, "createdDate") : now(), "isDeleted", false, "modifiedBy", r.userId(),
                        "modifiedDate", now(), "documentDate", has(s(in, "documentDate")) ? s(in, "documentDate") : now(), "remark", s(in, "remark")));
            }
        }
        return saveReply(true, "200", id > 0 ? "Project updated successfully" : "Project registered successfully");
    }

    private static JsonObject saveReply(boolean success, String code, String msg) {
        return o("statusCode", code, "statusMessage", msg, "responseData", o("isSuccess", success, "msg", msg),
                "responseData1", "", "responseData2", "", "responseData3", "", "responseData4", "");
    }

    private List<JsonObject> myProjects(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : s.projects) if (i(p, "userId") == r.userId()) out.add(p);
        return out;
    }

    /** Tons booked for a project in bookings still standing. */
    private double booked(int projectId) {
        double q = 0;
        for (JsonObject b : s.bookings) if (i(b, "projectId") == projectId) q += d(b, "bookingQuantity");
        return q;
    }

    /** Registered projects of the user, newest first, filtered by department and search text, page by page. */
    private Object projectList(Req r) {
        int org = r.qi("OrganizationId", 0), dept = r.qi("DepartmentId", 0);
        String search = r.q("Search");
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> mine = myProjects(r);
        for (int k = mine.size() - 1; k >= 0; k--) {
            JsonObject p = mine.get(k);
            if ((org != 0 && i(p, "organizationId") != org) || (dept != 0 && i(p, "departmentId") != dept)) continue;
            if (has(search) && !(contains(s(p, "name"), search) || contains(s(p, "projectCode"), search) || contains(s(p, "projectAddress"), search) || contains(s(p, "village"), search))) continue;
            JsonObject row = p.deepCopy();
            row.remove("userId");
            row.remove("createdDate");
            row.addProperty("rowNumber", rows.size() + 1);
            row.addProperty("latitude", fmt(d(p, "latitude")));
            row.addProperty("longitude", fmt(d(p, "longitude")));
            row.addProperty("isEditable", booked(i(p, "id")) == 0 ? "true" : "false");
            rows.add(row);
        }
        int page = Math.max(r.qi("NoPage", 1), 1), size = r.qi("RowsPerPage", 0);
        return o("statusCode", "200", "statusMessage", "Success", "responseData", o("data", slice(rows, page, size), "data1", "", "data2", "", "data3", "",
                "pageno", page, "pageCount", pages(rows.size(), size), "totalCount", String.valueOf(rows.size())),
                "responseData1", "", "responseData2", "", "responseData3", "", "responseData4", "");
    }

    /** The user's projects to book for, each with the quantity still allowed (estimate less booked). */
    private Object userProjects(Req r) {
        LocalDateTime from = date(r.q("FromDate")), to = date(r.q("ToDate"));
        int only = r.qi("ProjectId", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : myProjects(r)) {
            if ((only != 0 && i(p, "id") != only) || ((from != null || to != null) && !AccountApi.within(date(s(p, "createdDate")), from, to))) continue;
            JsonObject row = o("maxQuantity", Math.max(0, d(p, "estimatedQuantityInTon") - booked(i(p, "id"))),
                    "durationInDays", i(s.seed.getAsJsonObject("booking"), "validityDays"), "isStockMgmtCharges", i(s.seed.getAsJsonObject("booking"), "stockMgmtCharges"));
            for (String k : new String[]{"id", "districtId", "departmentId", "departmentName", "organizationId", "organizationName", "projectCode", "name", "projectAddress",
                    "contractorName", "contractorMobileNo", "latitude", "longitude", "projectLocation", "estimatedQuantityInTon", "projectTypeId", "projectType",
                    "isDepartmentProject", "departmentProject", "stateId", "divisionId", "talukaId", "censusId", "state", "division", "district", "taluka", "village",
                    "officeId", "officeName", "categoryId"}) row.add(k, p.get(k));
            rows.add(row);
        }
        rows = slice(rows, Math.max(r.qi("NoPage", 1), 1), r.qi("RowsPerPage", 0));
        return ok(rows);
    }

    // ---- stockyards and charges ----
    /** The charge heads of a stockyard's district (the round-off head stands for every district, id 0). */
    private JsonArray heads(JsonObject yard) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.seedList("chargeHeads")) {
            JsonObject h = e.getAsJsonObject().deepCopy();
            boolean all = h.has("allDistricts") && h.remove("allDistricts").getAsBoolean();
            h.addProperty("districtId", all ? 0 : i(yard, "districtId"));
            out.add(h);
        }
        return out;
    }

    private double multiplier(JsonObject yard, String dependsOn) {
        for (JsonElement e : heads(yard)) if (dependsOn.equals(s(e.getAsJsonObject(), "depndentOn"))) return d(e.getAsJsonObject(), "multiplier");
        return 0;
    }

    /** The booking amount the heads give for this quantity: royalty, DMF, SI charges and tax, management charge. */
    private double amount(JsonObject yard, double qty) {
        double rate = d(yard, "mineralRate");
        return rate * qty * multiplier(yard, "Royalty") + rate * qty * multiplier(yard, "Calculation Amount")
                + multiplier(yard, "Quantity") * qty + multiplier(yard, "SI_Charges") * qty * 18 / 100 + qty * d(yard, "extractionRate");
    }

    private JsonObject yardRow(JsonObject y, double distance) {
        JsonObject district = s.seedById("districts", i(y, "districtId")), taluka = s.seedById("talukas", i(y, "talukaId"));
        double rate = d(y, "mineralRate");
        JsonObject perUnit = o("id", i(y, "id"), "district", s(district, "district"), "taluka", s(taluka, "taluka"), "plotName", s(y, "plotName"),
                "mineralRate", fmt(rate), "extractionRate", d(y, "extractionRate"), "auctionRate", fmt(d(y, "auctionRate")), "sand", fmt(rate * multiplier(y, "Royalty")),
                "dmf", fmt(rate * multiplier(y, "Calculation Amount")), "siCharge", multiplier(y, "Quantity"), "siTax", round2(multiplier(y, "SI_Charges") * 18 / 100));
        return o("id", i(y, "id"), "plotName", s(y, "plotName"), "districtId", i(y, "districtId"), "district", s(district, "district"), "talukaId", i(y, "talukaId"),
                "taluka", s(taluka, "taluka"), "address", s(y, "address"), "type", s(y, "type"), "totalQuantity", fmt(d(y, "totalQuantity")),
                "availableQuantity", fmt(d(y, "availableQuantity")), "distance", fmt(round2(distance)), "latitude", s(y, "latitude"), "longitude", s(y, "longitude"),
                "materialId", i(y, "materialId"), "mineralRate", rate, "extractionRate", d(y, "extractionRate"), "headerCalculation", heads(y), "perbrassRateStockwises", List.of(perUnit));
    }

    /** Stockyards by name, district, taluka, with enough stock, within Distance km of the project's site, nearest first. */
    private Object stockyards(Req r) {
        JsonObject project = r.qi("ProjectId", 0) > 0 ? byId(s.projects, r.qi("ProjectId", 0)) : null;
        if (project != null && i(project, "userId") != r.userId()) project = null;
        boolean located = project != null && (d(project, "latitude") != 0 || d(project, "longitude") != 0);
        double maxKm = r.qd("Distance", 0), qty = r.qd("Quantity", 0);
        int districtId = r.qi("Districtid", 0), talukaId = r.qi("TalukaId", 0);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject y : s.stockyards) {
            double km = located ? haversine(d(project, "latitude"), d(project, "longitude"), d(y, "latitude"), d(y, "longitude")) : 0;
            if (!contains(s(y, "plotName"), r.q("Plotname")) || (districtId != 0 && i(y, "districtId") != districtId) || (talukaId != 0 && i(y, "talukaId") != talukaId)
                    || (qty > 0 && d(y, "availableQuantity") < qty) || (maxKm > 0 && located && km > maxKm)) continue;
            rows.add(yardRow(y, km));
        }
        rows.sort(Comparator.comparingDouble(x -> d(x, "distance")));
        return rows.isEmpty() ? fail("404", "Stockyard not available") : ok(rows);
    }

    // ---- bookings ----
    private JsonObject myBooking(Req r, String ref) {
        for (JsonObject b : s.bookings)
            if (i(b, "userId") == r.userId() && (s(b, "bookingId").equalsIgnoreCase(ref) || s(b, "id").equals(ref))) return b;
        return null;
    }

    /** Books sand at a stockyard for a project: checks stock, the project's remaining need and the amount; reserves the stock. */
    private Object book(Req r) {
        JsonObject yard = byId(s.stockyards, r.bi(0, "plotId"));
        JsonElement dests = field(r.body, "bookingOrderDestinations");
        JsonObject dest = dests != null && dests.isJsonArray() && dests.getAsJsonArray().size() > 0 ? dests.getAsJsonArray().get(0).getAsJsonObject() : new JsonObject();
        JsonObject project = byId(s.projects, i(dest, "projectId"));
        double qty = r.bd(0, "quantity");
        if (yard == null) return fail("404", "Stockyard not found");
        if (project == null || i(project, "userId") != r.userId()) return fail("404", "Project not found");
        if (!AccountApi.complete(r.user)) return fail("400", "Complete your profile before booking");
        if (qty <= 0) return fail("400", "Enter the quantity");
        if (qty > d(yard, "availableQuantity")) return fail("409", "Only " + fmt(d(yard, "availableQuantity")) + " tons are available at " + s(yard, "plotName"));
        double left = d(project, "estimatedQuantityInTon") - booked(i(project, "id"));
        if (qty > left) return fail("409", "The project needs only " + fmt(Math.max(left, 0)) + " more tons");
        double due = amount(yard, qty), asked = r.bd(0, "totalAmount");
        if (Math.abs(Math.round(due) - asked) > 1) return fail("409", "The amount does not match the stockyard's charges (" + Math.round(due) + ")");
        if (field(r.body, "isConfirm") != null && str(field(r.body, "isConfirm")).equals("false")) return o("statusCode", "200", "statusMessage", "Booking can be made", "responseData", "0");
        int validity = i(s.seed.getAsJsonObject("booking"), "validityDays");
        LocalDateTime at = LocalDateTime.now();
        int id = s.next("booking", 1), note = s.next("demandNote", 7001);
        JsonElement lines = field(r.body, "demandHeadCalcs");
        JsonObject b = o("id", id, "bookingId", "BK" + at.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE) + String.format("%04d", id),
                "userId", r.userId(), "consumerId", i(r.user, "consumerId"), "projectId", i(project, "id"), "plotId", i(yard, "id"), "materialId", i(yard, "materialId"),
                "bookingQuantity", qty, "rate", d(yard, "mineralRate"), "totalAmount", (double) Math.round(due), "otherCharges", r.bd(0, "otherCharges"),
                "bookingDate", ISO.format(at), "validityFrom", ISO.format(at), "validityTo", ISO.format(at.plusDays(validity)), "validityDays", validity,
                "bookingStatus", "Pending", "paymentStatus", "Pending", "demandNoteNumber", note, "dispatchedQuantity", 0, "suppliedQuantity", 0,
                "transporterId", 0, "transporterName", "", "transporterContact", "", "vehicleRegistrationNo", "",
                "destination", s(dest, "destination"), "destLatitude", d(project, "latitude"), "destLongitude", d(project, "longitude"),
                "demandLines", lines != null && lines.isJsonArray() ? lines : new JsonArray());
        s.bookings.add(b);
        yard.addProperty("availableQuantity", d(yard, "availableQuantity") - qty);
        s.notify(r.userId(), "Booking registered", "Booking " + s(b, "bookingId") + " of " + fmt(qty) + " tons at " + s(yard, "plotName") + " is registered; payment pending.");
        return o("statusCode", "200", "statusMessage", "Booking registered", "responseData", String.valueOf(note));
    }

    /** A booking as the list gives it; mobileNo is the number its row's call action dials, the transporter's. */
    private JsonObject bookingRow(JsonObject b) {
        JsonObject p = byId(s.projects, i(b, "projectId")), y = byId(s.stockyards, i(b, "plotId"));
        return o("id", i(b, "id"), "bookingId", s(b, "bookingId"), "bookingDate", s(b, "bookingDate"), "bookingQuantity", d(b, "bookingQuantity"),
                "balanceQuantity", fmt(d(b, "bookingQuantity") - d(b, "dispatchedQuantity")), "bookingStatus", s(b, "bookingStatus"), "status", s(b, "bookingStatus"),
                "bookingValidity", i(b, "validityDays") + " Days", "categoryId", i(p, "categoryId"), "consumerId", i(b, "consumerId"), "mobileNo", s(b, "transporterContact"),
                "name", s(s.userById(i(b, "userId")), "name"), "projectName", s(p, "name"), "projectType", i(p, "projectTypeId"), "projectTypeName", s(p, "projectType"),
                "projectCategory", s(p, "projectCategory"), "transporterId", i(b, "transporterId"), "transporterName", s(b, "transporterName"),
                "validityFrom", s(b, "validityFrom"), "validityTo", s(b, "validityTo"), "plotName", s(y, "plotName"), "plotId", s(b, "plotId"), "rate", d(b, "rate"));
    }

    /** The user's bookings, newest first, by date range, status and search text (booking id, project, stockyard), page by page. */
    private Object bookingList(Req r) {
        LocalDateTime from = date(r.q("BookingDate")), to = date(r.q("ToDate"));
        List<JsonObject> rows = new ArrayList<>();
        for (int k = s.bookings.size() - 1; k >= 0; k--) {
            JsonObject b = s.bookings.get(k), row = bookingRow(b);
            if (i(b, "userId") != r.userId() || ((from != null || to != null) && !AccountApi.within(date(s(b, "bookingDate")), from, to))) continue;
            if (has(r.q("Status")) && !s(b, "bookingStatus").equalsIgnoreCase(r.q("Status"))) continue;
            String t = r.q("TextSearch");
            if (has(t) && !(contains(s(b, "bookingId"), t) || contains(s(row, "projectName"), t) || contains(s(row, "plotName"), t))) continue;
            rows.add(row);
        }
        int page = Math.max(r.qi("pageno", 1), 1), size = r.qi("pagesize", 0);
        return ok(o("responseData1", slice(rows, page, size), "responseData2", o("pageCount", rows.size(), "pageNo", page, "totalPages", pages(rows.size(), size))));
    }

    private Object bookingDetails(Req r) {
        JsonObject b = myBooking(r, r.q("BookingId"));
        if (b == null) return fail("404", "Booking not found");
        JsonObject p = byId(s.projects, i(b, "projectId")), row = bookingRow(b);
        return ok(o("id", i(b, "id"), "bookingId", s(b, "bookingId"), "bookingDate", s(b, "bookingDate"), "bookingQuantity", d(b, "bookingQuantity"),
                "balanceQuantity", s(row, "balanceQuantity"), "bookingValidity", s(row, "bookingValidity"), "demandNoteNumber", i(b, "demandNoteNumber"),
                "paymentStatus", s(b, "paymentStatus"), "projectCategory", s(p, "projectCategory"), "status", s(b, "bookingStatus"), "bookingStatus", s(b, "bookingStatus"),
                "projectDetails", o("id", i(p, "id"), "projectAddress", s(p, "projectAddress"), "projectName", s(p, "name"), "projectType", s(p, "projectTypeId"), "projectTypeName", s(p, "projectType")),
                "stockYardName", s(row, "plotName"), "totalAmount", d(b, "totalAmount"),
                "transporterDetails", o("ownerId", i(b, "transporterId"), "vehicleRegistrationNo", s(b, "vehicleRegistrationNo"), "transporterName", s(b, "transporterName"), "transporterContact", s(b, "transporterContact")),
                "validityFrom", s(b, "validityFrom"), "validityTo", s(b, "validityTo")));
    }

    /** Bookings not paid yet, with their charge lines. */
    private Object cart(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject b : s.bookings) {
            JsonObject y = byId(s.stockyards, i(b, "plotId")), p = byId(s.projects, i(b, "projectId"));
            if (i(b, "userId") != r.userId() || s(b, "paymentStatus").equals("Success") || !contains(s(y, "plotName"), r.q("PlotName"))) continue;
            JsonArray lines = new JsonArray();
            for (JsonElement e : b.getAsJsonArray("demandLines")) {
                JsonObject l = e.getAsJsonObject();
                lines.add(o("id", i(l, "id"), "ledgerId", i(l, "ledgerId"), "ledgerName", s(l, "ledgerName"), "fixed_Variable", "F", "fixedAmount", (int) Math.round(d(l, "amount")),
                        "depndentOn", s(l, "depndentOn"), "multiplier", 1, "underGroup", i(l, "underGroup"), "party_Bank_Tax_Company_ID", i(l, "party_Bank_Tax_Company_ID"),
                        "calculatationFormula", "", "isMandatory", true, "isEditable", false, "isPartialPay", false, "userType", 5, "accNo", s(l, "accNo"), "districtId", i(y, "districtId")));
            }
            rows.add(o("id", i(b, "id"), "plotName", s(y, "plotName"), "address", s(y, "address"), "quantity", (int) Math.round(d(b, "bookingQuantity")),
                    "rate", (int) Math.round(d(b, "rate")), "amount", (int) Math.round(d(b, "totalAmount")), "projectId", i(p, "id"), "projectName", s(p, "name"),
                    "materialId", i(b, "materialId"), "mineral", s(y, "type"), "distance", round2(haversine(d(p, "latitude"), d(p, "longitude"), d(y, "latitude"), d(y, "longitude"))),
                    "district", i(y, "districtId"), "latitude", d(y, "latitude"), "longitude", d(y, "longitude"), "headerCalculation", lines));
        }
        return ok(rows);
    }

    // ---- payments ----
    private JsonObject bookingOfNote(Req r, int note) {
        for (JsonObject b : s.bookings) if (i(b, "demandNoteNumber") == note && i(b, "userId") == r.userId()) return b;
        return null;
    }

    /** Opens a payment order for a booking's demand note and gives the gateway what it needs. */
    private Object paymentToken(Req r) {
        JsonObject b = bookingOfNote(r, r.bi(0, "requestId"));
        if (b == null) return fail("404", "Payment request not found");
        if (s(b, "paymentStatus").equals("Success")) return fail("409", "Booking " + s(b, "bookingId") + " is already paid");
        String orderId = "ORD" + System.currentTimeMillis() % 10_000_000_000L + s.next("order", 1);
        String amount = String.format(Locale.ROOT, "%.2f", d(b, "totalAmount"));
        JsonObject order = o("id", s.next("orderRow", 1), "orderId", orderId, "bookingRef", i(b, "id"), "userId", r.userId(), "requestId", i(b, "demandNoteNumber"),
                "amount", amount, "status", "Initiated", "trackingId", "", "bankRefNo", "", "paymentMode", "", "cardName", "", "failureMessage", "",
                "createdDate", now(), "transDate", "", "settlementStatus", "Pending");
        s.orders.add(order);
        JsonObject u = r.user;
        String back = r.base + "/mining-accounting/nsp-talnono-payment/payment-response";
        return ok(o("responseCode", 0, "responseStatus", "Success", "responseMessage", "Token generated", "secureToken", java.util.UUID.randomUUID().toString(),
                "creationTimestamp", now(), "secureTokenExpiry", ISO.format(LocalDateTime.now().plusMinutes(15)), "orderid", orderId,
                "ccavenue_url", r.base + "/transaction/initTrans", "redirect_url", back, "cancel_url", back,
                "merchantId", GatewayStub.MERCHANT_ID, "accessCode", GatewayStub.ACCESS_CODE, "requestHash", sha256(orderId + "|" + amount + "|" + i(b, "demandNoteNumber")),
                "responseHash", sha256(orderId + "|" + amount), "amount", amount, "address", s(u, "address"),
                "mobileNo", s(u, "mobileNo"), "pinCode", s(u, "pinCode"), "state", s(u, "state"), "city", s(u, "district")));
    }

    static String sha256(String v) {
        try { return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(v.getBytes(StandardCharsets.UTF_8))); } catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** Records the gateway's result for an order (redirect_url / cancel_url); Success pays the booking. */
    static boolean settle(StubServer s, String orderId, String status, String trackingId, String mode) {
        JsonObject order = null;
        for (JsonObject x : s.orders) if (s(x, "orderId").equals(orderId)) order = x;
        if (order == null || s(order, "status").equals("Success")) return false;
        String st = status.equalsIgnoreCase("Success") ? "Success" : status.equalsIgnoreCase("Aborted") ? "Aborted" : status.equalsIgnoreCase("Pending") ? "Pending" : "Failure";
        order.addProperty("status", st);
        order.addProperty("trackingId", trackingId);
        order.addProperty("bankRefNo", has(trackingId) ? "BR" + trackingId : "");
        order.addProperty("paymentMode", mode);
        order.addProperty("transDate", now());
        JsonObject b = byId(s.bookings, i(order, "bookingRef"));
        if (st.equals("Success")) {
            order.addProperty("settlementStatus", "Settled");
            b.addProperty("paymentStatus", "Success");
            if (s(b, "bookingStatus").equals("Pending")) b.addProperty("bookingStatus", "Paid");
            s.notify(i(b, "userId"), "Payment received", "Payment of Rs " + s(order, "amount") + " for booking " + s(b, "bookingId") + " is received.");
        } else {
            s.notify(i(b, "userId"), "Payment not completed", "Payment for booking " + s(b, "bookingId") + " is " + st.toLowerCase(Locale.ROOT) + ".");
        }
        return true;
    }

    /** The redirect that carries the gateway's result: it settles the order only with the status the gateway recorded for it. */
    private Object paymentResponse(Req r) {
        String recorded = GatewayStub.recordedStatus(r.q("order_id"));
        boolean done = recorded != null && !recorded.equals("Initiated") && recorded.equalsIgnoreCase(r.q("order_status"))
                && settle(s, r.q("order_id"), recorded, r.q("tracking_id"), r.q("payment_mode"));
        JsonObject answer = o("order_id", r.q("order_id"), "order_status", done ? r.q("order_status") : "Not recorded", "recorded", done);
        return Reply.html("<html><body><h3>Payment " + (done ? r.q("order_status") : "not recorded") + "</h3><pre id=\"response\">" + GSON.toJson(answer) + "</pre></body></html>");
    }

    private JsonObject latestOrder(int bookingRef) {
        JsonObject last = null;
        for (JsonObject x : s.orders) if (i(x, "bookingRef") == bookingRef) last = x;
        return last;
    }

    /** The latest payment order of a demand note with the gateway's result. */
    private Object paymentDetails(Req r) {
        JsonObject b = bookingOfNote(r, r.qi("PayemntId", 0)), order = b == null ? null : latestOrder(i(b, "id")), u = r.user;
        if (order == null) return fail("404", "No payment found for this request");
        String st = s(order, "status").equals("Initiated") ? "Pending" : s(order, "status");
        return ok(o("paymentId", s(order, "id"), "demandNoteId", s(b, "demandNoteNumber"), "partyId", s(b, "consumerId"), "plotId", s(b, "plotId"), "eventName", "SandBooking",
                "status", st, "amount", s(order, "amount"), "createdBy", s(u, "id"), "createdDate", s(order, "createdDate"), "isDeleted", false, "bidderId", "",
                "paymentVia", "Gateway", "order_Id", s(order, "orderId"), "tracking_Id", s(order, "trackingId"), "bank_Ref_No", s(order, "bankRefNo"), "order_Status", st,
                "failure_Message", s(order, "failureMessage"), "payment_Mode", s(order, "paymentMode"), "card_Name", s(order, "cardName"), "status_code", "0", "status_message", st,
                "currency", "INR", "bank_amount", d(order, "amount"), "billing_name", s(u, "name"), "billing_address", s(u, "address"), "billing_city", s(u, "district"),
                "billing_state", s(u, "state"), "billing_zip", s(u, "pinCode"), "billing_country", "India", "billing_tel", s(u, "mobileNo"), "billing_email", s(u, "emailId"),
                "trans_date", s(order, "transDate"), "settlement_status", s(order, "settlementStatus"), "bookingId", s(b, "bookingId"), "isSandBooking", true,
                "name", s(u, "name"), "mobileNo", s(u, "mobileNo"), "address", s(u, "address"), "email", s(u, "emailId"), "pinCode", s(u, "pinCode"),
                "state", s(u, "state"), "district", s(u, "district")));
    }

    /** The user's payment orders, newest first, by order date, status and search text, page by page. */
    private Object paymentHistory(Req r) {
        LocalDateTime from = date(r.q("FromDate")), to = date(r.q("ToDate"));
        List<JsonObject> rows = new ArrayList<>();
        for (int k = s.orders.size() - 1; k >= 0; k--) {
            JsonObject x = s.orders.get(k), b = byId(s.bookings, i(x, "bookingRef")), u = r.user;
            String st = s(x, "status").equals("Initiated") ? "Pending" : s(x, "status");
            if (i(x, "userId") != r.userId() || ((from != null || to != null) && !AccountApi.within(date(s(x, "createdDate")), from, to))
                    || (has(r.q("Status")) && !st.equalsIgnoreCase(r.q("Status")))
                    || (has(r.q("TextSearch")) && !(contains(s(b, "bookingId"), r.q("TextSearch")) || contains(s(x, "orderId"), r.q("TextSearch"))))) continue;
            rows.add(o("id", i(b, "id"), "bookingId", s(b, "bookingId"), "totalAmount", (int) Math.round(d(x, "amount")), "status", s(b, "paymentStatus"),
                    "bookingDate", s(b, "bookingDate"), "bookingQuantity", (int) Math.round(d(b, "bookingQuantity")), "validityFrom", s(b, "validityFrom"), "validityTo", s(b, "validityTo"),
                    "bookingStatus", s(b, "bookingStatus"), "consumerId", i(b, "consumerId"), "mobileNo", s(u, "mobileNo"), "rate", (int) Math.round(d(b, "rate")), "plotId", i(b, "plotId"),
                    "order_id", s(x, "orderId"), "order_status", st, "settlement_status", s(x, "settlementStatus"), "consumerName", s(u, "name"),
                    "billing_address", s(u, "address"), "billing_city", s(u, "district"), "billing_country", "India", "billing_name", s(u, "name"), "billing_notes", "",
                    "billing_state", s(u, "state"), "billing_tel", s(u, "mobileNo"), "billing_zip", s(u, "pinCode"), "trans_date", s(x, "transDate")));
        }
        int page = Math.max(r.qi("pageno", 1), 1), size = r.qi("pagesize", 0);
        return ok(o("responseData1", slice(rows, page, size), "responseData2", o("pageNo", page, "totalPages", pages(rows.size(), size), "pageCount", rows.size()),
                "responseData3", "", "responseData4", ""));
    }

    /** Looks an order up; 404 when the user has no such order. */
    private Object orderStatus(Req r) {
        for (JsonObject x : s.orders)
            if (s(x, "orderId").equals(r.q("order_id")) && i(x, "userId") == r.userId())
                return ok(List.of(o("id", i(x, "id"), "vehicleRegistrationNo", s(x, "orderId"), "ownerName", s(x, "status").equals("Initiated") ? "Pending" : s(x, "status"))));
        return fail("404", "Order not found");
    }

    // ---- transporters for a booking ----
    private Object quotationTransporters(Req r) {
        JsonObject yard = byId(s.stockyards, r.qi("StockYardId", 0));
        int districtId = r.qi("DistrictId", 0) != 0 ? r.qi("DistrictId", 0) : yard == null ? 0 : i(yard, "districtId"), talukaId = r.qi("TalukaId", 0);
        List<JsonObject> rows = FleetApi.transporters(s, districtId, talukaId, 0, r.q("TransporterName"));
        int page = Math.max(r.qi("pageno", 1), 1), size = r.qi("pagesize", 0);
        return ok(o("responseData1", slice(rows, page, size), "responseData2", o("pageCount", rows.size(), "pageNo", page, "totalPages", pages(rows.size(), size))));
    }

    /** Sends a booking's request to a transporter, or (update) takes that transporter for the booking. */
    private Object transporterRequest(Req r, boolean take) {
        JsonObject b = myBooking(r, String.valueOf(r.bi(0, "bookingOrderId")));
        JsonObject t = s.seedById("transporters", r.bi(0, "transporterId"));
        if (b == null) return fail("404", "Booking not found");
        if (t == null) return fail("404", "Transporter not found");
        JsonObject q = null;
        for (JsonObject x : s.quotations) if (i(x, "bookingRef") == i(b, "id") && i(x, "transporterId") == i(t, "id")) q = x;
        if (q == null) {
            q = o("id", s.next("quotation", 1), "bookingRef", i(b, "id"), "transporterId", i(t, "id"), "requestedBy", r.userId(), "requestedDate", now(), "status", "Requested");
            s.quotations.add(q);
        } else if (!take) return fail("409", "Request already sent to " + s(t, "transporterName"));
        if (take) {
            for (JsonObject x : s.quotations) if (i(x, "bookingRef") == i(b, "id")) x.addProperty("status", x == q ? "Accepted" : "Closed");
            b.addProperty("transporterId", i(t, "id"));
            b.addProperty("transporterName", s(t, "transporterName"));
            b.addProperty("transporterContact", s(t, "mobileNo"));
            if (s(b, "bookingStatus").equals("Paid")) b.addProperty("bookingStatus", "Accepted");
            s.notify(r.userId(), "Transporter assigned", s(t, "transporterName") + " will carry booking " + s(b, "bookingId") + ".");
        } else s.notify(r.userId(), "Request sent", "Request for booking " + s(b, "bookingId") + " sent to " + s(t, "transporterName") + ".");
        return o("statusCode", "200", "statusMessage", take ? "Transporter assigned" : "Request sent", "responseData", i(q, "id"));
    }

    // ---- receipt ----
    static String decrypt(String base64) {
        try {
            byte[] key = new byte[16], given = receiptKey.getBytes(StandardCharsets.UTF_8);
            System.arraycopy(given, 0, key, 0, Math.min(16, given.length));
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            return new String(c.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** The receipt of a booking; its charges (sand, dmf, siCharge, siTax, extractionRate) are per ton, as the receipt's rate line adds them. */
    private JsonObject receiptOf(JsonObject b) {
        JsonObject p = byId(s.projects, i(b, "projectId")), y = byId(s.stockyards, i(b, "plotId")), u = s.userById(i(b, "userId")), order = latestOrder(i(b, "id"));
        double qty = d(b, "bookingQuantity"), rate = d(b, "rate");
        List<JsonObject> lines = new ArrayList<>();
        for (JsonElement e : b.getAsJsonArray("demandLines")) {
            JsonObject l = e.getAsJsonObject();
            lines.add(o("amount", fmt(d(l, "amount")), "bookingId", s(b, "bookingId"), "group_GRN_Id", i(b, "demandNoteNumber"), "id", i(l, "id"), "leadgerID", i(l, "ledgerId"),
                    "paymentAmount", fmt(d(l, "amount")), "paymentFor", s(l, "ledgerName"), "paymentStatus", s(b, "paymentStatus")));
        }
        return o("aythorisedSignatory", "", "bookingDate", s(b, "bookingDate"), "bookingId", s(b, "bookingId"), "bookingQuantity", fmt(qty),
                "deliveryAddress", o("consumerName", s(u, "name"), "deliveryAddress", has(s(b, "destination")) ? s(b, "destination") : s(p, "projectAddress"), "id", i(p, "id"), "mobileNumber", s(u, "mobileNo")),
                "id", i(b, "id"), "paymentDetails", lines, "paymentStatus", s(b, "paymentStatus"),
                "projectDetails", o("id", i(p, "id"), "projectAddress", s(p, "projectAddress"), "projectName", s(p, "name"), "projectType", s(p, "projectTypeId"), "projectTypeName", s(p, "projectType")),
                "rate", fmt(rate), "stockyardDetails", o("id", i(y, "id"), "mobileNumber", s(y, "mobileNumber"), "stockyardAddress", s(y, "address"), "stockyardName", s(y, "plotName"),
                        "supervisorMobileNo", s(y, "supervisorMobileNo"), "supervisorName", s(y, "supervisorName")),
                "totalAmount", fmt(d(b, "totalAmount")), "validityFrom", s(b, "validityFrom"), "validityTo", s(b, "validityTo"), "otherCharges", fmt(d(b, "otherCharges")),
                "qtyTon", qty, "tonMultiplyer", 1, "dmf", round2(rate * multiplier(y, "Calculation Amount")), "sand", round2(rate * multiplier(y, "Royalty")),
                "siCharge", round2(multiplier(y, "Quantity")), "siTax", round2(multiplier(y, "SI_Charges") * 18 / 100), "extractionRate", d(y, "extractionRate"),
                "kioskId", order == null ? "" : s(order, "orderId"));
    }

    /** The receipt of a booking whose id comes AES-encrypted (Constants.KEY_AES). */
    private Object receipt(Req r) {
        String id = decrypt(r.b("bookingId"));
        JsonObject b = id == null ? null : myBooking(r, id.trim());
        return b == null ? fail("404", "Receipt not found") : ok(receiptOf(b));
    }

    /** The receipt as a web page, by the booking's numeric id. */
    private Object receiptPage(Req r) {
        JsonObject b = byId(s.bookings, r.qi("id", 0));
        if (b == null) return new Reply(404, "text/html; charset=utf-8", "<html><body><h3>Receipt not found</h3></body></html>".getBytes(StandardCharsets.UTF_8));
        JsonObject x = receiptOf(b);
        StringBuilder h = new StringBuilder("<html><head><meta name=\"viewport\" content=\"width=device-width\"><title>Receipt ")
                .append(esc(s(x, "bookingId"))).append("</title></head><body><h2>Sand booking receipt</h2><table border=\"1\" cellpadding=\"4\">");
        String[][] rows = {{"Booking id", s(x, "bookingId")}, {"Booking date", s(x, "bookingDate")}, {"Consumer", s(x.getAsJsonObject("deliveryAddress"), "consumerName")},
                {"Project", s(x.getAsJsonObject("projectDetails"), "projectName")}, {"Delivery address", s(x.getAsJsonObject("deliveryAddress"), "deliveryAddress")},
                {"Stockyard", s(x.getAsJsonObject("stockyardDetails"), "stockyardName")}, {"Quantity (tons)", s(x, "bookingQuantity")}, {"Rate", s(x, "rate")},
                {"Total amount", s(x, "totalAmount")}, {"Payment status", s(x, "paymentStatus")}, {"Valid", s(x, "validityFrom") + " to " + s(x, "validityTo")}};
        for (String[] row : rows) h.append("<tr><th align=\"left\">").append(row[0]).append("</th><td>").append(esc(row[1])).append("</td></tr>");
        for (JsonElement e : x.getAsJsonArray("paymentDetails"))
            h.append("<tr><th align=\"left\">").append(esc(s(e.getAsJsonObject(), "paymentFor"))).append("</th><td>").append(esc(s(e.getAsJsonObject(), "amount"))).append("</td></tr>");
        return Reply.html(h.append("</table></body></html>").toString());
    }

    private static String esc(String v) { return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }

    // ---- trips and tracking ----
    /** Stand-in for the stockyard: a paid booking's load leaves on a vehicle. */
    static int dispatch(StubServer s, String bookingId, String vehicleNo, double qty) {
        JsonObject b = null;
        for (JsonObject x : s.bookings) if (s(x, "bookingId").equalsIgnoreCase(bookingId)) b = x;
        if (b == null || !s(b, "paymentStatus").equals("Success") || qty <= 0 || qty > d(b, "bookingQuantity") - d(b, "dispatchedQuantity") + 1e-9) return 0;
        JsonObject y = byId(s.stockyards, i(b, "plotId")), p = byId(s.projects, i(b, "projectId"));
        double km = haversine(d(y, "latitude"), d(y, "longitude"), d(b, "destLatitude"), d(b, "destLongitude"));
        LocalDateTime at = LocalDateTime.now();
        long minutes = Math.max(10, Math.round(km / d(s.seed.getAsJsonObject("booking"), "avgSpeedKmph") * 60));
        int invoice = s.next("invoice", 90001);
        s.trips.add(o("invoiceNo", invoice, "bookingRef", i(b, "id"), "bookingId", s(b, "bookingId"), "userId", i(b, "userId"), "vehicleId", s.next("vehicleRef", 1),
                "vehicleNo", vehicleNo.toUpperCase(Locale.ROOT).replace(" ", ""), "quantity", qty, "pickDatetime", ISO.format(at), "validityUpto", ISO.format(at.plusMinutes(minutes * 2)),
                "travelMinutes", minutes, "deliveryDateTime", "", "status", "Delivering", "distance", (int) Math.round(km), "plotName", s(y, "plotName"), "address", s(y, "address"),
                "projectName", s(p, "name"), "projectAddress", has(s(b, "destination")) ? s(b, "destination") : s(p, "projectAddress"),
                "sourceLatitude", s(y, "latitude"), "sourceLongitude", s(y, "longitude"), "destinationLatitude", s(b, "destLatitude"), "destinationLongitude", s(b, "destLongitude")));
        b.addProperty("dispatchedQuantity", d(b, "dispatchedQuantity") + qty);
        b.addProperty("vehicleRegistrationNo", vehicleNo);
        b.addProperty("bookingStatus", "Inprogress");
        s.notify(i(b, "userId"), "Vehicle dispatched", vehicleNo + " left " + s(y, "plotName") + " with " + fmt(qty) + " tons for booking " + s(b, "bookingId") + " (invoice " + invoice + ").");
        return invoice;
    }

    static boolean deliver(StubServer s, int invoiceNo) {
        for (JsonObject t : s.trips) {
            if (i(t, "invoiceNo") != invoiceNo || !s(t, "status").equals("Delivering")) continue;
            t.addProperty("status", "Received");
            t.addProperty("deliveryDateTime", now());
            JsonObject b = byId(s.bookings, i(t, "bookingRef"));
            b.addProperty("suppliedQuantity", d(b, "suppliedQuantity") + d(t, "quantity"));
            if (d(b, "suppliedQuantity") >= d(b, "bookingQuantity") - 1e-9) b.addProperty("bookingStatus", "Completed");
            s.notify(i(b, "userId"), "Delivery received", fmt(d(t, "quantity")) + " tons of booking " + s(b, "bookingId") + " delivered (invoice " + invoiceNo + ").");
            return true;
        }
        return false;
    }

    /** The user's trips: IsDelivering 1 on the way, 2 received; searched by booking, vehicle, stockyard or project. */
    private Object trackOrders(Req r) {
        int kind = r.qi("IsDelivering", 0);
        String q = r.q("Search");
        List<JsonObject> rows = new ArrayList<>();
        for (int k = s.trips.size() - 1; k >= 0; k--) {
            JsonObject t = s.trips.get(k);
            if (i(t, "userId") != r.userId() || (kind == 1 && !s(t, "status").equals("Delivering")) || (kind == 2 && !s(t, "status").equals("Received"))) continue;
            if (has(q) && !(contains(s(t, "bookingId"), q) || contains(s(t, "vehicleNo"), q) || contains(s(t, "plotName"), q) || contains(s(t, "projectName"), q) || contains(s(t, "invoiceNo"), q))) continue;
            JsonObject row = o("materialUnit", s(s.seed.getAsJsonObject("booking"), "materialUnit"), "bookingOrderId", i(t, "bookingRef"));
            for (String f : new String[]{"address", "deliveryDateTime", "distance", "invoiceNo", "pickDatetime", "plotName", "projectAddress", "projectName", "quantity", "validityUpto",
                    "vehicleId", "vehicleNo", "sourceLatitude", "sourceLongitude", "destinationLatitude", "destinationLongitude", "bookingId"}) row.add(f, t.get(f));
            rows.add(row);
        }
        return ok(rows);
    }

    /** Positions of the vehicle on the user's trips in the time range, every two minutes along the way from stockyard to site. */
    private Object track(Req r) {
        String vehicle = r.q("vehicleNumber").toUpperCase(Locale.ROOT).replace(" ", "");
        LocalDateTime from = date(r.q("fromDate")), to = date(r.q("toDate")), now = LocalDateTime.now();
        List<JsonObject> points = new ArrayList<>();
        for (JsonObject t : s.trips) {
            if (i(t, "userId") != r.userId() || !s(t, "vehicleNo").equals(vehicle)) continue;
            LocalDateTime start = date(s(t, "pickDatetime")), end = has(s(t, "deliveryDateTime")) ? date(s(t, "deliveryDateTime")) : now;
            long travel = i(t, "travelMinutes");
            double la1 = d(t, "sourceLatitude"), lo1 = d(t, "sourceLongitude"), la2 = d(t, "destinationLatitude"), lo2 = d(t, "destinationLongitude");
            int heading = (int) Math.round((Math.toDegrees(Math.atan2(lo2 - lo1, la2 - la1)) + 360) % 360);
            for (LocalDateTime at = start; !at.isAfter(end); at = at.plusMinutes(2)) {
                if ((from != null && at.isBefore(from)) || (to != null && at.isAfter(to))) continue;
                double f = Math.min(1.0, java.time.Duration.between(start, at).toMinutes() / (double) travel);
                boolean moving = f < 1.0;
                // Every point is synthesized rather than reported by a vehicle's tracking device.
                // The position moves along a straight line from stockyard to site in proportion to
                // the elapsed share of travelMinutes. Satellites, altitude, signal strength,
                // voltages and firmware are fixed values.
                points.add(o("deviceId", "DEV" + i(t, "vehicleId"), "date", ISO.format(at), "createdDate", ISO.format(at),
                        "latitude", String.format(Locale.ROOT, "%.6f", la1 + (la2 - la1) * f), "longitude", String.format(Locale.ROOT, "%.6f", lo1 + (lo2 - lo1) * f),
                        "speed", moving ? (int) Math.round(d(s.seed.getAsJsonObject("booking"), "avgSpeedKmph")) : 0, "odometer", (int) Math.round(d(t, "distance") * f),
                        "direction", heading, "satVisible", 9, "boxOpen", 0, "gsmStrength", 24, "powercut", 0, "ignition", moving ? 1 : 0, "altitude", 560,
                        "deviceCompanyId", 1, "invoiceNo", i(t, "invoiceNo"), "vehicleStatusId", moving ? 1 : 2, "dI2Status", 0, "dI3Status", 0, "aI1", "0", "reserved", 0,
                        "internalBatteryVoltage", 4, "firmwareVersion", "1.0", "ccidNumber", "", "externalBatteryVoltage", 12, "rpmValue", moving ? 1500 : 0, "unloadTrip", moving ? 0 : 1));
            }
        }
        return points.isEmpty() ? fail("404", "No tracking data for " + vehicle) : ok(points);
    }
}
