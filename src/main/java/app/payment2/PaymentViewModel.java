/*
 * Holds a payment screen's state in LiveData holders and builds its summary views. startPayment
 * decides which lookups to start. Each lookup sends a request map, built from the order and pay
 * data, through PaymentClient. The single-result charge lookup posts its model to ctcModel, and
 * the gateway-settings stream posts a URL-to-value map to gatewaySettings. abortTransaction posts
 * a locally made response to abortResult. buildSummaryLayout turns a charge model into order, fee,
 * tax and total rows and records the formatted total, so getAmountText returns null until that
 * method has run.
 */
package app.payment2;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrovex.indiasdk.AvenuesApplication;
import com.zenrovex.indiasdk.R;
import com.zenrovex.indiasdk.model.CCAbortTransResp;
import com.zenrovex.indiasdk.model.CCCTCModel;
import com.zenrovex.indiasdk.model.CCGatewaySettings;
import com.zenrovex.indiasdk.model.CCPayDataModel;

import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import remote.PaymentClient;

public class PaymentViewModel extends ViewModel {


    /**
     * Starts as an empty CCCTCModel set by the constructor and is reset to an empty one when the
     * charge lookup fails, so in both cases observers receive a model rather than null.
     */
    private MutableLiveData<CCCTCModel> ctcModel;
    private MutableLiveData<CCAbortTransResp> abortResult;

    private MutableLiveData<String> errorMessage;
    /**
     * Maps each returned gateway URL to its value; set to null when the server reports status 1 or
     * 2, or status 0 with no settings.
     */
    private MutableLiveData<HashMap> gatewaySettings;

    /**
     * Stored by startPayment and read by fetchCtcModel and fetchGatewaySettings to get the
     * PaymentClient instance, so both fetches depend on startPayment having run first.
     */
    private Context context;

    /**
     * Formatted total written by buildSummaryLayout; each call to that method overwrites it.
     */
    private  String amountText;
    public PaymentViewModel() {
        ctcModel= new MutableLiveData<>();
        abortResult= new MutableLiveData<>();
        errorMessage= new MutableLiveData<>();
        gatewaySettings= new MutableLiveData<>();
        // Seeds ctcModel so observers get a value before any fetch finishes.
        setCtcModel(new CCCTCModel());

    }
    public void setCtcModel(CCCTCModel value){
        // LiveData.setValue must be called on the main thread, so the Rx callbacks that call this
        // depend on results being delivered there.
        ctcModel.setValue(value);
    }

    public MutableLiveData<CCCTCModel> getCtcModel() {
        return ctcModel;
    }

    public MutableLiveData<String> getErrorMessage(){return errorMessage;}

    public MutableLiveData<HashMap> getGatewaySettings() {
        return gatewaySettings;
    }
    public String getAmountText(){
        return amountText;
    }


    @Override
    public void onCleared() {
        super.onCleared();

    }

    public MutableLiveData<CCAbortTransResp> getAbortResult() {
        return abortResult;
    }
    public void setAbortResult(CCAbortTransResp value){
        abortResult.setValue(value);
    }

    public void setGatewaySettings(HashMap value){
        gatewaySettings.setValue(value);
    }


    /**
     * Chooses the lookups. The charge lookup starts only when the merchant's fee setting is
     * non-null and not "merchant"; a null or "merchant" setting skips it, and ctcModel keeps its
     * current value. The gateway lookup starts only when savedCard is non-null and non-empty. The
     * two checks are independent, so both lookups may start.
     */
    public void startPayment(Context context,CCPayDataModel payDataModel,PayOptionsViewModel payOptionsViewModel,String savedCard){


        // Must be assigned before the fetches below, which read this field.
        this.context=context;
       if(payOptionsViewModel.getMerchantSettings().getSettingFeeCharged()!=null && !payOptionsViewModel.getMerchantSettings().getSettingFeeCharged().equals("merchant")){
           fetchCtcModel(payDataModel,payOptionsViewModel);
       }

        if(savedCard!=null&& !savedCard.equals("")){
            fetchGatewaySettings(payOptionsViewModel,savedCard);
        }

    }


    /**
     * Builds the request from the pay data, the order and the merchant settings, then subscribes
     * to PaymentClient's single-result call. Success publishes the server's model and failure
     * publishes an empty one. The order's response hash goes under the request_hash key.
     */
    private void fetchCtcModel(CCPayDataModel payDataModel,PayOptionsViewModel payOptionsViewModel){
        HashMap<String,String> params=new HashMap();
        params.put("paymentOption",payDataModel.getPaymentOption());
        params.put("cardName",payDataModel.getCardName());
        params.put("cardType",payDataModel.getCardType());
        // Only the card number gets an empty-string fallback for null; the other values are put
        // exactly as their getters return them.
        params.put("cardNumber",payDataModel.getCardNumber()==null?"":payDataModel.getCardNumber());
        params.put("settingSeamlessIntegration",payOptionsViewModel.getMerchantSettings().getSettingSeamlessIntegration());
        params.put("orderId",payOptionsViewModel.getOrder().getOrderId());
        params.put("tId",payOptionsViewModel.getOrder().getTId());
        params.put("amount",payOptionsViewModel.getOrder().getAmount());
        params.put("currency",payOptionsViewModel.getOrder().getCurrency());
        params.put("accessCode",payOptionsViewModel.getOrder().getAccessCode());
        params.put("settingFeeCharged",payOptionsViewModel.getMerchantSettings().getSettingFeeCharged());
        params.put("request_hash",payOptionsViewModel.getOrder().getResponseHash());
        params.put("customerToken",payDataModel.getCustomerToken());

        PaymentClient.getInstance(context)
                .fetchCctcModel(params)
                .subscribe(new DisposableSingleObserver<CCCTCModel>() {
                    @Override
                    public void onSuccess(@NotNull CCCTCModel cctcModel) {
                        setCtcModel(cctcModel);

                    }

                    // Errors end here: ctcModel is reset and nothing is written to errorMessage.
                    @Override
                    public void onError(@NotNull Throwable e) {

                        setCtcModel(new CCCTCModel());
                    }
                });


    }






    /**
     * Answers within the call itself, with no network round trip, so active observers of
     * abortResult receive a response carrying the fixed message below.
     */
    public void abortTransaction(Context context, CCPayDataModel payDataModel) {
        HashMap<String, String> params = new HashMap<>();
        params.put("orderId", payDataModel.getOrderId());
        params.put("tId", payDataModel.getTId());
        params.put("amount", payDataModel.getAmount());
        params.put("currency", payDataModel.getCurrency());
        params.put("accessCode", payDataModel.getAccessCode());
        params.put("request_hash", payDataModel.getResponseHash());
        params.put("trackingId", payDataModel.getTrackingId());

        // The parameters are not sent; the abort is answered locally.
        CCAbortTransResp abortTransResp=new CCAbortTransResp();
        abortTransResp.setMessage("Transaction successfully aborted");
        setAbortResult(abortTransResp);
    }

    /**
     * Sends the order fields plus subId as gtwId and acts on the returned status. Status 0 with
     * settings publishes a map, while status 0 without settings and statuses 1 and 2 publish null.
     * Any other status leaves gatewaySettings unchanged. Errors and completion are ignored.
     */
    private void fetchGatewaySettings(PayOptionsViewModel payOptionsViewModel,String subId){
        HashMap<String,String> params=new HashMap<>();
        params.put("orderId",payOptionsViewModel.getOrder().getOrderId());
        params.put("tId",payOptionsViewModel.getOrder().getTId());
        params.put("amount",payOptionsViewModel.getOrder().getAmount());
        params.put("currency",payOptionsViewModel.getOrder().getCurrency());
        params.put("accessCode",payOptionsViewModel.getOrder().getAccessCode());
        params.put("request_hash",payOptionsViewModel.getOrder().getResponseHash());
        params.put("gtwId",subId);
        PaymentClient.getInstance(context)
                .fetchGatewaySettings(params)
                .subscribe(new DisposableObserver<CCGatewaySettings>() {

                    @Override
                    public void onNext(CCGatewaySettings cCgSettings) {
                        switch (cCgSettings.getStatus()){
                            case 0:
                                // Example: settings [(urlA, x), (urlB, y)] give {urlA=x, urlB=y};
                                // a repeated URL keeps the value of its last entry because
                                // HashMap.put overwrites.
                                if(cCgSettings.getGatewaySetting()!=null&&cCgSettings.getGatewaySetting().size()>0){
                                    HashMap<String,String> hm=new HashMap<>();
                                    ArrayList<CCGatewaySettings.GatewaySetting> array= cCgSettings.getGatewaySetting();
                                    for(int i=0;i<array.size();i++){
                                        hm.put(array.get(i).getGtwUrl(),array.get(i).getValue());
                                    }
                                    setGatewaySettings(hm);
                                   break;
                                }
                                // no settings returned: falls through and clears them
                            case 1:
                            case 2:
                                setGatewaySettings((HashMap) null);
                                break;


                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Builds a vertical layout: a two-column row of labels and right-aligned amounts, a gray
     * dashed separator, a bold total row, and an optional note. Each amount falls back to dAmount
     * when the model's value is exactly 0.0.
     */
    public LinearLayout buildSummaryLayout(Context context,CCCTCModel cCCTCModel,double dAmount){
        String rupee_symbol=context.getResources().getString(R.string.cc_avenues_rs);
        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mainLayout.setLayoutParams(mLayoutParams);


        LinearLayout layAmount = new LinearLayout(context);
        layAmount.setOrientation(LinearLayout.HORIZONTAL);
        layAmount.setLayoutParams(mLayoutParams);

        // Example: gross 0.0 and dAmount 100 give the rupee symbol followed by " 100.00"; the
        // default locale sets the decimal separator, so some locales print 100,00.
        String amountText= rupee_symbol+" "+String.format(Locale.getDefault(), "%.2f",new BigDecimal((cCCTCModel.getGrossAmt()==0.0?dAmount:cCCTCModel.getGrossAmt())).doubleValue());
        String sTypeText = "Order amount: ";

        // Fee and tax rows appear only when nonzero, and labels and amounts gain matching <br>
        // breaks so the two columns stay aligned line for line.
        if((cCCTCModel.getTransactionFee()!=0.00)) {
            amountText = amountText + "<br>"+ rupee_symbol +" "+ String.format(Locale.getDefault(), "%.2f", new BigDecimal(cCCTCModel.getTransactionFee()).doubleValue());
            sTypeText = sTypeText + "<br>" + "Convenience fee: ";
        }
        if((cCCTCModel.getServiceTax()!=0.00)){
            sTypeText = sTypeText+"<br>" +"Service tax: ";
            amountText = amountText+"<br>" + rupee_symbol+" "+ String.format(Locale.getDefault(), "%.2f", new BigDecimal(cCCTCModel.getServiceTax()).doubleValue());
        }

        TextView txtViewAmount = new TextView(context);
        txtViewAmount.setTextAppearance(context, android.R.style.TextAppearance_DeviceDefault_Small);
        // TableLayout.LayoutParams extends LinearLayout.LayoutParams, so the weight of 1 lets the
        // two views share the row's spare width equally.
        txtViewAmount.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        txtViewAmount.setLineSpacing(2,1.4f);
        txtViewAmount.setTextColor(context.getResources().getColor(R.color.cc_avenues_text_color_light));
        TextView txtViewTotalAmount = new TextView(context);
        txtViewTotalAmount.setTextAppearance(context, android.R.style.TextAppearance_DeviceDefault_Small);
        txtViewTotalAmount.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        txtViewTotalAmount.setGravity(Gravity.RIGHT);
        txtViewTotalAmount.setLineSpacing(2,1.4f);
        txtViewTotalAmount.setTextColor(context.getResources().getColor(R.color.cc_avenues_text_color_light));

        txtViewAmount.setText(Html.fromHtml(sTypeText));
        txtViewTotalAmount.setText(Html.fromHtml(amountText));

        layAmount.removeAllViews();
        layAmount.addView(txtViewAmount);
        layAmount.addView(txtViewTotalAmount);

        LinearLayout layTotalAmount = new LinearLayout(context);
        layTotalAmount.setOrientation(LinearLayout.HORIZONTAL);
        layTotalAmount.setLayoutParams(mLayoutParams);

        TextView txtViewTotal = new TextView(context);
        txtViewTotal.setTextAppearance(context, android.R.style.TextAppearance_DeviceDefault_Small);
        txtViewTotal.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        txtViewTotal.setTextColor(context.getResources().getColor(R.color.cc_avenues_text_color_light));
        TextView txtViewTotalTotal = new TextView(context);
        txtViewTotalTotal.setTextAppearance(context, android.R.style.TextAppearance_DeviceDefault_Small);
        txtViewTotalTotal.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        txtViewTotalTotal.setGravity(Gravity.RIGHT);
        txtViewTotalTotal.setTextColor(context.getResources().getColor(R.color.cc_avenues_text_color_light));

        // The total uses the net amount with the same zero fallback; e.g. net 0.0 and dAmount
        // 250.5 show 250.50 in bold.
        String totalAmountText =""+ "<b>"+rupee_symbol+" "+String.format(Locale.getDefault(), "%.2f",new BigDecimal((cCCTCModel.getNetAmt()==0.0?dAmount:cCCTCModel.getNetAmt())).doubleValue())+"</b>"+"";
        String totalText = "<b>"+"Total: "+"</b>";

        txtViewTotal.setText(Html.fromHtml(totalText));
        txtViewTotalTotal.setText(Html.fromHtml(totalAmountText));

        layTotalAmount.removeAllViews();
        layTotalAmount.addView(txtViewTotal);
        layTotalAmount.addView(txtViewTotalTotal);

        TextView txtLine = new TextView(context);
        txtLine.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        txtLine.setSingleLine(true);
        txtLine.setTextColor(context.getResources().getColor(R.color.cc_avenues_light_gray));
        // setSingleLine keeps the dash run to one line, cut at the view's edge instead of
        // wrapping.
        txtLine.setText(Html.fromHtml("-------------------------------------------------------------------------------------------------------------------------"));

        mainLayout.addView(layAmount);
        mainLayout.addView(txtLine);
        mainLayout.addView(layTotalAmount);

        // Requires feesChargeTo and message to be non-null, since equals is called on them; the
        // note appears only for "surchrg" or "merchant" with a non-empty message.
        if((cCCTCModel.getFeesChargeTo().equals("surchrg")|| cCCTCModel.getFeesChargeTo().equals("merchant")) && !cCCTCModel.getMessage().equals("")){
            TextView txtViewMessage = new TextView(context);
            txtViewMessage.setTextSize(14f);
            txtViewMessage.setTextColor(context.getResources().getColor(R.color.cc_avenues_text_color_light));
            String sMessage="\n"+"** "+cCCTCModel.getMessage();
            txtViewMessage.setText(Html.fromHtml(sMessage));
            mainLayout.addView(txtViewMessage);
        }

        // Repeats the total's computation without bold tags and stores it for getAmountText.
        this.amountText=(rupee_symbol+" "+String.format(Locale.getDefault(), "%.2f",new BigDecimal((cCCTCModel.getNetAmt()==0.0?dAmount:cCCTCModel.getNetAmt())).doubleValue()));
        return mainLayout;
    }
    /**
     * Wraps sData, parsed as HTML, in one text view inside a full-width horizontal layout;
     * setMargins takes pixels, so the 16 is pixels on each side, not dp.
     */
    public LinearLayout buildMessageLayout(Context context,String sData){
        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mLayoutParams.setMargins(16,16,16,16);
        mainLayout.setLayoutParams(mLayoutParams);
        TextView txtViewAmount = new TextView(context);
        txtViewAmount.setTextAppearance(context, android.R.style.TextAppearance_Material_Subhead);
        txtViewAmount.setLayoutParams(new TableLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // The color comes from the static AvenuesApplication.COLOR_FONT, so it follows whatever
        // value that field holds when this runs.
        txtViewAmount.setTextColor(AvenuesApplication.COLOR_FONT);
        txtViewAmount.setText(Html.fromHtml(sData));
        mainLayout.removeAllViews();
        mainLayout.addView(txtViewAmount);
        return mainLayout;
    }

}
