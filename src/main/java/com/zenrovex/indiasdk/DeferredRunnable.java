/*
 * Runs one deferred action picked by mode: 0 calls readYesBankInputFor on a StyleInjectCallback, 1
 * calls WebViewActivity.checkSecurityFrameFor, and any other mode puts a BottomSheetBehavior into
 * the half-expanded state through PaymentOptionsSheet.postCollapse.
 */
package com.zenrovex.indiasdk;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class DeferredRunnable implements Runnable {
   /**
    * Must be a StyleInjectCallback, WebViewActivity or BottomSheetBehavior to match the mode, or
    * run() throws ClassCastException.
    */
   public final Object INSTANCE;
   public final int mode;

   public DeferredRunnable(Object instance, int mode) {
      this.mode = mode;
      this.INSTANCE = instance;
   }

   public final void run() {
      switch(this.mode) {
         case 0:
            WebViewActivity.StyleInjectCallback.readYesBankInputFor((WebViewActivity.StyleInjectCallback)this.INSTANCE);
            return;
         case 1:
            WebViewActivity.checkSecurityFrameFor((WebViewActivity)this.INSTANCE);
            return;
         default:
            PaymentOptionsSheet.postCollapse((BottomSheetBehavior)this.INSTANCE);
      }
   }
}
