// Stand-in for the Alipay payment call (com.alipay.sdk.app.PayTask). No Alipay client is on this
// device, so every payment ends unpaid, as cancelled (resultStatus 6001).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "没有可用的支付宝客户端，未支付");
        return result;
    }
}
