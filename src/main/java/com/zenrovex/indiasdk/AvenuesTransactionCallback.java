/*
 * Declares the three outcomes a merchant's starting context receives for a transaction.
 */
package com.zenrovex.indiasdk;

import android.os.Bundle;

public interface AvenuesTransactionCallback {

    void onTransactionResponse(Bundle response);

    void onErrorOccurred(String errorMessage);

    void onCancelTransaction(String message);
}
