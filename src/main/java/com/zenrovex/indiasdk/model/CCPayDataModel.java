/*
 * Collects the values of one payment request in mutable fields. The order's data is copied in by
 * the order constructor, then the chosen option's inputs and the device details are set one by one
 * through setters. Most values are strings and the four display values are ints. Standing
 * instructions stay a parcelable object and the gateway settings a string map. Parceling packs the
 * fields into four blocks: a 52-string array, a 4-int array, the instructions and the map. The
 * Parcel constructor unpacks them by fixed position, so both sides must change together.
 */
package com.zenrovex.indiasdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenrovex.indiasdk.AvenueOrder;
import com.zenrovex.indiasdk.AvenueStandardInstructions;

import java.util.HashMap;

/**
 * Everything one payment request carries: the order's details, what the chosen option's form
 * filled in (card, bank, VPA, EMI plan, ...), the device's screen and browser details, and the
 * gateway settings the web view applies. PaymentRequestBuilder turns it into the form posted to
 * initTrans; it travels to WebViewActivity as the "payData" extra.
 */
public class CCPayDataModel implements Parcelable {

    /**
     * The fields down to mobileNo come from the order. The fields from trackingId onward are set
     * later or only restored from a parcel.
     */
    private String orderId;
    private String tId;
    private String amount;
    private String currency;
    private String accessCode;
    private String responseHash;
    private String merchantId;
    private String redirectUrl;
    private String cancelUrl;
    private String customerIdentifier;
    private String billingName;
    private String billingAddress;
    private String billingCity;
    private String billingState;
    private String billingZip;
    private String billingCountry;
    private String billingTel;
    private String billingEmail;
    private String deliveryName;
    private String deliveryAddress;
    private String deliveryCity;
    private String deliveryState;
    private String deliveryZip;
    private String deliveryCountry;
    private String deliveryTel;
    private String merchant_param1;
    private String merchant_param2;
    private String merchant_param3;
    private String merchant_param4;
    private String merchant_param5;
    private String mobileNo;
    /**
     * Null until setTrackingId is called; the order constructor does not fill it.
     */
    private String trackingId;
    private String paymentOption;
    private String cardType;
    private String cardName;
    private String cardNumber;
    private String expiryMonth;
    private String expiryYear;
    private String cvv;
    private String saveCard;
    private String dataAcceptedAt;
    private String issuingBank;
    private String virtualAddress;
    private String accountUpi;
    private String upiPkgName;
    private String emiPlanId;
    private String emiTenureId;
    private String customerCardId;
    private String customerToken;
    /**
     * Has a getter but no setter, and the order constructor leaves it null, so only a parcel
     * carries a value into it.
     */
    private String CTCAmount;
    private String javaEnabled;
    private String browser;
    /**
     * The four int fields stay zero until set. They travel in the int array in the order
     * colorDepth, screenHeight, screenWidth, timezone.
     */
    private int colorDepth;
    private int screenHeight;
    private int screenWidth;
    private int timezone;
    /**
     * Taken from the order and may be null, which the parcel keeps as null.
     */
    private AvenueStandardInstructions standingInstructions;
    /**
     * Kept as a HashMap so it can go through writeSerializable and the cast back on read.
     */
    private HashMap<String, String> gatewaySettings;

    public CCPayDataModel() {
    }

    /**
     * Starts from the order: its ids, amount, URLs, customer, billing and delivery details,
     * merchant parameters, mobile number and standing instructions.
     */
    public CCPayDataModel(AvenueOrder order) {
        // Reads each order getter once. If the order is later given new strings, this object keeps
        // the ones read here.
        orderId = order.getOrderId();
        tId = order.getTId();
        // Amount and currency stay text, so no rounding or parsing happens in this class.
        amount = order.getAmount();
        currency = order.getCurrency();
        accessCode = order.getAccessCode();
        responseHash = order.getResponseHash();
        merchantId = order.getMerchantId();
        redirectUrl = order.getRedirectUrl();
        cancelUrl = order.getCancelUrl();
        // The order's customer id lands in customerIdentifier, the name used by this class's
        // getter.
        customerIdentifier = order.getCustomerId();
        billingName = order.getBillingName();
        billingAddress = order.getBillingAddress();
        billingCity = order.getBillingCity();
        billingState = order.getBillingState();
        billingZip = order.getBillingZip();
        billingCountry = order.getBillingCountry();
        billingTel = order.getBillingTel();
        billingEmail = order.getBillingEmail();
        deliveryName = order.getDeliveryName();
        deliveryAddress = order.getDeliveryAddress();
        deliveryCity = order.getDeliveryCity();
        deliveryState = order.getDeliveryState();
        deliveryZip = order.getDeliveryZip();
        deliveryCountry = order.getDeliveryCountry();
        deliveryTel = order.getDeliveryTel();
        merchant_param1 = order.getMerchant_param1();
        merchant_param2 = order.getMerchant_param2();
        merchant_param3 = order.getMerchant_param3();
        merchant_param4 = order.getMerchant_param4();
        merchant_param5 = order.getMerchant_param5();
        mobileNo = order.getMobileNo();
        // Payment option, card, UPI, EMI, token, device and gateway fields are left at null or
        // zero for the setters to fill.
        standingInstructions = order.getStandingInstructions();
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Of the order fields, only orderId, tId, amount, currency, accessCode, responseHash and
     * mobileNo have setters. The rest keep the values copied from the order or read from a parcel.
     */
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getTId() {
        return tId;
    }

    public void setTId(String tId) {
        this.tId = tId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getAccessCode() {
        return accessCode;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    public String getResponseHash() {
        return responseHash;
    }

    public void setResponseHash(String responseHash) {
        this.responseHash = responseHash;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getCancelUrl() {
        return cancelUrl;
    }

    public String getCustomerIdentifier() {
        return customerIdentifier;
    }

    public String getBillingName() {
        return billingName;
    }

    public String getBillingAddress() {
        return billingAddress;
    }

    public String getBillingCity() {
        return billingCity;
    }

    public String getBillingState() {
        return billingState;
    }

    public String getBillingZip() {
        return billingZip;
    }

    public String getBillingCountry() {
        return billingCountry;
    }

    public String getBillingTel() {
        return billingTel;
    }

    public String getBillingEmail() {
        return billingEmail;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDeliveryCity() {
        return deliveryCity;
    }

    public String getDeliveryState() {
        return deliveryState;
    }

    public String getDeliveryZip() {
        return deliveryZip;
    }

    public String getDeliveryCountry() {
        return deliveryCountry;
    }

    public String getDeliveryTel() {
        return deliveryTel;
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

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getTrackingId() {
        return trackingId;
    }

    public void setTrackingId(String trackingId) {
        this.trackingId = trackingId;
    }

    public String getPaymentOption() {
        return paymentOption;
    }

    /**
     * Stored as given; nothing here checks it against the card or UPI fields.
     */
    public void setPaymentOption(String paymentOption) {
        this.paymentOption = paymentOption;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public String getExpiryMonth() {
        return expiryMonth;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public String getExpiryYear() {
        return expiryYear;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    public String getCvv() {
        return cvv;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public String getSaveCard() {
        return saveCard;
    }

    /**
     * A text flag, not a boolean; whatever string the caller passes is written unchanged.
     */
    public void setSaveCard(String saveCard) {
        this.saveCard = saveCard;
    }

    public String getDataAcceptedAt() {
        return dataAcceptedAt;
    }

    public void setDataAcceptedAt(String dataAcceptedAt) {
        this.dataAcceptedAt = dataAcceptedAt;
    }

    public String getIssuingBank() {
        return issuingBank;
    }

    public void setIssuingBank(String issuingBank) {
        this.issuingBank = issuingBank;
    }

    public String getVirtualAddress() {
        return virtualAddress;
    }

    public void setVirtualAddress(String virtualAddress) {
        this.virtualAddress = virtualAddress;
    }

    public String getAccountUpi() {
        return accountUpi;
    }

    public void setAccountUpi(String accountUpi) {
        this.accountUpi = accountUpi;
    }

    public String getUpiPkgName() {
        return upiPkgName;
    }

    public void setUpiPkgName(String upiPkgName) {
        this.upiPkgName = upiPkgName;
    }

    public String getEmiPlanId() {
        return emiPlanId;
    }

    public void setEmiPlanId(String emiPlanId) {
        this.emiPlanId = emiPlanId;
    }

    public String getEmiTenureId() {
        return emiTenureId;
    }

    public void setEmiTenureId(String emiTenureId) {
        this.emiTenureId = emiTenureId;
    }

    /**
     * No getter reads this value; it leaves the object through writeToParcel, at index 47.
     */
    public void setCustomerCardId(String customerCardId) {
        this.customerCardId = customerCardId;
    }

    public String getCustomerToken() {
        return customerToken;
    }

    public void setCustomerToken(String customerToken) {
        this.customerToken = customerToken;
    }

    public String getCTCAmount() {
        return CTCAmount;
    }

    public String getJavaEnabled() {
        return javaEnabled;
    }

    /**
     * Kept as a string, not a boolean; the text set here travels at index 50.
     */
    public void setJavaEnabled(String javaEnabled) {
        this.javaEnabled = javaEnabled;
    }

    public String getBrowser() {
        return browser;
    }

    public void setBrowser(String browser) {
        this.browser = browser;
    }

    public int getColorDepth() {
        return colorDepth;
    }

    public void setColorDepth(int colorDepth) {
        this.colorDepth = colorDepth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getTimezone() {
        return timezone;
    }

    /**
     * Stores whatever int the caller passes; no unit or range is checked.
     */
    public void setTimezone(int timezone) {
        this.timezone = timezone;
    }

    /**
     * May be null when the order had none. After a parcel round trip it is a new object rebuilt by
     * its own CREATOR.
     */
    public AvenueStandardInstructions getStandingInstructions() {
        return standingInstructions;
    }

    /**
     * Null until setGatewaySettings is called. It returns the stored map itself, not a copy.
     */
    public HashMap<String, String> getGatewaySettings() {
        return gatewaySettings;
    }

    /**
     * Keeps the caller's map by reference, so later edits to that map show up here and in any
     * parcel written afterwards.
     */
    public void setGatewaySettings(HashMap<String, String> gatewaySettings) {
        this.gatewaySettings = gatewaySettings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes four blocks: first the strings as one array of 52 entries, from index 0 orderId
     * through index 51 browser, then the ints, the instructions and the map. A null string stays
     * null inside the array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel constructor reads the same values in the same order.
        parcel.writeStringArray(new String[]{
                orderId,
                tId,
                amount,
                currency,
                accessCode,
                responseHash,
                merchantId,
                redirectUrl,
                cancelUrl,
                customerIdentifier,
                billingName,
                billingAddress,
                billingCity,
                billingState,
                billingZip,
                billingCountry,
                billingTel,
                billingEmail,
                deliveryName,
                deliveryAddress,
                deliveryCity,
                deliveryState,
                deliveryZip,
                deliveryCountry,
                deliveryTel,
                merchant_param1,
                merchant_param2,
                merchant_param3,
                merchant_param4,
                merchant_param5,
                mobileNo,
                trackingId,
                paymentOption,
                cardType,
                cardName,
                cardNumber,
                expiryMonth,
                expiryYear,
                cvv,
                saveCard,
                dataAcceptedAt,
                issuingBank,
                virtualAddress,
                accountUpi,
                upiPkgName,
                emiPlanId,
                emiTenureId,
                customerCardId,
                customerToken,
                CTCAmount,
                javaEnabled,
                browser});
        // The int block's order is fixed: colorDepth, screenHeight, screenWidth, timezone, read
        // back as n[0] to n[3].
        parcel.writeIntArray(new int[]{colorDepth, screenHeight, screenWidth, timezone});
        // Writes the class name along with the data, or a null marker when there are no
        // instructions.
        parcel.writeParcelable(standingInstructions, flags);
        // Java serialization of the map; a null map round-trips as null.
        parcel.writeSerializable(gatewaySettings);
    }

    /**
     * Unchecked because readSerializable returns Serializable, and the cast to HashMap<String,
     * String> cannot check the type arguments.
     */
    @SuppressWarnings("unchecked")
    public CCPayDataModel(Parcel in) {
        // The positions below must match the array built in writeToParcel. To add a field, append
        // it to both at the same index; for example, a new string after browser would be s[52].
        String[] s = in.createStringArray();
        orderId = s[0];
        tId = s[1];
        amount = s[2];
        currency = s[3];
        accessCode = s[4];
        responseHash = s[5];
        merchantId = s[6];
        redirectUrl = s[7];
        cancelUrl = s[8];
        customerIdentifier = s[9];
        billingName = s[10];
        billingAddress = s[11];
        billingCity = s[12];
        billingState = s[13];
        billingZip = s[14];
        billingCountry = s[15];
        billingTel = s[16];
        billingEmail = s[17];
        deliveryName = s[18];
        deliveryAddress = s[19];
        deliveryCity = s[20];
        deliveryState = s[21];
        deliveryZip = s[22];
        deliveryCountry = s[23];
        deliveryTel = s[24];
        merchant_param1 = s[25];
        merchant_param2 = s[26];
        merchant_param3 = s[27];
        merchant_param4 = s[28];
        merchant_param5 = s[29];
        mobileNo = s[30];
        // Index 31 onward holds the values set after construction; they come back exactly as
        // written, nulls included.
        trackingId = s[31];
        paymentOption = s[32];
        cardType = s[33];
        cardName = s[34];
        cardNumber = s[35];
        expiryMonth = s[36];
        expiryYear = s[37];
        cvv = s[38];
        saveCard = s[39];
        dataAcceptedAt = s[40];
        issuingBank = s[41];
        virtualAddress = s[42];
        accountUpi = s[43];
        upiPkgName = s[44];
        emiPlanId = s[45];
        emiTenureId = s[46];
        customerCardId = s[47];
        customerToken = s[48];
        CTCAmount = s[49];
        javaEnabled = s[50];
        // browser is the last string; the int array follows it.
        browser = s[51];
        // Read after the whole string array, as written.
        int[] n = in.createIntArray();
        // Zero here means the setter was never called or was called with zero.
        colorDepth = n[0];
        screenHeight = n[1];
        screenWidth = n[2];
        timezone = n[3];
        // The class loader of the instructions type is passed so that the parcel can load the
        // class named in the data.
        standingInstructions = in.readParcelable(AvenueStandardInstructions.class.getClassLoader());
        // The field is a HashMap whenever writeToParcel writes it, so the cast holds for parcels
        // made by this class.
        gatewaySettings = (HashMap<String, String>) in.readSerializable();
    }

    /**
     * Used by getParcelableExtra and similar readers to rebuild the model.
     */
    public static final Creator<CCPayDataModel> CREATOR = new Creator<CCPayDataModel>() {
        @Override
        public CCPayDataModel createFromParcel(Parcel in) {
            return new CCPayDataModel(in);
        }

        @Override
        public CCPayDataModel[] newArray(int size) {
            return new CCPayDataModel[size];
        }
    };
}
