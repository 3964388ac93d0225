package com.talnono.consumer.booksand;

import static com.talnono.consumer.booksand.BookSandFixture.row;
import static com.talnono.consumer.booksand.BookSandFixture.text;
import static com.talnono.consumer.booksand.BookSandFixture.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talnono.consumer.R;
import com.talnono.consumer.trackorder.ActivityAddCart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The cart (dashboard's cart icon and the drawer's View Cart) and the payment history, after a booking not yet paid. */
@RunWith(RobolectricTestRunner.class)
public class CartAndPaymentsTest {
    private BookSandFixture fx;
    private String requestId;

    @Before
    public void bookTenTons() throws Exception {
        fx = new BookSandFixture();
        JsonObject project = fx.project("Daund house", 1, 100);
        requestId = fx.book(project, fx.nearestStockyard(project, 10), 10, 7395);
    }

    private static void assertCartRow(RecyclerView list) {
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("Bhima Stockyard Daund", text(row, R.id.tvStockyardName));
        assertEquals("10" + list.getContext().getString(R.string.str_ton_para), text(row, R.id.tvQuantity));
        assertEquals("₹ 7395", text(row, R.id.tvAmount));
    }

    @Test
    public void theCartShowsTheBookingNotPaid() {
        ActivityCart screen = Robolectric.buildActivity(ActivityCart.class).setup().get();

        assertCartRow(screen.findViewById(R.id.rlvBookings));
    }

    @Test
    public void viewCartShowsTheBookingNotPaid() {
        ActivityAddCart screen = Robolectric.buildActivity(ActivityAddCart.class).setup().get();

        assertCartRow(screen.findViewById(R.id.recyclerviewNotification));
    }

    @Test
    public void paymentHistoryRechecksAPendingOrder() throws Exception {
        String order = fx.paymentOrder(requestId);
        ActivityPaymentList screen = Robolectric.buildActivity(ActivityPaymentList.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rlvBookings);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals(order, text(row, R.id.tvBookingId));
        assertEquals("Pending", text(row, R.id.tvStatus));

        fx.server.recordPayment(order, "Success");
        row.findViewById(R.id.imgDelete).performClick();
        waitFor(() -> "Success".equals(text(row(list, 0), R.id.tvStatus)));

        assertEquals(View.GONE, row(list, 0).findViewById(R.id.imgDelete).getVisibility());
    }
}
