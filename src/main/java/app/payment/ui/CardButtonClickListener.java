/*
 * Routes a tap on a saved-card row to one of three static handlers on SavedCardListViewHolder,
 * chosen by the actionId fixed at construction. The holder passes 0 for the row itself, 1 for the
 * full-payment button and 2 for the EMI button.
 */
package app.payment.ui;

import android.view.View;

public final class CardButtonClickListener implements View.OnClickListener {
    public final SavedCardListAdapter.SavedCardListViewHolder holder;

    public final int actionId;

    public CardButtonClickListener(SavedCardListAdapter.SavedCardListViewHolder holder, int actionId) {
        this.actionId = actionId;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Any id other than 0 or 1 falls to the EMI handler.
        switch (this.actionId) {
            case 0:
                SavedCardListAdapter.SavedCardListViewHolder.onCardSelectClick(this.holder, view);
                return;
            case 1:
                SavedCardListAdapter.SavedCardListViewHolder.onPayFullClick(this.holder, view);
                return;
            default:
                SavedCardListAdapter.SavedCardListViewHolder.onPayEmiClick(this.holder, view);
                return;
        }
    }
}
