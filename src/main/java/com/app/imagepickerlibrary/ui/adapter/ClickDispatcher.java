/*
 * Provides one View.OnClickListener type that serves many call sites. Each instance holds a
 * selector and two untyped objects. On each click, onClick switches on the selector, casts the
 * objects to the types that branch expects, and calls the matching static handler or pair of
 * calls. All three fields are final, so an instance always dispatches the same way.
 */
package com.app.imagepickerlibrary.ui.adapter;

import android.location.LocationManager;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.talnono.consumer.adapter.TransportersPagerAdapter;
import com.talnono.consumer.complaint_view.RecyclerViewAdapter;
import com.talnono.consumer.databinding.OtpDialogueBinding;
import com.talnono.consumer.fragment.PrivateWorkFragment;
import com.talnono.consumer.fragment.PublicWorkFragment;
import com.talnono.consumer.model.Complaint;
import com.talnono.consumer.model.TransporterModel;
import com.talnono.consumer.registerproject.ActivityProjectRegistration;
import com.talnono.consumer.vehicle.VehicleRegisterActivity;
import com.permissionx.guolindev.dialog.RationaleDialog;
import com.permissionx.guolindev.dialog.RationaleDialogFragment;
import com.permissionx.guolindev.request.ChainTask;
import com.permissionx.guolindev.request.PermissionBuilder;

/**
 * Shared click listener that forwards the click to one of several handlers,
 * chosen by the selector given at construction.
 */
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * The code used for dispatching onClick.
     */
    public final int selector;

    /**
     * The first argument passed to the handler.
     */
    public final Object target;

    /**
     * The second argument passed to the handler.
     */
    public final Object argument;

    /**
     * Instantiates a new click dispatcher.
     *
     * @param target   The target.
     * @param argument The argument.
     * @param code     the code
     */
    public ClickDispatcher(Object target, Object argument, int code) {
        this.selector = code;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts target and argument to fixed types. Objects that do not match the
        // selector fail with a ClassCastException only when the view is clicked, not when the
        // dispatcher is built.
        switch (selector) {
            case 0:
                // Cases 0, 1 and 4 to 8 pass both objects and the clicked view to a static
                // handler, so those handlers can tell which view was pressed.
                BaseAdapter.BaseVH.onItemClick((BaseAdapter) target, (BaseAdapter.BaseVH) argument, view);
                return;
            case 1:
                ImageAdapter.ImageVH.onImageClick((ImageAdapter) target, (ImageAdapter.ImageVH) argument, view);
                return;
            // The wrapped listener runs before the Snackbar is dismissed; if the listener throws,
            // the Snackbar stays on screen.
            case 2:
                ((View.OnClickListener) argument).onClick(view);
                ((Snackbar) target).dismiss();
                return;
            case 3:
                ((TransportersPagerAdapter) target).getMListener().onClickAtOKButton((TransporterModel) argument);
                return;
            case 4:
                RecyclerViewAdapter.openChatActivity((RecyclerViewAdapter) target, (Complaint) argument, view);
                return;
            case 5:
                PrivateWorkFragment.onLocationClick((LocationManager) target, (PrivateWorkFragment) argument, view);
                return;
            case 6:
                PublicWorkFragment.onLocationClick((LocationManager) target, (PublicWorkFragment) argument, view);
                return;
            case 7:
                ActivityProjectRegistration.onLocationClick((LocationManager) target, (ActivityProjectRegistration) argument, view);
                return;
            case 8:
                VehicleRegisterActivity.onOtpDialogueClick((VehicleRegisterActivity) target, (OtpDialogueBinding) argument, view);
                return;
            // Both dialog branches dismiss first and then finish the chained task, so the task
            // moves on only once the dialog is closed.
            case 9:
                ((RationaleDialog) target).dismiss();
                ((ChainTask) argument).finish();
                return;
            // Any selector outside 0 to 9, negatives included, lands here and is treated as the
            // RationaleDialogFragment case; selector 10 and selector -1 both dismiss a fragment.
            default:
                ((RationaleDialogFragment) target).dismiss();
                ((ChainTask) argument).finish();
                return;
        }
    }
}
