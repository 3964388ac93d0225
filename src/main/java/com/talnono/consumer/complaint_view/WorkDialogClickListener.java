/*
 * Dialog button listener shared by five screens, routing each click to a static handler on the
 * owner chosen by mode: 0 FirstFragment, 1 PrivateWorkFragment, 2 PublicWorkFragment, 3
 * ActivityProjectRegistration, and any other value MapActivity. Each handler receives the owner,
 * the dialog and the pressed button index.
 */
package com.talnono.consumer.complaint_view;

import android.content.DialogInterface;

import com.talnono.consumer.fragment.PrivateWorkFragment;
import com.talnono.consumer.fragment.PublicWorkFragment;
import com.talnono.consumer.registerproject.ActivityProjectRegistration;
import com.talnono.consumer.utils.MapActivity;

public final class WorkDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Cast to the class the mode selects only when a button is pressed, so an instance built with
     * a mismatched owner is created without error and fails with ClassCastException at the click.
     */
    public final Object owner;

    public WorkDialogClickListener(Object owner, int opcode) {
        this.mode = opcode;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0: {
                FirstFragment.onPermissionDialogOk(
                        (FirstFragment) this.owner, dialogInterface, which);
                return;
            }
            case 1: {
                PrivateWorkFragment.onLocationSettingsClick(
                        (PrivateWorkFragment) this.owner, dialogInterface, which);
                return;
            }
            case 2: {
                PublicWorkFragment.onLocationSettingsClick(
                        (PublicWorkFragment) this.owner, dialogInterface, which);
                return;
            }
            case 3: {
                ActivityProjectRegistration.onOpenLocationSettings(
                        (ActivityProjectRegistration) this.owner, dialogInterface, which);
                return;
            }
            // Catch-all branch: values such as 4, 7 or -1 all land here, so the owner must then be
            // a MapActivity.
            default:
                MapActivity.onPermissionRationaleOk(
                        (MapActivity) this.owner, dialogInterface, which);
        }
    }
}
