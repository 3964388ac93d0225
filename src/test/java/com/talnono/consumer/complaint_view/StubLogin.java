package com.talnono.consumer.complaint_view;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talnono.consumer.utils.SharedPreferencesUtil;
import com.talnono.stubserver.StubServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/** A consumer signed up and logged in at the stand-in server, kept in the preferences a login stores. */
public final class StubLogin {
    private static final AtomicInteger NEXT = new AtomicInteger((int) (System.nanoTime() % 1000000));

    public final int userId;
    public final String accessToken;

    private StubLogin(int userId, String accessToken) {
        this.userId = userId;
        this.accessToken = accessToken;
    }

    public static StubLogin as(StubServer server, Context context) throws Exception {
        String mobile = "9" + String.format("%09d", NEXT.incrementAndGet());
        call(server.url() + "/mineral-project/sand-policy-Login/consumer-signup", "POST",
                "{\"name\":\"Test Consumer\",\"mobileNo\":\"" + mobile + "\",\"emailId\":\"\"}", null);
        JsonObject login = call(server.url() + "/mineral-project/sand-policy-Login/login-mobile?MobileNo=" + mobile
                + "&key=" + server.otpFor(mobile), "GET", null, null);
        JsonObject user = login.getAsJsonArray("responseData").get(0).getAsJsonObject();
        JsonObject tokens = login.getAsJsonObject("responseData6");
        SharedPreferencesUtil pref = new SharedPreferencesUtil(context);
        pref.saveSharedPreferencesInteger(SharedPreferencesUtil.KEY_USER_ID, user.get("userId").getAsInt());
        pref.saveSharedPreferencesInteger(SharedPreferencesUtil.KEY_CONSUMER_ID, user.get("consumerId").getAsInt());
        pref.saveSharedPreferencesString(SharedPreferencesUtil.KEY_APP_ID,
                login.getAsJsonArray("responseData1").get(0).getAsJsonObject().get("appId").getAsString());
        pref.saveSharedPreferencesString(SharedPreferencesUtil.KEY_MOBILE, mobile);
        pref.saveSharedPreferencesString(SharedPreferencesUtil.KEY_ACCESS_TOKEN, tokens.get("accessToken").getAsString());
        pref.saveSharedPreferencesString(SharedPreferencesUtil.KEY_REFRESH_TOKEN,
                tokens.getAsJsonObject("refreshToken").get("tokenString").getAsString());
        pref.saveSharedPreferencesString(SharedPreferencesUtil.KEY_NAME, "Test Consumer");
        pref.saveSharedPreferencesBoolean(SharedPreferencesUtil.KEY_LOGIN_STATUS, true);
        return new StubLogin(user.get("userId").getAsInt(), tokens.get("accessToken").getAsString());
    }

    /** A call to the stand-in as this user (what another of the user's devices would send). */
    public JsonObject call(StubServer server, String path, String method, String json) throws Exception {
        return call(server.url() + path, method, json, accessToken);
    }

    private static JsonObject call(String url, String method, String json, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if (token != null) c.setRequestProperty("Authorization", "Bearer " + token);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
