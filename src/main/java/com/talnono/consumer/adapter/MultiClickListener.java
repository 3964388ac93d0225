/*
 * Lets one listener class stand in for many click actions: the int type picks the target, and the
 * three Object slots are cast to whatever that target expects. Some targets are row views whose
 * own click is replayed. Others are static handlers on adapters or activities that get the slots
 * plus the clicked view. The slots are untyped, so the caller must pair each type with matching
 * objects, and a mismatch fails with ClassCastException only when the view is clicked.
 */
package com.talnono.consumer.adapter;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talnono.consumer.bookings.ActivityMyBookings;
import com.talnono.consumer.bookings.ActivitySendQuotes;
import com.talnono.consumer.bookings.ActivityViewAllBookings;
import com.talnono.consumer.model.HistoryResponseData1;
import com.talnono.consumer.model.StockYardDataResponseData;
import com.talnono.consumer.model.TrackOrderDeliveryModel;
import com.talnono.consumer.transporter.ActivityTransporter;

public final class MultiClickListener implements View.OnClickListener {

    public final int type;
    public final Object owner;
    public final Object holder;
    public final Object data;

    /**
     * Unlike the other listeners, type is the second argument here, between owner and holder.
     */
    public MultiClickListener(Object owner, int type, Object holder, Object data) {
        this.type = type;
        this.owner = owner;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                // Codes 0 to 2 run the handler the adapter set on that row's view.
                ((PaymentHistoryAdapter.ViewHolder) holder).getImgDelete().performClick();
                break;
            case 1:
                ((StockyardAdapter.ViewHolder) holder).itemView.performClick();
                break;
            case 2:
                ((StockyardHorizontalAdapter.ViewHolder) holder).itemView.performClick();
                break;
            // Codes 3 and 4 pass owner as the adapter, holder as its view holder and data as a
            // TrackOrderDeliveryModel.
            case 3:
                TrackOrderAdapter.onRowClick((TrackOrderAdapter) owner,
                        (TrackOrderAdapter.ViewHolder) holder,
                        (TrackOrderDeliveryModel) data, view);
                break;
            case 4:
                TrackOrderReceivedAdapter.onRowClick((TrackOrderReceivedAdapter) owner,
                        (TrackOrderReceivedAdapter.ViewHolder) holder,
                        (TrackOrderDeliveryModel) data, view);
                break;
            // Codes 5, 6 and 9 share one layout: owner is a Dialog, holder a TextView and data the
            // activity itself.
            case 5:
                ActivityMyBookings.onCallConfirmed((Dialog) owner, (TextView) holder,
                        (ActivityMyBookings) data, view);
                break;
            case 6:
                ActivitySendQuotes.onCallConfirmClick((Dialog) owner, (TextView) holder,
                        (ActivitySendQuotes) data, view);
                break;
            // Code 7 uses a different slot order: owner is a String, holder the activity and data
            // the Dialog.
            case 7:
                ActivitySendQuotes.onAlertConfirmClick((String) owner, (ActivitySendQuotes) holder,
                        (Dialog) data, view);
                break;
            // Codes 8 and 10 take the activity in owner and two TextViews in holder and data.
            case 8:
                ActivitySendQuotes.onClearFilterClick((ActivitySendQuotes) owner, (TextView) holder,
                        (TextView) data, view);
                break;
            case 9:
                ActivityViewAllBookings.onConfirmCallClick((Dialog) owner, (TextView) holder,
                        (ActivityViewAllBookings) data, view);
                break;
            case 10:
                ActivityTransporter.clearFilters((ActivityTransporter) owner, (TextView) holder,
                        (TextView) data, view);
                break;
            // Code 11 and any unlisted value, such as -1, reach this branch, so data must be a
            // BottomSheetDialog for all of them.
            default:
                ActivityTransporter.applyFilter((ActivityTransporter) owner, (TextView) holder,
                        (BottomSheetDialog) data, view);
                break;
        }
    }
}
