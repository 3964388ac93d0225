/*
 * Opens the order receipt screen with a BookingId extra, as a My bookings row does, and checks
 * what it shows. For a fresh 10-ton booking, the test waits until the screen holds a non-empty id,
 * then checks the text fields, the barcode image and the receipt web page opened from the header.
 * For an unknown id, it checks that the screen shows the no-data snackbar and keeps an empty id.
 */
package com.talnono.consumer.bookings;

import static com.talnono.consumer.bookings.BookingsFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.google.gson.JsonObject;
import com.talnono.consumer.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The order receipt, as a My bookings row opens it. */
@RunWith(RobolectricTestRunner.class)
public class OrderReceiptTest {

    private static ActivityOrderReceipt open(String bookingId) {
        Intent intent = new Intent().putExtra("BookingId", bookingId);
        return Robolectric.buildActivity(ActivityOrderReceipt.class, intent).setup().get();
    }

    @Test
    public void receiptWithBarcodeAndItsWebPage() throws Exception {
        // The fixture is made inside each test because the second test needs a logged-in user but
        // no booking.
        BookingsFixture fx = new BookingsFixture();
        JsonObject booking = fx.book("Daund house", 10);
        String bookingId = booking.get("bookingId").getAsString();

        ActivityOrderReceipt screen = open(bookingId);
        // A non-empty id means the receipt details have loaded.
        waitFor(() -> !screen.getId().isEmpty());

        assertEquals(bookingId, screen.getBinding().tvBookingId.getText().toString());
        assertEquals(bookingId, screen.getBinding().tvCode.getText().toString());
        assertEquals("Asha Rao", screen.getBinding().tvConsumerName.getText().toString());
        assertEquals("Daund house", screen.getBinding().tvProjectName.getText().toString());
        assertEquals("Bhima Stockyard Daund", screen.getBinding().tvStockyardName.getText().toString());
        assertEquals("Sunil Jadhav", screen.getBinding().tvSupervisorName.getText().toString());
        assertEquals("₹ 739.5", screen.getBinding().tvRate.getText().toString());
        // Total paid is 10 tons × 739.5 = 7395, the amount the fixture sent.
        assertEquals("₹ 7395", screen.getBinding().tvTotalPaid.getText().toString());
        Bitmap barcode = ((BitmapDrawable) screen.getBinding().ivBarcode128.getDrawable()).getBitmap();
        // The Code 128 barcode bitmap is 400 px wide, and its left edge at row 50 is white.
        assertEquals(400, barcode.getWidth());
        assertEquals(Color.WHITE, barcode.getPixel(0, 50));

        screen.getBinding().header.imgPDF.performClick();
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The page is on the stub server and is keyed by the numeric booking row id, not by the
        // bookingId string.
        assertEquals(fx.server.url() + "/sandbooking/transaction-receipt-mob?id=" + booking.get("id").getAsInt(), view.getDataString());
        try (InputStream page = new URL(view.getDataString()).openStream()) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains(bookingId));
        }
    }

    @Test
    public void unknownBookingShowsNoReceipt() throws Exception {
        // Built only for its login and preference setup; this test makes no booking.
        new BookingsFixture();

        ActivityOrderReceipt screen = open("BK000");
        waitFor(() -> BookingsFixture.snackbar(screen) != null);

        assertEquals(screen.getString(R.string.error_no_data_found), BookingsFixture.snackbar(screen));
        assertEquals("", screen.getId());
    }
}
