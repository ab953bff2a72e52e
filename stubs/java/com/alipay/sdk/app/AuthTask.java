// Stand-in for the Alipay SDK (com.alipay.sdk, not served by any Maven registry): there is no
// Alipay app here, so authorisation never succeeds. authV2 answers as the real SDK does when the
// user leaves without authorising: resultStatus "6001" (cancelled), no auth code.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    /** Asks Alipay to authorise authInfo; here the answer is always "cancelled". */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", PayTask.STATUS_CANCELLED);
        result.put("result", "");
        result.put("memo", "Alipay is not available on this device");
        return result;
    }
}
