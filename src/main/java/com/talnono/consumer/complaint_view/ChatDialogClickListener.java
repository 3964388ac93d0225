/*
 * Dialog button listener that forwards a click, with the dialog and the pressed button, to a
 * static handler picked by the mode given at construction. Modes 0 and 1 go to ChatActivity
 * handlers, and any other value goes to FirstFragment.
 */
package com.talnono.consumer.complaint_view;

import android.content.Context;
import android.content.DialogInterface;

public final class ChatDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Its expected type depends on mode: a Context for 0 and a CharSequence array otherwise. The
     * cast happens only when a button is clicked, so a mismatched payload fails there with
     * ClassCastException.
     */
    public final Object payload;
    public final Object owner;

    public ChatDialogClickListener(Object payload, Object owner, int opcode) {
        this.mode = opcode;
        this.payload = payload;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0: {
                ChatActivity.onPermissionDialogConfirm(
                        (Context) this.payload, (ChatActivity) this.owner, dialogInterface, which);
                return;
            }
            case 1: {
                ChatActivity.onImageChoiceSelected(
                        (CharSequence[]) this.payload, (ChatActivity) this.owner, dialogInterface, which);
                return;
            }
            default:
                FirstFragment.onSelectImageOption(
                        (CharSequence[]) this.payload, (FirstFragment) this.owner, dialogInterface, which);
                return;
        }
    }
}
