package com.zenrovex.indiasdk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stands for the app's booking screen in the tests: it starts payments and keeps what the SDK
 * reports back.
 */
public class PaymentHostActivity extends AppCompatActivity implements AvenuesTransactionCallback {
    Bundle response;
    String error;
    String cancel;

    @Override
    public void onTransactionResponse(Bundle response) {
        this.response = response;
    }

    @Override
    public void onErrorOccurred(String errorMessage) {
        this.error = errorMessage;
    }

    @Override
    public void onCancelTransaction(String message) {
        this.cancel = message;
    }
}
