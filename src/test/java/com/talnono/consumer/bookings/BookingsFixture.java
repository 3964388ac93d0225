/*
 * Sets up a test world for the booking screens: a Robolectric device on a connected Wi-Fi network,
 * and a new consumer signed up, logged in and profiled at the shared stub server. The login
 * results are written into the app's preferences, and the Retrofit services are reset so the app
 * builds them again. book, booking and pay then drive the same server endpoints the book-sand
 * screens use, all under the fixture's token, so the constructor must run first. The static
 * helpers delegate to AppDriver or walk and lay out view trees for the tests' assertions.
 */
package com.talnono.consumer.bookings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talnono.retrofit.RetrofitService;
import com.talnono.consumer.AppDriver;
import com.talnono.stubserver.StubServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * A consumer logged in at the stand-in server with the preferences a login stores, and bookings
 * made for it at the Daund stockyard as the book-sand screens make them.
 */
final class BookingsFixture {
    /**
     * Used only in book, to turn an array of JsonObject into a JSON array tree.
     */
    private static final Gson GSON = new Gson();
    /**
     * Counter added to the time-based suffix, so two fixtures built in the same microsecond still
     * get different mobile numbers.
     */
    private static int users;

    /**
     * All fixtures share this one server, so each is kept apart only by its own mobile number and
     * account.
     */
    final StubServer server;
    /**
     * Access token from the login, sent as the bearer on every call after the profile step.
     */
    final String token;
    final String mobile;

    BookingsFixture() throws IOException {
        server = StubServer.shared();
        // A device on Wi-Fi: the screens look for a connected network named WIFI or MOBILE.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                0, true, NetworkInfo.State.CONNECTED);
        // Sets, through reflection on its private field, the type name that the screens compare
        // with.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        // Always ten digits: "97" plus the microsecond clock plus the counter, kept to eight
        // digits and zero-padded. E.g. 123456789012 µs with counter 0 gives 123456789012 %
        // 100000000 = 56789012, so the number is "9756789012".
        mobile = "97" + String.format("%08d", (System.nanoTime() / 1000 + users++) % 100_000_000);
        call("POST", "mineral-project/sand-policy-Login/consumer-signup", null,
                o("name", "Asha Rao", "emailId", "asha@example.com", "mobileNo", mobile));
        // The OTP key comes from the server for this mobile number, so the login passes without an
        // SMS.
        JsonObject login = call("GET", "mineral-project/sand-policy-Login/login-mobile?MobileNo=" + mobile
                + "&key=" + server.otpFor(mobile), null, null).getAsJsonObject();
        // The tokens are under responseData6, and the user row is the first entry of responseData.
        JsonObject tokens = login.getAsJsonObject("responseData6");
        JsonObject user = login.getAsJsonArray("responseData").get(0).getAsJsonObject();
        token = tokens.get("accessToken").getAsString();
        // Saves the consumer's address and taluka 2; this is the first call that needs the token.
        call("POST", "mineral-mapping/consumer-project/save-update-consumer_v1", token,
                o("emailId", "asha@example.com", "address", "12 MG Road", "pinCode", "412214", "talukaId", 2));
        // Clears the file first so no keys from an earlier test remain. commit writes
        // synchronously, so the values are stored before any activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("TEMPA", Context.MODE_PRIVATE).edit().clear()
                .putBoolean("KEY_LOGIN_STATUS", true)
                .putInt("KEY_USER_ID", user.get("userId").getAsInt())
                .putInt("KEY_CONSUMER_ID", user.get("consumerId").getAsInt())
                .putInt("KEY_APP_ID", login.getAsJsonArray("responseData1").get(0).getAsJsonObject().get("appId").getAsInt())
                .putString("KEY_NAME", "Asha Rao")
                .putString("KEY_ACCESS_TOKEN", token)
                .putString("KEY_REFRESH_TOKEN", tokens.getAsJsonObject("refreshToken").get("tokenString").getAsString())
                .commit();
        // Each test is a fresh app start: the services are built again on this application's preferences.
        RetrofitService.Companion.setRetrofitServiceAwsMineral(null);
        RetrofitService.Companion.setRetrofitServiceAwsMaster(null);
    }

    /** Registers a project near Daund and books tons of sand for it at the Daund stockyard; returns the booking row. */
    JsonObject book(String project, int tons) throws IOException {
        // Inserts the project (flag "i", id 0) near Daund; its new id is found next by matching
        // the name in the project list.
        call("POST", "mineral-mapping/consumer-project/save-update-consumer-project_v1", token,
                o("flag", "i", "id", 0, "projectName", project, "categoryId", 1, "projectTypeId", 1, "districtId", 1,
                        "talukaId", 2, "estimatedQuantityInTon", 100, "latitude", 18.46, "longitude", 74.58,
                        "projectAddress", "Daund road"));
        // Stays 0 if no project has this name; if several match, the last one in the list wins.
        int projectId = 0;
        for (JsonElement p : call("GET", "mineral-project/sand-policy/get-consumer-project", token, null)
                .getAsJsonObject().getAsJsonArray("responseData")) {
            if (p.getAsJsonObject().get("name").getAsString().equals(project)) {
                projectId = p.getAsJsonObject().get("id").getAsInt();
            }
        }
        // Amount is tons at 739.5 each, rounded: 10 tons gives 7395, and 5 tons gives 3697.5,
        // which rounds to 3698.
        JsonObject body = o("plotId", 1, "quantity", tons, "totalAmount", Math.round(tons * 739.5), "isConfirm", true);
        // The booking goes to a single destination, the project just found.
        body.add("bookingOrderDestinations", GSON.toJsonTree(new JsonObject[]{o("projectId", projectId, "destination", "Daund road")}));
        call("POST", "mineral-project/sand-policy/register-book-order", token, body);
        // Reads the row back through the list endpoint, so callers get the fields the screens see,
        // such as id and bookingId.
        return booking(project);
    }

    /** The user's booking row for the project, as GetbookingList gives it. */
    JsonObject booking(String project) throws IOException {
        // Returns the first row in responseData.responseData1 whose projectName matches.
        for (JsonElement b : call("GET", "mineral-project/sand-policy/GetbookingList", token, null).getAsJsonObject()
                .getAsJsonObject("responseData").getAsJsonArray("responseData1")) {
            if (b.getAsJsonObject().get("projectName").getAsString().equals(project)) {
                return b.getAsJsonObject();
            }
        }
        // Thrown as an AssertionError so a missing booking fails the test at this point.
        throw new AssertionError("no booking for " + project);
    }

    /** Pays a booking's demand note at the gateway (the office side records the result). */
    void pay(String bookingId) throws IOException {
        // The booking's demand note number is what the payment gateway token request takes as
        // requestId.
        JsonObject details = call("GET", "mineral-project/sand-policy/GetbyBookingId?BookingId=" + bookingId, token, null)
                .getAsJsonObject().getAsJsonObject("responseData");
        // The gateway returns an order id, and the payment result is recorded against that id.
        String order = call("POST", "mining-accounting/nsp-secure-token-generation/TokenGenerationRequest", token,
                o("requestId", details.get("demandNoteNumber").getAsInt()))
                .getAsJsonObject().getAsJsonObject("responseData").get("orderid").getAsString();
        // Marks the order as paid successfully at the server.
        server.recordPayment(order, "Success");
    }

    JsonElement call(String method, String path, String bearer, JsonObject body) throws IOException {
        return AppDriver.call(server, method, path, bearer, body);
    }

    /**
     * Builds a JSON object from alternating keys and values.
     */
    static JsonObject o(Object... kv) {
        return AppDriver.o(kv);
    }

    static void waitFor(BooleanSupplier condition) {
        AppDriver.waitUntil("the condition", condition);
    }

    /**
     * Text of the snackbar now showing, or null if there is none; the tests wait on it becoming
     * non-null.
     */
    static String snackbar(Activity activity) {
        return AppDriver.snackbar(activity);
    }

    static View find(View view, int id) {
        return find(view, v -> v.getId() == id);
    }

    /**
     * Depth-first, parent before children, and the root itself is tested first; returns the first
     * match, or null if no view in the tree matches.
     */
    static View find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the entry in the picker window (SearchableSpinner) now showing. */
    static void pick(String entry) {
        // Runs pending main-thread work so the picker dialog is showing before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        // The entries are in the first ListView inside the latest alert dialog's window.
        View list = find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), v -> v instanceof ListView);
        ListView items = (ListView) list;
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Entries are matched on their toString text exactly.
            if (items.getAdapter().getItem(i).toString().equals(entry)) {
                // Passes position i as both position and id, with no row view.
                items.performItemClick(null, i, i);
                // Runs the click's queued effects before returning.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no entry " + entry);
    }

    /** The row at position after the list is laid out, as a device draws it. */
    static View row(RecyclerView list, int position) {
        // Measures at 1080 px wide with at most 6000 px high, then lays out, so the RecyclerView
        // binds holders for the positions that fit; the holder lookup returns null for positions
        // that were not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
