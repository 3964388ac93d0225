/*
 * Handles dialog button clicks that need no target object: the mode selects one of nine static
 * handlers across the payment screens, two app screens and AppUtils.Companion, and each handler
 * gets the dialog and the pressed button. Modes 0 to 7 are matched explicitly; any other value,
 * negatives included, goes to AppUtils.Companion.dismissAlertDialog.
 */
package com.zenrovex.indiasdk;

import android.content.DialogInterface;

import com.talnono.consumer.complaint_view.FirstFragment;
import com.talnono.consumer.registerproject.ActivityProjectRegistration;
import com.talnono.consumer.utils.AppUtils;

public final class DialogClickListener implements DialogInterface.OnClickListener {
   public final int mode;

   public DialogClickListener(int mode) {
      this.mode = mode;
   }

   public final void onClick(DialogInterface dialog, int which) {
      switch(this.mode) {
         case 0:
            PayOptionsActivity.onNegativeDialogClick(dialog, which);
            return;
         case 1:
            PayOptionsListViewActivity.forwardDialogDismiss(dialog, which);
            return;
         case 2:
            WebViewActivity.onIgnoredDialogClick(dialog, which);
            return;
         // Mode 3 reaches the same PaymentOptionsSheet handler that buildCancelDialog binds
         // directly to its negative button as a method reference.
         case 3:
            PaymentOptionsSheet.onCancelStatic(dialog, which);
            return;
         case 4:
            FirstFragment.onDeleteDialogDismiss(dialog, which);
            return;
         case 5:
            ActivityProjectRegistration.onDeleteDialogClick(dialog, which);
            return;
         case 6:
            AppUtils.Companion.dismissSessionExitButton(dialog, which);
            return;
         case 7:
            AppUtils.Companion.dismissAlertDialogButton(dialog, which);
            return;
         default:
            AppUtils.Companion.dismissAlertDialog(dialog, which);
            return;
      }
   }
}
