/*
 * Mutable carrier for a card payment's charge breakdown and card details, with one getter and
 * setter per field and no logic between them. Amounts are boxed Doubles, so some can be null. No
 * setter recomputes another amount, so gross, fee, tax and net stay consistent only if callers set
 * them together.
 */
package com.zenrovex.indiasdk.model;

public class CCCTCModel {

    /**
     * Unlike the private fields below, these protected fields can also be read and written by
     * subclasses and other classes in this package without the accessors.
     */
    protected String accessCode, cardName, orderType;
    private String currency, description;
    protected String cardType, cardNumber , paymentOption;

    /**
     * These four amounts start at 0.0, so their getters return a number before anything is set.
     */
    protected Double grossAmt = 0.0;
    protected Double transactionFee = 0.0;
    protected Double serviceTax = 0.0;
    protected Double netAmt = 0.0;
    /**
     * These have no initializer, so they stay null until set; unboxing a getter's result into a
     * double before then throws NullPointerException.
     */
    private Double taxFee , shippingFee,discountValue, emiDiscountAmount, merSlabMax;

    /**
     * Starts empty rather than null, as does message.
     */
    private String feesChargeTo = "";
    private String message = "";
    /**
     * Defaults to 0 until setStatus is called.
     */
    private int status;

    public CCCTCModel() {
    }

    /*---Getter Setter Methods---*/

    public String getAccessCode() {
        return accessCode;
    }

    public String getCardName() {
        return cardName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardType() {
        return cardType;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDescription() {
        return description;
    }

    public Double getDiscountValue() {
        return discountValue;
    }

    public Double getEmiDiscountAmount() {
        return emiDiscountAmount;
    }

    public String getFeesChargeTo() {
        return feesChargeTo;
    }

    public Double getGrossAmt() {
        return grossAmt;
    }

    public Double getMerSlabMax() {
        return merSlabMax;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored value only; it is not derived from the gross amount, fee or tax.
     */
    public Double getNetAmt() {
        return netAmt;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPaymentOption() {
        return paymentOption;
    }

    public Double getServiceTax() {
        return serviceTax;
    }

    public Double getShippingFee() {
        return shippingFee;
    }

    public int getStatus() {
        return status;
    }

    public Double getTaxFee() {
        return taxFee;
    }

    public Double getTransactionFee() {
        return transactionFee;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscountValue(Double discountValue) {
        this.discountValue = discountValue;
    }

    public void setEmiDiscountAmount(Double emiDiscountAmount) {
        this.emiDiscountAmount = emiDiscountAmount;
    }

    public void setFeesChargeTo(String feesChargeTo) {
        this.feesChargeTo = feesChargeTo;
    }

    /**
     * Replacing the gross amount leaves netAmt unchanged.
     */
    public void setGrossAmt(Double grossAmt) {
        this.grossAmt = grossAmt;
    }

    public void setMerSlabMax(Double merSlabMax) {
        this.merSlabMax = merSlabMax;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNetAmt(Double netAmt) {
        this.netAmt = netAmt;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPaymentOption(String paymentOption) {
        this.paymentOption = paymentOption;
    }

    public void setServiceTax(Double serviceTax) {
        this.serviceTax = serviceTax;
    }

    public void setShippingFee(Double shippingFee) {
        this.shippingFee = shippingFee;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Accepts null, which puts the tax fee back in its unset state.
     */
    public void setTaxFee(Double taxFee) {
        this.taxFee = taxFee;
    }

    /**
     * Null is accepted here too, so getTransactionFee can return null even though the field starts
     * at 0.0.
     */
    public void setTransactionFee(Double transactionFee) {
        this.transactionFee = transactionFee;
    }

}
