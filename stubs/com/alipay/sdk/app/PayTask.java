// Stand-in for Alipay's PayTask (a billing service, not rebuilt): every payment answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** No Alipay is reachable here, so no order is ever paid: payV2 answers a cancelled payment. */
public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Answers resultStatus 6001 (payment not completed) with a memo and an empty result. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付宝不可用，未付款");
        result.put("result", "");
        return result;
    }
}
