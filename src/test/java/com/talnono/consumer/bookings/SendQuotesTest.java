/*
 * Opens the send-quotes screen for a booking the fixture creates and checks its transporter list,
 * the request and accept flow, and the filter sheet. Each test gets a new booking and screen from
 * the @Before method, and the screen fills its list asynchronously. Requests and accepts go
 * through confirm, which taps a row action, answers Yes and returns whatever dialog follows. A
 * request or accept that ends without a new dialog returns null, which is how the
 * refused-duplicate test detects it.
 */
package com.talnono.consumer.bookings;

import static com.talnono.consumer.bookings.BookingsFixture.row;
import static com.talnono.consumer.bookings.BookingsFixture.text;
import static com.talnono.consumer.bookings.BookingsFixture.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

/** Transporters for a booking and quotation requests to them, as a My bookings row opens the screen. */
@RunWith(RobolectricTestRunner.class)
public class SendQuotesTest {
    private BookingsFixture fx;
    private JsonObject booking;
    private ActivitySendQuotes screen;
    private RecyclerView list;

    @Before
    public void openForABooking() throws Exception {
        fx = new BookingsFixture();
        booking = fx.book("Daund house", 10);
        // The screen reads its booking as the booking's JSON text, stored under the model class's
        // full name as the extra key.
        Intent intent = new Intent().putExtra(MyBookingModel.class.getName(), booking.toString());
        screen = Robolectric.buildActivity(ActivitySendQuotes.class, intent).setup().get();
        list = screen.findViewById(R.id.rlvSendQuotes);
        // The adapter is filled by a server call after setup, so rows must be waited for before
        // any test reads them.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
    }

    /** Taps the row's action view and answers Yes in the alert; returns the success dialog, or null. */
    private Dialog confirm(View rowView, int actionId) {
        rowView.findViewById(actionId).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        alert.findViewById(R.id.btnYes).performClick();
        waitFor(() -> !screen.getProgressDialog().isShowing());
        Dialog last = ShadowDialog.getLatestDialog();
        // Once the progress dialog has closed, a latest dialog that is still the alert or the
        // progress dialog means no result dialog opened; null then tells the caller the action was
        // not confirmed.
        return last == alert || last == screen.getProgressDialog() ? null : last;
    }

    @Test
    public void transportersOfTheDistrictTakeARequestAndTheUpdateAssignsOne() throws Exception {
        // Five rows are expected from the server's data for this booking, with Sai Logistics
        // first.
        assertEquals(5, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("Sai Logistics", text(first, R.id.tvTranspoterName));
        assertEquals("540", text(first, R.id.tvTripsComplete));

        Dialog sent = confirm(first, R.id.tvSendRequests);
        assertEquals(screen.getString(R.string.str_quotation_rqst_sent), ((TextView) sent.findViewById(R.id.tvName)).getText().toString());
        // The success dialog's own Yes closes it, so the next confirm finds the accept alert as
        // the latest dialog.
        sent.findViewById(R.id.btnYes).performClick();

        Dialog updated = confirm(first, R.id.btnAccept);
        assertEquals(screen.getString(R.string.str_quotation_success), ((TextView) updated.findViewById(R.id.tvName)).getText().toString());
        // Checks the server side: the booking fetched by its string bookingId must now carry the
        // accepted transporter.
        JsonObject details = fx.call("GET", "mineral-project/sand-policy/GetbyBookingId?BookingId=" + booking.get("bookingId").getAsString(),
                fx.token, null).getAsJsonObject().getAsJsonObject("responseData");
        assertEquals("Sai Logistics", details.getAsJsonObject("transporterDetails").get("transporterName").getAsString());
    }

    @Test
    public void aSecondRequestToTheSameTransporterIsRefused() {
        View first = row(list, 0);
        // The first request has to succeed here; its result dialog is dismissed directly before
        // the second request is sent.
        confirm(first, R.id.tvSendRequests).dismiss();

        assertEquals(null, confirm(first, R.id.tvSendRequests));
        assertEquals(screen.getString(R.string.str_something_went_wrong), BookingsFixture.snackbar(screen));
    }

    @Test
    public void filterSheetOffersVillagesAndNeedsAName() {
        screen.findViewById(R.id.imgFilter).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet loads its village list with the progress dialog showing, so picking must wait
        // for it to close.
        waitFor(() -> !screen.getProgressDialog().isShowing());

        sheet.findViewById(R.id.edtVillage).performClick();
        BookingsFixture.pick("Kedgaon");
        assertEquals("Kedgaon", text(sheet.getWindow().getDecorView(), R.id.edtVillage));

        sheet.findViewById(R.id.btnApply).performClick();
        // The toast text carries one space on each side of the resource string, so the expected
        // value adds them too.
        assertEquals(" " + screen.getString(R.string.str_plz_entr_name) + " ", ShadowToast.getTextOfLatestToast());

        ((TextView) sheet.findViewById(R.id.edtName)).setText(" bhima ");
        sheet.findViewById(R.id.btnApply).performClick();
        // The list is shown again only after the filtered load, so the count is read after it is
        // visible.
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        // The name " bhima ", with surrounding spaces and in lower case, still matches exactly one
        // transporter, Bhima Carriers.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Bhima Carriers", text(row(list, 0), R.id.tvTranspoterName));
    }
}
