/*
 * Stand-in for the payment gateway's servers, a billing service the payment SDK calls: the API
 * that app/payment2/ServerUrls names (/TransCcAvenue/v2/getMerchantSetting, getPaymentOptions,
 * getchargeToCustomer, getGatewaySetting, getOrderStatus), the transaction page
 * (/transaction/initTrans), the bank-response page (/receive/<n>/servlet/BankRespReceive), and, for
 * the merchant's side, a redirect page (/merchant/...) that shows the result as the table the SDK
 * reads. It keeps one merchant and every order it sees. Every transaction ends unpaid ("Failure")
 * unless a test calls setPaymentsSucceed(true).
 */
package com.talnono.stubserver;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class GatewayStub {

    /** The one merchant this gateway knows. */
    public static final String ACCESS_CODE = "AVTEST0000000001";
    public static final String MERCHANT_ID = "100001";

    private static volatile boolean paymentsSucceed = false;
    private static final Map<String, Order> ORDERS = new ConcurrentHashMap<>();
    private static final AtomicLong TRACKING_IDS = new AtomicLong(312000000001L);
    private static final Gson GSON = new Gson();

    /** Pay option entries: type, description, display order, card name, card type, gateway id. */
    private static final String[][] OPTIONS = {
            {"OPTCRDC", "Credit Card", "1", "Visa", "CRDC", "visa"},
            {"OPTCRDC", "Credit Card", "1", "MasterCard", "CRDC", "mastercard"},
            {"OPTCRDC", "Credit Card", "1", "Amex", "CRDC", "amex"},
            {"OPTDBCRD", "Debit Card", "2", "Visa Debit Card", "DBCRD", "visa"},
            {"OPTDBCRD", "Debit Card", "2", "RuPay", "DBCRD", "rupay"},
            {"OPTNBK", "Net Banking", "3", "State Bank of India", "NBK", "sbi"},
            {"OPTNBK", "Net Banking", "3", "HDFC Bank", "NBK", "hdfc"},
            {"OPTNBK", "Net Banking", "3", "ICICI Bank", "NBK", "icici"},
            {"OPTUPI", "UPI", "4", "UPI", "UPI", "upi"},
            {"OPTWLT", "Wallet", "5", "Paytm Wallet", "WLT", "paytm"},
            {"OPTWLT", "Wallet", "5", "MobiKwik", "WLT", "mobikwik"},
            {"OPTMOBP", "Mobile Payments", "6", "Airtel Money", "MOBP", "airtel"},
            {"OPTEMI", "EMI", "7", "HDFC Bank EMI", "CRDC", "hdfcemi"},
            {"OPTCASHC", "Cash Card", "8", "ItzCash", "CASHC", "itzcash"},
            {"OPTPL", "Pay Later", "9", "LazyPay", "PL", "lazypay"},
            {"OPTNEFT", "NEFT/RTGS", "10", "NEFT", "NEFT", "neft"},
    };

    /** Convenience fee in percent by pay option; 18% service tax on the fee. */
    private static final Map<String, String> FEE_PERCENT = Map.of("OPTCRDC", "2.00", "OPTDBCRD", "1.00", "OPTEMI", "2.00");

    private GatewayStub() {
    }

    /** Tests only: makes the transactions settled from now on end paid ("Success"). */
    public static void setPaymentsSucceed(boolean succeed) {
        paymentsSucceed = succeed;
    }

    /** The status this gateway recorded for an order ("Initiated", "Success", "Failure"); null for one it never saw. */
    static String recordedStatus(String orderId) {
        Order order = ORDERS.get(orderId);
        if (order == null) {
            return null;
        }
        synchronized (order) {
            return order.status;
        }
    }

    /** Starts the gateway on 127.0.0.1; port 0 takes a free port (see getAddress()). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        install(server);
        server.start();
        return server;
    }

    /** Adds the gateway's pages to a server, so one host can serve the app and the gateway. */
    public static void install(HttpServer server) {
        server.createContext("/TransCcAvenue/v2/", GatewayStub::api);
        server.createContext("/transaction/initTrans", GatewayStub::initTrans);
        server.createContext("/receive/", GatewayStub::bankResponse);
        server.createContext("/merchant/", GatewayStub::merchantPage);
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8086);
        System.out.println("Gateway stand-in at http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private static final class Order {
        final String orderId;
        final String amount;
        final String currency;
        String trackingId;
        String status = "Initiated";
        String redirectUrl;
        String cancelUrl;
        String paymentOption;
        String cardName;

        Order(String orderId, String amount, String currency) {
            this.orderId = orderId;
            this.amount = amount;
            this.currency = currency;
        }
    }

    // ---- API: POST with query parameters, JSON answers ----

    private static void api(HttpExchange exchange) throws IOException {
        Map<String, String> q = parse(exchange.getRequestURI().getRawQuery());
        String call = exchange.getRequestURI().getPath().substring("/TransCcAvenue/v2/".length());
        Map<String, Object> answer;
        if (!ACCESS_CODE.equals(q.get("accessCode"))) {
            answer = status(2, "Invalid access code");
        } else {
            switch (call) {
                case "getMerchantSetting":
                    answer = merchantSettings(q);
                    break;
                case "getPaymentOptions":
                    answer = paymentOptions(q);
                    break;
                case "getchargeToCustomer":
                    answer = chargeToCustomer(q);
                    break;
                case "getGatewaySetting":
                    answer = status(1, "No settings for gateway " + q.get("gtwId"));
                    answer.put("gatewaySetting", new ArrayList<>());
                    break;
                case "getOrderStatus":
                    answer = orderStatus(q);
                    break;
                default:
                    send(exchange, 404, "application/json", GSON.toJson(status(2, "Unknown call " + call)));
                    return;
            }
        }
        send(exchange, 200, "application/json", GSON.toJson(answer));
    }

    private static Map<String, Object> merchantSettings(Map<String, String> q) {
        String orderId = q.get("orderId");
        if (orderId == null || orderId.isEmpty() || amount(q.get("amount")) == null) {
            return status(2, "Order id and amount are required");
        }
        ORDERS.putIfAbsent(orderId, new Order(orderId, q.get("amount"), q.get("currency")));
        Map<String, Object> m = status(0, "");
        m.put("settingBillingAddr", "Y");
        m.put("minTransactionAmt", "1");
        m.put("maxTransactionAmt", "500000");
        m.put("allowSI", "N");
        m.put("allowSIOnDemand", "N");
        m.put("settingVault", "Y");
        m.put("settingFeeCharged", "customer");
        m.put("settingSeamlessIntegration", "Y");
        m.put("settingAllowVpa", "Y");
        m.put("orderUrl", "merchant.example");
        m.put("upiIntentList", new ArrayList<>());
        return m;
    }

    private static Map<String, Object> paymentOptions(Map<String, String> q) {
        if (!MERCHANT_ID.equals(q.get("merchantId"))) {
            return status(2, "Invalid merchant id");
        }
        String type = q.get("payOptType");
        List<Map<String, Object>> entries = new ArrayList<>();
        for (String[] o : OPTIONS) {
            if (type != null && !type.isEmpty() && !type.equals(o[0])) {
                continue;
            }
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("pay_opt_type", o[0]);
            e.put("pay_opt_desc", o[1]);
            e.put("pay_opt_disp_order", o[2]);
            e.put("card_name", o[3]);
            e.put("card_type", o[4]);
            e.put("gtw_id", o[5]);
            e.put("account_data_at", "Gateway");
            e.put("account_status", "ACTI");
            e.put("card_disp_order", "");
            e.put("card_status_message", "");
            e.put("account_si", "N");
            e.put("gtw_integration", "");
            e.put("account_upiqr", "N");
            e.put("account_otp", "N");
            e.put("optim_flag", "N");
            entries.add(e);
        }
        if (entries.isEmpty()) {
            return status(2, "Payment option not available for transaction!");
        }
        Map<String, Object> m = status(0, "");
        m.put("payOptions", entries);
        m.put("vaultSettingList", new ArrayList<>());
        m.put("emiOptionsList", emiOptions(amount(q.get("amount"))));
        return m;
    }

    /** One bank's credit card plans over 3 and 6 months at 13% a year, for the order's amount. */
    private static List<Object> emiOptions(BigDecimal amount) {
        List<Object> plans = new ArrayList<>();
        for (int months : new int[]{3, 6}) {
            // The plans follow a flat formula, total = amount × (1 + 0.13 × months / 12), instead
            // of the issuing banks' own offers, rates and eligible cards that the real gateway
            // lists. For example, 12000 gives a total of 12390 over 3 months (4130.00 a month) and
            // 12780 over 6 months (2130.00 a month).
            BigDecimal total = amount == null ? BigDecimal.ZERO : amount.multiply(BigDecimal.ONE.add(
                    new BigDecimal("0.13").multiply(new BigDecimal(months)).divide(new BigDecimal(12), 6, RoundingMode.HALF_UP)));
            Map<String, Object> plan = new LinkedHashMap<>();
            plan.put("emi_plan_id", "EMI-HDFC");
            plan.put("tenure_id", "T" + months);
            plan.put("tenure_duration", String.valueOf(months));
            plan.put("emi_amount", total.divide(new BigDecimal(months), 2, RoundingMode.HALF_UP).toPlainString());
            plan.put("total", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
            plan.put("emi_processing_fee", "0");
            plan.put("processing_fee_percent", "13");
            plans.add(plan);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("gtw_name", "HDFC Bank");
        data.put("emi_plan_id", "EMI-HDFC");
        data.put("emi_plan_bank", "HDFC");
        data.put("emi_card_type", "CRDC");
        data.put("emi_bins", "allcards");
        for (String network : new String[]{"visa", "mastercard", "amex", "jcb", "diners"}) {
            data.put("emi_plan_" + network, network.equals("jcb") || network.equals("diners") ? "N" : "Y");
        }
        data.put("emi_plan_details", plans);
        Map<String, Object> bank = new LinkedHashMap<>();
        bank.put("gtw_name", "HDFC Bank");
        bank.put("data", List.of(data));
        return new ArrayList<>(List.of(bank));
    }

    private static Map<String, Object> chargeToCustomer(Map<String, String> q) {
        BigDecimal gross = amount(q.get("amount"));
        if (gross == null) {
            return status(2, "Invalid amount");
        }
        BigDecimal fee = gross.multiply(new BigDecimal(FEE_PERCENT.getOrDefault(String.valueOf(q.get("paymentOption")), "0")))
                .divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
        BigDecimal tax = fee.multiply(new BigDecimal("0.18")).setScale(2, RoundingMode.HALF_UP);
        Map<String, Object> m = status(0, "");
        m.put("grossAmt", gross.doubleValue());
        m.put("transactionFee", fee.doubleValue());
        m.put("serviceTax", tax.doubleValue());
        m.put("netAmt", gross.add(fee).add(tax).doubleValue());
        m.put("feesChargeTo", "customer");
        m.put("message", "");
        m.put("paymentOption", q.get("paymentOption"));
        m.put("cardName", q.get("cardName"));
        m.put("cardType", q.get("cardType"));
        return m;
    }

    private static Map<String, Object> orderStatus(Map<String, String> q) {
        Order order = ORDERS.get(String.valueOf(q.get("orderId")));
        if (order == null || order.trackingId == null || !order.trackingId.equals(q.get("trackingId"))) {
            return status(1, "Order not found");
        }
        Map<String, Object> m = status(0, "Order " + order.orderId + ": " + order.status);
        m.put("orderStatus", order.status);
        return m;
    }

    // ---- Pages: the transaction form, the bank's answer, the merchant's result page ----

    private static void initTrans(HttpExchange exchange) throws IOException {
        Map<String, String> f = parse(body(exchange));
        String orderId = f.get("order_id");
        if (!ACCESS_CODE.equals(f.get("access_code")) || !MERCHANT_ID.equals(f.get("merchant_id"))
                || orderId == null || orderId.isEmpty() || amount(f.get("amount")) == null || f.get("redirect_url") == null) {
            send(exchange, 400, "text/html", page("Invalid request", "<p>The payment request is incomplete.</p>"));
            return;
        }
        Order order = ORDERS.computeIfAbsent(orderId, id -> new Order(id, f.get("amount"), f.get("currency")));
        synchronized (order) {
            order.trackingId = String.valueOf(TRACKING_IDS.getAndIncrement());
            order.status = "Initiated";
            order.redirectUrl = f.get("redirect_url");
            order.cancelUrl = f.get("cancel_url");
            order.paymentOption = f.get("payment_option");
            order.cardName = f.get("card_name");
        }
        // This goes straight on to the bank step: the page auto-posts only the tracking id. There
        // is no choice of payment method and no entry of card, bank or UPI details, which the real
        // gateway asks the customer for on its own pages before any bank answers.
        send(exchange, 200, "text/html", page("Bank",
                "<p>Order " + escape(orderId) + ", " + escape(order.currency) + " " + escape(order.amount) + "</p>"
                        + autoPost("/receive/224/servlet/BankRespReceive", Map.of("tracking_id", order.trackingId))));
    }

    private static void bankResponse(HttpExchange exchange) throws IOException {
        Map<String, String> f = parse(body(exchange));
        Order order = null;
        for (Order o : ORDERS.values()) {
            if (o.trackingId != null && o.trackingId.equals(f.get("tracking_id"))) {
                order = o;
            }
        }
        if (!exchange.getRequestURI().getPath().endsWith("/servlet/BankRespReceive") || order == null) {
            send(exchange, 404, "text/html", page("Not found", "<p>No such transaction.</p>"));
            return;
        }
        Map<String, String> result = new LinkedHashMap<>();
        synchronized (order) {
            // The outcome comes from the test flag alone, and a success gets a made-up bank
            // reference ("B" plus the tracking id); at the real gateway, the bank's answer to the
            // customer's actual payment decides the status and the bank supplies the reference
            // number.
            if (order.status.equals("Initiated")) {
                order.status = paymentsSucceed ? "Success" : "Failure";
            }
            result.put("order_id", order.orderId);
            result.put("tracking_id", order.trackingId);
            result.put("bank_ref_no", order.status.equals("Success") ? "B" + order.trackingId : "");
            result.put("order_status", order.status);
            result.put("failure_message", order.status.equals("Success") ? "" : "Transaction declined");
            result.put("payment_mode", order.paymentOption == null ? "" : order.paymentOption);
            result.put("card_name", order.cardName == null ? "" : order.cardName);
            result.put("status_message", order.status.equals("Success") ? "Approved" : "Declined");
            result.put("currency", order.currency);
            result.put("amount", order.amount);
        }
        send(exchange, 200, "text/html", page("Bank", autoPost(order.redirectUrl, result)));
    }

    /** The merchant's redirect (and cancel) page: the posted result as a two-column table. */
    private static void merchantPage(HttpExchange exchange) throws IOException {
        StringBuilder rows = new StringBuilder("<table>");
        for (Map.Entry<String, String> e : parse(body(exchange)).entrySet()) {
            rows.append("<tr><td>").append(escape(e.getKey())).append("</td><td>").append(escape(e.getValue())).append("</td></tr>");
        }
        send(exchange, 200, "text/html", page("Payment result", rows.append("</table>").toString()));
    }

    // ---- helpers ----

    private static Map<String, Object> status(int status, String description) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("description", description);
        return m;
    }

    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = new BigDecimal(text.replace(",", "").trim());
            return amount.signum() > 0 ? amount : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static String autoPost(String action, Map<String, String> fields) {
        StringBuilder form = new StringBuilder("<form id=\"next\" method=\"post\" action=\"" + escape(action) + "\">");
        for (Map.Entry<String, String> e : fields.entrySet()) {
            form.append("<input type=\"hidden\" name=\"").append(escape(e.getKey())).append("\" value=\"")
                    .append(escape(e.getValue())).append("\"/>");
        }
        return form.append("<input type=\"submit\" value=\"Continue\"/></form>")
                .append("<script>document.getElementById('next').submit();</script>").toString();
    }

    private static String page(String title, String content) {
        return "<html><head><title>" + escape(title) + "</title></head><body>" + content + "</body></html>";
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Form or query text (key=value&...) to a map; values are URL-decoded. */
    private static Map<String, String> parse(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
