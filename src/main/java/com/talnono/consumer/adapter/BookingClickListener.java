/*
 * Holds one booking row's adapter, holder and model. On click it forwards them, with the clicked
 * view, to one of four static MyBookingAdapter handlers chosen by type.
 */
package com.talnono.consumer.adapter;

import android.view.View;

import com.talnono.consumer.model.MyBookingModel;

public final class BookingClickListener implements View.OnClickListener {

    public final int type;
    public final MyBookingAdapter adapter;
    public final MyBookingAdapter.ViewHolder holder;
    public final MyBookingModel model;

    public BookingClickListener(MyBookingAdapter adapter, MyBookingAdapter.ViewHolder holder,
                                MyBookingModel model, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                MyBookingAdapter.onRowClick(adapter, holder, model, view);
                break;
            case 1:
                MyBookingAdapter.onQuotationClick(adapter, holder, model, view);
                break;
            case 2:
                MyBookingAdapter.onOrderClick(adapter, holder, model, view);
                break;
            // Type 3 lands here, but so does any value outside 0 to 2, such as -1 or 7, which then
            // runs the call handler.
            default:
                MyBookingAdapter.onCallClick(adapter, holder, model, view);
                break;
        }
    }
}
