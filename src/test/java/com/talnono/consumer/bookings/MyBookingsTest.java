/*
 * Opens the My bookings screen for a consumer who has two bookings and checks the list, the row
 * actions and the filter sheet. Before each test, a new fixture books "Daund house" (10 tons) and
 * "Kedgaon school" (5 tons), and open waits until both rows have loaded. The tests check the
 * intents each row action starts, the call dialog for a booking whose transporter has been
 * assigned after payment, the filter sheet's validation toasts, search by text and by status, and
 * that a date range needs both ends before any search runs.
 */
package com.talnono.consumer.bookings;

import static com.talnono.consumer.bookings.BookingsFixture.row;
import static com.talnono.consumer.bookings.BookingsFixture.text;
import static com.talnono.consumer.bookings.BookingsFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.talnono.consumer.R;
import com.talnono.consumer.model.MyBookingModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My bookings, as the dashboard opens it: the list, its filter sheet and the row actions. */
@RunWith(RobolectricTestRunner.class)
public class MyBookingsTest {
    private BookingsFixture fx;
    /**
     * Row of the first booking, "Daund house"; the tests check the screen against its id and
     * bookingId.
     */
    private JsonObject booking;

    @Before
    public void logInAndBook() throws Exception {
        fx = new BookingsFixture();
        booking = fx.book("Daund house", 10);
        fx.book("Kedgaon school", 5);
    }

    /**
     * The list is passed back through a one-element array, since the wait lambda can only capture
     * a variable that is effectively final.
     */
    private ActivityMyBookings open(RecyclerView[] list) {
        ActivityMyBookings screen = Robolectric.buildActivity(ActivityMyBookings.class).setup().get();
        list[0] = screen.findViewById(R.id.rlvBookings);
        // Waits for the screen's load of both bookings before any row is read.
        waitFor(() -> list[0].getAdapter().getItemCount() == 2);
        return screen;
    }

    @Test
    public void bookingsAreListedAndRowActionsOpenTheirScreens() {
        RecyclerView[] list = new RecyclerView[1];
        ActivityMyBookings screen = open(list);

        // "Daund house", the first booking made, is at position 1, and the later booking is at
        // position 0.
        View first = row(list[0], 1);
        assertEquals(booking.get("bookingId").getAsString(), text(first, R.id.tvBookingId));
        assertEquals("Daund house", text(first, R.id.tvProjectName));
        assertEquals("Bhima Stockyard Daund", text(first, R.id.tvStockYardName));
        // Still pending, since this test makes no payment.
        assertEquals("Pending", text(first, R.id.tvStatus));

        first.findViewById(R.id.tvViewMore).performClick();
        // getNextStartedActivity takes the started intents one at a time, in order, so each click
        // is checked against its own intent.
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityViewAllBookings.class.getName(), details.getComponent().getClassName());
        assertEquals(booking.get("bookingId").getAsString(), details.getStringExtra("BookingId"));

        first.findViewById(R.id.tvSearchTransporter).performClick();
        Intent quotes = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivitySendQuotes.class.getName(), quotes.getComponent().getClassName());
        // The row's model is passed as JSON under the model's class name and is read back here to
        // compare ids.
        MyBookingModel sent = new Gson().fromJson(quotes.getStringExtra(MyBookingModel.class.getName()), MyBookingModel.class);
        assertEquals(booking.get("id").getAsInt(), sent.getId());

        first.findViewById(R.id.imgOrderReceipt).performClick();
        Intent receipt = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityOrderReceipt.class.getName(), receipt.getComponent().getClassName());
        assertEquals(booking.get("bookingId").getAsString(), receipt.getStringExtra("BookingId"));
    }

    @Test
    public void transporterOfAnAcceptedBookingIsCalledFromItsRow() throws Exception {
        // Pays the booking, then assigns transporter 3, so the row shows Accepted with that
        // transporter's name and contact.
        fx.pay(booking.get("bookingId").getAsString());
        fx.call("PUT", "mineral-project/sand-policy/update-request-to-transporter", fx.token,
                BookingsFixture.o("bookingOrderId", booking.get("id").getAsInt(), "transporterId", 3));
        RecyclerView[] list = new RecyclerView[1];
        ActivityMyBookings screen = open(list);

        View accepted = row(list[0], 1);
        assertEquals("Accepted", text(accepted, R.id.tvStatus));
        assertEquals("Sai Logistics", text(accepted, R.id.tvTransporter));
        accepted.findViewById(R.id.llContact).performClick();
        Dialog call = ShadowDialog.getLatestDialog();
        assertEquals("Call - Sai Logistics", ((TextView) call.findViewById(R.id.tvName)).getText().toString());
        // Confirming starts ACTION_DIAL, which opens the dialer with the number and does not place
        // the call.
        call.findViewById(R.id.btnYes).performClick();

        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9822000003", dial.getDataString());
    }

    @Test
    public void filterSheetSearchesByStatusAndText() {
        RecyclerView[] list = new RecyclerView[1];
        ActivityMyBookings screen = open(list);

        screen.findViewById(R.id.imgFilter).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btnApply).performClick();
        // Applying an empty filter shows the padded "select at least one option" toast.
        assertEquals(" " + screen.getString(R.string.select_atleast_one_option) + " ", ShadowToast.getTextOfLatestToast());

        ((TextView) sheet.findViewById(R.id.edtBookingProject)).setText(" kedgaon ");
        sheet.findViewById(R.id.btnApply).performClick();
        // Waits for the list to be shown again with the search result.
        waitFor(() -> list[0].getVisibility() == View.VISIBLE);
        assertEquals(1, list[0].getAdapter().getItemCount());
        assertEquals("Kedgaon school", text(row(list[0], 0), R.id.tvProjectName));

        screen.findViewById(R.id.imgFilter).performClick();
        sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        // Neither booking is completed, so this search returns no rows: a not-found snackbar
        // appears and the list is hidden.
        sheet.findViewById(R.id.radio_completed).performClick();
        sheet.findViewById(R.id.btnApply).performClick();
        waitFor(() -> BookingsFixture.snackbar(screen) != null);
        assertEquals(screen.getString(R.string.str_not_found), BookingsFixture.snackbar(screen));
        assertEquals(View.GONE, list[0].getVisibility());
    }

    @Test
    public void aDateRangeNeedsBothEnds() {
        RecyclerView[] list = new RecyclerView[1];
        ActivityMyBookings screen = open(list);

        screen.findViewById(R.id.imgFilter).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        // Tapping the field opens a date picker, and its positive button fills in the from date.
        sheet.findViewById(R.id.edtFromDate).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !text(sheet.getWindow().getDecorView(), R.id.edtFromDate).isEmpty());
        // Applying with only a from date shows the toast, and no snackbar appears, so no search
        // was run.
        sheet.findViewById(R.id.btnApply).performClick();

        assertEquals(" " + screen.getString(R.string.str_select_fromdate_todate) + " ", ShadowToast.getTextOfLatestToast());
        assertNull(BookingsFixture.snackbar(screen));
    }
}
