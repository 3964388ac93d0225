/*
 * Tests the sand booking details screen from confirmation through to the payment outcome, with
 * each test logged in by the fixture. open registers a project of the given category and fetches
 * its nearest stockyard for 10 tons. It then starts the screen as a stockyard row would and waits
 * for the distance to load. Payment tests confirm until the SDK screen starts and then record an
 * order status on the server. They then report back through AvenuesApplication and read the result
 * dialog's description. With category 2, confirming ends booked without starting any payment.
 */
package com.talnono.consumer.booksand;

import static com.talnono.consumer.booksand.BookSandFixture.GSON;
import static com.talnono.consumer.booksand.BookSandFixture.text;
import static com.talnono.consumer.booksand.BookSandFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonObject;
import com.talnono.consumer.R;
import com.talnono.consumer.model.StockYardDataResponseData;
import com.talnono.consumer.model.UserProjectResponseData;
import com.zenrovex.indiasdk.AvenuesApplication;
import com.zenrovex.indiasdk.PayOptionsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The booking of a stockyard's sand, opened as a stockyard row opens it; the payment SDK's outcome
 * comes back through AvenuesApplication as its screens report it.
 */
@RunWith(RobolectricTestRunner.class)
public class SandBookingDetailsTest {
    private BookSandFixture fx;
    private ActivitySandBookingDetails screen;

    @Before
    public void logIn() throws Exception {
        fx = new BookSandFixture();
    }

    private void open(int categoryId) throws Exception {
        JsonObject project = fx.project("Daund house", categoryId, 100);
        JsonObject yard = fx.nearestStockyard(project, 10);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivitySandBookingDetails.class)
                .putExtra(StockYardDataResponseData.class.getName(), GSON.toJson(GSON.fromJson(yard, StockYardDataResponseData.class)))
                .putExtra(UserProjectResponseData.class.getName(), GSON.toJson(GSON.fromJson(project, UserProjectResponseData.class)))
                .putExtra("QUANTITY", "10");
        screen = Robolectric.buildActivity(ActivitySandBookingDetails.class, intent).setup().get();
        // The distance is computed after setup; an empty value means the screen is not ready to
        // confirm.
        waitFor(() -> !screen.getActualDistance().isEmpty());
    }

    /** Confirms, answers yes, and waits for the booking to be registered. */
    private void confirm() {
        screen.binding.btnConfirmBook.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        // The confirm button hides and the progress closes only once registration is done, so both
        // are required before the next step.
        waitFor(() -> screen.binding.btnConfirmBook.getVisibility() == View.GONE && !screen.progressDialog.isShowing());
    }

    /** Confirms and pays until the payment SDK opens; returns the payment order id. */
    private String confirmAndStartPayment() {
        confirm();
        // The SDK opens its screen once its own calls to the gateway come back.
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent sdk = shadowOf(screen).getNextStartedActivity();
        assertEquals(PayOptionsActivity.class.getName(), sdk.getComponent().getClassName());
        // The screen keeps the payment order id it opened, which the tests use to record that
        // order's payment on the server.
        return screen.getOrder_id();
    }

    private String resultMessage() {
        // The result dialog is recognised by its UTR view, which may appear some time after the
        // report.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txtUTR) != null);
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvDescription);
    }

    @Test
    public void chargesAndDistanceAreShown() throws Exception {
        open(1);

        assertEquals("₹ 7395", screen.binding.tvTotal.getText().toString());
        // The nearest stockyard's distance shows with one decimal and the km unit: 2.1 km here.
        assertEquals("2.1 " + screen.getString(R.string.str_km), screen.binding.tvActualDistance.getText().toString());
        assertEquals("Bhima Stockyard Daund", screen.binding.tvStockyard.getText().toString());
    }

    @Test
    public void anInvalidEmailIsRefused() throws Exception {
        open(1);
        // "asha@" has no domain, so the address is rejected before confirming.
        screen.binding.editEmail.setText("asha@");

        screen.binding.btnConfirmBook.performClick();

        assertEquals(screen.getString(R.string.str_enter_valid_email), BookSandFixture.snackbar(screen));
        // Validation stops before the confirmation alert, so no dialog is opened at all.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aPaidBookingShowsThePaymentReceived() throws Exception {
        open(1);
        String order = confirmAndStartPayment();

        fx.server.recordPayment(order, "Success");
        // The Bundle is empty in both this test and the unpaid one, so the message shown depends
        // on the status recorded on the server for the order.
        AvenuesApplication.getCCInstance().reportResponse(new Bundle());

        assertEquals(screen.getString(R.string.str_order_payment_success), resultMessage());
        // The booking id label shows the order id prefixed with ": ".
        assertEquals(": " + order, text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.txtBookingId));
    }

    @Test
    public void anUnpaidBookingShowsThePaymentPending() throws Exception {
        open(1);
        String order = confirmAndStartPayment();

        fx.server.recordPayment(order, "Failure");
        AvenuesApplication.getCCInstance().reportResponse(new Bundle());

        assertEquals(screen.getString(R.string.str_payment_pending), resultMessage());
    }

    @Test
    public void aCancelledPaymentShowsTheCancellation() throws Exception {
        open(1);
        confirmAndStartPayment();

        // A cancel report produces the cancellation message without any server record for the
        // order.
        AvenuesApplication.getCCInstance().reportCancel("Transaction successfully aborted");
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txtUTR) != null);

        assertEquals(screen.getString(R.string.str_order_payment_cancel),
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvDescription));
    }

    @Test
    public void aBookingThatNeedsNoPaymentEndsBooked() throws Exception {
        open(2);

        confirm();

        // Category 2 never starts the payment SDK: no activity is started after confirming.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(screen.getString(R.string.str_order_booked_success),
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tvDescription));
    }
}
