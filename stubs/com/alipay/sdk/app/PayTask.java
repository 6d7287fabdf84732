// Stands in for the Alipay SDK's PayTask (com.alipay.sdk.app.PayTask): a plain stand-in, not the
// SDK. Nothing is paid: payV2() answers "unpaid", the user-cancelled result
// {resultStatus=6001, result="", memo="用户中途取消"}, unless a test's own call to setAnswer()
// chose another result map for the payV2 calls that follow.
package com.alipay.sdk.app;

import android.app.Activity;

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

    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        if (answer != null) return new HashMap<>(answer);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
