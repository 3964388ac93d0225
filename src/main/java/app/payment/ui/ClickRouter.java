/*
 * Serves as one click listener type for many screens. Each instance pairs a target object with an
 * actionId, and onClick casts the target to the type that id expects, then calls that type's
 * static handler with the clicked view. The id and target must match when the listener is built,
 * because a mismatch surfaces only at click time, when the cast throws ClassCastException.
 * SavedCardAdapter and UpiAdapter also reach their holders' handlers through their own lambdas,
 * and saved-card list rows use CardButtonClickListener.
 */
package app.payment.ui;

import android.app.Activity;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.talnono.consumer.booksand.ActivityCart;
import com.talnono.consumer.booksand.ActivityPaymentList;
import com.talnono.consumer.complaint_view.Complaints_Activity;
import com.talnono.consumer.notification.ActivityNotification;
import com.talnono.consumer.registerproject.ActivityRegisterProject;
import com.talnono.consumer.reports.ActivityReportList;
import com.talnono.consumer.trackorder.ActivityAddCart;
import com.talnono.consumer.trackorder.ActivityTrackOrder;
import com.talnono.consumer.trackorder.ActivityTrackVehicle;
import com.talnono.consumer.utils.AppUtils;
import com.talnono.consumer.utils.Local_Image_viewer;
import com.talnono.consumer.utils.VisitFilesWebView;

public final class ClickRouter implements View.OnClickListener {
    /**
     * Declared as Object so one field can hold a view holder, an activity or a Snackbar; its real
     * type is fixed by actionId.
     */
    public final Object target;

    /**
     * Selects the handler in onClick: 0 to 16 have their own cases, and every other value runs the
     * report-list back handler.
     */
    public final int actionId;

    public ClickRouter(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    // Dispatches the click to the handler selected by actionId.
    @Override
    public final void onClick(View view) {
        // Each case returns right after its call, so exactly one handler runs per click.
        switch (this.actionId) {
            case 0:
                PayOptionsListAdapter.ListViewHolder.onItemClick((PayOptionsListAdapter.ListViewHolder) this.target, view);
                return;
            case 1:
                BankOptionAdapter.BankViewHolder.selectBankFrom((BankOptionAdapter.BankViewHolder) this.target, view);
                return;
            case 2:
                SavedCardAdapter.SavedCardViewHolder.onItemClick((SavedCardAdapter.SavedCardViewHolder) this.target, view);
                return;
            case 3:
                UpiAdapter.UpiViewHolder.onItemClick((UpiAdapter.UpiViewHolder) this.target, view);
                return;
            case 4:
                // The date picker's header toggle: the material library keeps that handler private and
                // wires it itself, so there is nothing to call here.
                return;
            case 5:
                ActivityCart.onBackButtonClick((ActivityCart) this.target, view);
                return;
            case 6:
                ActivityPaymentList.handleClick((ActivityPaymentList) this.target, view);
                return;
            case 7:
                Complaints_Activity.onBackButtonClick((Complaints_Activity) this.target, view);
                return;
            case 8:
                ActivityNotification.onBackClick((ActivityNotification) this.target, view);
                return;
            case 9:
                ActivityRegisterProject.onBackClicked((ActivityRegisterProject) this.target, view);
                return;
            case 10:
                ActivityAddCart.onBackClicked((ActivityAddCart) this.target, view);
                return;
            case 11:
                ActivityTrackOrder.onBackClicked((ActivityTrackOrder) this.target, view);
                return;
            case 12:
                ActivityTrackVehicle.onBackClick((ActivityTrackVehicle) this.target, view);
                return;
            case 13:
                // Any Activity works here, since the target is cast only to Activity rather than
                // to a specific screen class.
                AppUtils.Companion.openProfileActivity((Activity) this.target, view);
                return;
            case 14:
                AppUtils.Companion.dismissSnackBar((Snackbar) this.target, view);
                return;
            case 15:
                Local_Image_viewer.onNavigationClick((Local_Image_viewer) this.target, view);
                return;
            case 16:
                VisitFilesWebView.handleClick((VisitFilesWebView) this.target, view);
                return;
            // Reached by 17 or any other unlisted value, negatives included, so an unexpected id
            // lands on the report list's back handler instead of failing.
            default:
                ActivityReportList.onBackClicked((ActivityReportList) this.target, view);
                return;
        }
    }
}
