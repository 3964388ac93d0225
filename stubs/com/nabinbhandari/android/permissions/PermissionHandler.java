// Stand-in for com.nabinbhandari.android.permissions.PermissionHandler of the Android permissions
// library (no registry serves it), written from its callers (vehicle/Take*PhotoPermission).
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

/**
 * Told by {@link Permissions#check} whether the permissions asked for are held: {@link #onGranted}
 * when all are, {@link #onDenied} with the ones still missing otherwise.
 */
public abstract class PermissionHandler {

    public abstract void onGranted();

    /** Nothing happens by default when a permission is refused. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }
}
