/*
 * Drives the app under Robolectric from its splash screen through sign-up and login to the
 * dashboard, and saves a PNG of each screen it reaches. The AppDriver helpers register the number,
 * fetch its token, complete the profile and add a project and booking before the login. The tour
 * then clicks each dashboard card and a list of drawer entries. After each one, open() builds
 * whatever activity was started, lets it settle for about 1.5 seconds and hands it to shot(). The
 * count field numbers the files across all shot calls, so the file names sort in the order the
 * screens were reached.
 */
package com.talnono.consumer;

import static com.talnono.consumer.AppDriver.click;
import static com.talnono.consumer.AppDriver.completeProfile;
import static com.talnono.consumer.AppDriver.follow;
import static com.talnono.consumer.AppDriver.freshServer;
import static com.talnono.consumer.AppDriver.idle;
import static com.talnono.consumer.AppDriver.logIn;
import static com.talnono.consumer.AppDriver.projectAndBooking;
import static com.talnono.consumer.AppDriver.registered;
import static com.talnono.consumer.AppDriver.splash;
import static com.talnono.consumer.AppDriver.token;
import static com.talnono.consumer.AppDriver.waitUntil;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.talnono.consumer.login.ActivityDashboard;
import com.talnono.consumer.login.ActivityLoginSignup;
import com.talnono.consumer.login.Splashactivity;
import com.talnono.stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: `mvn -o -B test -Dtest=AppTour`. Starts the stand-in server, launches
 * the app from Splashactivity, logs in and opens the screens the dashboard opens, writing a picture
 * of each to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppTour {
    /**
     * The system property screens.dir overrides the folder; without it the path is relative to the
     * working directory.
     */
    private static final File SCREENS = new File(System.getProperty("screens.dir", "target/screens"));
    /**
     * Incremented before each file name is formed, so the first picture is 01 and the third is 03.
     */
    private int count;

    @Test
    public void tour() throws Exception {
        StubServer server = freshServer();
        // The result of mkdirs is not checked; if the folder cannot be made, the first
        // FileOutputStream in shot throws instead.
        SCREENS.mkdirs();
        // One splash, whose own start leads on: no second splash leaves a stale login screen queued.
        Splashactivity splash = splash();
        shot("splash", splash);

        ActivityLoginSignup login = follow(splash, ActivityLoginSignup.class);
        shot("login", login);
        // The same number ties together the registration, the token lookup and the later login
        // through the app.
        String mobile = "9800011122";
        registered(login, "Tour User", mobile);
        String token = token(login, server, mobile);
        // The profile and the booking are created with the token before the login, so the
        // dashboard already has data to count when it first loads.
        completeProfile(token);
        projectAndBooking(token);
        ActivityLoginSignup otp = logIn(server, "Tour User", mobile);
        ActivityDashboard dashboard = follow(otp, ActivityDashboard.class);
        // Waiting for the counts keeps the dashboard picture from showing values that have not
        // loaded yet.
        waitUntil("counts", () -> !dashboard.getListDashboardCount().isEmpty());
        shot("dashboard", dashboard);
        click(dashboard.binding.mainDashboard.imgMenuicon);
        // The drawer slides as frames are drawn, and here nothing draws: let its time pass, then
        // run the scroll step a frame's draw runs, so that the picture shows it open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dashboard.binding.drawerLayout.computeScroll();
        idle();
        // If the drawer has not finished opening, the test fails here rather than saving a picture
        // of a closed drawer.
        assertTrue(dashboard.binding.drawerLayout.isDrawerOpen(GravityCompat.START));
        shot("dashboard-drawer", dashboard);
        click(dashboard.binding.mainDashboard.imgMenuicon);

        // Header view 0 of the navigation view is the drawer header. Each click is expected to
        // start at most one activity, which open() then takes from the queue.
        View[] cards = {dashboard.binding.navView.getHeaderView(0), dashboard.binding.mainDashboard.linearRegisterProject,
                dashboard.binding.mainDashboard.btnBookSand, dashboard.binding.mainDashboard.linearMyBooking,
                dashboard.binding.mainDashboard.linearTrackOrder, dashboard.binding.mainDashboard.linearReport,
                dashboard.binding.mainDashboard.imgNotification, dashboard.binding.mainDashboard.imageViewCart};
        for (View card : cards) {
            click(card);
            open(dashboard);
        }
        // These entries are fired through the menu itself, so the drawer does not have to be open
        // for them.
        int[] drawer = {R.id.navMenuTransporter, R.id.navMenuSelectStockyard, R.id.navMenuPayment, R.id.navMenuViewCart,
                R.id.navMenuMyVehicle, R.id.navMenuComplaints, R.id.navMenuSetting};
        for (int item : drawer) {
            dashboard.binding.navView.getMenu().performIdentifierAction(item, 0);
            idle();
            open(dashboard);
        }
        System.out.println("[tour] " + count + " screens in " + SCREENS.getAbsolutePath());
    }

    /** Brings up the screen the dashboard just started, waits for its first answers, pictures it. */
    private void open(Activity from) {
        // getNextStartedActivity removes the oldest queued start from Robolectric's queue, so each
        // call takes only the intent produced since the previous read.
        Intent next = shadowOf(from).getNextStartedActivity();
        // A click that starts nothing yields null, and that entry gets no picture.
        if (next == null) {
            return;
        }
        // The regex strips everything up to the last dot, so ".trackorder.ActivityTrackOrder"
        // becomes "ActivityTrackOrder".
        String name = next.getComponent().getShortClassName().replaceAll(".*\\.", "");
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            // The started intent is passed in so that its extras reach the new screen; setup()
            // runs it through create, start, resume and visible.
            Activity activity = Robolectric.buildActivity(screen, next).setup().get();
            // About 30 rounds of idling the main looper and sleeping 50 ms over 1.5 s of wall
            // time, so replies from background calls that are posted to the main thread get
            // handled before the picture.
            long end = System.currentTimeMillis() + 1500;
            while (System.currentTimeMillis() < end) {
                idle();
                Thread.sleep(50);
            }
            shot(name, activity);
            activity.finish();
        } catch (Throwable e) {
            System.out.println("[tour] " + name + " did not open: " + e);
        }
    }

    private void shot(String name, Activity activity) throws Exception {
        // Idling first flushes pending main-thread work, so the picture shows the latest state.
        idle();
        View root = activity.getWindow().getDecorView();
        // A window that has had no layout pass has zero width. With the w360dp-h640dp-xhdpi
        // qualifiers (scale 2), it is measured and laid out at exactly 720 by 1280 pixels.
        if (root.getWidth() == 0) {
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            int height = activity.getResources().getDisplayMetrics().heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        // ARGB_8888 takes 4 bytes per pixel, which is 3,686,400 bytes at 720 by 1280.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // %02d pads to two digits, for example "03-dashboard.png"; from the hundredth picture on,
        // the number has three digits.
        File file = new File(SCREENS, String.format("%02d-%s.png", ++count, name));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[tour] " + file);
    }
}
