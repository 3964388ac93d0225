package com.talnono.consumer.login;

import android.view.View;

/**
 * One listener class serves every dashboard button. The selector, fixed at construction, picks
 * which static handler receives the click.
 */
public final class DashboardClickListener implements View.OnClickListener {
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
        switch (selector) {
            case 0:
                ActivityDashboard.onRegisterProjectClicked(dashboard, view);
                break;
            case 1:
                ActivityDashboard.onSandBookingClicked(dashboard, view);
                break;
            case 2:
                ActivityDashboard.onNotificationClicked(dashboard, view);
                break;
            case 3:
                ActivityDashboard.onCartClicked(dashboard, view);
                break;
            case 4:
                ActivityDashboard.onTrackOrderClicked(dashboard, view);
                break;
            case 5:
                ActivityDashboard.onReportsClicked(dashboard, view);
                break;
            case 6:
                ActivityDashboard.onUpdateRestartClicked(dashboard, view);
                break;
            case 7:
                ActivityDashboard.onProfileClicked(dashboard, view);
                break;
            case 8:
                ActivityDashboard.onSelectDateClicked(dashboard, view);
                break;
            case 9:
                ActivityDashboard.onMyBookingsClicked(dashboard, view);
                break;
            case 10:
                ActivityDashboard.onCallClicked(dashboard, view);
                break;
            case 11:
                ActivityDashboard.onCarouselPreviousClicked(dashboard, view);
                break;
            case 12:
                ActivityDashboard.onCarouselNextClicked(dashboard, view);
                break;
            default:
                ActivityDashboard.onMenuToggleClicked(dashboard, view);
                break;
        }
    }
}
