/*
 * Drives the sand booking screen in Robolectric against whatever a fresh BookSandFixture sets up
 * before each test. Tests add their projects through fx.project, then use search to go from map
 * ready through the project choice to the search button. Results are read from the stockyard list,
 * the next started intent and the snackbar. The test uses waitFor wherever the screen fills in
 * asynchronously.
 */
package com.talnono.consumer.booksand;

import static com.talnono.consumer.booksand.BookSandFixture.pick;
import static com.talnono.consumer.booksand.BookSandFixture.row;
import static com.talnono.consumer.booksand.BookSandFixture.text;
import static com.talnono.consumer.booksand.BookSandFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.talnono.consumer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Booking sand, as the dashboard's Book Sand opens it. */
@RunWith(RobolectricTestRunner.class)
public class SandBookingTest {
    /**
     * Built anew in logIn before every test, so each test adds its own projects through a new
     * fixture.
     */
    private BookSandFixture fx;

    @Before
    public void logIn() throws Exception {
        fx = new BookSandFixture();
    }

    /**
     * Opens a new screen and runs one search. The project is chosen by its shown name through
     * pick, and quantity and distance are typed as text, so "25" tons reaches the screen exactly
     * as typed.
     */
    private ActivitySandBooking search(String project, String tons, String km) {
        ActivitySandBooking screen = Robolectric.buildActivity(ActivitySandBooking.class).setup().get();
        screen.onMapReady(BookSandFixture.blankMap());
        // The project picker is clicked only once the project list has loaded, so pick finds the
        // name among the offered projects.
        waitFor(() -> !screen.getListUserProject().isEmpty());
        screen.binding.tvProject.performClick();
        pick(project);
        screen.binding.editTextQuantity.setText(tons);
        screen.binding.editTextDistance.setText(km);
        screen.binding.btnSearch.performClick();
        return screen;
    }

    @Test
    public void stockyardsOfMyProjectAreListedAndARowOpensTheBooking() throws Exception {
        fx.project("Daund house", 1, 100);

        // The third argument to fx.project is the amount the limit check reports (20 in
        // quantityOverTheProjectsLimitIsRefused). So 10 tons against 100 passes and the list
        // fills.
        ActivitySandBooking screen = search("Daund house", "10", "100");
        waitFor(() -> screen.binding.recyclerviewStockYard.getAdapter().getItemCount() > 0);

        View first = row(screen.binding.recyclerviewStockYard, 0);
        assertEquals("Bhima Stockyard Daund", text(first, R.id.tvRiverName));
        assertEquals("Near Bhima bridge, Daund", text(first, R.id.tvStockYardAddress));
        assertEquals("2.11 " + screen.getString(R.string.str_km), text(first, R.id.tvDistance));
        assertEquals("4200 " + screen.getString(R.string.str_ton), text(first, R.id.tvBalance));
        // The selling rate text carries the rupee sign on both sides, as the row formats it.
        assertEquals("₹ 739.5 ₹", text(first, R.id.tvSellingRate));

        first.performClick();
        Intent booking = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivitySandBookingDetails.class.getName(), booking.getComponent().getClassName());
        // The typed quantity reaches the details screen unchanged, as the string extra "QUANTITY".
        assertEquals("10", booking.getStringExtra("QUANTITY"));
    }

    @Test
    public void quantityTypedWhileTheMapIsStillLoadingIsKept() {
        // onMapReady is never called here: the quantity field keeps typed text before the map is
        // ready.
        ActivitySandBooking screen = Robolectric.buildActivity(ActivitySandBooking.class).setup().get();
        screen.binding.editTextQuantity.setText("10");
        assertEquals("10", screen.binding.editTextQuantity.getText().toString());
    }

    @Test
    public void quantityOverTheProjectsLimitIsRefused() throws Exception {
        fx.project("Small house", 1, 20);

        // 25 tons against a limit of 20 is refused. The snackbar names the limit, 20, between the
        // two strings, and no stockyards are listed.
        ActivitySandBooking screen = search("Small house", "25", "100");

        assertEquals(screen.getString(R.string.str_max_qty_allowed) + " 20 " + screen.getString(R.string.str_ton),
                BookSandFixture.snackbar(screen));
        assertEquals(0, screen.binding.recyclerviewStockYard.getAdapter().getItemCount());
    }
}
