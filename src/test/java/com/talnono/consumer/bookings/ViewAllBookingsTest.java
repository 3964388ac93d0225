/*
 * Checks the booking details screen for a booking the fixture creates in @Before. Each test opens
 * the screen with the booking's string bookingId as the "BookingId" extra. open returns only when
 * that id appears in the screen's booking id label, which marks the details load as finished. One
 * test pays and assigns a transporter before opening and then checks every shown field. The other
 * opens an unassigned booking and checks that tapping call reports a missing number.
 */
package com.talnono.consumer.bookings;

import static com.talnono.consumer.bookings.BookingsFixture.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.google.gson.JsonObject;
import com.talnono.consumer.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** One booking's details, as a My bookings row opens them. */
@RunWith(RobolectricTestRunner.class)
public class ViewAllBookingsTest {
    private BookingsFixture fx;
    private JsonObject booking;

    @Before
    public void logInAndBook() throws Exception {
        fx = new BookingsFixture();
        booking = fx.book("Daund house", 10);
    }

    private ActivityViewAllBookings open() {
        Intent intent = new Intent().putExtra("BookingId", booking.get("bookingId").getAsString());
        ActivityViewAllBookings screen = Robolectric.buildActivity(ActivityViewAllBookings.class, intent).setup().get();
        // The id label starts empty and is set from the server's reply, so matching the extra
        // marks the load as done.
        waitFor(() -> screen.getBinding().tvBookingId.getText().toString().equals(intent.getStringExtra("BookingId")));
        return screen;
    }

    @Test
    public void bookingProjectAndTransporterDetailsAreShown() throws Exception {
        fx.pay(booking.get("bookingId").getAsString());
        // Assigns transporter 2 through the booking's numeric id, a different field from the
        // string bookingId used elsewhere.
        fx.call("PUT", "mineral-project/sand-policy/update-request-to-transporter", fx.token,
                BookingsFixture.o("bookingOrderId", booking.get("id").getAsInt(), "transporterId", 2));

        ActivityViewAllBookings screen = open();

        assertEquals(booking.get("bookingId").getAsString(), screen.getBinding().tvBookingId.getText().toString());
        // After payment and assignment the status reads Accepted.
        assertEquals("Accepted", screen.getBinding().tvStatusType.getText().toString());
        assertEquals("Bhima Stockyard Daund", screen.getBinding().tvStockYardName.getText().toString());
        // The quantity is shown as a decimal, "10.0", followed by the brass unit string.
        assertEquals("10.0 " + screen.getString(R.string.str_brass), screen.getBinding().tvBookingQty.getText().toString());
        assertEquals("₹ 7395.0", screen.getBinding().tvTotalAmount.getText().toString());
        assertEquals("Success", screen.getBinding().tvPaymentStatus.getText().toString());
        // The Success label is also coloured green, which is checked against the resolved colour
        // value.
        assertEquals(ContextCompat.getColor(screen, R.color.green), screen.getBinding().tvPaymentStatus.getCurrentTextColor());
        assertEquals("Daund house", screen.getBinding().tvProjectName.getText().toString());
        assertEquals("Daund road", screen.getBinding().tvProjectAddress.getText().toString());
        assertEquals("Bhima Carriers", screen.getBinding().tvTransporterName.getText().toString());
        // The contact number is kept on the screen rather than in a view, so it is read through
        // the accessor.
        assertEquals("9822000002", screen.getTransporterContact());
    }

    @Test
    public void callingWithoutATransporterTellsTheNumberIsMissing() {
        // No payment and no assignment, so the booking has no transporter contact.
        ActivityViewAllBookings screen = open();

        screen.getBinding().tvCall.performClick();
        // The snackbar can appear after the tap returns, so the test waits until one is present.
        waitFor(() -> BookingsFixture.snackbar(screen) != null);

        assertEquals(screen.getString(R.string.str_mobile_is_not_available), BookingsFixture.snackbar(screen));
    }
}
