package com.zenrovex.indiasdk.model;

/**
 * getOrderStatus's answer: status 0 when the order is known, with the gateway's own order status
 * ("Success", "Failure", "Aborted", "Initiated"), otherwise 1 with a description.
 */
public class CCTxnVerificationModel {

    private int status;
    private String orderStatus;
    private String description;

    public int getStatus() {
        return status;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getDescription() {
        return description;
    }
}
