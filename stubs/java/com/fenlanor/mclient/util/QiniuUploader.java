/*
 * Stand-in for the door-access vendor SDK's Qiniu uploader (com.fenlanor.mclient.util, not served).
 * The vendor's cloud storage can't be had: the file goes, with its key and upload token, to the
 * door cloud's upload address (the "base_url" setting + "/qiniu/upload", a form with the file in
 * Base64), on a background thread. The callback hears a Qiniu ResponseInfo on the main thread, as
 * from Qiniu's UploadManager.
 */
package com.fenlanor.mclient.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.fenlanor.mclient.api.UploadCallback;
import com.lzy.okgo.OkGo;
import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

public final class QiniuUploader {
    private static final QiniuUploader INSTANCE = new QiniuUploader();

    public static QiniuUploader getInstance() {
        return INSTANCE;
    }

    public void upload(String path, String key, String token, UploadCallback callback) {
        String url = PreferenceHelper.get("base_url", "") + "/qiniu/upload";
        new Thread(() -> {
            ResponseInfo info;
            JSONObject json = null;
            try {
                byte[] bytes = Files.readAllBytes(new File(path).toPath());
                Request request = new Request.Builder().url(url).post(new FormBody.Builder()
                        .add("key", key).add("token", token)
                        .add("file", Base64.encodeToString(bytes, Base64.NO_WRAP)).build()).build();
                try (Response response = OkGo.client().newCall(request).execute()) {
                    String body = response.body() == null ? "" : response.body().string();
                    json = body.startsWith("{") ? new JSONObject(body) : null;
                    boolean stored = json != null && json.optInt("code") == 200;
                    HttpUrl httpUrl = HttpUrl.get(url);
                    info = ResponseInfo.create(json, stored ? 200 : response.code(), "standin", "", "",
                            httpUrl.host(), httpUrl.encodedPath(), "127.0.0.1", httpUrl.port(), 0, bytes.length,
                            stored ? null : (json == null ? "upload failed" : json.optString("msg")), null, bytes.length);
                }
            } catch (IOException | org.json.JSONException | RuntimeException e) {
                info = ResponseInfo.create(null, ResponseInfo.NetworkError, "", "", "", "", "", "", 0, 0, 0,
                        String.valueOf(e), null, 0);
            }
            ResponseInfo answer = info;
            JSONObject answerJson = json;
            new Handler(Looper.getMainLooper()).post(() -> callback.onUploadResult(key, answer, answerJson));
        }, "door-upload").start();
    }
}
