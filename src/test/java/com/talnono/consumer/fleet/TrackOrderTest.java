/*
 * Drives the track-order screens under Robolectric against a FleetFixture holding one paid booking
 * with two dispatched trips, one delivered and one still on the way. Each test reaches its screen
 * through the one before it. open() builds ActivityTrackOrder and waits until both tab fragments
 * show one row each, and detailsIntent() clicks the delivering row to capture the Intent for
 * ActivityTrackOrderDetails. The later tests build that screen, click its map area and build
 * ActivityTrackVehicle from the Intent it starts. The state the tests share is the fixture and
 * onTheWay, which they expect in the ETP and invoice fields.
 */
package com.talnono.consumer.fleet;

import static com.talnono.consumer.fleet.FleetFixture.row;
import static com.talnono.consumer.fleet.FleetFixture.text;
import static com.talnono.consumer.fleet.FleetFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.talnono.consumer.R;
import com.talnono.consumer.fragment.DeliveringTrackOrder_Fragment;
import com.talnono.consumer.fragment.ReceivedTrackOrder_Fragment;
import com.talnono.consumer.model.TrackOrderDeliveryModel;
import com.talnono.consumer.trackorder.ActivityTrackOrder;
import com.talnono.consumer.trackorder.ActivityTrackOrderDetails;
import com.talnono.consumer.trackorder.ActivityTrackVehicle;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Track order as the dashboard opens it, then the order's details and its vehicle on the way. */
@RunWith(RobolectricTestRunner.class)
public class TrackOrderTest {
    /**
     * Rebuilt before each test; its server field dispatches and delivers the trips that the
     * screens then list.
     */
    private FleetFixture fx;
    /**
     * Value returned by dispatchTrip for the trip left undelivered; the tests expect it as the
     * delivering row's ETP number and as the invoice number handed to the vehicle screen.
     */
    private int onTheWay;

    /**
     * The first trip is dispatched with 4 and delivered at once, so it belongs on the Received
     * tab, while the second, with 6, stays on the way; that is why open() waits for exactly one
     * row per tab.
     */
    @Before
    public void tripsOfAPaidBooking() throws Exception {
        fx = new FleetFixture();
        String booking = fx.paidBooking("Kedgaon farmhouse", 10);
        fx.server.deliverTrip(fx.server.dispatchTrip(booking, "MH42 T 1111", 4));
        onTheWay = fx.server.dispatchTrip(booking, "MH12 AB 2222", 6);
    }

    /**
     * Returns the view of the first attached fragment of the given class; it fails the test rather
     * than returning null when none is attached, so callers can chain lookups on the result.
     */
    private static View page(ActivityTrackOrder screen, Class<? extends Fragment> kind) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + kind.getSimpleName());
    }

    /**
     * The two fragments use different list ids, so the delivering id is tried first and the
     * received id is the fallback; a page holding neither yields null.
     */
    private static RecyclerView list(View page) {
        return page.findViewById(page.findViewById(R.id.recyclerviewDelivery) != null
                ? R.id.recyclerviewDelivery : R.id.recyclerviewReceived);
    }

    /**
     * setup() brings the activity to resumed, but the lists fill later, so this polls until both
     * fragments are attached and each adapter holds its single row.
     */
    private ActivityTrackOrder open() {
        ActivityTrackOrder screen = Robolectric.buildActivity(ActivityTrackOrder.class).setup().get();
        waitFor(() -> screen.getSupportFragmentManager().getFragments().size() == 2
                && list(page(screen, DeliveringTrackOrder_Fragment.class)).getAdapter().getItemCount() == 1
                && list(page(screen, ReceivedTrackOrder_Fragment.class)).getAdapter().getItemCount() == 1);
        return screen;
    }

    /** The delivering row's click, as the details screen receives it. */
    private Intent detailsIntent() {
        ActivityTrackOrder screen = open();
        row(list(page(screen, DeliveringTrackOrder_Fragment.class)), 0).performClick();
        // Returns the Intent the click started, without launching it, so each details test can
        // build ActivityTrackOrderDetails from it.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void ordersOnTheWayAndReceivedAreInTwoTabs() {
        ActivityTrackOrder screen = open();
        TabLayout tabs = screen.findViewById(R.id.tabs);
        assertEquals("Delivering", tabs.getTabAt(0).getText().toString());
        assertEquals("Received", tabs.getTabAt(1).getText().toString());

        // Vehicle numbers come back with spaces removed: "MH12 AB 2222" as dispatched shows as
        // "MH12AB2222", and the quantity 6 shows as "6.0".
        View delivering = row(list(page(screen, DeliveringTrackOrder_Fragment.class)), 0);
        assertEquals("MH12AB2222", text(delivering, R.id.tvVehicleNumber));
        assertEquals(String.valueOf(onTheWay), text(delivering, R.id.tvETPNumber));
        assertEquals("6.0", text(delivering, R.id.tvQuantity));
        assertEquals("MH42T1111", text(row(list(page(screen, ReceivedTrackOrder_Fragment.class)), 0), R.id.tvVehicleNumber));

        delivering.performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityTrackOrderDetails.class.getName(), details.getComponent().getClassName());
        // The details screen receives the type extra "Delivery" and the order as a parcelable
        // under "trackData" inside the "myBundle" bundle.
        assertEquals("Delivery", details.getStringExtra("type"));
        TrackOrderDeliveryModel order = details.getBundleExtra("myBundle").getParcelable("trackData");
        assertEquals("MH12AB2222", order.getVehicleNo());
    }

    @Test
    public void searchNarrowsBothTabs() {
        ActivityTrackOrder screen = open();
        EditText search = screen.findViewById(R.id.edtSearch);
        search.setText("MH42");
        // The query is submitted through the editor's search action, as the keyboard's search key
        // would submit it.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View delivering = page(screen, DeliveringTrackOrder_Fragment.class);
        // "MH42" matches only the delivered trip, so the delivering page shows its empty message
        // and hides its list, while the received tab keeps its one row.
        waitFor(() -> delivering.findViewById(R.id.tvNoFound).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(delivering).getVisibility());
        assertEquals(1, list(page(screen, ReceivedTrackOrder_Fragment.class)).getAdapter().getItemCount());
    }

    @Test
    public void detailsShowTheOrderAndOpenItsVehicle() {
        ActivityTrackOrderDetails details = Robolectric.buildActivity(ActivityTrackOrderDetails.class, detailsIntent()).setup().get();
        assertEquals("MH12AB2222", text(details.getWindow().getDecorView(), R.id.tvVehicleNumber));
        assertEquals("Kedgaon farmhouse", text(details.getWindow().getDecorView(), R.id.tvProjectName));

        details.findViewById(R.id.llMap).performClick();
        Intent vehicle = shadowOf(details).getNextStartedActivity();
        assertEquals(ActivityTrackVehicle.class.getName(), vehicle.getComponent().getClassName());
        assertEquals("Delivery", vehicle.getStringExtra("type"));
        // Unlike the details screen, the vehicle screen gets the order as JSON in a string extra
        // keyed by the model's class name, so it is read back with Gson.
        TrackOrderDeliveryModel order = new Gson().fromJson(
                vehicle.getStringExtra(TrackOrderDeliveryModel.class.getName()), TrackOrderDeliveryModel.class);
        assertEquals(Integer.valueOf(onTheWay), order.getInvoiceNo());
    }

    @Test
    public void vehicleScreenLoadsTheRouteOfTheTrip() {
        ActivityTrackOrderDetails details = Robolectric.buildActivity(ActivityTrackOrderDetails.class, detailsIntent()).setup().get();
        details.findViewById(R.id.llMap).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        TrackOrderDeliveryModel order = new Gson().fromJson(
                intent.getStringExtra(TrackOrderDeliveryModel.class.getName()), TrackOrderDeliveryModel.class);

        ActivityTrackVehicle vehicle = Robolectric.buildActivity(ActivityTrackVehicle.class, intent).setup().get();
        // The route arrives asynchronously; polling until the tracking list is non-empty keeps the
        // later checks from seeing an empty route.
        waitFor(() -> !vehicle.getVehicleTrackingDataList().isEmpty());
        View sheet = vehicle.getWindow().getDecorView();
        assertEquals("MH12AB2222", text(sheet, R.id.tvVehicleNumber));
        assertEquals(String.valueOf(onTheWay), text(sheet, R.id.tvETPNumber));
        // Here the quantity carries its unit, "6.0 Ton", where the list row shows only "6.0".
        assertEquals("6.0 Ton", text(sheet, R.id.tvQuantity));
        // The route starts at the stockyard the load left.
        assertEquals(vehicle.getVehicleTrackingDataList().size(), vehicle.getListLatLng().size());
        // The source coordinates are strings in the model, so they are parsed before being
        // compared, within 1e-5, against the first LatLng.
        assertEquals(Double.parseDouble(order.getSourceLatitude()), vehicle.getListLatLng().get(0).latitude, 1e-5);
        assertEquals(Double.parseDouble(order.getSourceLongitude()), vehicle.getListLatLng().get(0).longitude, 1e-5);
    }
}
