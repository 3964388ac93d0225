/*
 * Keeps the server addresses in static fields and derives each endpoint from them. setEnvironment
 * must run before any getter. Until it runs, apiUrl, initTransUrl and receiveUrl are empty, so the
 * getters return bare path fragments. It picks the base host and receive path for the local,
 * staging or default environment, then builds the API and init-transaction URLs from that base.
 */
package app.payment2;

public class ServerUrls {
    private static String qaUrl="https://qasecure.zenrovex.com";
    private static String testUrl="https://test.zenrovex.com";
    private static String baseUrl="https://secure.zenrovex.com";

    private static String apiVersion="v2";
    private static String apiUrl="";
    private static String initTransUrl="" ;
    private  static String receiveUrl = "";

    /**
     * environment must be non-null because equals is called on it; any value other than
     * "app_local" or "app_staging" takes the default branch.
     */
    public static void setEnvironment(String environment){
        if(environment.equals("app_local")){
            baseUrl=qaUrl;
            receiveUrl=baseUrl+"/receive/291/";
        }else if(environment.equals("app_staging")){
            baseUrl=testUrl;
            receiveUrl="https://stgsecure.zenrovex.com/receive/234/";
        } else{
            // The app's server setting (system property talnono.server, a base URL) picks the host.
            baseUrl=System.getProperty("talnono.server", "https://secure.zenrovex.com").replaceAll("/+$", "");
            // Trailing slashes were stripped from the base, so appending a path that starts with
            // "/" leaves a single slash.
            receiveUrl=baseUrl+"/receive/224/";
        }
        // Example: base B gives apiUrl B/TransCcAvenue/v2/, so getMerchantSettingUrl returns
        // B/TransCcAvenue/v2/getMerchantSetting.
        apiUrl=baseUrl+"/TransCcAvenue/"+apiVersion+"/";
        initTransUrl=baseUrl+"/transaction/initTrans";

    }


    public static String getGatewaySettingUrl(){
        return getApiUrl()+"getGatewaySetting";
    } //https://secure.zenrovex.com/TransCcAvenue/v2/getGatewaySetting

    public static String getInitTransUrl(){
        return initTransUrl;
    }

    public static String getApiUrl(){
        return apiUrl;
    }

    public static String getMerchantSettingUrl(){
        return getApiUrl()+"getMerchantSetting";
    }



    public static String getOrderStatusUrl(){
        return getApiUrl()+"getOrderStatus";
    } //https://secure.zenrovex.com/TransCcAvenue/v2/getOrderStatus


    public static String getBankResponseUrl(){
        return receiveUrl+"servlet/BankRespReceive";
    }//https://secure.zenrovex.com/receive/224/servlet/BankRespReceive

    public static String getPaymentOptionsUrl(){
        return getApiUrl()+"getPaymentOptions";
    }//https://secure.zenrovex.com/TransCcAvenue/v2/getPaymentOptions

    public static String getChargeToCustomerUrl(){
        return getApiUrl()+"getchargeToCustomer";
    }
}
