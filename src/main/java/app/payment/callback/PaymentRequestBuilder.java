/*
 * Turns a payment data model into a URL-encoded form string of gateway parameters. buildParams
 * fills a HashMap with fixed keys and conditional groups and URL-encodes every non-null value in
 * place. It then adds RSA-encrypted card fields and hands the map to FormUtils.toQueryString,
 * which writes null values as empty text. buildRequestString is the public entry point and only
 * delegates.
 */
package app.payment.callback;

import com.zenrovex.indiasdk.AvenueStandardInstructions;
import com.zenrovex.indiasdk.model.CCPayDataModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class PaymentRequestBuilder {
    /**
     * Keys whose getter returns null still go into the map and are sent as key= with an empty
     * value. Only account_upi, the EMI fields, saveCard and the standing-instruction fields are
     * left out entirely when their condition fails.
     */
    private String buildParams(CCPayDataModel payModel, boolean cctc) {
        HashMap<String, String> params = new HashMap<>();
        params.put("amount", payModel.getAmount());
        params.put("currency", payModel.getCurrency());
        params.put("customer_identifier", payModel.getCustomerIdentifier());
        params.put("access_code", payModel.getAccessCode());
        // pass the access code of merchant
        params.put("request_hash", payModel.getResponseHash());
        params.put("tracking_id", payModel.getTrackingId());
        params.put("tId", payModel.getTId());
        if (payModel.getAccountUpi() != null) {
            params.put("account_upi", payModel.getAccountUpi());
        }
        params.put("merchant_id", payModel.getMerchantId());
        // pass the merchantId of the merchants
        params.put("order_id", payModel.getOrderId());

        params.put("redirect_url", payModel.getRedirectUrl());
        params.put("cancel_url", payModel.getCancelUrl());

        params.put("language", "EN");

        //pass the billing details
        params.put("billing_name", payModel.getBillingName());
        params.put("billing_address", payModel.getBillingAddress());
        params.put("billing_city", payModel.getBillingCity());
        params.put("billing_state", payModel.getBillingState());
        params.put("billing_zip", payModel.getBillingZip());
        params.put("billing_country", payModel.getBillingCountry());
        params.put("billing_tel", payModel.getBillingTel());
        params.put("billing_email", payModel.getBillingEmail());
        //pass the delivery details
        params.put("delivery_name", payModel.getDeliveryName());
        params.put("delivery_address", payModel.getDeliveryAddress());
        params.put("delivery_city", payModel.getDeliveryCity());
        params.put("delivery_state", payModel.getDeliveryState());
        params.put("delivery_zip", payModel.getDeliveryZip());
        params.put("delivery_country", payModel.getDeliveryCountry());
        params.put("delivery_tel", payModel.getDeliveryTel());
        //pass the merchant param params
        params.put("merchant_param1", payModel.getMerchant_param1());
        params.put("merchant_param2", payModel.getMerchant_param2());
        params.put("merchant_param3", payModel.getMerchant_param3());
        params.put("merchant_param4", payModel.getMerchant_param4());
        params.put("merchant_param5", payModel.getMerchant_param5());
        params.put("payment_option", payModel.getPaymentOption());
        params.put("card_type", payModel.getCardType());
        params.put("card_name", payModel.getCardName());
        params.put("data_accept", payModel.getDataAcceptedAt());
        params.put("issuing_bank", payModel.getIssuingBank());
        params.put("virtualAddress", payModel.getVirtualAddress());
        params.put("mobile_no", payModel.getMobileNo());
        params.put("integration_type", "payload");
        //device and browser details
        params.put("color_depth", "" + payModel.getColorDepth());
        params.put("java_enabled", payModel.getJavaEnabled());
        params.put("screen_height", "" + payModel.getScreenHeight());
        params.put("screen_width", "" + payModel.getScreenWidth());
        params.put("timezone", "" + payModel.getTimezone());
        params.put("browser", payModel.getBrowser());
        // EMI plan and tenure are sent only when payment_option is exactly "OPTEMI". The null
        // check comes first, so equals is never called on null.
        if (payModel.getPaymentOption() != null && payModel.getPaymentOption().equals("OPTEMI")) {
            //params for payment with emi
            params.put("emi_plan_id", payModel.getEmiPlanId());
            params.put("emi_tenure_id", payModel.getEmiTenureId());
        }
        if (payModel.getSaveCard()!=null){
            params.put("saveCard", payModel.getSaveCard());
        }
        // standing instruction details, only when a start date is set
        AvenueStandardInstructions standardInstructions = payModel.getStandingInstructions();
        // A standing-instruction block with a null or empty start date is ignored as a whole, even
        // when its other fields are set.
        if (standardInstructions != null && standardInstructions.getSiStartDate() != null && !standardInstructions.getSiStartDate().equals("")) {
            params.put("si_type", standardInstructions.getSiType());
            params.put("si_mer_ref_no", standardInstructions.getSiMerRefNo());
            params.put("si_is_setup_amt", standardInstructions.getSiIsSetupAmt());
            params.put("si_amount", standardInstructions.getSiAmount());
            params.put("si_start_date", standardInstructions.getSiStartDate());
            params.put("si_frequency", standardInstructions.getSiFrequency());
            params.put("si_frequency_type", standardInstructions.getSiFrequencyType());
            params.put("si_bill_cycle", standardInstructions.getSiBillCycle());
            params.put("non_si_transaction", standardInstructions.getSiNonSiTransaction());
        }
        // Encoding goes through entrySet, so setValue replaces each value without adding keys,
        // which a HashMap allows during iteration. Null values are left for toQueryString to blank
        // out.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                entry.setValue(encodeValue(entry.getValue()));
            }
        }
        // Card fields are put after the encoding loop because encrypt already returns URL-encoded
        // text; adding them earlier would encode them twice. They are sent only when a card number
        // is present. A field whose input is null, or whose encryption fails, gets null from
        // encrypt and so goes out empty.
        if (payModel.getCardNumber() != null) {
            // card details are sent RSA-encrypted
            params.put("cvv_number", RsaEncryptor.encrypt(payModel.getCvv()));
            params.put("card_number", RsaEncryptor.encrypt(payModel.getCardNumber()));
            params.put("expiry_year", RsaEncryptor.encrypt(payModel.getExpiryYear()));
            params.put("expiry_month", RsaEncryptor.encrypt(payModel.getExpiryMonth()));
        }
        return FormUtils.toQueryString(params);
    }

    /**
     * Form-encodes with UTF-8, so a space becomes '+' and '&' becomes %26, which keeps values from
     * breaking the '&'-joined string. The checked encoding exception is rethrown unchecked.
     */
    private static String encodeValue(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("This method requires UTF-8 encoding support", e);
        }
    }

    /**
     * Each call builds a fresh map, so the builder holds no state between requests.
     */
    public String buildRequestString(CCPayDataModel payModel, boolean cctc) {
        return buildParams(payModel, cctc);
    }
}
