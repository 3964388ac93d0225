/*
 * Tests the two cart screens, the payment history and the settlement of gateway orders, all for
 * one unpaid 10-ton booking made in @Before. Both cart tests share payTheCartsBooking. It runs
 * Book now, Confirm and Yes, then checks that the gateway screen opens without a new booking or
 * any stock taken. It then pays through the gateway's pages and expects a paid history row and an
 * empty cart. GatewayStub's approval flag is static and shared, so every test that sets it resets
 * it to false in a finally block.
 */
package com.talnono.consumer.booksand;

import static com.talnono.consumer.booksand.BookSandFixture.row;
import static com.talnono.consumer.booksand.BookSandFixture.text;
import static com.talnono.consumer.booksand.BookSandFixture.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talnono.consumer.AppDriver;
import com.talnono.consumer.R;
import com.talnono.consumer.trackorder.ActivityAddCart;
import com.talnono.stubserver.GatewayStub;
import com.zenrovex.indiasdk.PayOptionsActivity;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The cart (dashboard's cart icon and the drawer's View Cart), whose item is booked and paid from there, and the
 * payment history, after a booking not yet paid.
 */
@RunWith(RobolectricTestRunner.class)
public class CartAndPaymentsTest {
    private BookSandFixture fx;
    private JsonObject project;
    private String requestId;

    @Before
    public void bookTenTons() throws Exception {
        fx = new BookSandFixture();
        project = fx.project("Daund house", 1, 100);
        // 10 tons booked for a total of 7395 with no payment made, so the booking stays in the
        // cart and the amount checks below expect 7395.
        requestId = fx.book(project, fx.nearestStockyard(project, 10), 10, 7395);
    }

    /** The server's count of the user's bookings and the stock left at the stockyard. */
    private String bookingsAndStock() throws Exception {
        // Produces text like "<pageCount> bookings, <availableQuantity> t", so one string
        // comparison catches either a new booking or stock taken at the stockyard.
        return fx.call("GET", "mineral-project/sand-policy/GetbookingList", fx.token, null).getAsJsonObject()
                .getAsJsonObject("responseData").getAsJsonObject("responseData2").get("pageCount") + " bookings, "
                + fx.nearestStockyard(project, 1).get("availableQuantity") + " t";
    }

    /**
     * Book now, Confirm, Yes: the gateway's screen opens for the cart's booking, with no new booking and no stock
     * taken; once the gateway approves its payment, the item leaves the cart and the history shows it paid.
     */
    private void payTheCartsBooking(Activity cart, RecyclerView list) throws Exception {
        String before = bookingsAndStock();
        ActivitySandBookingDetails details = bookNow(cart, list);
        // Confirming before the distance arrives would act on a screen that has not finished
        // loading.
        waitFor(() -> !details.getActualDistance().isEmpty());
        details.binding.btnConfirmBook.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();

        // The gateway screen is started only after the SDK's own calls return, so the test polls
        // for it.
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent options = shadowOf(details).getNextStartedActivity();
        assertEquals(PayOptionsActivity.class.getName(), options.getComponent().getClassName());
        // Robolectric only records started activities, so the payment screen is built from the
        // recorded intent so that its amount can be checked.
        PayOptionsActivity pay = Robolectric.buildActivity(PayOptionsActivity.class, options).setup().get();
        waitFor(() -> text(pay.getWindow().getDecorView(), com.zenrovex.indiasdk.R.id.txtAmount).contains("7395"));
        // Confirming from the cart must reuse the existing booking: the count and the stock are
        // unchanged.
        assertEquals(before, bookingsAndStock());

        GatewayStub.setPaymentsSucceed(true);
        try {
            // The history row shows the payment order id in tvBookingId, and that id is the order
            // paid here.
            payAtTheGatewayAndPostSuccess(text(historyRow(), R.id.tvBookingId));
        } finally {
            GatewayStub.setPaymentsSucceed(false);
        }
        assertEquals("Success", text(historyRow(), R.id.tvStatus));
        // A settled booking leaves the cart, so the server's cart list is empty.
        assertEquals(0, fx.call("GET", "mineral-project/sand-policy/get-Cart-details", fx.token, null).getAsJsonObject()
                .getAsJsonArray("responseData").size());
    }

    private static void assertCartRow(RecyclerView list) {
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("Bhima Stockyard Daund", text(row, R.id.tvStockyardName));
        // The cart shows the quantity as the integer "10" with the ton suffix and the amount
        // without decimals, unlike the details screen's "10.0".
        assertEquals("10" + list.getContext().getString(R.string.str_ton_para), text(row, R.id.tvQuantity));
        assertEquals("₹ 7395", text(row, R.id.tvAmount));
    }

    /** Book now on the cart's item: the booking details of its stockyard, project and quantity. */
    private static ActivitySandBookingDetails bookNow(Activity cart, RecyclerView list) {
        // In a cart row the btnYes view is the Book now button.
        row(list, 0).findViewById(R.id.btnYes).performClick();
        ActivitySandBookingDetails details = AppDriver.follow(cart, ActivitySandBookingDetails.class);
        assertEquals("Bhima Stockyard Daund", details.binding.tvStockyard.getText().toString());
        assertEquals("Daund house", details.binding.tvProjectName.getText().toString());
        assertEquals("10.0 " + details.getString(R.string.str_ton_para), details.binding.tvQuantityDetail.getText().toString());
        assertEquals("₹ 7395", details.binding.tvTotal.getText().toString());
        return details;
    }

    @Test
    public void theCartsItemIsBookedAndPaid() throws Exception {
        // The dashboard cart lists its item in rlvBookings; the drawer's View Cart screen below
        // uses recyclerviewNotification.
        ActivityCart screen = Robolectric.buildActivity(ActivityCart.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rlvBookings);
        assertCartRow(list);

        payTheCartsBooking(screen, list);
    }

    @Test
    public void viewCartsItemIsBookedAndPaid() throws Exception {
        ActivityAddCart screen = Robolectric.buildActivity(ActivityAddCart.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerviewNotification);
        assertCartRow(list);

        payTheCartsBooking(screen, list);
    }

    @Test
    public void paymentHistoryRechecksAPendingOrder() throws Exception {
        // Opening a payment order gives the history its one row, which stays Pending until the
        // server records an outcome.
        String order = fx.paymentOrder(requestId);
        ActivityPaymentList screen = Robolectric.buildActivity(ActivityPaymentList.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rlvBookings);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals(order, text(row, R.id.tvBookingId));
        assertEquals("Pending", text(row, R.id.tvStatus));

        // The server records Success first; the row's imgDelete then re-queries the order, and the
        // status changes only after that reply arrives.
        fx.server.recordPayment(order, "Success");
        row.findViewById(R.id.imgDelete).performClick();
        waitFor(() -> "Success".equals(text(row(list, 0), R.id.tvStatus)));

        // Once settled, the row no longer offers the recheck action.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.imgDelete).getVisibility());
    }

    /** The gateway's pages as a browser goes through them, then a post of Success to the order's redirect. */
    private void payAtTheGatewayAndPostSuccess(String order) throws Exception {
        // The payment-response endpoint is given to the gateway as redirect_url and is also posted
        // to directly at the end.
        String base = fx.server.url(), response = base + "/mining-accounting/nsp-talnono-payment/payment-response";
        // Starting the transaction returns the bank page, whose hidden tracking_id input ties the
        // next step to this order.
        Document bank = Jsoup.connect(base + "/transaction/initTrans").data("access_code", GatewayStub.ACCESS_CODE,
                "merchant_id", GatewayStub.MERCHANT_ID, "order_id", order, "amount", "7395", "currency", "INR",
                "redirect_url", response).post();
        // Submitting the tracking id as the bank page would leaves the gateway's record of the
        // order approved or declined, depending on the shared flag.
        Jsoup.connect(base + "/receive/224/servlet/BankRespReceive").data("tracking_id",
                bank.selectFirst("input[name=tracking_id]").val()).post();
        // The Success posted here is the kind any client could send; whether it pays depends only
        // on the gateway's record.
        Jsoup.connect(response).data("order_id", order, "order_status", "Success").post();
    }

    private static View historyRow() {
        // A new screen for each call, so the row shows the server's current status and not an
        // earlier load.
        ActivityPaymentList screen = Robolectric.buildActivity(ActivityPaymentList.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rlvBookings);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        return row(list, 0);
    }

    /**
     * Only the gateway's record settles an order: a Success that anyone posts for an order it declined changes
     * nothing; one that the gateway approved (a test's setPaymentsSucceed) pays.
     */
    @Test
    public void aPostedSuccessSettlesOnlyWhatTheGatewayApproved() throws Exception {
        String order = fx.paymentOrder(requestId);
        payAtTheGatewayAndPostSuccess(order);
        assertEquals("Pending", text(historyRow(), R.id.tvStatus));

        GatewayStub.setPaymentsSucceed(true);
        try {
            payAtTheGatewayAndPostSuccess(order);
        } finally {
            GatewayStub.setPaymentsSucceed(false);
        }
        assertEquals("Success", text(historyRow(), R.id.tvStatus));
    }
}
