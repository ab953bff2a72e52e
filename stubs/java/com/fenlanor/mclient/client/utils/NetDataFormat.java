/*
 * Stand-in for the door-access vendor SDK's JSON reader (com.fenlanor.mclient.client.utils, not
 * served): reads an answer's JSON into a class or a generic type with fastjson; null when the JSON
 * is empty or does not fit.
 */
package com.fenlanor.mclient.client.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenlanor.mclient.client.beans.HttpDataType;

public final class NetDataFormat {
    private NetDataFormat() {
    }

    public static <T> T getDataByT(Class<T> type, String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, type);
        } catch (RuntimeException e) {
            LogUtil.e("NetDataFormat", "unreadable " + type.getSimpleName() + ": " + json);
            return null;
        }
    }

    public static <T> T getDataByT(HttpDataType<T> type, String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return JSON.parseObject(json, type.getType());
        } catch (RuntimeException e) {
            LogUtil.e("NetDataFormat", "unreadable " + type.getType() + ": " + json);
            return null;
        }
    }
}
