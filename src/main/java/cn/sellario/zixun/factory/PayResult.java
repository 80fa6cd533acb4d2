/*
 * Keeps only the resultStatus and result entries of a payment result map.
 */
package cn.sellario.zixun.factory;

import java.util.Map;

/**
 * The result map returned by Alipay's PayTask.payV2.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null instead of throwing.
        if (rawResult == null) {
            return;
        }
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
