/*
 * Drives the vehicle screens under Robolectric against a stub server and checks each outcome
 * twice: on screen, and by reading the user's vehicle list back through the server API. Before
 * each test, login() grants the camera permission, reports a connected Wi-Fi network, logs a user
 * in and clears the cached Retrofit clients so they are rebuilt for this test's application. The
 * helpers type into fields and then idle the main looper so text watchers run, and they answer
 * camera requests with real JPEG files. They also poll through AppDriver.waitUntil until the app
 * reaches the state under test. OTPs the app triggers are read from the server with otpFor, so
 * tests can enter the right or a deliberately wrong code.
 */
package com.talnono.consumer.vehicle;

import com.talnono.consumer.AppDriver;
import static com.talnono.consumer.AppDriver.snackbar;
import static com.talnono.consumer.AppDriver.letMessageGo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talnono.consumer.R;
import com.talnono.consumer.complaint_view.StubLogin;
import com.talnono.consumer.databinding.ActivityVehicleRegisterBinding;
import com.talnono.retrofit.ApiClient;
import com.talnono.retrofit.RetrofitService;
import com.talnono.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Registering a vehicle, verifying unverified ones with the owner's OTP, and the user's vehicle list. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class VehiclesTest {
    /**
     * Set from StubServer.shared() in login(); tests use it to seed vehicles, read OTPs and query
     * saved data.
     */
    private StubServer server;
    /**
     * The logged-in account; its call() sends API requests as this user, both to seed vehicles
     * before a screen opens and to read saved vehicles afterwards.
     */
    private StubLogin user;
    private Application app;

    /**
     * Runs before each test, so every activity starts with camera permission, an online network
     * and a logged-in user already in place.
     */
    @Before
    public void login() throws Exception {
        server = StubServer.shared();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The app counts a connected network whose type name is WIFI or MOBILE as online.
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED);
        // The type name is written directly so that getTypeName() on this info returns WIFI, which
        // the app's online check accepts.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        // Registered under TYPE_WIFI on the shadow connectivity manager, so the app's network
        // lookups find this connected info.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        user = StubLogin.as(server, app);
        // The clients keep the preferences of the application they were built in; each test has a new one.
        RetrofitService.Companion.setRetrofitServiceAwsMineral(null);
        // Clearing the static field makes ApiClient build a new Retrofit instance on its next use,
        // inside the current test's application.
        ReflectionHelpers.setStaticField(ApiClient.class, "retrofit", null);
    }

    /**
     * Both extras are passed as empty strings; setup() takes the activity through create, start
     * and resume, so its binding and listeners exist when this returns.
     */
    private VehicleRegisterActivity openRegister() {
        Intent intent = new Intent(app, VehicleRegisterActivity.class).putExtra("FLAG", "").putExtra("Status", "");
        return Robolectric.buildActivity(VehicleRegisterActivity.class, intent).setup().get();
    }

    private static void type(EditText field, String text) {
        field.setText(text);
        // Idling runs the work the text change posted to the main thread before the next field is
        // filled or a button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fills the four new-format number fields in order; for example "MH", "14", "ZZ", "4321" is
     * later looked up as registration MH14ZZ4321.
     */
    private static void typeNewNumber(ActivityVehicleRegisterBinding b, String state, String rto, String series, String number) {
        type(b.etState, state);
        type(b.etDist, rto);
        type(b.etSerial, series);
        type(b.etNumber, number);
    }

    /** Takes the three photos: each camera request is answered with a picture written where the app asked. */
    private void takePhotos(VehicleRegisterActivity screen) throws Exception {
        ShadowActivity shadow = shadowOf(screen);
        View[] images = {screen.binding.image1, screen.binding.image2, screen.binding.image3};
        // Each image view starts a camera request when clicked; the three views are handled one
        // after another, so each request is answered before the next starts.
        for (View image : images) {
            image.performClick();
            ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
            File photo = null;
            // Picks the newest cache file whose name starts with the prefix, the request code and
            // an underscore; on equal timestamps a later listed file wins because of >=. If none
            // matches, photo stays null and the write below makes the test fail.
            for (File f : screen.getCacheDir().listFiles()) {
                if (f.getName().startsWith("VEH_" + request.requestCode + "_") && (photo == null || f.lastModified() >= photo.lastModified())) photo = f;
            }
            // A 64 by 48 solid-colour bitmap saved as JPEG at quality 90 gives the app a real
            // image file to decode and upload.
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF3366AA);
            try (FileOutputStream out = new FileOutputStream(photo)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // The result carries no data intent, so the app has to read the photo from the file it
            // chose before starting the camera.
            shadow.receiveResult(request.intent, Activity.RESULT_OK, null);
        }
    }

    /**
     * Uses one fixed label for every wait, so a timeout message does not say which condition
     * failed.
     */
    private static void waitFor(BooleanSupplier condition) {
        AppDriver.waitUntil("the condition", condition);
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * match, or null when no view in the tree has the id.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View view, int id) {
        if (view.getId() == id) return (T) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Only page 1 with up to 50 entries is fetched; the vehicles sit in responseData.responseData1
     * of the reply.
     */
    private JsonArray myVehicles() throws Exception {
        return user.call(server, "/mineral-mapping/vehicle_register/GetVehicleDetails?PageNo=1&PageSize=50", "GET", null)
                .getAsJsonObject("responseData").getAsJsonArray("responseData1");
    }

    private JsonObject myVehicle(String regNo) throws Exception {
        // Returns null when the number is not in the first page, so a following get() on the
        // result throws.
        for (var e : myVehicles()) if (e.getAsJsonObject().get("regNo").getAsString().equals(regNo)) return e.getAsJsonObject();
        return null;
    }

    @Test
    public void aVehicleNotFoundAnywhereIsRegisteredWithItsPhotosAndTheUserAsOwner() throws Exception {
        // An unknown number opens the details form for a new registration, with the owner name
        // filled from the logged-in user.
        VehicleRegisterActivity screen = openRegister();
        ActivityVehicleRegisterBinding b = screen.binding;
        typeNewNumber(b, "MH", "14", "ZZ", "4321");
        b.search.performClick();
        waitFor(() -> b.otherLayout1.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, b.llRCBookDetails.getVisibility());
        assertEquals("Test Consumer", b.etVehicleOwnerName.getText().toString());

        type(b.etVehicleDriverName, "Ramesh Pawar");
        type(b.etVehicleDriverMob, "9876501234");
        type(b.etCapacity, "6");
        type(b.edtRcBookNo, "RC-4321");
        // Dismisses the pending snackbar so that the next snackbar read belongs to the submit
        // press.
        letMessageGo(); // "vehicle details not found"
        // Submitting without photos is refused with the capture-all-photos message and the screen
        // stays open.
        b.btnSubmit.performClick();
        waitFor(() -> screen.getString(R.string.str_capture_all_photo).equals(snackbar(screen)));

        takePhotos(screen);
        b.btnSubmit.performClick();
        waitFor(screen::isFinishing);
        JsonObject saved = myVehicle("MH14ZZ4321");
        // The user registered the vehicle as its owner, so the server stores it as verified ("1").
        assertEquals("1", saved.get("isVerified").getAsString());
        assertEquals("Ramesh Pawar", saved.get("driverName").getAsString());
        // The stored image value is a path under /files/, which shows the photo was uploaded
        // rather than left empty.
        assertTrue(saved.get("vehicleNumberImage").getAsString().contains("/files/"));
    }

    @Test
    public void aVahanVehicleOfAnotherMobileOpensOnlyAfterItsOwnerConfirmsTheOtp() {
        VehicleRegisterActivity screen = openRegister();
        ActivityVehicleRegisterBinding b = screen.binding;
        // This number is found in the Vahan records under a different mobile, so the search opens
        // a confirmation dialog instead of the form.
        typeNewNumber(b, "MH", "12", "AB", "1234");
        b.search.performClick();
        // The progress dialog is also a dialog, so the wait skips it and only stops when some
        // other dialog is the latest one and is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != screen.progressDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog rto = ShadowDialog.getLatestDialog();
        // Only the last four digits of the owner's mobile are shown; the rest are masked.
        assertEquals("******0001", ((TextView) rto.findViewById(R.id.txtOwnerMobile)).getText().toString());
        rto.findViewById(R.id.btnYes).performClick();
        // The "OTP sent" message (counted in callresend) comes in a main-thread step of its own after the dialog closes.
        waitFor(() -> server.otpFor("9766000001") != null && !screen.progressDialog.isShowing() && screen.getCallresend() == 1);
        assertEquals(View.VISIBLE, b.lnrOtp.getVisibility());
        assertEquals(View.GONE, b.otherLayout1.getVisibility());

        // Enters a code guaranteed to differ from the real one: if the server's OTP is "00000" the
        // test types "11111", otherwise "00000".
        type(b.edtManualOwnerOtp, "00000".equals(server.otpFor("9766000001")) ? "11111" : "00000");
        letMessageGo(); // "OTP sent"
        b.btnVerifyUserOTP.performClick();
        waitFor(() -> screen.getString(R.string.str_invalid_key).equals(snackbar(screen)));
        // A wrong code keeps the vehicle details hidden.
        assertEquals(View.GONE, b.otherLayout1.getVisibility());

        // With the correct OTP, the form opens with the owner's name, mobile and model from the
        // vehicle record.
        type(b.edtManualOwnerOtp, server.otpFor("9766000001"));
        b.btnVerifyUserOTP.performClick();
        waitFor(() -> b.otherLayout1.getVisibility() == View.VISIBLE);
        assertEquals("Dattatray Kale", b.etVehicleOwnerName.getText().toString());
        assertEquals("9766000001", b.etVehicleOwnerMob.getText().toString());
        assertEquals("LPK 1613", b.txtMarkerModel.getText().toString());
    }

    @Test
    public void aNumberNotInEitherFormatIsRefused() {
        VehicleRegisterActivity screen = openRegister();
        // Switches to the old number format; the state entered contains a digit and the number has
        // two characters, a combination the screen refuses.
        screen.binding.oldFormat.performClick();
        type(screen.binding.etOldState, "M1");
        type(screen.binding.etOldNumber, "12");
        screen.binding.search.performClick();
        waitFor(() -> screen.getString(R.string.str_enter_valid_vehicle_number).equals(snackbar(screen)));
        assertEquals(View.GONE, screen.binding.otherLayout1.getVisibility());
    }

    @Test
    public void anUnverifiedVehicleIsVerifiedWithTheOtpSentToItsOwner() throws Exception {
        // Seeds a vehicle through the API with an owner mobile but no photos; vehRegId 0 makes
        // this a new record, and the server stores it unverified ("0").
        user.call(server, "/mineral-mapping/vehicle_register/SaveUpdateVehicleRegister_vahan", "POST",
                "{\"regNo\":\"MH42KL7788\",\"ownerName\":\"Sunil Jadhav\",\"mobileNo\":\"9822000077\",\"vehRegId\":0}");
        assertEquals("0", myVehicle("MH42KL7788").get("isVerified").getAsString());

        Vehicle_List screen = Robolectric.buildActivity(Vehicle_List.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.RecyclerViewHistory);
        // The list loads asynchronously; the wait ends when the one seeded vehicle is in the
        // adapter.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Measuring and laying the list out makes it create view holders; without a layout pass,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("MH42KL7788", ((TextView) row.findViewById(R.id.txt_vehicle)).getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the row ignores taps in its first second
        row.findViewById(R.id.txt_send_otp).performClick();
        // Sending the OTP makes that row's code field visible; the code then comes from the server
        // for the owner's mobile.
        waitFor(() -> row.findViewById(R.id.edt_otp).getVisibility() == View.VISIBLE);
        ((EditText) row.findViewById(R.id.edt_otp)).setText(server.otpFor("9822000077"));
        row.findViewById(R.id.txt_verify).performClick();
        // A successful verification closes the screen, and the server then reports the vehicle as
        // verified.
        waitFor(screen::isFinishing);
        assertEquals("1", myVehicle("MH42KL7788").get("isVerified").getAsString());
    }

    @Test
    public void myVehiclesListsTheUsersVehicles() throws Exception {
        // Seeds one vehicle with driver details; the list screen must show both the number and the
        // driver's name in its row.
        user.call(server, "/mineral-mapping/vehicle_register/SaveUpdateVehicleRegister_vahan", "POST",
                "{\"regNo\":\"MH09GH1111\",\"driverName\":\"Anil More\",\"driverNo\":\"9890011111\",\"vehRegId\":0}");
        ActivityMyVehicleList screen = Robolectric.buildActivity(ActivityMyVehicleList.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("MH09GH1111", ((TextView) row.findViewById(R.id.txtVehicleNumber)).getText().toString());
        assertEquals("Anil More", ((TextView) row.findViewById(R.id.txtDriverName)).getText().toString());
    }
}
