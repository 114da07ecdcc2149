/*
 * Wraps the map the Alipay SDK returns; only the two keys below are read, the rest are dropped.
 */
package com.melsalio.recovery.bean;

import java.util.Map;

/**
 * The Alipay SDK's answer to payV2: resultStatus "9000" is paid, "6001" cancelled by the user.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // Missing keys leave the fields null, so compare with "9000".equals(getResultStatus())
        // rather than calling equals on the field.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
