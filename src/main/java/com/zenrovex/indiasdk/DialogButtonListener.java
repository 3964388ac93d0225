/*
 * Routes a dialog button press, with the dialog and button index, to a static handler on one of
 * four screens chosen by mode. PaymentOptionsSheet.buildCancelDialog uses mode 3, which takes the
 * default branch and sends the abort request.
 */
package com.zenrovex.indiasdk;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
   /**
    * Cast per mode to PayOptionsActivity, PayOptionsListViewActivity, WebViewActivity or
    * PaymentOptionsSheet; a mismatch throws ClassCastException on click.
    */
   public final Object INSTANCE;
   public final int mode;

   public DialogButtonListener(Object instance, int mode) {
      this.mode = mode;
      this.INSTANCE = instance;
   }

   public final void onClick(DialogInterface dialog, int which) {
      switch(this.mode) {
         case 0:
            PayOptionsActivity.handleDialogPositive((PayOptionsActivity)this.INSTANCE, dialog, which);
            return;
         case 1:
            PayOptionsListViewActivity.forwardCancelConfirm((PayOptionsListViewActivity)this.INSTANCE, dialog, which);
            return;
         case 2:
            WebViewActivity.cancelTransactionFor((WebViewActivity)this.INSTANCE, dialog, which);
            return;
         default:
            PaymentOptionsSheet.onCancelConfirmed((PaymentOptionsSheet)this.INSTANCE, dialog, which);
      }
   }
}
