/*
 * Holds the request fields for one order as mutable values set through plain setters: merchant and
 * access identifiers, amount and currency, billing and delivery contact details, return URLs, five
 * free-form merchant parameters, colour and logo settings, and an optional
 * AvenueStandardInstructions. It implements Parcelable, so a filled-in order can be put in an
 * Intent or Bundle. writeToParcel emits every field in one fixed sequence, and the Parcel
 * constructor reads them back in that same sequence. A new field must be written and read at the
 * same position in both methods, or every value after it shifts into the wrong field.
 */
package com.zenrovex.indiasdk;

import android.os.Parcel;
import android.os.Parcelable;

public class AvenueOrder implements Parcelable {

    /**
     * Starts as an empty string rather than null, so getTId returns a non-null value unless setTId
     * is given null.
     */
    private String  tId                 =  "";

    private String accessCode;

    /**
     * Written by setRequestHash and read by getResponseHash; it is the first value placed in the
     * parcel.
     */
    private String responseHash;

    private String command;

    /**
     * Kept as a string, so no numeric parsing or rounding happens here, and the parcel carries it
     * exactly as given.
     */
    private String amount;

    private String merchantId;

    private String redirectUrl;

    private String cancelUrl;

    private String customerId;

    private String billingName;

    private String billingAddress;

    private String billingCountry;

    private String billingState;

    private String billingCity;

    private String billingZip;

    private String billingTel;

    private String billingEmail;

    private String deliveryName;

    private String deliveryAddress;

    private String deliveryCountry;

    private String deliveryState;

    private String deliveryCity;

    private String deliveryZip;

    private String deliveryTel;

    private String orderId;

    private String mobileNo;

    private String currency;

    private String paymentEnviroment;

    /**
     * The only int field and the only one written with writeInt; it is 0 when never set and is the
     * last value in the parcel.
     */
    private int backgroundDrawable;

    /**
     * Colours are stored as strings, and no format is checked anywhere in this class.
     */
    private String colorPrimary;

    private String colorAccent;

    private String colorFont;

    private String merchantLogo;

    private String paymentType;

    private String settingFeeCharged;

    /**
     * merchant_param1 to merchant_param5 are free-form extra values, parcelled one after another
     * in numeric order.
     */
    private String merchant_param1;

    private String merchant_param2;

    private String merchant_param3;

    private String merchant_param4;

    private String merchant_param5;

    /**
     * Optional nested object; it is written with writeParcelable, so a null value survives a round
     * trip as null.
     */
    private AvenueStandardInstructions si;


    /**
     * No-argument constructor for building an order one field at a time; every String except tId
     * starts as null, and backgroundDrawable starts as 0.
     */
    public AvenueOrder() {
    }

    public String getAccessCode() {
        return accessCode;
    }

    public String getAmount() {
        return amount;
    }

    /**
     * Returns 0 when no drawable was set, because the int field has no other default.
     */
    public int getBackgroundDrawable() {
        return backgroundDrawable;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public String getBillingCity() {
        return billingCity;
    }

    public String getBillingCountry() {
        return billingCountry;
    }

    public String getBillingEmail() {
        return billingEmail;
    }

    public String getBillingName() {
        return billingName;
    }

    public String getBillingState() {
        return billingState;
    }

    public String getBillingTel() {
        return billingTel;
    }

    public String getBillingZip() {
        return billingZip;
    }

    public String getCancelUrl() {
        return cancelUrl;
    }

    public String getColorAccent() {
        return colorAccent;
    }

    public String getColorFont() {
        return colorFont;
    }

    public String getColorPrimary() {
        return colorPrimary;
    }

    public String getCommand() {
        return command;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDeliveryCity() {
        return deliveryCity;
    }

    public String getDeliveryCountry() {
        return deliveryCountry;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getDeliveryState() {
        return deliveryState;
    }

    public String getDeliveryTel() {
        return deliveryTel;
    }

    public String getDeliveryZip() {
        return deliveryZip;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantLogo() {
        return merchantLogo;
    }

    public String getMerchant_param1() {
        return merchant_param1;
    }

    public String getMerchant_param2() {
        return merchant_param2;
    }

    public String getMerchant_param3() {
        return merchant_param3;
    }

    public String getMerchant_param4() {
        return merchant_param4;
    }

    public String getMerchant_param5() {
        return merchant_param5;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPaymentEnviroment() {
        return paymentEnviroment;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getResponseHash() {
        return responseHash;
    }

    public String getSettingFeeCharged() {
        return settingFeeCharged;
    }

    /**
     * Returns the stored instructions object itself, not a copy, so changes made through it show
     * up in this order.
     */
    public AvenueStandardInstructions getStandingInstructions() {
        return si;
    }

    public String getTId() {
        return tId;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBackgroundDrawable(int backgroundDrawable) {
        this.backgroundDrawable = backgroundDrawable;
    }

    public void setBillingAddress(String billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setBillingCity(String billingCity) {
        this.billingCity = billingCity;
    }

    public void setBillingCountry(String billingCountry) {
        this.billingCountry = billingCountry;
    }

    public void setBillingEmail(String billingEmail) {
        this.billingEmail = billingEmail;
    }

    public void setBillingName(String billingName) {
        this.billingName = billingName;
    }

    public void setBillingState(String billingState) {
        this.billingState = billingState;
    }

    public void setBillingTel(String billingTel) {
        this.billingTel = billingTel;
    }

    public void setBillingZip(String billingZip) {
        this.billingZip = billingZip;
    }

    public void setCancelUrl(String cancelUrl) {
        this.cancelUrl = cancelUrl;
    }

    public void setColorAccent(String colorAccent) {
        this.colorAccent = colorAccent;
    }

    public void setColorFont(String colorFont) {
        this.colorFont = colorFont;
    }

    public void setColorPrimary(String colorPrimary) {
        this.colorPrimary = colorPrimary;
    }

    public void setCommand(String command) {
        this.command = command;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setDeliveryCity(String deliveryCity) {
        this.deliveryCity = deliveryCity;
    }

    public void setDeliveryCountry(String deliveryCountry) {
        this.deliveryCountry = deliveryCountry;
    }

    public void setDeliveryName(String deliveryName) {
        this.deliveryName = deliveryName;
    }

    public void setDeliveryState(String deliveryState) {
        this.deliveryState = deliveryState;
    }

    public void setDeliveryTel(String deliveryTel) {
        this.deliveryTel = deliveryTel;
    }

    public void setDeliveryZip(String deliveryZip) {
        this.deliveryZip = deliveryZip;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantLogo(String merchantLogo) {
        this.merchantLogo = merchantLogo;
    }

    public void setMerchant_param1(String merchant_param1) {
        this.merchant_param1 = merchant_param1;
    }

    public void setMerchant_param2(String merchant_param2) {
        this.merchant_param2 = merchant_param2;
    }

    public void setMerchant_param3(String merchant_param3) {
        this.merchant_param3 = merchant_param3;
    }

    public void setMerchant_param4(String merchant_param4) {
        this.merchant_param4 = merchant_param4;
    }

    public void setMerchant_param5(String merchant_param5) {
        this.merchant_param5 = merchant_param5;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPaymentEnviroment(String paymentEnviroment) {
        this.paymentEnviroment = paymentEnviroment;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    /**
     * Stores into responseHash, the same field that getResponseHash returns and that is parcelled
     * first.
     */
    public void setRequestHash(String responseHash) {
        this.responseHash = responseHash;
    }

    public void setSettingFeeCharged(String settingFeeCharged) {
        this.settingFeeCharged = settingFeeCharged;
    }

    /**
     * Keeps the given reference, so later changes to that object are visible through this order
     * and are included when the order is parcelled.
     */
    public void setStandingInstructions(AvenueStandardInstructions si) {
        this.si = si;
    }

    public void setTId(String tId) {
        this.tId = tId;
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout and must match the Parcel constructor field for
        // field. It differs from declaration order: responseHash comes first, and the colours
        // follow the nested instructions.
        dest.writeString(this.responseHash);
        dest.writeString(this.amount);
        dest.writeString(this.orderId);
        dest.writeString(this.tId);
        dest.writeString(this.merchantId);
        dest.writeString(this.accessCode);
        dest.writeString(this.redirectUrl);
        dest.writeString(this.cancelUrl);
        dest.writeString(this.customerId);
        dest.writeString(this.command);
        dest.writeString(this.currency);
        dest.writeString(this.billingName);
        dest.writeString(this.billingAddress);
        dest.writeString(this.billingCountry);
        dest.writeString(this.billingState);
        dest.writeString(this.billingCity);
        dest.writeString(this.billingZip);
        dest.writeString(this.billingTel);
        dest.writeString(this.billingEmail);
        dest.writeString(this.deliveryName);
        dest.writeString(this.deliveryAddress);
        dest.writeString(this.deliveryCountry);
        dest.writeString(this.deliveryState);
        dest.writeString(this.deliveryCity);
        dest.writeString(this.deliveryZip);
        dest.writeString(this.deliveryTel);
        dest.writeString(this.mobileNo);
        dest.writeString(this.paymentEnviroment);
        dest.writeString(this.merchantLogo);
        dest.writeString(this.paymentType);
        dest.writeString(this.settingFeeCharged);
        dest.writeString(this.merchant_param1);
        dest.writeString(this.merchant_param2);
        dest.writeString(this.merchant_param3);
        dest.writeString(this.merchant_param4);
        dest.writeString(this.merchant_param5);
        // The flags are passed on to the nested object, and writeParcelable records its class so
        // readParcelable can find that class's CREATOR.
        dest.writeParcelable(this.si, flags);
        dest.writeString(this.colorPrimary);
        dest.writeString(this.colorAccent);
        dest.writeString(this.colorFont);
        // The int is written last; reading it at any other position or with readString would
        // misalign every value after it.
        dest.writeInt(this.backgroundDrawable);
    }

    /**
     * Parcelable requires this static field named CREATOR, which the framework looks up to rebuild
     * orders from a parcel.
     */
    public static final Parcelable.Creator<AvenueOrder> CREATOR = new Parcelable.Creator<AvenueOrder>() {
        @Override
        public AvenueOrder createFromParcel(Parcel source) {
            return new AvenueOrder(source);
        }

        @Override
        public AvenueOrder[] newArray(int size) {
            // Returns an array of nulls of the requested size, used when an array of orders is
            // unparcelled.
            return new AvenueOrder[size];
        }
    };

    /**
     * Reads values in exactly the order writeToParcel wrote them; tId is overwritten here, so its
     * empty-string default applies only to orders built with the no-argument constructor.
     */
    public AvenueOrder(Parcel in) {
        this.responseHash = in.readString();
        this.amount = in.readString();
        this.orderId = in.readString();
        this.tId = in.readString();
        this.merchantId = in.readString();
        this.accessCode = in.readString();
        this.redirectUrl = in.readString();
        this.cancelUrl = in.readString();
        this.customerId = in.readString();
        this.command = in.readString();
        this.currency = in.readString();
        this.billingName = in.readString();
        this.billingAddress = in.readString();
        this.billingCountry = in.readString();
        this.billingState = in.readString();
        this.billingCity = in.readString();
        this.billingZip = in.readString();
        this.billingTel = in.readString();
        this.billingEmail = in.readString();
        this.deliveryName = in.readString();
        this.deliveryAddress = in.readString();
        this.deliveryCountry = in.readString();
        this.deliveryState = in.readString();
        this.deliveryCity = in.readString();
        this.deliveryZip = in.readString();
        this.deliveryTel = in.readString();
        this.mobileNo = in.readString();
        this.paymentEnviroment = in.readString();
        this.merchantLogo = in.readString();
        this.paymentType = in.readString();
        this.settingFeeCharged = in.readString();
        this.merchant_param1 = in.readString();
        this.merchant_param2 = in.readString();
        this.merchant_param3 = in.readString();
        this.merchant_param4 = in.readString();
        this.merchant_param5 = in.readString();
        // Uses the nested class's own class loader to find its CREATOR; a null written by
        // writeParcelable comes back as null.
        this.si = in.readParcelable(AvenueStandardInstructions.class.getClassLoader());
        this.colorPrimary = in.readString();
        this.colorAccent = in.readString();
        this.colorFont = in.readString();
        this.backgroundDrawable = in.readInt();
    }
}
