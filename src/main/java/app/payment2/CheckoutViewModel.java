/*
 * Starts a hosted checkout. The constructor shows a blocking progress dialog and checks the order.
 * It then asks PaymentClient for merchant settings, validates the order against them, fetches
 * payment options, and either opens a payment-options sheet or starts the given activity with a
 * bundle. Data flows through one RxJava chain in subscribePayment: fetchMerchantSettings,
 * checkSettings, loadPaymentOptions, then handleResponse, with thrown exceptions ending in
 * showError. Errors go to the AvenuesTransactionCallback taken from the context; billing and
 * delivery failures leave their message in errorMessage, which showError reads when the chain
 * fails with "billing_address". The context must be both a FragmentActivity and an
 * AvenuesTransactionCallback, and release is the last call on an instance.
 */
package app.payment2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import app.dialog.PleaseWaitDialog;

import com.zenrovex.indiasdk.AvenueOrder;
import com.zenrovex.indiasdk.AvenueStandardInstructions;
import com.zenrovex.indiasdk.AvenuesTransactionCallback;
import com.zenrovex.indiasdk.PaymentOptionsSheet;
import com.zenrovex.indiasdk.model.CCMerchantSettings;
import com.zenrovex.indiasdk.model.CCRootObject;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.regex.Pattern;

import remote.PaymentClient;

public class CheckoutViewModel extends ViewModel {

    /**
     * Activity context that hosts the dialogs and starts the next screen; set in the constructor
     * and nulled by release.
     */
    private Context context;;
    /**
     * Receiver of every error message; assigned from the context in startPayment before any
     * validation runs.
     */
    private AvenuesTransactionCallback callback;

    /**
     * Holds the payment subscription so release can cancel a request still in flight.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Message from the last failing billing or delivery check; showError reports it instead of the
     * exception text when the chain fails with the marker "billing_address".
     */
    private String errorMessage = "";

    /**
     * Construction alone starts the payment, so dialogs and network work begin at once; c must be
     * a FragmentActivity that implements AvenuesTransactionCallback, and clas is the activity
     * launched when all pay options are shown.
     */
    public CheckoutViewModel(Context c, Class clas, AvenueOrder order) {
        context = c;
        startPayment(clas, order);
    }

    // Static entry points used by ResponseMapper
    public static CCRootObject mapMerchantSettings(CheckoutViewModel model, AvenueOrder order, CCMerchantSettings merchantSettings) throws Exception {
        // Forwards to checkSettings, so it throws the same exceptions for the same inputs.
        return model.checkSettings(order, merchantSettings);
    }

    public static ObservableSource<CCRootObject> mapRootObject(CheckoutViewModel model, AvenueOrder order, CCRootObject rootObject) {
        return model.loadPaymentOptions(order, rootObject);
    }

    /**
     * Maps the order's lower-case payment type to the code sent to the server and tested in
     * handleResponse; the lookup is case-sensitive, so "CreditCard" or any unlisted value yields
     * null.
     */
    private String toPayOptionType(String str){
        final HashMap map=new HashMap();
        map.put("all", "ALL");
        map.put("creditcard", "OPTCRDC");
        map.put("debitcard", "OPTDBCRD");
        map.put("netbanking", "OPTNBK");
        map.put("mobilepayment", "OPTMOBP");
        map.put("upi", "OPTUPI");
        map.put("wallet", "OPTWLT");
        map.put("cashcard", "OPTCASHC");
        return (String) map.get(str);
    }


    /**
     * Server code of the requested payment type; "ALL" means every option, which
     * loadPaymentOptions sends as an empty filter and handleResponse answers by launching the
     * activity.
     */
    private String paymentType="";


    private void startPayment(Class clas, AvenueOrder order) {
        // The dialog goes up first so it covers validation as well as the network calls; the cast
        // below throws if the context is not a callback.
        showProgress(context);
        setCallback((AvenuesTransactionCallback) context);

        // Inside this branch the dialog exists and is not visible, so the first two tests in
        // shouldStartPayment are false and the outcome rests on validateOrder.
        if (progressDialog!=null && !progressDialog.isVisible()) {
            if (shouldStartPayment(order)) {
                // The environment is chosen before any request in the chain is made.
                ServerUrls.setEnvironment(
                        order.getPaymentEnviroment());
                paymentType=toPayOptionType(order.getPaymentType());
                subscribePayment(clas, order);
            } else {
                // Validation has already reported its error through the callback, so only the
                // dialog needs closing.
                hideProgress();
            }
        }
    }

    /**
     * Checks delivery fields in a fixed order and stops at the first failure, leaving its message
     * in errorMessage and returning false; any null field fails the whole check with one generic
     * message. Example: zip "012345" fails because the first digit must be 1-9, and tel "98765
     * 43210" fails because exactly ten digits with no spaces are required.
     */
    private boolean validateDelivery(AvenueOrder order) {
        if (order.getDeliveryAddress()!=null &&
                order.getDeliveryName()!=null &&
                order.getDeliveryCountry()!=null &&
                order.getDeliveryState()!=null &&
                order.getDeliveryCity()!=null && order.getDeliveryZip()!=null && order.getDeliveryTel()!=null) {
            if (TextUtils.isEmpty(order.getDeliveryName())) {
                errorMessage = "Please enter a name.";
            } else if (!Pattern.compile("^+(?![0-9]*$)[a-zA-Z ]+$").matcher(order.getDeliveryName()).matches()) {
                errorMessage = "Please enter a valid name.";
            } else if (TextUtils.isEmpty(order.getDeliveryAddress())) {
                errorMessage = "Please enter an address.";
            } else if (!Pattern.compile("^[#.0-9a-zA-Z\\s,-\\/\\(\\)]+$").matcher(order.getDeliveryAddress()).matches()) {
                errorMessage = "Please enter valid address.";
            } else if (TextUtils.isEmpty(order.getDeliveryCountry())) {
                errorMessage = "Please enter a country name.";
            } else if (!Pattern.compile("^[a-zA-Z\\- ]+$").matcher(order.getDeliveryCountry()).matches()) {
                errorMessage = "Please enter valid country name.";
            } else if (TextUtils.isEmpty(order.getDeliveryState())) {
                errorMessage = "Please enter a state name.";
            } else if (!Pattern.compile("^[a-zA-Z\\- ]+$").matcher(order.getDeliveryState()).matches()) {
                errorMessage = "Please enter valid state name.";
            } else if (TextUtils.isEmpty(order.getDeliveryCity())) {
                errorMessage = "Please enter a city name.";
            } else if (!Pattern.compile("^[a-zA-Z\\- ]+$").matcher(order.getDeliveryCity()).matches()) {
                errorMessage = "Please enter valid city name.";
            } else if (TextUtils.isEmpty(order.getDeliveryZip())) {
                errorMessage = "Please enter a zipcode.";
            } else if (!Pattern.compile("^[1-9][0-9]{5}$").matcher(order.getDeliveryZip()).matches()) {
                errorMessage = "Please enter valid zipcode.";
            } else if (TextUtils.isEmpty(order.getDeliveryTel())) {
                errorMessage = "Please enter a phone number.";
            } else if (!Pattern.compile("^\\d{10}$").matcher(order.getDeliveryTel()).matches()) {
                errorMessage = "Enter 10 digit phone number.";
            } else {
                return true;
            }
        } else {
            errorMessage = "delivery_address incomplete!!";
        }
        return false;
    }

    /**
     * True when there is no dialog or it is showing, otherwise the answer of validateOrder, which
     * reports its own errors.
     */
    private boolean shouldStartPayment(AvenueOrder order) {
        return progressDialog==null || progressDialog.isVisible()
                || validateOrder(order);
    }

    private void disposeAll() {
        if (disposables != null && !disposables.isDisposed())
            disposables.dispose();
    }

    /**
     * Blank, unparseable, zero or negative strings give false; for example "12.50" gives true
     * while "0", "-5" and "abc" give false. The argument must not be null, because trim is called
     * first.
     */
    private boolean isPositiveAmount(String amount) {
        if (amount.trim().equals("")) {
            return false;
        }
        double donationAmount;
        try {
            donationAmount = Double.parseDouble(amount);
        } catch (Exception e) {
            return false;
        }

        return !(donationAmount <= 0);
    }

    /**
     * Each step runs only after the previous one emits: merchant settings are checked, then
     * payment options are fetched and merged, then the result is handled. An exception thrown by
     * checkSettings or handleResponse is passed by RxJava to the error consumer, which is
     * showError.
     */
    private void subscribePayment(Class clas, AvenueOrder order) {
        Disposable disposable = PaymentClient.getInstance(context).fetchMerchantSettings(order)
                .map(merchantSettings -> checkSettings(order, merchantSettings))
                .flatMap(rootObject ->  loadPaymentOptions(order, rootObject))
                        .subscribe(response -> handleResponse(order, clas, response),
                                error -> showError(error));

        // Kept so release can cancel an unfinished request.
        disposables.add(disposable);

    }

    /**
     * Checks required order fields in a fixed order, reports the first missing one through the
     * callback and returns false; a null order stops at the first check.
     */
    private boolean validateOrder(AvenueOrder order) {
        if (order == null) {
            getCallback().onErrorOccurred("no order details found!");
            return false;
        } else if (order.getResponseHash() == null || order.getResponseHash().length() == 0) {
            getCallback().onErrorOccurred("responseHash not found!");
            return false;
        } else if (order.getAccessCode() == null || order.getAccessCode().length()<=0) {
            getCallback().onErrorOccurred("access_code not found!");
            return false;
        } else if (order.getMerchantId() == null || order.getMerchantId().length() == 0) {
            getCallback().onErrorOccurred("merchant_id not found!");
            return false;
        } else if (order.getOrderId() == null || order.getOrderId().length() == 0) {
            getCallback().onErrorOccurred("order_id not found!");
            return false;
        } else if (order.getAmount() == null || order.getAmount().length() == 0) {
            getCallback().onErrorOccurred("amount not found!");
            return false;
        } else {
            // Commas are stripped in place before the amount check, so "1,250.00" is stored and
            // checked as "1250.00", and later steps see the stripped value.
            order.setAmount(order.getAmount().replace(",",""));
            if (!isPositiveAmount(order.getAmount())) {
                getCallback().onErrorOccurred("order_amount : invalid value!");
                return false;
            }

            // Cancel and redirect URLs only need to be non-null; an empty string passes.
            if (order.getCancelUrl() == null) {
                getCallback().onErrorOccurred("cancel_url not found!");
                return false;
            } else if (order.getRedirectUrl() == null) {
                getCallback().onErrorOccurred("redirect_url not found!");
                return false;
            } else if (order.getPaymentEnviroment() == null || order.getPaymentEnviroment().length() == 0) {
                getCallback().onErrorOccurred("payment_environment not found!");
                return false;
            }
        }

        return true;
    }


    /**
     * Turns merchant settings into the object carried down the chain. Status 0 validates billing,
     * amount limits and standing instructions, then attaches the settings. Statuses 1 and 3, and
     * any other value, return an object without settings. Status 2 throws the server's
     * description. Thrown exceptions become the chain's error.
     */
    private CCRootObject checkSettings(AvenueOrder order, CCMerchantSettings merchantSettings) throws Exception{
        CCRootObject obj=new CCRootObject();
        switch (merchantSettings.getStatus()) {
            case 0:
                if (merchantSettings.getSettingBillingAddr().equals("Y")) {
                    // A billing failure throws only a marker; the real message stays in
                    // errorMessage for showError.
                    if (!validateBilling(order)) {
                        throw new Exception("billing_address");
                    }
                }

                // Because && binds before ||, this reads as (positive and below minimum) or above
                // maximum. Example with limits 100 and 10000: "50" throws, "500" passes, "20000"
                // throws.
                if (isPositiveAmount(order.getAmount())
                        && Double.parseDouble(order.getAmount())
                        < Double.parseDouble(merchantSettings.getMinTransactionAmt())
                        || Double.parseDouble(order.getAmount())
                        > Double.parseDouble(merchantSettings.getMaxTransactionAmt()))
                    throw new Exception("Amount not in specified limit!");

                // Valid standing instructions switch the vault setting to "SI"; invalid ones are
                // reported through the callback but do not stop the payment.
                if (merchantSettings.getAllowSI().equals("Y")) {
                    if (order.getStandingInstructions() != null) {
                        if (validateInstructions(order.getStandingInstructions())) {
                            merchantSettings.setSettingVault("SI");
                        }
                    }
                }

                if (merchantSettings.getAllowSIOnDemand().equals("Y")) {
                    if (order.getStandingInstructions() != null) {
                        if (validateInstructions(order.getStandingInstructions())) {
                            merchantSettings.setSettingVault("SI");
                        }
                    }
                }

                // Without a usable customer id the vault is turned off, overriding any "SI" set
                // above; "0" counts as no id.
                if (order.getCustomerId() == null ||
                        order.getCustomerId().trim().equals("") ||
                        order.getCustomerId().equals("0")) {
                    merchantSettings.setSettingVault("N");
                }

                obj.setMerchantSettings(merchantSettings);
                break;
            case 1:
                break;
            case 2:
                throw new Exception(merchantSettings.getDescription());
            case 3:
                break;
        }

        return obj;
    }

    public AvenuesTransactionCallback getCallback() {
        return callback;
    }

    /**
     * True when the dd-MM-yyyy date is not before the current day's midnight in the Asia/Calcutta
     * zone; an unparseable string gives false.
     */
    private boolean isNotBeforeToday(String input_date) {
        DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        Date date;

        try {
            date = sdf.parse(input_date);
            Calendar cal = Calendar.getInstance();
            cal.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
            cal.set(Calendar.HOUR_OF_DAY, 0); //set hours to zero
            cal.set(Calendar.MINUTE, 0); // set minutes to zero
            cal.set(Calendar.SECOND, 0); //set seconds to zero
            cal.set(Calendar.MILLISECOND, 0);
            return !date.before(cal.getTime());
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Fetches payment options filtered by paymentType, sending an empty filter for "ALL", and
     * merges the earlier settings into the result.
     */
    private ObservableSource<CCRootObject> loadPaymentOptions(AvenueOrder order, CCRootObject obj)
    {
        return PaymentClient.getInstance(context).fetchRootObject(
                order,paymentType.equals("ALL")?"":paymentType)
                .map(rootObject -> mergeRootObjects(obj, rootObject));
    }

    /**
     * Copies the merchant settings and transaction model from the settings step onto the freshly
     * fetched options object, which is the one returned.
     */
    private static CCRootObject mergeRootObjects(CCRootObject from, CCRootObject to)
    {
        to.setMerchantSettings(from.getMerchantSettings());
        to.setTransModel(from.getTransModel());
        return to;
    }

    /**
     * Runs on success. Status 0 packs the order, transaction details, merchant settings and
     * options into a bundle. A single requested type then opens the options sheet, while "ALL" or
     * an unmapped (null) type starts clas. Status 1 does nothing, and status 2 throws, which sends
     * the description to showError.
     */
    private void handleResponse(AvenueOrder order, Class clas,
            CCRootObject rootObject) throws Exception{
        // The dialog closes before any branch runs, so it is gone even when status 2 throws.
        hideProgress();

        switch (rootObject.getStatus()) {
            case 0:
                rootObject.setPayOptionsModel(order);
                Bundle bundle = new Bundle();
                bundle.putParcelable("orderDetails", order);
                bundle.putParcelable("trans_detail", rootObject.getTransModel());
                bundle.putParcelable("merchantSetting", rootObject.getMerchantSettings());
                bundle.putParcelableArrayList("paymentOption", rootObject.getPayOptionsModel());

                if (paymentType!=null && !paymentType.equals("ALL"))
                    showPayOptionsDialog(bundle);
                else
                    launchActivity(clas, bundle);

                break;
            case 1:
                break;
            case 2:
                throw new Exception(rootObject.getDescription());

        }
    }



    /**
     * Cancels pending work and drops the context and dialog. Afterwards context and disposables
     * are null, so the instance cannot start another payment.
     */
    public void release(){
        disposeAll();
        progressDialog=null;
        disposables=null;
        context=null;
    }


    /**
     * Reports the failure once through the callback, swapping the "billing_address" marker for the
     * validation message, then releases the instance.
     */
    private void showError(Throwable error) {
        hideProgress();
        if (error.getMessage().equals("billing_address")) {
            getCallback().onErrorOccurred(errorMessage);
        } else {
            getCallback().onErrorOccurred(error.getMessage());
        }

        release();
    }

    /**
     * Applies the same field-by-field rules as validateDelivery, plus a required, well-formed
     * email. When billing passes, delivery is checked too, so true means both are valid, and
     * errorMessage holds whichever failed first.
     */
    private boolean validateBilling(AvenueOrder order) {
        if (order.getBillingAddress()!=null &&order.getBillingName()!=null && order.getBillingCountry()!=null && order.getBillingState()!=null &&
                order.getBillingCity()!=null && order.getBillingZip()!=null && order.getBillingTel()!=null && order.getBillingEmail()!=null) {
            if (TextUtils.isEmpty(order.getBillingName())) {
                errorMessage = "Please enter a name.";
            } else if (!Pattern.compile("^+(?![0-9]*$)[a-zA-Z ]+$").matcher(order.getBillingName()).matches()) {
                errorMessage = "Please enter a valid name.";
            } else if (TextUtils.isEmpty(order.getBillingAddress())) {
                errorMessage = "Please enter an address.";
            } else if (!Pattern.compile("^[#.0-9a-zA-Z\\s,-\\/\\(\\)]+$").matcher(order.getBillingAddress()).matches()) {
                errorMessage = "Please enter valid address.";
            } else if (TextUtils.isEmpty(order.getBillingCountry())) {
                errorMessage = "Please enter a country name.";
            } else if (!Pattern.compile("^[a-zA-Z\\- ]+$").matcher(order.getBillingCountry()).matches()) {
                errorMessage = "Please enter valid country name.";
            } else if (TextUtils.isEmpty(order.getBillingState())) {
                errorMessage = "Please enter a state name.";
            } else if (!Pattern.compile("^[a-zA-Z\\- ]+$").matcher(order.getBillingState()).matches()) {
                errorMessage = "Please enter valid state name.";
            } else if (TextUtils.isEmpty(order.getBillingCity())) {
                errorMessage = "Please enter a city name.";
            } else if (!Pattern.compile("^[a-zA-Z\\- ]+$").matcher(order.getBillingCity()).matches()) {
                errorMessage = "Please enter valid city name.";
            } else if (TextUtils.isEmpty(order.getBillingZip())) {
                errorMessage = "Please enter a zipcode.";
            } else if (!Pattern.compile("^[1-9][0-9]{5}$").matcher(order.getBillingZip()).matches()) {
                errorMessage = "Please enter valid zipcode.";
            } else if (TextUtils.isEmpty(order.getBillingTel())) {
                errorMessage = "Please enter a phone number.";
            } else if (!Pattern.compile("^\\d{10}$").matcher(order.getBillingTel()).matches()) {
                errorMessage = "Enter 10 digit phone number.";
            } else if (TextUtils.isEmpty(order.getBillingEmail())) {
                errorMessage = "Please enter an email address.";
            } else if (!Patterns.EMAIL_ADDRESS.matcher(order.getBillingEmail()).matches()) {
                errorMessage = "Please enter valid email address.";
            } else {
                if (validateDelivery(order))
                    return true;
            }
        } else {
            errorMessage = "billing_address incomplete!!";
        }

        return false;
    }

    /**
     * Checks standing instructions unless getSiNonSiTransaction is "Y". FIXED needs setup amount,
     * amount, start date, frequency type, frequency and bill cycle; ONDEMAND needs setup amount
     * and start date. Each failure is reported through the callback, and other types pass
     * unchecked. getSiNonSiTransaction must not be null.
     */
    private boolean validateInstructions(AvenueStandardInstructions model) {
        if (model.getSiType() == null) {
            getCallback().onErrorOccurred("no standing instruction type found!");
            return false;
        }

        if (!model.getSiNonSiTransaction().equals("Y")) {
            if (model.getSiType().equals("FIXED")) {
                if (model.getSiIsSetupAmt() == null || model.getSiIsSetupAmt().equals("") ||
                        model.getSiAmount() == null ||
                        model.getSiStartDate() == null || model.getSiStartDate().trim().equals("") ||
                        model.getSiFrequencyType() == null || model.getSiFrequencyType().equals("") ||
                        model.getSiFrequency() == null ||
                        model.getSiBillCycle() == null) {
                    getCallback().onErrorOccurred("Standing instructions data incomplete");
                    return false;
                }

                // Commas are stripped in place, so "1,000" is checked and kept as "1000";
                // frequency and bill cycle must also parse as positive numbers.
                model.setSiAmount(model.getSiAmount().replace(",",""));
                if (!isPositiveAmount(model.getSiAmount())) {
                    getCallback().onErrorOccurred("Standing instructions invalid amount!");
                    return false;
                }

                if (!isPositiveAmount(model.getSiFrequency())) {
                    getCallback().onErrorOccurred("Standing instructions invalid frequency!");
                    return false;
                }
                if (!isPositiveAmount(model.getSiBillCycle())) {
                    getCallback().onErrorOccurred("Standing instructions invalid bill_cycle!");
                    return false;
                }

                if (!isNotBeforeToday(model.getSiStartDate())) {
                    getCallback().onErrorOccurred("Standing instructions invalid start_date!");
                    return false;
                }
            } else if (model.getSiType().equals("ONDEMAND")) {
                if (model.getSiIsSetupAmt() == null || model.getSiIsSetupAmt().equals("") ||
                        model.getSiStartDate() == null || model.getSiStartDate().equals("")
                ) {
                    getCallback().onErrorOccurred("Standing instructions data incomplete");
                    return false;
                }

                if (!isNotBeforeToday(model.getSiStartDate())) {
                    getCallback().onErrorOccurred("Standing instructions invalid start_date!");
                    return false;
                }
            }
        }

        // on-demand instructions carry no fixed amount or schedule
        if (!model.getSiType().equals("FIXED") && model.getSiType().equals("ONDEMAND")) {
            // This clearing happens for ONDEMAND only, including when getSiNonSiTransaction is "Y"
            // and the checks above were skipped.
            model.setSiAmount("");
            model.setSiFrequency("");
            model.setSiFrequencyType("");
            model.setSiBillCycle("");
        }
        return true;
    }

    /**
     * A single progress dialog reused across show calls; null until showProgress runs and again
     * after release.
     */
    private PleaseWaitDialog progressDialog;
    private void launchActivity(Class clas, Bundle bundle) {
        // clas must be an activity class; the bundle keys are the ones set in handleResponse.
        Intent intent = new Intent(context, clas);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Shows the options sheet over the context's activity, which must be a FragmentActivity.
     */
    private void showPayOptionsDialog(Bundle bundle) {
        PaymentOptionsSheet dialog=new PaymentOptionsSheet();
        dialog.setArguments(bundle);
        dialog.show(((FragmentActivity) context).getSupportFragmentManager(),"payoptionsdialog");
    }

    /**
     * Creates the non-cancellable dialog on first use and shows the same instance afterwards.
     */
    private void showProgress(Context c) {
        if (progressDialog == null) {
            progressDialog=new PleaseWaitDialog();
            progressDialog.setCancelable(false);
            progressDialog.show(((FragmentActivity) c).getSupportFragmentManager(),"progress_dialog");
        } else
            progressDialog.show(((FragmentActivity) c).getSupportFragmentManager(),"progress_dialog");
    }

    private void hideProgress() {
        // Dismisses with state loss allowed, so this works even after the activity has saved its
        // state.
        if (progressDialog != null && progressDialog.getShowsDialog()){
            progressDialog.dismissAllowingStateLoss();}
    }

    public void setCallback(AvenuesTransactionCallback callback) {
        this.callback = callback;
    }

}
