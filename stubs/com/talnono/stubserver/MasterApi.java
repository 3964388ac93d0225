/*
 * Stand-in for the back end's master data (states, districts, talukas, villages, departments and offices,
 * project categories and types, complaint and vehicle types) and for the Google Directions call, whose
 * distance it computes from the two coordinates.
 */
package com.talnono.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talnono.stubserver.StubServer.Auth;
import com.talnono.stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.List;

import static com.talnono.stubserver.StubServer.*;

final class MasterApi {
    private final StubServer s;

    MasterApi(StubServer s) {
        this.s = s;
        s.route("GET", "master/states/GetState", Auth.OPEN, r -> ok(rows("states", x -> true, x -> withMeta(x.deepCopy()))));
        s.route("GET", "master/districts/GetDistrictByStateId/*", Auth.OPEN, r -> ok(districts(num(new com.google.gson.JsonPrimitive(r.tail), 0).intValue(), 0)));
        s.route("GET", "master/districts/GetDistrictByUserId", Auth.OPEN, r -> ok(districts(r.user != null && i(r.user, "stateId") > 0 ? i(r.user, "stateId") : 1, 0)));
        s.route("GET", "master/districts/GetDistrictByDivisionId", Auth.OPEN, r -> ok(districts(0, r.qi("DivisionId", 0))));
        s.route("GET", "master/talukas/GetTalukaByDistrictId/*", Auth.OPEN, this::talukas);
        s.route("GET", "master/census/getCensusDataCode", Auth.OPEN, this::villages);
        s.route("GET", "master/organizations/getOrganization", Auth.OPEN, r -> ok(rows("organizations", x -> true, x -> o("id", i(x, "id"), "name", s(x, "name")))));
        s.route("GET", "master/departments/get-department-by-orgid", Auth.OPEN, this::offices);
        s.route("GET", "mineral-project/sand-policy/get-consumer-project-category", Auth.OPEN, r -> ok(rows("projectCategories", x -> true, x -> x)));
        s.route("GET", "mineral-project/sand-policy/get-consumer-projectType", Auth.OPEN,
                r -> ok(rows("constructionTypes", x -> !r.query.containsKey("IsDepartment") || i(x, "isDepartment") == r.qi("IsDepartment", 0), x -> o("id", i(x, "id"), "projectType", s(x, "projectType")))));
        s.route("GET", "mineral-project/sand-policy/GetAllComplaintType", Auth.OPEN, r -> ok(rows("complaintTypes", x -> true, x -> x)));
        s.route("GET", "vehicle-tracking/talnono/vehicle-type", Auth.OPEN, r -> ok(rows("vehicleTypes", x -> true, x -> x)));
        s.route("GET", "mineral-mapping/vehicle_register/get-vehicle-class", Auth.NONE, r -> ok(rows("vehicleClasses", x -> true, x -> x)));
        // No API key is read on this route, while the Directions service answers REQUEST_DENIED to
        // a request without a valid key.
        s.route("GET", "maps/api/directions/json", Auth.NONE, this::directions);
    }

    interface Test { boolean ok(JsonObject x); }
    interface Shape { JsonObject of(JsonObject x); }

    private List<JsonObject> rows(String list, Test t, Shape shape) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.seedList(list)) if (t.ok(e.getAsJsonObject())) out.add(shape.of(e.getAsJsonObject()));
        return out;
    }

    private static JsonObject withMeta(JsonObject x) {
        x.addProperty("isDeleted", false);
        x.addProperty("createdBy", 0);
        x.addProperty("trainingDate", "");
        x.addProperty("trainingDateFormatdate", "");
        return x;
    }

    /** Districts of a state (0: any) and division (0: any), with every field the district models read. */
    private List<JsonObject> districts(int stateId, int divisionId) {
        return rows("districts", x -> (stateId == 0 || i(x, "stateId") == stateId) && (divisionId == 0 || i(x, "divisionId") == divisionId), x -> withMeta(x.deepCopy()));
    }

    private Object talukas(Req r) {
        int districtId = num(new com.google.gson.JsonPrimitive(r.tail), 0).intValue();
        JsonObject district = s.seedById("districts", districtId);
        if (district == null) return fail("404", "District not found");
        return ok(rows("talukas", x -> i(x, "districtId") == districtId, x -> withMeta(o("id", i(x, "id"), "taluka", s(x, "taluka"), "m_Taluka", s(x, "m_Taluka"),
                "districtID", districtId, "stateId", i(district, "stateId"), "divisionId", i(district, "divisionId"), "talCode", i(x, "talCode"), "talPreFix", 0,
                "tLatitude", d(x, "latitude"), "tLongitude", d(x, "longitude"), "tDistance", 0, "subDivisionId", 0))));
    }

    /** Villages and towns (IsTown=true: towns only), filtered by state, district, taluka and name, page by page. */
    private Object villages(Req r) {
        int stateId = r.qi("StateId", 0), districtId = r.qi("DistrictId", 0), talukaId = r.qi("TalukaId", 0);
        boolean townsOnly = r.q("IsTown").equalsIgnoreCase("true");
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : s.seedList("villages")) {
            JsonObject v = e.getAsJsonObject(), t = s.seedById("talukas", i(v, "talukaId")), dist = s.seedById("districts", i(t, "districtId"));
            if ((stateId != 0 && i(dist, "stateId") != stateId) || (districtId != 0 && i(dist, "id") != districtId) || (talukaId != 0 && i(t, "id") != talukaId)
                    || (townsOnly && !v.get("isTown").getAsBoolean()) || !contains(s(v, "name"), r.q("Search"))) continue;
            all.add(o("rowNumber", all.size() + 1, "id", i(v, "id"), "stateId", i(dist, "stateId"), "districtId", i(dist, "id"), "district", s(dist, "district"),
                    "talukaId", i(t, "id"), "taluka", s(t, "taluka"), "tvCode", i(v, "tvCode"), "name", s(v, "name"), "isTown", v.get("isTown").getAsBoolean(),
                    "latitude", s(v, "latitude"), "longitude", s(v, "longitude"), "extraInvoiceTime", 0));
        }
        int page = Math.max(r.qi("NoPage", 1), 1), size = r.qi("RowsPerPage", 0);
        return ok(o("data", slice(all, page, size), "pageno", page, "pageCount", pages(all.size(), size), "totalCount", String.valueOf(all.size())));
    }

    private Object offices(Req r) {
        JsonObject org = s.seedById("organizations", r.qi("OrganizationId", 0));
        if (org == null) return fail("404", "Department not found");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : org.getAsJsonArray("offices")) out.add(o("id", i(e.getAsJsonObject(), "id"), "name", s(e.getAsJsonObject(), "name")));
        return ok(out);
    }

    /** Directions between "lat,lng" origin and destination: one route, one leg, its great-circle distance. */
    private Object directions(Req r) {
        double[] a = latLng(r.q("origin")), b = latLng(r.q("destination"));
        if (a == null || b == null) return o("routes", new ArrayList<>(), "status", "NOT_FOUND");
        // The distance here is the great-circle line between the two points, and the duration is
        // that distance at the seed's average speed, so 30 km at 40 km/h gives 2700 seconds, shown
        // as "45 mins". The Directions service instead measures along the driving route and uses
        // road and traffic data for the duration. It writes long durations in hours and minutes
        // and returns steps and an overview polyline, while this leg has empty steps and no
        // polyline. Only "lat,lng" text is accepted here; the service also geocodes addresses and
        // place names.
        double km = haversine(a[0], a[1], b[0], b[1]);
        int seconds = (int) Math.round(km / d(s.seed.getAsJsonObject("booking"), "avgSpeedKmph") * 3600);
        JsonObject leg = o("distance", o("text", String.format(java.util.Locale.ROOT, "%.1f km", km), "value", Math.round(km * 1000)),
                "duration", o("text", (seconds / 60) + " mins", "value", seconds),
                "start_location", o("lat", a[0], "lng", a[1]), "end_location", o("lat", b[0], "lng", b[1]),
                "start_address", r.q("origin"), "end_address", r.q("destination"), "steps", new ArrayList<>());
        return o("routes", List.of(o("legs", List.of(leg), "summary", "Direct", "warnings", new ArrayList<>())), "status", "OK");
    }

    static double[] latLng(String v) {
        String[] p = v.split(",");
        try { return p.length == 2 ? new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())} : null; } catch (NumberFormatException e) { return null; }
    }
}
