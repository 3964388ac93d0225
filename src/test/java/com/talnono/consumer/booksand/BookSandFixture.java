package com.talnono.consumer.booksand;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.talnono.retrofit.RetrofitService;
import com.talnono.consumer.AppDriver;
import com.talnono.stubserver.StubServer;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/**
 * What the book-sand tests share: a consumer logged in at the stand-in server with the preferences
 * a login stores, projects registered for it, and a map for screens whose map Play services would
 * hand over.
 */
final class BookSandFixture {
    static final Gson GSON = new Gson();
    private static int users;

    final StubServer server;
    final String token;
    final int userId;

    /** Signs a consumer up, logs in with the OTP the server sent, completes the profile (Pune, Daund). */
    BookSandFixture() throws IOException {
        server = StubServer.shared();
        // Each test starts on the seed's data: stock booked by an earlier test is back at the stockyard.
        server.reset();
        // A device on Wi-Fi: the screens look for a connected network named WIFI or MOBILE.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        String mobile = "98" + String.format("%08d", (System.nanoTime() / 1000 + users++) % 100_000_000);
        call("POST", "mineral-project/sand-policy-Login/consumer-signup", null,
                o("name", "Asha Rao", "emailId", "asha@example.com", "mobileNo", mobile));
        JsonObject login = call("GET", "mineral-project/sand-policy-Login/login-mobile?MobileNo=" + mobile
                + "&key=" + server.otpFor(mobile), null, null).getAsJsonObject();
        JsonObject tokens = login.getAsJsonObject("responseData6");
        JsonObject user = login.getAsJsonArray("responseData").get(0).getAsJsonObject();
        token = tokens.get("accessToken").getAsString();
        userId = user.get("userId").getAsInt();
        call("POST", "mineral-mapping/consumer-project/save-update-consumer_v1", token,
                o("emailId", "asha@example.com", "address", "12 MG Road", "pinCode", "412214", "talukaId", 2));
        SharedPreferences.Editor prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("TEMPA", Context.MODE_PRIVATE).edit().clear();
        prefs.putBoolean("KEY_LOGIN_STATUS", true)
                .putInt("KEY_USER_ID", userId)
                .putInt("KEY_CONSUMER_ID", user.get("consumerId").getAsInt())
                .putInt("KEY_APP_ID", login.getAsJsonArray("responseData1").get(0).getAsJsonObject().get("appId").getAsInt())
                .putString("KEY_NAME", "Asha Rao")
                .putString("KEY_MOBILE", mobile)
                .putString("KEY_EMAIL", "asha@example.com")
                .putString("KEY_ACCESS_TOKEN", token)
                .putString("KEY_REFRESH_TOKEN", tokens.getAsJsonObject("refreshToken").get("tokenString").getAsString())
                .commit();
        // Each test is a fresh app start: the services are built again on this application's preferences.
        RetrofitService.Companion.setRetrofitServiceAwsMineral(null);
        RetrofitService.Companion.setRetrofitServiceAwsMaster(null);
        RetrofitService.Companion.setRetrofitServiceAwsAccounting(null);
    }

    /** Registers a project near Daund needing maxTons; categoryId 2 books without payment. Returns its row. */
    JsonObject project(String name, int categoryId, double maxTons) throws IOException {
        call("POST", "mineral-mapping/consumer-project/save-update-consumer-project_v1", token,
                o("flag", "i", "id", 0, "projectName", name, "categoryId", categoryId, "projectTypeId", 1,
                        "districtId", 1, "talukaId", 2, "estimatedQuantityInTon", maxTons,
                        "latitude", 18.46, "longitude", 74.58, "projectAddress", "Daund road"));
        for (JsonElement p : call("GET", "mineral-project/sand-policy/get-consumer-project", token, null)
                .getAsJsonObject().getAsJsonArray("responseData")) {
            if (p.getAsJsonObject().get("name").getAsString().equals(name)) {
                return p.getAsJsonObject();
            }
        }
        throw new AssertionError("project not registered: " + name);
    }

    /** The nearest stockyard row the booking screen receives for this project and quantity. */
    JsonObject nearestStockyard(JsonObject project, int tons) throws IOException {
        return call("GET", "mineral-project/sand-policy/get-stockyard-details?Distance=100&Quantity=" + tons
                + "&ProjectId=" + project.get("id").getAsInt(), token, null)
                .getAsJsonObject().getAsJsonArray("responseData").get(0).getAsJsonObject();
    }

    /** Books tons at the stockyard for the project as the details screen does; returns the payment request id. */
    String book(JsonObject project, JsonObject yard, int tons, long totalAmount) throws IOException {
        JsonObject destination = o("projectId", project.get("id").getAsInt(), "destination", "Daund road");
        JsonObject body = o("plotId", yard.get("id").getAsInt(), "quantity", tons, "totalAmount", totalAmount, "isConfirm", true);
        body.add("bookingOrderDestinations", GSON.toJsonTree(new JsonObject[]{destination}));
        return call("POST", "mineral-project/sand-policy/register-book-order", token, body)
                .getAsJsonObject().get("responseData").getAsString();
    }

    /** Opens the payment order of a booking's payment request; returns the order id. */
    String paymentOrder(String requestId) throws IOException {
        return call("POST", "mining-accounting/nsp-secure-token-generation/TokenGenerationRequest", token,
                o("requestId", Integer.parseInt(requestId)))
                .getAsJsonObject().getAsJsonObject("responseData").get("orderid").getAsString();
    }

    JsonElement call(String method, String path, String bearer, JsonObject body) throws IOException {
        return AppDriver.call(server, method, path, bearer, body);
    }

    static JsonObject o(Object... kv) {
        return AppDriver.o(kv);
    }

    static void waitFor(BooleanSupplier condition) {
        AppDriver.waitUntil("the condition", condition);
    }

    static String snackbar(Activity activity) {
        return AppDriver.snackbar(activity);
    }

    static <T extends View> T find(View view, int id) {
        return find(view, v -> v.getId() == id);
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View view, Predicate<View> test) {
        if (test.test(view)) {
            return (T) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the entry that starts with text in the picker window (SearchableSpinner) now showing. */
    static void pick(String text) {
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), v -> v instanceof ListView);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().startsWith(text)) {
                list.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no entry " + text);
    }

    /** The row at position after the list is laid out, as a device draws it. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * A GoogleMap as Play services would hand it to onMapReady, for a device without map tiles:
     * markers, camera moves and listeners are taken and nothing is drawn.
     */
    static GoogleMap blankMap() {
        BitmapDescriptorFactory.zza(nothing(zzi.class));
        CameraUpdateFactory.zza(nothing(ICameraUpdateFactoryDelegate.class));
        return new GoogleMap(nothing(IGoogleMapDelegate.class));
    }

    private static <T> T nothing(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, m, args) -> {
            Class<?> r = m.getReturnType();
            switch (m.getName()) {
                case "equals":
                    return self == args[0];
                case "hashCode":
                    return System.identityHashCode(self);
                case "toString":
                    return type.getSimpleName();
                default:
                    return r == void.class ? null : r.isPrimitive() ? Array.get(Array.newInstance(r, 1), 0)
                            : r.isInterface() ? nothing(r) : null;
            }
        }));
    }
}
