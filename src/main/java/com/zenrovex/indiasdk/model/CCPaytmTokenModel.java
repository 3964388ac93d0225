package com.zenrovex.indiasdk.model;

/**
 * Token of a wallet (Paytm) session. PaymentDetailsFragment holds one but nothing fills it yet.
 */
public class CCPaytmTokenModel {
}
