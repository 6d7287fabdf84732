// Stands in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask): a plain stand-in, not the
// SDK. Nothing is paid: payV2() answers "unpaid", the user-cancelled result
// {resultStatus=6001, result="", memo="用户中途取消"}, unless a test's own call to setAnswer()
// chose another result map for the payV2 calls that follow. A paid answer (resultStatus 9000) first
// posts Alipay's asynchronous notice (out_trade_no, total_amount, trade_status=TRADE_SUCCESS) to
// the notify_url of the order string, as Alipay tells the merchant's server.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> answer;

    public PayTask(Activity activity) {
    }

    /** For tests: the map payV2 returns from now on; null goes back to the cancelled answer. */
    public static synchronized void setAnswer(Map<String, String> result) {
        answer = result == null ? null : new HashMap<>(result);
    }

    /**
     * Returns at once and ignores showPayLoading; the SDK's payV2 blocks until the user finishes,
     * so callers run it off the main thread.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        if (answer != null) {
            if ("9000".equals(answer.get("resultStatus"))) {
                notifyPaid(orderInfo);
            }
            return new HashMap<>(answer);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }

    private static void notifyPaid(String orderInfo) {
        Map<String, String> order = new HashMap<>();
        try {
            for (String pair : orderInfo.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    order.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            if (order.get("notify_url") == null) {
                return;
            }
            String notice = "trade_status=TRADE_SUCCESS&out_trade_no=" + URLEncoder.encode(String.valueOf(order.get("out_trade_no")), "UTF-8")
                    + "&total_amount=" + URLEncoder.encode(String.valueOf(order.get("total_amount")), "UTF-8");
            HttpURLConnection http = (HttpURLConnection) new URL(order.get("notify_url")).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
            try (OutputStream out = http.getOutputStream()) {
                out.write(notice.getBytes(StandardCharsets.UTF_8));
            }
            http.getResponseCode();
            http.disconnect();
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        } catch (IOException e) {
            // The merchant's server is not reachable: Alipay would retry later; the stand-in gives up.
        }
    }
}
