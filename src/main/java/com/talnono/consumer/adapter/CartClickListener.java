package com.talnono.consumer.adapter;

import android.view.View;

import com.talnono.consumer.model.OrderCartResponseData;

/**
 * Fields are final, so a click acts on the data that was bound when the listener was created.
 */
public final class CartClickListener implements View.OnClickListener {

    public final int type;
    public final CartAdapter adapter;
    public final CartAdapter.ViewHolder holder;
    public final OrderCartResponseData data;

    public CartClickListener(CartAdapter adapter, CartAdapter.ViewHolder holder,
                             OrderCartResponseData data, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        // 0 is the yes action and 1 is delete. Any other value, not just 2, is treated as a row
        // click.
        // Each type runs the handler the adapter set on that view of the row.
        switch (type) {
            case 0:
                holder.getRowBinding().btnYes.performClick();
                break;
            case 1:
                holder.getRowBinding().imgDelete.performClick();
                break;
            default:
                holder.itemView.performClick();
                break;
        }
    }
}
