/*
 * Finishes the face upload: a successful upload passes the uploaded key s to
 * DoorAccessApi.registerFace with the original listener, while a failure reports the status code
 * and a message built from the response info and JSON body.
 */
package com.fenlanor.mclient.api;

import com.qiniu.android.http.ResponseInfo;
import com.fenlanor.mclient.client.ZghlStateListener;

import org.json.JSONObject;

class UploadResultCallback implements UploadCallback {
    final FileUploadListener fileUploadListener;

    UploadResultCallback(FileUploadListener listener) {
        fileUploadListener = listener;
    }

    @Override
    public void onUploadResult(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
        if (responseInfo.isOK()) {
            fileUploadListener.doorAccessApi.registerFace(s, fileUploadListener.listener);
        } else {
            String error = (responseInfo != null ? responseInfo.toString() + " " : "qiniu upload unknow error ")
                    + (jsonObject != null ? jsonObject.toString() : "");
            if (fileUploadListener.listener != null) {
                fileUploadListener.listener.onError(responseInfo.statusCode, error);
            }
        }
    }
}
