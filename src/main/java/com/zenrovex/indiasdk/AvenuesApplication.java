/*
 * Holds the state of one checkout in a lazily created singleton: the merchant's transaction
 * callback and a CheckoutViewModel session. It also sets public static theme values that
 * PayOptionsActivity reads. startTransaction fills this state from the order, and the report
 * methods pass the outcome to the callback and then call reset. After reset, getCCInstance builds
 * a fresh, empty instance.
 */
package com.zenrovex.indiasdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import app.payment2.CheckoutViewModel;
import remote.PaymentClient;

public final class AvenuesApplication {
    /**
     * reset sets this back to null, so the next getCCInstance call after a finished transaction
     * builds a new instance with no callback or session.
     */
    private static AvenuesApplication instance = null;
    private AvenuesTransactionCallback transactionCallback;
    /**
     * Written by startTransaction and read by PayOptionsActivity.applyTheme; the colors are
     * resolved color ints, while BG_DRAWABLE is a drawable resource id where 0 means no background
     * drawable.
     */
    public static int COLOR_FONT;
    public static int COLOR_PRIMARY;
    public static int COLOR_ACCENT;
    public static int BG_DRAWABLE;
    private CheckoutViewModel session;

    private AvenuesApplication() {

    }

    /**
     * Synchronized so that concurrent first calls to this method create only one instance.
     */
    public static synchronized AvenuesApplication getCCInstance() {
        if (instance == null) {
            instance = new AvenuesApplication();
        }
        return instance;
    }

    /**
     * Does nothing unless the context implements AvenuesTransactionCallback. Any exception during
     * setup is reported to that callback through onErrorOccurred.
     */
    public static void startTransaction(Context context, AvenueOrder order) {
        try {
            if (context instanceof AvenuesTransactionCallback) {
                getCCInstance().setTransactionCallback((AvenuesTransactionCallback) context);
                // The callback is registered before the session is created, so the catch below can
                // clear both if setup fails later.
                getCCInstance().session = new CheckoutViewModel(context, PayOptionsActivity.class, order);
                try {
                    // Color.parseColor throws IllegalArgumentException for unparseable strings, so
                    // a null or malformed color such as "#12" sends all three colors to the app
                    // defaults and white text.
                    if (order.getColorPrimary() == null || order.getColorAccent() == null || order.getColorFont() == null) {
                        throw new IllegalArgumentException();
                    }
                    COLOR_PRIMARY = Color.parseColor(order.getColorPrimary());
                    COLOR_ACCENT = Color.parseColor(order.getColorAccent());
                    COLOR_FONT = Color.parseColor(order.getColorFont());
                } catch (IllegalArgumentException e) {
                    COLOR_PRIMARY = context.getResources().getColor(R.color.colorPrimary);// default
                    COLOR_ACCENT = context.getResources().getColor(R.color.colorAccent);// default
                    COLOR_FONT = Color.WHITE;
                } finally {
                    // Placed in finally so the background drawable is recorded whether the colors
                    // parsed or fell back.
                    BG_DRAWABLE = order.getBackgroundDrawable() != 0 ? order.getBackgroundDrawable() : 0;
                }

            } else {
                throw new Exception("");
            }
        } catch (Exception ex) {
            // A context without the callback cannot be told, and a missing order was already
            // reported by the session; any other setup failure is reported to the callback
            if (order != null && context instanceof AvenuesTransactionCallback) {
                getCCInstance().setTransactionCallback(null);
                getCCInstance().session = null;
                ((AvenuesTransactionCallback) context).onErrorOccurred("Unable to start transaction");
            }
        }
    }

    public void setTransactionCallback(AvenuesTransactionCallback transactionCallback) {
        this.transactionCallback = transactionCallback;
    }

    public AvenuesTransactionCallback getTransactionCallback() {
        return transactionCallback;
    }

    /**
     * Only a registered callback is notified; reset then drops the singleton, so later reports
     * made through getCCInstance find no callback and are ignored.
     */
    public void reportResponse(Bundle response) {
        if (getTransactionCallback() != null) {
            getTransactionCallback().onTransactionResponse(response);
            reset();
        }
    }

    public void reportError(String msg) {
        if (getTransactionCallback() != null) {
            getTransactionCallback().onErrorOccurred(msg);
            reset();
        }
    }

    public void reportCancel(String msg) {
        if (getTransactionCallback() != null) {
            getTransactionCallback().onCancelTransaction(msg);
            reset();
        }
    }

    /**
     * Clears the static reference first, then releases this instance's session and resets
     * PaymentClient; the callback field of this object is left as it was.
     */
    private synchronized void reset() {
        instance = null;

        this.session.release();
        PaymentClient.reset();
    }

}
