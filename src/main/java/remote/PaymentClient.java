/*
 * Holds one lazily created Retrofit client for PaymentApi and wraps its calls as RxJava streams
 * that run off the main thread and deliver on it. The OkHttp client is static and built by the
 * constructor when absent; its interceptor checks connectivity and adds headers to every request.
 * Public methods copy values from a map or order object into the matching API call, with an
 * endpoint URL from ServerUrls. reset drops both the instance and the OkHttp client, so the next
 * getInstance rebuilds them.
 */
package remote;

import android.content.Context;

import com.zenrovex.indiasdk.AvenueOrder;
import com.zenrovex.indiasdk.model.CCCTCModel;
import com.zenrovex.indiasdk.model.CCGatewaySettings;
import com.zenrovex.indiasdk.model.CCMerchantSettings;
import com.zenrovex.indiasdk.model.CCRootObject;
import com.zenrovex.indiasdk.model.CCTxnVerificationModel;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import app.payment.callback.ConnectivityChecker;
import app.payment2.ServerUrls;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class PaymentClient {
    private static PaymentClient instance;
    private static OkHttpClient httpClient;
    private PaymentApi api;
    /**
     * The same value is applied to connect, read and write, so a stalled request can wait up to
     * ten minutes per phase.
     */
    private static int timeoutSeconds = 600;

    /**
     * Because it is an IOException, it reaches subscribers through the stream's onError like any
     * other network failure.
     */
    public class NoConnectivityException extends IOException {
        @Override
        public String getMessage() {
            return "No Internet Connectivity!";
        }
    }

    private PaymentClient(Context context) {
        if (httpClient == null) {
            configureClient(context);
        }

        // Converters are tried in order: the scalars converter handles String and primitive types,
        // and Gson handles the model classes. The base URL matters only for resolving paths, since
        // every call passes a full URL.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ServerUrls.getApiUrl())
                .client(httpClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        api = retrofit.create(PaymentApi.class);
    }

    /**
     * Synchronized so that concurrent first calls build a single instance. The context argument is
     * ignored once an instance exists.
     */
    public synchronized static PaymentClient getInstance(Context context) {
        if (instance == null) {
            instance = new PaymentClient(context);
        }
        return instance;
    }

    private void configureClient(final Context context) {
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS);
        // Runs before every request. Without connectivity it throws before any network I/O;
        // otherwise it rebuilds the request with Accept, Request-Type and Content-Type headers
        // added to the original ones.
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                if (!ConnectivityChecker.isConnected(context)) {
                    throw new NoConnectivityException();
                }

                Request original = chain.request();

                Request request = original
                        .newBuilder()
                        .addHeader("Accept", "application/json")
                        .addHeader("Request-Type", "Android")
                        .addHeader("Content-Type", "application/json")
                        .build();

                return chain.proceed(request);
            }
        });

        httpClient = builder.build();
    }

    /**
     * Clearing both fields makes the next getInstance build a new OkHttp client that captures the
     * new context, and a new Retrofit from the current base URL.
     */
    public static void reset() {
        instance = null;
        httpClient = null;
    }

    /**
     * Map keys must match exactly; a missing key yields null, and Retrofit leaves that parameter
     * out. Work is subscribed on the io scheduler, and results are observed on the Android main
     * thread.
     */
    public Observable<CCTxnVerificationModel> verifyTransaction(HashMap<String, String> params) {
        return api.verifyTransaction(ServerUrls.getOrderStatusUrl(),
                        params.get("orderId"),
                        params.get("tId"),
                        params.get("currency"),
                        params.get("amount"),
                        params.get("accessCode"),
                        params.get("request_hash"),
                        params.get("grossAmount"),
                        params.get("merchantOrderStatus"),
                        params.get("trackingId"))
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes its fields straight from the order object, with request_hash filled from
     * getResponseHash, and adds the payment option type.
     */
    public Observable<CCRootObject> fetchRootObject(AvenueOrder order, String payOptType) {
        return api.fetchRootObject(
                ServerUrls.getPaymentOptionsUrl(),
                order.getOrderId(),
                order.getTId(),
                order.getCurrency(),
                order.getAmount(),
                order.getAccessCode(),
                order.getResponseHash(),
                order.getMerchantId(),
                order.getCustomerId(),
                payOptType)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Follows the same map-driven pattern as verifyTransaction, with gtwId as the only extra key.
     */
    public Observable<CCGatewaySettings> fetchGatewaySettings(HashMap<String, String> params) {
        return api.fetchGatewaySettings(ServerUrls.getGatewaySettingUrl(),
                        params.get("orderId"),
                        params.get("tId"),
                        params.get("currency"),
                        params.get("amount"),
                        params.get("accessCode"),
                        params.get("request_hash"),
                        params.get("gtwId"))
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the other methods, it returns the Single itself instead of converting it to an
     * Observable, so callers get exactly one success or error.
     */
    public Single<CCCTCModel> fetchCctcModel(HashMap<String, String> map) {
        return api.fetchCctcModel(
                ServerUrls.getChargeToCustomerUrl(),
                map.get("orderId"),
                map.get("tId"),
                map.get("currency"),
                map.get("amount"),
                map.get("accessCode"),
                map.get("request_hash"),
                map.get("paymentOption"),
                map.get("cardName"),
                map.get("cardType"),
                map.get("cardNumber"),
                map.get("grossAmt"),
                map.get("settingFeeCharged"),
                map.get("settingSeamlessIntegration"),
                map.get("customerToken")
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Subscribes on the computation scheduler instead of io; results are still delivered on the
     * main thread.
     */
    public Observable<CCMerchantSettings> fetchMerchantSettings(AvenueOrder order) {
        return api.fetchMerchantSettings(
                ServerUrls.getMerchantSettingUrl(),
                order.getOrderId(),
                order.getTId(),
                order.getCurrency(),
                order.getAmount(),
                order.getAccessCode(),
                order.getResponseHash())
                .toObservable()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
