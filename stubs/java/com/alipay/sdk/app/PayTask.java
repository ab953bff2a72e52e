// Stand-in for the Alipay SDK (com.alipay.sdk, not served by any Maven registry): there is no
// Alipay app or service here, so a payment never goes through. payV2 answers as the real SDK does
// when the user leaves the cashier without paying: resultStatus "6001" (cancelled), empty result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** resultStatus the real SDK gives when the user cancels: nothing was paid. */
    public static final String STATUS_CANCELLED = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Runs an order through the Alipay cashier. Here nothing is paid: the answer carries the
     * keys the real SDK fills in (resultStatus, result, memo) with the "cancelled" status.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_CANCELLED);
        result.put("result", "");
        result.put("memo", "Alipay is not available on this device");
        return result;
    }
}
