package com.torvelio.huayuan.util;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Courier-trace query of the Kdniao service (request type 1002). The base address is the system
 * property huayuan.kdniao when set, else the service's public address; the shop's account is the
 * properties huayuan.kdniao.id and huayuan.kdniao.key. The reply is JSON whose Traces list holds
 * one AcceptTime/AcceptStation pair per step.
 */
public class KdniaoTrackQueryAPI {
    private static final String BASE_URL = "http://api.kdniao.com/";
    private static final String PATH = "Ebusiness/EbusinessOrderHandle.aspx";

    private final OkHttpClient client = new OkHttpClient();

    /**
     * Blocks until the reply arrives, so it is called off the main thread.
     *
     * @param expCode courier code, e.g. "SF"
     * @param expNo   tracking number
     * @return the reply text
     */
    public String getOrderTracesByJson(String expCode, String expNo) throws IOException, JSONException, NoSuchAlgorithmException {
        String appKey = System.getProperty("huayuan.kdniao.key", "");
        JSONObject query = new JSONObject();
        // OrderCode is sent empty, and the shipper code and tracking number name the parcel.
        query.put("OrderCode", "");
        query.put("ShipperCode", expCode);
        query.put("LogisticCode", expNo);
        // The sign covers exactly this text, so RequestData has to be sent unchanged.
        String requestData = query.toString();

        FormBody body = new FormBody.Builder()
                .add("RequestData", requestData)
                .add("EBusinessID", System.getProperty("huayuan.kdniao.id", ""))
                .add("RequestType", "1002")
                .add("DataSign", sign(requestData + appKey))
                .add("DataType", "2")
                .build();
        Request request = new Request.Builder()
                .url(System.getProperty("huayuan.kdniao", BASE_URL) + PATH)
                .post(body)
                .build();
        // try-with-resources closes the response, including on the throw below.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                // Any non-2xx status becomes an IOException, so callers handle one failure path.
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }

    /**
     * Base64 of the lower-case hex MD5 of the text.
     */
    private String sign(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // b & 0xff gives 0..255, two hex digits per byte, so 16 bytes give 32 characters; e.g.
            // byte -1 prints "ff".
            hex.append(String.format("%02x", b & 0xff));
        }
        // This is Base64 of the hex text, not of the raw digest. NO_WRAP keeps line breaks out of
        // the form field.
        return Base64.encodeToString(hex.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
