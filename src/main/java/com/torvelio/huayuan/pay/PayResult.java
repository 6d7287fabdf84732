package com.torvelio.huayuan.pay;

import java.util.Map;

/**
 * Result of an Alipay payV2 call, read from the map it returns; resultStatus "9000" means paid,
 * "6001" cancelled by the user.
 */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        // Null when the map has no resultStatus key.
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
