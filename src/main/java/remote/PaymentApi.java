/*
 * Retrofit declarations for five gateway POST calls. Each call takes its full endpoint through
 * @Url, which overrides the client's base URL. Each sends every value as a query parameter and
 * declares no body parameter, despite the JSON content-type header. Each returns an RxJava Single
 * that emits one Gson-parsed model or an error.
 */
package remote;

import com.zenrovex.indiasdk.model.CCCTCModel;
import com.zenrovex.indiasdk.model.CCGatewaySettings;
import com.zenrovex.indiasdk.model.CCMerchantSettings;
import com.zenrovex.indiasdk.model.CCRootObject;
import com.zenrovex.indiasdk.model.CCTxnVerificationModel;

import io.reactivex.Single;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface PaymentApi {

    /**
     * Sends the order identifiers together with gross amount, merchant order status and tracking
     * id to check a transaction. Retrofit leaves out any query parameter whose value is null, so
     * missing fields are simply absent from the URL.
     */
    @Headers("Content-Type: application/json")
    @POST()
    Single<CCTxnVerificationModel> verifyTransaction(@Url String url,
                                                     @Query("orderId") String orderId,
                                                     @Query("tId") String tId,
                                                     @Query("currency") String currency,
                                                     @Query("amount") String amount,
                                                     @Query("accessCode") String accessCode,
                                                     @Query("request_hash") String requestHash,
                                                     @Query("grossAmount") String grossAmount,
                                                     @Query("merchantOrderStatus") String merchantOrderStatus,
                                                     @Query("trackingId") String trackingId);

    /**
     * Adds merchant id, customer id and payOptType to the fields every method here shares:
     * orderId, tId, currency, amount, accessCode and request_hash. The reply is parsed into the
     * root object model.
     */
    @Headers("Content-Type: application/json")
    @POST()
    Single<CCRootObject> fetchRootObject(@Url String url,
                                             @Query("orderId") String orderId,
                                             @Query("tId") String tId,
                                             @Query("currency") String currency,
                                             @Query("amount") String amount,
                                             @Query("accessCode") String accessCode,
                                             @Query("request_hash") String requestHash,
                                             @Query("merchantId") String merchantId,
                                             @Query("customerId") String customerId,
                                             @Query("payOptType") String payOptType);

    /**
     * Adds only gtwId to the shared order fields and parses the reply as gateway settings.
     */
    @Headers("Content-Type: application/json")
    @POST()
    Single<CCGatewaySettings> fetchGatewaySettings(@Url String url,
                                             @Query("orderId") String orderId,
                                             @Query("tId") String tId,
                                             @Query("currency") String currency,
                                             @Query("amount") String amount,
                                             @Query("accessCode") String accessCode,
                                             @Query("request_hash") String requestHash,
                                             @Query("gtwId") String gtwId);



    /**
     * The longest call adds payment option, card name, type and number, gross amount, two setting
     * flags and a customer token. Query names are camelCase except request_hash, so callers' key
     * spelling must match exactly.
     */
    @Headers("Content-Type: application/json")
    @POST()
    Single<CCCTCModel> fetchCctcModel(@Url String url,
                                             @Query("orderId") String orderId,
                                             @Query("tId") String tId,
                                             @Query("currency") String currency,
                                             @Query("amount") String amount,
                                             @Query("accessCode") String accessCode,
                                             @Query("request_hash") String requestHash,
                                             @Query("paymentOption") String paymentOption,
                                             @Query("cardName") String cardName,
                                             @Query("cardType") String cardType,
                                             @Query("cardNumber") String cardNumber,
                                             @Query("grossAmt") String grossAmt,
                                             @Query("settingFeeCharged") String settingFeeCharged,
                                             @Query("settingSeamlessIntegration") String settingSeamlessIntegration,
                                             @Query("customerToken") String customerToken);




    /**
     * Sends only the shared order fields and returns the merchant settings.
     */
    @Headers("Content-Type: application/json")
    @POST()
    Single<CCMerchantSettings> fetchMerchantSettings(@Url String url,
                                                        @Query("orderId") String orderId,
                                                        @Query("tId") String tId,
                                                        @Query("currency") String currency,
                                                        @Query("amount") String amount,
                                                        @Query("accessCode") String accessCode,
                                                        @Query("request_hash") String requestHash);




}
