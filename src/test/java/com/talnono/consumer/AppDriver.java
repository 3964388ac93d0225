package com.talnono.consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnono.consumer.login.ActivityLoginSignup;
import com.talnono.consumer.login.Splashactivity;
import com.talnono.consumer.utils.Constants;
import com.talnono.retrofit.ApiClient;
import com.talnono.retrofit.ApiInterface;
import com.talnono.retrofit.RetrofitService;
import com.talnono.stubserver.StubServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Drives the app from its launcher against the in-process stand-in server. */
public final class AppDriver {
    private static final Gson GSON = new Gson();

    private AppDriver() {
    }

    /** The shared stand-in server, emptied, with the app pointed at it and no client built yet. */
    public static StubServer freshServer() throws Exception {
        StubServer server = StubServer.shared();
        server.reset();
        System.setProperty("talnono.server", server.url());
        RetrofitService.Companion.setRetrofitServiceAwsApi(null);
        RetrofitService.Companion.setRetrofitServiceAwsMineral(null);
        RetrofitService.Companion.setRetrofitServiceAwsMaster(null);
        RetrofitService.Companion.setRetrofitServiceAwsAccounting(null);
        RetrofitService.Companion.setRetrofitServiceTracking(null);
        online();
        return server;
    }

    /** A connected Wi-Fi network, named as on a device (Robolectric's default ones have no type name). */
    public static void online() {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(manager).setActiveNetworkInfo(wifi);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the snackbar on screen run out. The clock stands still in a test, so a new message would
     * queue behind it, and Material's SnackbarManager holds a queued one only weakly: a collection
     * can drop it before it shows.
     */
    public static void letMessageGo() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    /** Runs the main looper until the condition holds (network answers come on other threads). */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle();
        }
    }

    /** The screen the given one started, checked to be of that class and brought up. */
    public static <T extends Activity> T follow(Activity from, Class<T> screen) {
        waitUntil(screen.getSimpleName() + " started", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, next).setup();
        CONTROLLERS.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<>();

    /** The user leaves the screen and comes back to it. */
    public static void pauseAndResume(Activity activity) {
        CONTROLLERS.get(activity).pause().resume();
        idle();
    }

    /** Launches the splash and lets its delay pass. */
    public static Splashactivity splash() {
        Splashactivity splash = Robolectric.buildActivity(Splashactivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        return splash;
    }

    public static ActivityLoginSignup loginScreen() {
        return follow(splash(), ActivityLoginSignup.class);
    }

    /** A consumer signed up through the app's own sign-up call. */
    public static void registered(Activity context, String name, String mobile) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("name", name);
        body.addProperty("emailId", "user" + mobile + "@example.com");
        body.addProperty("mobileNo", mobile);
        ApiClient.INSTANCE.getClient(context, Constants.url(Constants.MAIN_URL1))
                .create(ApiInterface.class).signUp_User(body).execute();
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void type(EditText field, String text) {
        field.setText(text);
        idle();
    }

    /** Mobile number in, Get OTP, until the five boxes show. */
    public static void requestOtp(ActivityLoginSignup login, String mobile) {
        type(login.binding.editTextMobileNo, mobile);
        click(login.binding.btnGetOTP);
        waitUntil("OTP boxes", () -> login.binding.lnrOtp.getVisibility() == View.VISIBLE);
    }

    /** Types the digits one box at a time, as the keyboard would. */
    public static void typeOtp(ActivityLoginSignup login, String otp) {
        EditText[] boxes = {login.binding.num1, login.binding.num2, login.binding.num3, login.binding.num4, login.binding.num5};
        for (int i = 0; i < otp.length(); i++) {
            type(boxes[i], otp.substring(i, i + 1));
        }
    }

    /** Logs in from the launcher with the OTP the server sent; returns the login screen. */
    public static ActivityLoginSignup logIn(StubServer server, String name, String mobile) throws Exception {
        ActivityLoginSignup login = loginScreen();
        registered(login, name, mobile);
        requestOtp(login, mobile);
        String otp = server.otpFor(mobile);
        assertNotNull(otp);
        typeOtp(login, otp);
        click(login.binding.btnLogin);
        return login;
    }

    /** An access token for a registered number, got as the app gets it (OTP, then login). */
    public static String token(Activity context, StubServer server, String mobile) throws Exception {
        ApiInterface api = ApiClient.INSTANCE.getClient(context, Constants.url(Constants.MAIN_URL1)).create(ApiInterface.class);
        api.get_OTPForLogin(mobile, "", "1").execute();
        return api.get_VerifyOTP(mobile, server.otpFor(mobile), "1", "", "1").execute().body()
                .getTokenDataModel().getAccessToken();
    }

    /** A JSON request to the stand-in server as a logged-in user; the answer's JSON. */
    public static JsonObject send(String method, String path, String token, JsonObject body) throws Exception {
        return call(StubServer.shared(), method, path, token, body).getAsJsonObject();
    }

    /** A JSON request to the stand-in server, as the user of the token when one is given; the answer's JSON. */
    public static JsonElement call(StubServer server, String method, String path, String token, JsonObject body)
            throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/" + path).openConnection();
        c.setRequestMethod(method);
        if (token != null) {
            c.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** A JSON object of the given keys and values. */
    public static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /** Completes the consumer's profile (e-mail, address, pin code, district, taluka, village). */
    public static void completeProfile(String token) throws Exception {
        JsonObject profile = new JsonObject();
        profile.addProperty("emailId", "consumer@example.com");
        profile.addProperty("address", "12 Station Road");
        profile.addProperty("pinCode", "411001");
        profile.addProperty("districtId", 1);
        profile.addProperty("talukaId", 1);
        profile.addProperty("censusId", 101);
        send("POST", "mineral-mapping/consumer-project/save-update-consumer_v1", token, profile);
    }

    /** A project of 100 tons registered today and a booking of 10 tons of sand for it. */
    public static void projectAndBooking(String token) throws Exception {
        JsonObject project = new JsonObject();
        project.addProperty("projectName", "School building");
        project.addProperty("categoryId", 1);
        project.addProperty("projectType", 1);
        project.addProperty("districtId", 1);
        project.addProperty("talukaId", 1);
        project.addProperty("censusId", 101);
        project.addProperty("estimatedQuantityInTon", 100);
        send("POST", "mineral-mapping/consumer-project/save-update-consumer-project_v1", token, project);
        JsonObject booking = new JsonObject();
        booking.addProperty("plotId", 1);
        booking.addProperty("quantity", 10);
        com.google.gson.JsonArray destinations = new com.google.gson.JsonArray();
        JsonObject destination = new JsonObject();
        destination.addProperty("projectId", 1);
        destinations.add(destination);
        booking.add("bookingOrderDestinations", destinations);
        // The amount is the stockyard's charges, which the server names when it is wrong.
        booking.addProperty("totalAmount", 0);
        String refusal = send("POST", "mineral-project/sand-policy/register-book-order", token, booking).get("statusMessage").getAsString();
        booking.addProperty("totalAmount", Long.parseLong(refusal.replaceAll(".*\\((\\d+)\\).*", "$1")));
        send("POST", "mineral-project/sand-policy/register-book-order", token, booking);
    }

    /** The text of the snackbar showing on the screen, or null. */
    public static String snackbar(Activity activity) {
        idle();
        TextView found = find(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
        return found == null ? null : found.getText().toString();
    }

    private static TextView find(View view, int id) {
        if (view.getId() == id && view instanceof TextView) {
            return (TextView) view;
        }
        TextView found = null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView child = find(group.getChildAt(i), id);
                if (child != null) {
                    found = child;
                }
            }
        }
        return found;
    }
}
