/*
 * Robolectric tests of how the app starts: splash routing, sign-up, OTP login over five boxes,
 * input checks, resend limits, token refresh, language choice and how far it reaches, and profile
 * editing with a photo. setUp gives each test a fresh server, and the AppDriver helpers drive the
 * screens, for example registering a number and requesting its OTP. The tests check visible views,
 * snackbar texts, started activities, shared preferences and what the server recorded, such as the
 * issued OTP or the push token. The language test gathers every visible label that holds a Latin
 * letter through the recursive english() helpers, drops the values that come from the server, and
 * expects nothing left for Marathi or Hindi.
 */
package com.talnono.consumer;

import static com.talnono.consumer.AppDriver.click;
import static com.talnono.consumer.AppDriver.completeProfile;
import static com.talnono.consumer.AppDriver.follow;
import static com.talnono.consumer.AppDriver.freshServer;
import static com.talnono.consumer.AppDriver.idle;
import static com.talnono.consumer.AppDriver.letMessageGo;
import static com.talnono.consumer.AppDriver.logIn;
import static com.talnono.consumer.AppDriver.pauseAndResume;
import static com.talnono.consumer.AppDriver.projectAndBooking;
import static com.talnono.consumer.AppDriver.loginScreen;
import static com.talnono.consumer.AppDriver.registered;
import static com.talnono.consumer.AppDriver.requestOtp;
import static com.talnono.consumer.AppDriver.snackbar;
import static com.talnono.consumer.AppDriver.splash;
import static com.talnono.consumer.AppDriver.token;
import static com.talnono.consumer.AppDriver.type;
import static com.talnono.consumer.AppDriver.typeOtp;
import static com.talnono.consumer.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.talnono.consumer.bookings.ActivityMyBookings;
import com.talnono.consumer.complaint_view.Complaints_Activity;
import com.talnono.consumer.login.ActivityDashboard;
import com.talnono.consumer.login.ActivityLoginSignup;
import com.talnono.consumer.login.ActivityProfile;
import com.talnono.consumer.login.ActivityProfileUpdate;
import com.talnono.consumer.model.VehicleTypeWrapper;
import com.talnono.consumer.notification.MyFirebaseMessagingService;
import com.talnono.consumer.others.ActivitySetting;
import com.talnono.consumer.reports.ActivityReportList;
import com.talnono.consumer.utils.SharedPreferencesUtil;
import com.talnono.retrofit.RetrofitService;
import com.talnono.stubserver.StubServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Splash, sign-up, login, language, profile: the start of the app, from its launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private static final String MOBILE = "9876543210";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = freshServer();
    }

    private static SharedPreferencesUtil prefs(Activity activity) {
        return new SharedPreferencesUtil(activity);
    }

    @Test
    public void splashRoutesByLoginState() {
        ActivityLoginSignup login = loginScreen();
        // Login status is written before the splash is built, so on start the splash takes the
        // logged-in branch.
        prefs(login).saveSharedPreferencesBoolean("KEY_LOGIN_STATUS", true);
        Activity next = splash();
        Intent started = shadowOf(next).getNextStartedActivity();
        assertEquals(ActivityDashboard.class.getName(), started.getComponent().getClassName());
        // The splash finishes itself after routing.
        assertTrue(next.isFinishing());
    }

    @Test
    public void signUpWithNameEmailAndMobile() {
        ActivityLoginSignup login = loginScreen();
        click(login.binding.tvSignUp);
        assertEquals(View.VISIBLE, login.binding.lnrSignup.getVisibility());
        type(login.binding.editTextName, "Asha Patil");
        type(login.binding.editEmailId, "asha@example.com");
        type(login.binding.editTextMobileNo, MOBILE);
        click(login.binding.btnSignup);
        waitUntil("OTP boxes after sign-up", () -> login.binding.lnrOtp.getVisibility() == View.VISIBLE);
        // A non-null OTP shows that the server issued one for this number, not only that the boxes
        // appeared.
        assertTrue(server.otpFor(MOBILE) != null);
        assertTrue(login.binding.txtOtp.getText().toString().endsWith(MOBILE));

        // The same number again is refused and offered a login OTP instead.
        ActivityLoginSignup again = loginScreen();
        click(again.binding.tvSignUp);
        type(again.binding.editTextName, "Asha Patil");
        type(again.binding.editEmailId, "asha@example.com");
        type(again.binding.editTextMobileNo, MOBILE);
        click(again.binding.btnSignup);
        // The refusal is answered by the server, so the test waits for the Get OTP button instead
        // of checking at once.
        waitUntil("Get OTP offered", () -> again.binding.btnSignupGetOTP.getVisibility() == View.VISIBLE);
        assertEquals(again.getString(R.string.str_mobile_already_registered), snackbar(again));
    }

    @Test
    public void logInWithOtpTypedInTheFiveBoxes() throws Exception {
        // The push token is delivered before login, so the login can pass it on; the last
        // assertion checks that the server received it.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("any-token");
        ActivityLoginSignup login = loginScreen();
        registered(login, "Ravi Kale", MOBILE);
        requestOtp(login, MOBILE);
        String otp = server.otpFor(MOBILE);
        // Focus moves one box per digit: after one digit it is on box 2, after three digits (for
        // example "123" of "12345") on box 4, and with all five it stays on box 5.
        typeOtp(login, otp.substring(0, 1));
        assertTrue("focus moves to the second box", login.binding.num2.isFocused());
        typeOtp(login, otp.substring(0, 3));
        assertTrue("focus moves to the fourth box", login.binding.num4.isFocused());
        typeOtp(login, otp);
        assertTrue(login.binding.num5.isFocused());
        click(login.binding.btnLogin);
        follow(login, ActivityDashboard.class);

        SharedPreferencesUtil prefs = prefs(login);
        assertTrue(prefs.fetchSharedPreferenesBoolean("KEY_LOGIN_STATUS", false));
        // The ids and app id come from the server's login reply; they are checked as positive or
        // different from "0" rather than as exact values.
        assertTrue(prefs.fetchSharedPreferenesInteger("KEY_USER_ID", 0) > 0);
        assertTrue(prefs.fetchSharedPreferenesInteger("KEY_CONSUMER_ID", 0) > 0);
        assertNotEquals("0", prefs.fetchSharedPreferenesString("KEY_APP_ID", "0"));
        assertEquals("Ravi Kale", prefs.fetchSharedPreferenesString("KEY_NAME", ""));
        assertFalse(prefs.fetchSharedPreferenesString("KEY_ACCESS_TOKEN", "").isEmpty());
        assertFalse(prefs.fetchSharedPreferenesString("KEY_REFRESH_TOKEN", "").isEmpty());
        // The default of true means the key must be stored as false; only registration has been
        // done, so the profile is incomplete.
        assertFalse(prefs.fetchSharedPreferenesBoolean("KEY_IS_COMPLETE", true));
        assertEquals("the push token reaches the server", "any-token", server.registrationIdFor(MOBILE));
    }

    @Test
    public void emptyOrShortNumberAndWrongOtpRefused() throws Exception {
        ActivityLoginSignup login = loginScreen();
        // The Get OTP button with an empty field is refused locally with its own message.
        click(login.binding.btnGetOTP);
        assertEquals(login.getString(R.string.str_plz_eneter_mobile), snackbar(login));
        // Five digits is shorter than a ten-digit number and gets the "valid number" message
        // instead.
        type(login.binding.editTextMobileNo, "98765");
        letMessageGo();
        click(login.binding.btnGetOTP);
        assertEquals(login.getString(R.string.str_plz_eneter_valid_mobile), snackbar(login));
        assertEquals(View.GONE, login.binding.lnrOtp.getVisibility());

        registered(login, "Ravi Kale", MOBILE);
        requestOtp(login, MOBILE);
        String otp = server.otpFor(MOBILE);
        // Three digits is refused locally without a server call, so the snackbar is checked at
        // once.
        typeOtp(login, otp.substring(0, 3));
        letMessageGo(); // "OTP sent"
        click(login.binding.btnLogin);
        assertEquals(login.getString(R.string.str_plz_enter_valid_otp), snackbar(login));
        // The wrong OTP differs in its first digit: for an OTP starting with "1", "22222" is
        // typed, otherwise "11111"; for example, "13579" gets "22222". It can never match by
        // chance.
        typeOtp(login, otp.startsWith("1") ? "22222" : "11111");
        letMessageGo();
        click(login.binding.btnLogin);
        // This refusal comes from the server, so the test waits for the snackbar text.
        waitUntil("refusal", () -> login.getString(R.string.str_invalid_key).equals(snackbar(login)));
        assertNull(shadowOf(login).getNextStartedActivity());
        // With a default of false, this passes whether the key is missing or stored as false;
        // either way, no login was saved.
        assertFalse(prefs(login).fetchSharedPreferenesBoolean("KEY_LOGIN_STATUS", false));
    }

    @Test
    public void resendCountsDownAndIsLimitedToTwo() throws Exception {
        ActivityLoginSignup login = loginScreen();
        registered(login, "Ravi Kale", MOBILE);
        requestOtp(login, MOBILE);
        String wait = login.getString(R.string.str_please_wait);
        // Right after the OTP request, the resend text shows a countdown and cannot be clicked.
        assertTrue(login.binding.txtResend.getText().toString().startsWith(wait));
        assertFalse(login.binding.txtResend.isClickable());
        for (int resend = 1; resend <= 2; resend++) {
            // idleFor moves the main looper's clock forward by 60 seconds, so the countdown runs
            // to its end without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            assertEquals(login.getString(R.string.str_resend_otp), login.binding.txtResend.getText().toString());
            String before = server.otpFor(MOBILE);
            click(login.binding.txtResend);
            // Both conditions are needed: the server must issue a new OTP, and the countdown must
            // restart.
            waitUntil("a new OTP and its countdown", () -> !before.equals(server.otpFor(MOBILE))
                    && login.binding.txtResend.getText().toString().startsWith(wait));
            // The activity counts resends: 1 after the first and 2 after the second.
            assertEquals(resend, login.getResend_flag());
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // After the second resend, the resend text is hidden once its countdown ends instead of
        // becoming clickable.
        assertEquals(View.INVISIBLE, login.binding.txtResend.getVisibility());
    }

    @Test
    public void expiredTokenIsRefreshedAndKept() throws Exception {
        ActivityLoginSignup login = logIn(server, "Ravi Kale", MOBILE);
        ActivityDashboard dashboard = follow(login, ActivityDashboard.class);
        waitUntil("dashboard counts", () -> !dashboard.getListDashboardCount().isEmpty());
        String oldToken = prefs(login).fetchSharedPreferenesString("KEY_ACCESS_TOKEN", "");
        // Makes the server reject the current access token, so the next authenticated call gets a
        // 401.
        server.expireAccessTokens();
        // Opening the profile makes an authenticated call. The name appearing shows that the call
        // was retried after a refresh, and the stored token must change.
        click(dashboard.binding.navView.getHeaderView(0));
        ActivityProfile profile = follow(dashboard, ActivityProfile.class);
        waitUntil("profile name", () -> "Ravi Kale".equals(profile.binding.txtName.getText().toString()));
        String newToken = prefs(login).fetchSharedPreferenesString("KEY_ACCESS_TOKEN", "");
        assertNotEquals(oldToken, newToken);
        assertFalse(newToken.isEmpty());

        // Five calls at once on one instance, each answered 401, all wait on a refresh.
        server.expireAccessTokens();
        RetrofitService api = RetrofitService.Companion.getInstanceAwsMaster();
        ExecutorService pool = Executors.newFixedThreadPool(5);
        // The barrier releases all five threads at once, so their requests overlap and each gets a
        // 401 against the same expired token.
        CyclicBarrier together = new CyclicBarrier(5);
        List<Future<VehicleTypeWrapper>> calls = new ArrayList<>();
        for (int i = 0; i < 5; i++)
            calls.add(pool.submit(() -> {
                together.await();
                // runBlocking lets Java code call the suspending getvehicleType by handing it the
                // continuation. Each call must return a non-null result within the 30 seconds
                // allowed below.
                return BuildersKt.<VehicleTypeWrapper>runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> api.getvehicleType(cont));
            }));
        for (Future<VehicleTypeWrapper> call : calls) assertNotNull(call.get(30, TimeUnit.SECONDS));
        // shutdownNow stops the pool's threads whether or not a call is still waiting.
        pool.shutdownNow();
    }

    @Test
    public void languageChosenOnLoginAndInSettings() throws Exception {
        ActivityLoginSignup login = loginScreen();
        click(login.binding.cardLanguage);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.rdo_hindi)).setChecked(true);
        click(dialog.findViewById(R.id.btn_next));
        // The chosen language is stored as the code "hi".
        assertEquals("hi", prefs(login).fetchSharedPreferenesString("KEY_LANGUAGE", "en"));
        // Confirming restarts the login screen, and the new instance shows the Hindi text for Get
        // OTP.
        ActivityLoginSignup hindi = follow(login, ActivityLoginSignup.class);
        assertEquals("ओटीपी प्राप्त करें", hindi.binding.btnGetOTP.getText().toString());

        ActivityLoginSignup otp = logIn(server, "Ravi Kale", MOBILE);
        ActivityDashboard dashboard = follow(otp, ActivityDashboard.class);
        dashboard.binding.navView.getMenu().performIdentifierAction(R.id.navMenuSetting, 0);
        idle();
        ActivitySetting setting = follow(dashboard, ActivitySetting.class);
        click(setting.findViewById(R.id.linearChangeLanguage));
        Dialog settingDialog = ShadowDialog.getLatestDialog();
        ((RadioButton) settingDialog.findViewById(R.id.rdo_marathi)).setChecked(true);
        click(settingDialog.findViewById(R.id.btn_next));
        assertEquals("mr", prefs(setting).fetchSharedPreferenesString("KEY_LANGUAGE", "en"));
        // Settings restarts itself after the choice, and the new instance reads the Marathi
        // string.
        ActivitySetting marathi = follow(setting, ActivitySetting.class);
        assertEquals("सेटिंग्ज", marathi.getString(R.string.str_setting));
    }

    /** The labels showing in a window (texts, and hints of empty fields) that hold a Latin letter. */
    private static List<String> english(View view, List<String> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (view instanceof TextView) {
            TextView label = (TextView) view;
            CharSequence shown = label.getText().length() > 0 ? label.getText() : label.getHint();
            // (?s) lets the dot match line breaks, so a multi-line label counts. Any single Latin
            // letter is enough, so "10 km" is listed.
            if (shown != null && shown.toString().matches("(?s).*[A-Za-z].*")) {
                found.add(shown.toString());
            }
        }
        // The instanceof test in the loop condition ends the loop at once for views that have no
        // children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            english(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    private static List<String> english(Dialog dialog) {
        List<String> found = english(dialog.getWindow().getDecorView(), new ArrayList<>());
        // The dialog is dismissed after reading, so it does not stay over later screens or become
        // the next getLatestDialog result.
        dialog.dismiss();
        return found;
    }

    /** Every label of the login screen, settings with its language dialog, then of the dashboard it goes back to. */
    private static List<String> settingAndLoginLabels(ActivitySetting setting) {
        // A new login screen is built so its labels come out in the language just saved.
        ActivityLoginSignup login = Robolectric.buildActivity(ActivityLoginSignup.class).setup().get();
        List<String> found = english(login.getWindow().getDecorView(), new ArrayList<>());
        english(setting.getWindow().getDecorView(), found);
        click(setting.findViewById(R.id.linearChangeLanguage));
        // The language dialog opened from settings is read and then dismissed by english(Dialog).
        found.addAll(english(ShadowDialog.getLatestDialog()));
        return found;
    }

    /** Adds every label of the dashboard and drawer, its exit and logout dialogs and reports; drops data. */
    private static List<String> dashboardLabels(ActivityDashboard dashboard, List<String> found) {
        english(dashboard.getWindow().getDecorView(), found);
        Menu drawer = dashboard.binding.navView.getMenu();
        // Menu titles are added without the visibility and letter checks; the final removeIf
        // filters them instead. Submenu items are included.
        for (int i = 0; i < drawer.size(); i++) {
            found.add(drawer.getItem(i).getTitle().toString());
            for (int j = 0; drawer.getItem(i).hasSubMenu() && j < drawer.getItem(i).getSubMenu().size(); j++) {
                found.add(drawer.getItem(i).getSubMenu().getItem(j).getTitle().toString());
            }
        }
        // Back shows the exit dialog, and logout shows its confirmation. Each is read and
        // dismissed without answering, so the dashboard stays open.
        dashboard.onBackPressed();
        idle();
        found.addAll(english(ShadowDialog.getLatestDialog()));
        drawer.performIdentifierAction(R.id.navMenuLogout, 0);
        idle();
        found.addAll(english(ShadowDialog.getLatestDialog()));
        click(dashboard.binding.mainDashboard.linearReport);
        english(follow(dashboard, ActivityReportList.class).getWindow().getDecorView(), found);
        // Removes the user's name, "English", and any label with no Latin letter; what remains
        // counts as untranslated.
        found.removeIf(label -> label.equals("Ravi Kale") || label.equals("English") || !label.matches("(?s).*[A-Za-z].*"));
        return found;
    }

    /** The labels of the profile, a my-bookings row and the complaints' registration tab; drops the server's data. */
    private static List<String> profileBookingAndComplaintLabels(ActivityDashboard dashboard) {
        click(dashboard.binding.navView.getHeaderView(0));
        ActivityProfile profile = follow(dashboard, ActivityProfile.class);
        // Waiting for the mobile number makes sure the profile has loaded before its labels are
        // read.
        waitUntil("profile", () -> MOBILE.equals(profile.binding.tvmobile.getText().toString()));
        List<String> found = english(profile.getWindow().getDecorView(), new ArrayList<>());
        click(dashboard.binding.mainDashboard.linearMyBooking);
        ActivityMyBookings bookings = follow(dashboard, ActivityMyBookings.class);
        ViewGroup rows = bookings.findViewById(R.id.rlvBookings);
        waitUntil("a booking", () -> rows.getChildCount() > 0);
        // Only the first booking row is read, once the list has at least one child.
        english(rows.getChildAt(0), found);
        dashboard.binding.navView.getMenu().performIdentifierAction(R.id.navMenuComplaints, 0);
        english(follow(dashboard, Complaints_Activity.class).getWindow().getDecorView(), found);
        // Removes values that come from the server's data rather than from the app's strings,
        // along with booking numbers such as "BK1001".
        found.removeIf(label -> List.of("Ravi Kale", "consumer@example.com", "12 Station Road", "Maharashtra", "Pune", "Haveli", "Wagholi",
                "Pending", "Bhima Stockyard Daund", "Individual house", "School building").contains(label) || label.matches("BK\\d+"));
        return found;
    }

    @Test
    public void chosenLanguageReachesEveryStartScreenAndEnglishRestoresIt() throws Exception {
        ActivityLoginSignup first = loginScreen();
        registered(first, "Ravi Kale", MOBILE);
        String token = token(first, server, MOBILE);
        completeProfile(token);
        projectAndBooking(token);
        ActivityDashboard dashboard = follow(logIn(server, "Ravi Kale", MOBILE), ActivityDashboard.class);
        // Three passes, with English last, so the run ends in English and its pass checks that
        // English labels return. Each pass opens settings from the dashboard reached in the
        // previous pass.
        for (int choice : new int[]{R.id.rdo_marathi, R.id.rdo_hindi, R.id.rdo_english}) {
            dashboard.binding.navView.getMenu().performIdentifierAction(R.id.navMenuSetting, 0);
            idle();
            ActivitySetting before = follow(dashboard, ActivitySetting.class);
            click(before.findViewById(R.id.linearChangeLanguage));
            Dialog languages = ShadowDialog.getLatestDialog();
            ((RadioButton) languages.findViewById(choice)).setChecked(true);
            click(languages.findViewById(R.id.btn_next));
            ActivitySetting setting = follow(before, ActivitySetting.class);
            List<String> labels = settingAndLoginLabels(setting);
            // Back from settings starts a new dashboard, and the next pass uses that one.
            click(setting.findViewById(R.id.imgBack));
            ActivityDashboard again = follow(setting, ActivityDashboard.class);
            waitUntil("counts", () -> !again.getListDashboardCount().isEmpty());
            dashboard = again;

            dashboardLabels(dashboard, labels);
            // The profile, booking and complaint screens are checked only in the Marathi pass.
            if (choice == R.id.rdo_marathi) {
                labels.addAll(profileBookingAndComplaintLabels(dashboard));
            }
            // English must show known English labels. For the other two languages, no label with a
            // Latin letter may remain once the data values are removed.
            if (choice == R.id.rdo_english) {
                assertTrue(labels.toString(), labels.containsAll(List.of("Book Sand", "Dashboard", "Change language",
                        "Do you want to exit the app?", "Logout", "Choose language", "Booking report")));
            } else {
                assertEquals(List.of(), labels);
            }
        }
    }

    @Test
    public void profileShownThenEditedWithPhoto() throws Exception {
        ActivityLoginSignup login = logIn(server, "Ravi Kale", MOBILE);
        ActivityDashboard dashboard = follow(login, ActivityDashboard.class);
        click(dashboard.binding.navView.getHeaderView(0));
        ActivityProfile profile = follow(dashboard, ActivityProfile.class);
        waitUntil("profile", () -> MOBILE.equals(profile.binding.tvmobile.getText().toString()));
        click(profile.binding.imgEdit);
        ActivityProfileUpdate update = follow(profile, ActivityProfileUpdate.class);
        assertEquals("Ravi Kale", update.binding.editConsumerName.getText().toString());

        type(update.binding.editConsumerName, "Ravi S. Kale");
        type(update.binding.editAddress, "12 Station Road");
        type(update.binding.editPinCode, "411001");
        click(update.binding.btnSubmit);
        // Submitting without a district is refused locally before any place is picked.
        assertEquals(update.getString(R.string.str_plz_select_district), snackbar(update));

        // The three place lists are filled in the order the form offers them, each by choosing its
        // first entry.
        pick(update.binding.tvDistrict);
        pick(update.binding.tvTaluka);
        pick(update.binding.tvVillage);
        click(update.binding.imgProfileUpload);
        // Clicking the photo button queues a start-for-result; its intent is the key that
        // receiveResult needs.
        Intent chooser = shadowOf(update).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        // Delivers the chosen file's URI back to the update screen as if the picker had returned
        // it.
        shadowOf(update).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        update.binding.checkDeclaration.setChecked(true);
        click(update.binding.btnSubmit);
        // Waits for a showing dialog that contains btnYes, which the save's reply brings up.
        waitUntil("saved", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnYes) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        assertTrue(update.isFinishing());

        // Pausing and resuming the profile makes it show the changed data once it reloads.
        pauseAndResume(profile);
        waitUntil("changed profile", () -> "Ravi S. Kale".equals(profile.binding.txtName.getText().toString()));
        assertEquals("12 Station Road", profile.binding.tvAddress.getText().toString());
        // The stored picture path must contain "/files/", the form the saved path takes.
        assertTrue(prefs(profile).fetchSharedPreferenesString("KEY_PROFILE_PIC", "").contains("/files/"));
    }

    /** Opens a place list and picks its first entry. */
    private static void pick(View field) {
        click(field);
        // Waits until the latest dialog is a showing AlertDialog, since the list appears only
        // after the places load.
        waitUntil("list", () -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog list = ShadowDialog.getLatestDialog();
        ListView listView = findList(list.getWindow().getDecorView());
        // performItemClick with a null view, position 0 and id 0 runs the list's item listener for
        // the first entry.
        listView.performItemClick(null, 0, 0);
        idle();
    }

    /**
     * Depth-first search that returns the first ListView found, or null when the tree has none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
