/*
 * Carries a dialog button's choice into the dashboard's inner DialogClick: each click builds a new
 * DialogClick bound to the same activity and dialog and passes the clicked view through.
 */
package com.talnono.consumer.login;

import android.app.Dialog;
import android.view.View;

public final class DashboardDialogClickListener implements View.OnClickListener {
    public final ActivityDashboard dashboard;
    public final Dialog dialog;
    public final int selector;

    public DashboardDialogClickListener(final ActivityDashboard dashboard, final Dialog dialog, final int selector) {
        this.selector = selector;
        this.dashboard = dashboard;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View view) {
        // As in the dashboard's own DialogClick: 0 confirms logout, every other selector exit.
        switch (selector) {
            case 0:
                // The qualified new ties the inner-class instance to this dashboard, so
                // DialogClick works on that activity's state.
                dashboard.new DialogClick(0, dialog).onClick(view);
                break;
            default:
                dashboard.new DialogClick(1, dialog).onClick(view);
                break;
        }
    }
}
