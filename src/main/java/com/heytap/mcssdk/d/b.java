/*
 * Passes push messages to a data-message callback, acting only on messages whose type is 4103,
 * which it casts to DataMessage. Null messages, any other type and a missing callback are all
 * ignored. Otherwise the callback's processMessage call is wrapped in a Runnable and handed to
 * f_2.b.
 */
package com.heytap.mcssdk.d;

import android.content.Context;

import com.heytap.mcssdk.crypto.f_2;
import com.heytap.msp.push.callback.IDataMessageCallBackService;
import com.heytap.msp.push.mode.BaseMode;
import com.heytap.msp.push.mode.DataMessage;

public class b implements c {

    @Override
    public void a(Context context, BaseMode baseMode, IDataMessageCallBackService iDataMessageCallBackService) {
        if (baseMode == null) {
            return;
        }
        int type = baseMode.getType();
        if (type == 4103) {
            final DataMessage dataMessage = (DataMessage) baseMode;
            if (iDataMessageCallBackService != null) {
                // The Runnable captures the context and the cast message, so processMessage
                // receives exactly what was passed in.
                f_2.b(new Runnable() {
                    @Override
                    public void run() {
                        iDataMessageCallBackService.processMessage(context, dataMessage);
                    }
                });
            }
        }
    }
}
