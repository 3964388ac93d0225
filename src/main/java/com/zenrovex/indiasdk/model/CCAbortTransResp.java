/*
 * Holds the reply to a transaction abort: a reference number, an integer status, a message, and an
 * error description and flag, each read and written through plain accessors with no checks.
 */
package com.zenrovex.indiasdk.model;

public class CCAbortTransResp {

    /**
     * These fields are package-private, so other model classes can also set them directly.
     */
    String refNo;
    int status;
    String message;
    String errorDesc;
    String errorFlag;

    public String getErrorDesc() {
        return errorDesc;
    }

    public String getErrorFlag() {
        return errorFlag;
    }

    public String getMessage() {
        return message;
    }

    public String getRefNo() {
        return refNo;
    }

    public int getStatus() {
        return status;
    }

    public void setErrorDesc(String errorDesc) {
        this.errorDesc = errorDesc;
    }

    public void setErrorFlag(String errorFlag) {
        this.errorFlag = errorFlag;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setRefNo(String refNo) {
        this.refNo = refNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
