/*
 * Logs in a consumer for the fleet tests and leaves the app ready to use that login. It signs up
 * with a generated mobile number, logs in with the server's OTP and saves the consumer's details.
 * It then writes the login into the "TEMPA" preferences, clears the cached Retrofit services and
 * marks Wi-Fi connected. paidBooking uses the same token to create a project, book sand at plot 1,
 * request a payment order and record that payment as successful.
 */
package com.talnono.consumer.fleet;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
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

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/** A consumer logged in at the stand-in server, with the preferences a login stores. */
final class FleetFixture {
    private static final Gson GSON = new Gson();
    /**
     * Counts fixtures built in this JVM and is added to the clock, so two fixtures built within
     * the same microsecond still get different numbers.
     */
    private static int users;

    final StubServer server;
    String token;

    FleetFixture() throws IOException {
        server = StubServer.shared();
        // Microseconds from nanoTime plus the counter, kept to eight digits by the modulus and
        // zero-padded after "96". A value of 1234 gives "9600001234".
        String mobile = "96" + String.format("%08d", (System.nanoTime() / 1000 + users++) % 100_000_000);
        call("POST", "mineral-project/sand-policy-Login/consumer-signup",
                o("name", "Ravi Patil", "emailId", "ravi@example.com", "mobileNo", mobile));
        JsonObject login = call("GET", "mineral-project/sand-policy-Login/login-mobile?MobileNo=" + mobile
                + "&key=" + server.otpFor(mobile), null).getAsJsonObject();
        JsonObject tokens = login.getAsJsonObject("responseData6");
        JsonObject user = login.getAsJsonArray("responseData").get(0).getAsJsonObject();
        token = tokens.get("accessToken").getAsString();
        // Saves the consumer's address details with talukaId 2, the same taluka paidBooking uses
        // for its project.
        call("POST", "mineral-mapping/consumer-project/save-update-consumer_v1",
                o("emailId", "ravi@example.com", "address", "4 Station Road", "pinCode", "413801", "talukaId", 2));
        // clear() drops keys an earlier login left, and commit writes at once, so a screen built
        // straight after reads this login.
        RuntimeEnvironment.getApplication().getSharedPreferences("TEMPA", Context.MODE_PRIVATE).edit().clear()
                .putBoolean("KEY_LOGIN_STATUS", true)
                .putInt("KEY_USER_ID", user.get("userId").getAsInt())
                .putInt("KEY_CONSUMER_ID", user.get("consumerId").getAsInt())
                .putInt("KEY_APP_ID", login.getAsJsonArray("responseData1").get(0).getAsJsonObject().get("appId").getAsInt())
                .putString("KEY_NAME", "Ravi Patil")
                .putString("KEY_ACCESS_TOKEN", token)
                .putString("KEY_REFRESH_TOKEN", tokens.getAsJsonObject("refreshToken").get("tokenString").getAsString())
                .commit();
        // The service instances keep the preferences of the application they were built in: build
        // them again for this test's.
        RetrofitService.Companion.setRetrofitServiceAwsApi(null);
        // Every cached service the fixture knows is set to null, so the next use builds it on
        // these preferences.
        RetrofitService.Companion.setRetrofitServiceAwsMineral(null);
        RetrofitService.Companion.setRetrofitServiceAwsMaster(null);
        RetrofitService.Companion.setRetrofitServiceAwsAccounting(null);
        RetrofitService.Companion.setRetrofitServiceTracking(null);
        // A device on Wi-Fi: the screens check the connection before each request.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // None of the newInstance arguments is a type name, so WIFI is written into the field
        // directly.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
    }

    /** A paid booking of tons for a new project near Daund, at the Daund stockyard; returns its booking id. */
    String paidBooking(String project, int tons) throws IOException {
        // Flag "i" with id 0 creates a new project with a 100-ton estimate at the given
        // coordinates.
        call("POST", "mineral-mapping/consumer-project/save-update-consumer-project_v1",
                o("flag", "i", "id", 0, "projectName", project, "categoryId", 1, "projectTypeId", 1, "districtId", 1,
                        "talukaId", 2, "estimatedQuantityInTon", 100, "latitude", 18.46, "longitude", 74.58,
                        "projectAddress", "Daund road"));
        int projectId = 0;
        // Looks the new project up by name. If none matches, projectId stays 0; with duplicate
        // names the last match wins.
        for (JsonElement p : call("GET", "mineral-project/sand-policy/get-consumer-project", null)
                .getAsJsonObject().getAsJsonArray("responseData")) {
            if (p.getAsJsonObject().get("name").getAsString().equals(project)) {
                projectId = p.getAsJsonObject().get("id").getAsInt();
            }
        }
        // The amount is 739.5 per ton, rounded: 10 tons gives 7395, and 3 tons gives 2218.5, which
        // rounds to 2219.
        JsonObject body = o("plotId", 1, "quantity", tons, "totalAmount", Math.round(tons * 739.5), "isConfirm", true);
        // One destination, the new project, sent as a one-element array.
        body.add("bookingOrderDestinations", GSON.toJsonTree(new JsonObject[]{o("projectId", projectId, "destination", "Daund road")}));
        call("POST", "mineral-project/sand-policy/register-book-order", body);
        String bookingId = null;
        // Finds the booking by project name. If none matches, bookingId stays null; with several,
        // the last one wins.
        for (JsonElement b : call("GET", "mineral-project/sand-policy/GetbookingList", null).getAsJsonObject()
                .getAsJsonObject("responseData").getAsJsonArray("responseData1")) {
            if (b.getAsJsonObject().get("projectName").getAsString().equals(project)) {
                bookingId = b.getAsJsonObject().get("bookingId").getAsString();
            }
        }
        // The booking's demandNoteNumber becomes the requestId of the payment token request, whose
        // reply gives the order id.
        JsonObject details = call("GET", "mineral-project/sand-policy/GetbyBookingId?BookingId=" + bookingId, null)
                .getAsJsonObject().getAsJsonObject("responseData");
        String order = call("POST", "mining-accounting/nsp-secure-token-generation/TokenGenerationRequest",
                o("requestId", details.get("demandNoteNumber").getAsInt()))
                .getAsJsonObject().getAsJsonObject("responseData").get("orderid").getAsString();
        // Marks that order as paid successfully on the server, so the booking is paid when
        // returned.
        server.recordPayment(order, "Success");
        return bookingId;
    }

    JsonElement call(String method, String path, JsonObject body) throws IOException {
        // Calls as this fixture's user through AppDriver.call; paths here carry no leading slash.
        return AppDriver.call(server, method, path, token, body);
    }

    static JsonObject o(Object... kv) {
        // Arguments alternate key and value, as in o("plotId", 1, "quantity", tons).
        return AppDriver.o(kv);
    }

    static void waitFor(BooleanSupplier condition) {
        AppDriver.waitUntil("the condition", condition);
    }

    /** The row at position after the list is laid out, as a device draws it. */
    static View row(RecyclerView list, int position) {
        // Measured exactly 1080 wide and at most 6000 high, then laid out, so the RecyclerView
        // creates view holders for the rows that fit. Without this,
        // findViewHolderForAdapterPosition finds none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        // The id must name a TextView inside parent; its text is returned as a plain String.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
