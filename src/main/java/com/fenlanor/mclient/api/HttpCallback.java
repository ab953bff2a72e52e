/*
 * Turns an OkGo string response into calls on an optional ZghlStateListener: the body is parsed as
 * an OkHttpResult, and its code decides the outcome. Code 200 reports success. Code 1006 logs the
 * user out, and 1086 or 1087 re-run OAuth through ZghlMClient. Both then send a "need_relogin"
 * notice to the client's MQTT listener when one is set, and otherwise to the state listener. Any
 * other code is reported as an error.
 */
package com.fenlanor.mclient.api;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenlanor.mclient.client.ZghlMClient;
import com.fenlanor.mclient.client.ZghlStateListener;
import com.fenlanor.mclient.client.beans.OkHttpResult;
import com.fenlanor.mclient.client.utils.LogUtil;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

public class HttpCallback extends StringCallback {

    private ZghlStateListener stateListener;

    /**
     * With no state listener, each outcome is only logged, but the logout and OAuth side effects
     * for 1006, 1086 and 1087 still run.
     */
    public HttpCallback() {

    }

    public HttpCallback(ZghlStateListener stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        if (stateListener != null) {
            // Transport failures pass the HTTP status and the exception's message, not a parsed
            // body.
            stateListener.onError(response.code(), response.getException().getMessage());
        }
    }

    @Override
    public void onSuccess(Response<String> response) {
        LogUtil.e("DataCallBack", " onSuccess ");
        OkHttpResult result = JSON.parseObject(response.body(), OkHttpResult.class);

        // A null parse result is reported as code -1 with the text "UN_ERROR".
        if (result == null) {
            if (stateListener != null) {
                stateListener.onError(-1, "UN_ERROR");
            }
            return;
        }
        if (result.getCode() == 200) {
            if (stateListener != null) {
                LogUtil.e("DataCallBack", " onSuccess 200");
                String msg = "";
                // The message prefers data, then msg, then ""; for example, an empty data and msg
                // "ok" gives "ok".
                if (!TextUtils.isEmpty(result.getData())) {
                    msg = result.getData();
                } else if (!TextUtils.isEmpty(result.getMsg())) {
                    msg = result.getMsg();
                }
                stateListener.onSuccess(result.getCode(), msg);
            }
        } else {
            LogUtil.e("DataCallBack", " onSuccess " + result.getCode());
            if (result.getCode() == 1006) {
                ZghlMClient.getInstance().logout();

                if (ZghlMClient.getInstance().getMqttListener() != null) {
                    ZghlMClient.getInstance().getMqttListener().onReceiveMessage(
                            "need_relogin",
                            result.getMsg() + "");
                } else if (stateListener != null) {
                    stateListener.onError(result.getCode(), result.getMsg() + "");
                }
            } else if (result.getCode() == 1086 || result.getCode() == 1087) {
                ZghlMClient.getInstance().autoOauthorization(null);
                if (ZghlMClient.getInstance().getMqttListener() != null) {
                    ZghlMClient.getInstance().getMqttListener().onReceiveMessage(
                            "need_relogin",
                            result.getMsg() + "");
                } else if (stateListener != null) {
                    stateListener.onError(result.getCode(), result.getMsg() + "");
                }
            } else if (stateListener != null) {
                stateListener.onError(result.getCode(), result.getMsg() + "");
            }

        }
    }

}
