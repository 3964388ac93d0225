/*
 * Holds one quotation row's adapter, holder and model. On click it hands them, with the clicked
 * view, to one of four static QuotationAdapter handlers picked by type.
 */
package com.talnono.consumer.adapter;

import android.view.View;

import com.talnono.consumer.model.QuotationModel;

public final class QuotationClickListener implements View.OnClickListener {

    public final int type;
    public final QuotationAdapter adapter;
    public final QuotationAdapter.ViewHolder holder;
    public final QuotationModel model;

    public QuotationClickListener(QuotationAdapter adapter, QuotationAdapter.ViewHolder holder,
                                  QuotationModel model, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                QuotationAdapter.onCallClick(adapter, holder, model, view);
                break;
            case 1:
                QuotationAdapter.onDetailsClick(adapter, holder, model, view);
                break;
            case 2:
                QuotationAdapter.onRequestClick(adapter, holder, model, view);
                break;
            // Type 3 comes here, and so does any value outside 0 to 2, such as 5 or -1, which then
            // runs the update handler.
            default:
                QuotationAdapter.onUpdateClick(adapter, holder, model, view);
                break;
        }
    }
}
