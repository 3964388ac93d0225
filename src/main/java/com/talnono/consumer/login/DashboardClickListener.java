/*
 * Routes clicks from dashboard buttons into the click handlers already set on the dashboard's own
 * views, or into the Play in-app update flow. Each button gets its own instance with a fixed
 * selector. The listener keeps only the activity and the selector and reads the view binding when
 * a click arrives. So the binding must be set before any click is delivered, and whichever handler
 * a target view holds at that moment is the one that runs.
 */
package com.talnono.consumer.login;

import android.view.View;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.talnono.consumer.databinding.ActivityDashboardBinding;

public final class DashboardClickListener implements View.OnClickListener {
    /**
     * Kept as the activity, not its binding, so each click sees whatever binding and views the
     * dashboard holds at that moment.
     */
    public final ActivityDashboard dashboard;
    public final int selector;

    public DashboardClickListener(final ActivityDashboard dashboard, final int selector) {
        this.selector = selector;
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(final View view) {
        // Selectors 0 to 12 map one-to-one to handlers. Any other value, including negatives,
        // falls to the menu toggle, so a renumbered or mistyped selector silently reroutes that
        // button there.
        // Each selector runs the handler the dashboard set on that view.
        final ActivityDashboardBinding main = dashboard.binding.mainDashboard;
        switch (selector) {
            case 0:
                main.linearRegisterProject.performClick();
                break;
            case 1:
                main.btnBookSand.performClick();
                break;
            case 2:
                main.imgNotification.performClick();
                break;
            case 3:
                main.imageViewCart.performClick();
                break;
            case 4:
                main.linearTrackOrder.performClick();
                break;
            case 5:
                main.linearReport.performClick();
                break;
            case 6:
                // Builds a new update manager for the activity on each click and asks it to finish
                // installing an update; this is the one case that does not go through a view's
                // click handler.
                AppUpdateManagerFactory.create(dashboard).completeUpdate();
                break;
            case 7:
                dashboard.binding.navView.getHeaderView(0).performClick();
                break;
            case 8:
                main.relativeCalender.performClick();
                break;
            case 9:
                main.linearMyBooking.performClick();
                break;
            case 10:
                main.cvCall.performClick();
                break;
            case 11:
                main.btnGotoPrevious.performClick();
                break;
            case 12:
                main.btnGotoNext.performClick();
                break;
            default:
                main.imgMenuicon.performClick();
                break;
        }
    }
}
