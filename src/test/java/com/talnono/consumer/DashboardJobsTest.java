/*
 * Robolectric tests of the dashboard after a login through the app, each against a fresh server
 * made in setUp. The dashboard(complete) helper registers the user, optionally completes the
 * profile and adds a project and booking with the token, logs in, and waits for the first counts.
 * The tests click cards, fire drawer entries, press back or pick date ranges, then check which
 * activity class was started, which snackbar text showed, or what the shared preferences hold.
 * started() takes the oldest queued intent off the activity's queue, so each assertion sees only
 * what was started since the previous read.
 */
package com.talnono.consumer;

import static com.talnono.consumer.AppDriver.click;
import static com.talnono.consumer.AppDriver.completeProfile;
import static com.talnono.consumer.AppDriver.follow;
import static com.talnono.consumer.AppDriver.freshServer;
import static com.talnono.consumer.AppDriver.idle;
import static com.talnono.consumer.AppDriver.letMessageGo;
import static com.talnono.consumer.AppDriver.logIn;
import static com.talnono.consumer.AppDriver.loginScreen;
import static com.talnono.consumer.AppDriver.projectAndBooking;
import static com.talnono.consumer.AppDriver.registered;
import static com.talnono.consumer.AppDriver.snackbar;
import static com.talnono.consumer.AppDriver.token;
import static com.talnono.consumer.AppDriver.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.talnono.consumer.bookings.ActivityMyBookings;
import com.talnono.consumer.booksand.ActivityCart;
import com.talnono.consumer.booksand.ActivityPaymentList;
import com.talnono.consumer.booksand.ActivitySandBooking;
import com.talnono.consumer.complaint_view.Complaints_Activity;
import com.talnono.consumer.login.ActivityDashboard;
import com.talnono.consumer.login.ActivityLoginSignup;
import com.talnono.consumer.login.ActivityProfile;
import com.talnono.consumer.login.Splashactivity;
import com.talnono.consumer.notification.ActivityNotification;
import com.talnono.consumer.others.ActivitySetting;
import com.talnono.consumer.registerproject.ActivityRegisterProjectList;
import com.talnono.consumer.reports.ActivityReportList;
import com.talnono.consumer.stockyard.ActivitySelectStockyard;
import com.talnono.consumer.trackorder.ActivityAddCart;
import com.talnono.consumer.trackorder.ActivityTrackOrder;
import com.talnono.consumer.transporter.ActivityTransporter;
import com.talnono.consumer.utils.SharedPreferencesUtil;
import com.talnono.consumer.vehicle.ActivityMyVehicleList;
import com.talnono.stubserver.StubServer;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The dashboard after a login: counts, the block and profile gates, navigation, exit, logout. */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest {
    /**
     * One number serves registration, token lookup and login within a test. Each test gets a new
     * server, so registering the number again in the next test does not clash.
     */
    private static final String MOBILE = "9822001122";
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // @Before runs before every test, so no server state carries over between tests.
        server = freshServer();
    }

    /** Signs up, optionally completes the profile and books, then logs in through the app. */
    private ActivityDashboard dashboard(boolean complete) throws Exception {
        ActivityLoginSignup first = loginScreen();
        registered(first, "Meera Joshi", MOBILE);
        // With complete false, the profile stays incomplete and no booking exists; the gate, exit
        // and logout tests rely on this.
        if (complete) {
            String token = token(first, server, MOBILE);
            completeProfile(token);
            projectAndBooking(token);
        }
        ActivityLoginSignup login = logIn(server, "Meera Joshi", MOBILE);
        ActivityDashboard dashboard = follow(login, ActivityDashboard.class);
        // Waiting for the counts makes sure the dashboard's first replies have arrived before a
        // test clicks anything.
        waitUntil("counts", () -> !dashboard.getListDashboardCount().isEmpty());
        return dashboard;
    }

    /**
     * Returns the class of the next started activity, or null when nothing was started. Reading
     * the intent removes it from the queue.
     */
    private static Class<?> started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return next == null ? null : Class.forName(next.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // An intent naming a class that is not on the test classpath fails the test instead of
            // being ignored.
            throw new AssertionError(e);
        }
    }

    @Test
    public void countsForTheLastThirtyDaysAndForAPickedRange() throws Exception {
        ActivityDashboard dashboard = dashboard(true);
        // No update is offered here: the update check starts nothing.
        assertNull(started(dashboard));
        // The expected figures are the ones the server returns for the data that dashboard(true)
        // created; waitUntil covers the reply arriving after the counts list is filled.
        waitUntil("booking count", () -> "1".equals(dashboard.binding.mainDashboard.tvTotalBooking.getText().toString()));
        assertEquals("1", dashboard.binding.mainDashboard.tvRPValue.getText().toString());
        // Strips a decimal part such as "10.0" to "10", so the check does not depend on how the
        // quantity is formatted.
        assertEquals("10", dashboard.binding.mainDashboard.tvPendingQty.getText().toString().replace(".0", "").replace(".00", ""));
        assertEquals(1, dashboard.binding.mainDashboard.donutView.getData().size());
        // The carousel's first child is read as a RecyclerView, and its adapter must hold two
        // items.
        assertEquals(2, ((RecyclerView) dashboard.binding.mainDashboard.carousel.getChildAt(0)).getAdapter().getItemCount());

        // A range that ended a month ago holds nothing.
        click(dashboard.binding.mainDashboard.relativeCalender);
        // "DATE_PICKER" is the tag the dashboard shows its picker under; the click above must have
        // shown it, or the cast gets null.
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) dashboard.getSupportFragmentManager().findFragmentByTag("DATE_PICKER");
        // The range runs from 60 days ago to 40 days ago. Its end therefore falls outside the last
        // thirty days, and the server should find nothing in it.
        Calendar from = Calendar.getInstance();
        from.add(Calendar.DAY_OF_YEAR, -60);
        Calendar to = Calendar.getInstance();
        to.add(Calendar.DAY_OF_YEAR, -40);
        // dateSelector is a private field of the picker, so reflection reaches it. setSelection
        // takes a Pair of start and end milliseconds and is called with an Object parameter type
        // because its generic type is erased.
        Object selector = ReflectionHelpers.getField(picker, "dateSelector");
        ReflectionHelpers.callInstanceMethod(selector, "setSelection",
                ReflectionHelpers.ClassParameter.from(Object.class, new Pair<>(from.getTimeInMillis(), to.getTimeInMillis())));
        // Confirming fires the picker's positive listeners, and through them the dashboard asks
        // for counts over the chosen range.
        click(picker.getDialog().findViewById(com.google.android.material.R.id.confirm_button));
        waitUntil("empty range", () -> "0".equals(dashboard.binding.mainDashboard.tvTotalBooking.getText().toString()));
        assertEquals("0", dashboard.binding.mainDashboard.tvRPValue.getText().toString());
    }

    @Test
    public void blockedUserIsStoppedAtEveryEntry() throws Exception {
        ActivityLoginSignup first = loginScreen();
        registered(first, "Meera Joshi", MOBILE);
        // The block is set on the server before the login, so the dashboard learns of it while
        // loading.
        server.setBlocked(MOBILE, true);
        ActivityLoginSignup login = logIn(server, "Meera Joshi", MOBILE);
        ActivityDashboard dashboard = follow(login, ActivityDashboard.class);
        waitUntil("block flag", () -> dashboard.isBlock());
        // The flag must also be stored in preferences, not only held by the activity.
        assertTrue(new SharedPreferencesUtil(dashboard).fetchSharedPreferenesBoolean("KEY_IS_BLOCK", false));
        String blocked = dashboard.getString(R.string.str_application_blocked);
        for (View entry : new View[]{dashboard.binding.mainDashboard.linearRegisterProject, dashboard.binding.mainDashboard.btnBookSand,
                dashboard.binding.mainDashboard.linearReport, dashboard.binding.navView.getHeaderView(0)}) {
            // Each entry is checked in turn; letMessageGo runs before each click so the text read
            // afterwards comes from this click.
            letMessageGo();
            click(entry);
            assertEquals(blocked, snackbar(dashboard));
            assertNull(started(dashboard));
        }
        // The My Booking drawer entry is gated too; it is fired through the menu because it is not
        // a card in the list above.
        dashboard.binding.navView.getMenu().performIdentifierAction(R.id.navMenuMyBooking, 0);
        idle();
        assertNull(started(dashboard));
    }

    @Test
    public void incompleteProfileIsAskedToComplete() throws Exception {
        ActivityDashboard dashboard = dashboard(false);
        letMessageGo();
        click(dashboard.binding.mainDashboard.btnBookSand);
        assertEquals(dashboard.getString(R.string.str_plz_update_ur_profile), snackbar(dashboard));
        assertNull(started(dashboard));
        // The snackbar's action button is how an incomplete profile reaches the profile screen.
        click(dashboard.findViewById(com.google.android.material.R.id.snackbar_action));
        assertEquals(ActivityProfile.class, started(dashboard));
    }

    @Test
    public void everyCardAndDrawerEntryOpensItsScreen() throws Exception {
        ActivityDashboard dashboard = dashboard(true);
        // Pairs each clickable view with the activity class it must start. Header view 0 of the
        // drawer opens the profile.
        Object[][] cards = {
                {dashboard.binding.mainDashboard.linearRegisterProject, ActivityRegisterProjectList.class},
                {dashboard.binding.mainDashboard.btnBookSand, ActivitySandBooking.class},
                {dashboard.binding.mainDashboard.imgNotification, ActivityNotification.class},
                {dashboard.binding.mainDashboard.imageViewCart, ActivityCart.class},
                {dashboard.binding.mainDashboard.linearTrackOrder, ActivityTrackOrder.class},
                {dashboard.binding.mainDashboard.linearReport, ActivityReportList.class},
                {dashboard.binding.mainDashboard.linearMyBooking, ActivityMyBookings.class},
                {dashboard.binding.navView.getHeaderView(0), ActivityProfile.class}};
        for (Object[] card : cards) {
            click((View) card[0]);
            assertEquals(card[1], started(dashboard));
        }
        // menu and screens are parallel arrays matched by index, so both must keep the same length
        // and order. The ViewCart entry opens ActivityAddCart, while the cart icon on the
        // dashboard opens ActivityCart.
        int[][] menu = {{R.id.navMenuRegisterProject}, {R.id.navMenuBookSand}, {R.id.navMenuTransporter}, {R.id.navMenuTrackOrder},
                {R.id.navMenuSelectStockyard}, {R.id.navMenuPayment}, {R.id.navMenuViewCart}, {R.id.navMenuMyBooking},
                {R.id.navMenuMyVehicle}, {R.id.navMenuSetting}, {R.id.navMenuComplaints}, {R.id.navMenuHome}};
        Class<?>[] screens = {ActivityRegisterProjectList.class, ActivitySandBooking.class, ActivityTransporter.class, ActivityTrackOrder.class,
                ActivitySelectStockyard.class, ActivityPaymentList.class, ActivityAddCart.class, ActivityMyBookings.class,
                ActivityMyVehicleList.class, ActivitySetting.class, Complaints_Activity.class, ActivityDashboard.class};
        for (int i = 0; i < menu.length; i++) {
            dashboard.binding.navView.getMenu().performIdentifierAction(menu[i][0], 0);
            idle();
            // The Home entry starts ActivityDashboard again and does not just close the drawer.
            assertEquals(screens[i], started(dashboard));
        }

        // The helpline is dialled, not called.
        click(dashboard.binding.mainDashboard.cvCall);
        // Read directly rather than through started(): a dial intent carries no component, so
        // started() would fail on it.
        Intent dial = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The data must be a tel: URI, which ACTION_DIAL opens in the dialer without placing the
        // call.
        assertEquals("tel:02012345678", dial.getData().toString());

        // Reports menu: its entries open the bookings, payments and track-order screens.
        click(dashboard.binding.mainDashboard.linearReport);
        // The report list is built from the intent the dashboard queued, so its own clicks can be
        // checked with started(reports).
        ActivityReportList reports = follow(dashboard, ActivityReportList.class);
        click(reports.binding.rlvBookingReport);
        assertEquals(ActivityMyBookings.class, started(reports));
        click(reports.binding.rlvPaymentReport);
        assertEquals(ActivityPaymentList.class, started(reports));
        click(reports.binding.lnretpReport);
        assertEquals(ActivityTrackOrder.class, started(reports));
    }

    @Test
    public void exitDialogClosesTheApp() throws Exception {
        ActivityDashboard dashboard = dashboard(false);
        // Back on the dashboard shows a confirmation dialog instead of finishing the activity.
        dashboard.onBackPressed();
        idle();
        // getLatestDialog returns the dialog shown most recently, which here is the exit dialog.
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        click(exit.findViewById(R.id.btnNo));
        assertFalse(exit.isShowing());
        // Answering No must close only the dialog and leave the dashboard running.
        assertFalse(dashboard.isFinishing());
        dashboard.onBackPressed();
        idle();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void logoutClearsTheLoginAndReturnsToTheSplash() throws Exception {
        ActivityDashboard dashboard = dashboard(false);
        dashboard.binding.navView.getMenu().performIdentifierAction(R.id.navMenuLogout, 0);
        idle();
        // Logout asks for confirmation first; Yes is what clears the login and starts the splash.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnYes));
        Splashactivity splash = follow(dashboard, Splashactivity.class);
        SharedPreferencesUtil prefs = new SharedPreferencesUtil(splash);
        // The default of true means a removed key would also fail this check; logout must store
        // false. For the user id and the token, the defaults are the expected values, so either a
        // cleared value or a removed key passes.
        assertFalse(prefs.fetchSharedPreferenesBoolean("KEY_LOGIN_STATUS", true));
        assertEquals(0, prefs.fetchSharedPreferenesInteger("KEY_USER_ID", 0));
        assertEquals("", prefs.fetchSharedPreferenesString("KEY_ACCESS_TOKEN", ""));
        assertTrue(dashboard.isFinishing());
    }
}
