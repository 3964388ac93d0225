/*
 * Routes clicks on the send quotes screen by kind: 0 filter, 1 add vehicle, 2 to 4 the district,
 * taluka and village fields, and any other value back. Each call passes the screen and the clicked
 * view.
 */
package com.talnono.consumer.bookings;

import android.view.View;

/**
 * Filter dropdowns and navigation for send quotes
 */
public final class SendQuotesClickListener implements View.OnClickListener {
    public final int kind;
    public final ActivitySendQuotes quotes;

    public SendQuotesClickListener(ActivitySendQuotes quotes, int kind) {
        this.kind = kind;
        this.quotes = quotes;
    }

    @Override
    public void onClick(View view) {
        // Example: kind 3 runs the taluka field handler, while kind 6 or -1 acts as back, so a
        // wrong kind navigates away.
        switch (kind) {
            case 0:
                ActivitySendQuotes.onFilterClick(quotes, view);
                break;
            case 1:
                ActivitySendQuotes.onAddVehicleClick(quotes, view);
                break;
            case 2:
                ActivitySendQuotes.onDistrictFieldClick(quotes, view);
                break;
            case 3:
                ActivitySendQuotes.onTalukaFieldClick(quotes, view);
                break;
            case 4:
                ActivitySendQuotes.onVillageFieldClick(quotes, view);
                break;
            default:
                ActivitySendQuotes.onBackClick(quotes, view);
                break;
        }
    }
}
