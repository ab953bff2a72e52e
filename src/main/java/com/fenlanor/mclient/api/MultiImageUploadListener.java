/*
 * Receives the token list requested by uploadRecordImages and starts one upload per token, pairing
 * token j with imagePaths[j]. Each upload gets its own ImageUploadCallback, but all of them share
 * this listener's params, counter and final listener, so the third success triggers the
 * application request.
 */
package com.fenlanor.mclient.api;

import com.fenlanor.mclient.client.ZghlStateListener;
import com.fenlanor.mclient.client.beans.HttpDataType;
import com.fenlanor.mclient.client.beans.QiNiuToken;
import com.fenlanor.mclient.client.utils.NetDataFormat;
import com.fenlanor.mclient.util.QiniuUploader;

import java.util.List;
import java.util.Map;

class MultiImageUploadListener implements ZghlStateListener {
    final String[] imagePaths;
    final int[] uploadCounter;
    final Map params;
    final ZghlStateListener listener;
    final DoorAccessApi doorAccessApi;

    MultiImageUploadListener(DoorAccessApi api, String[] paths, int[] counter, Map params,
                             ZghlStateListener listener) {
        this.doorAccessApi = api;
        this.imagePaths = paths;
        this.uploadCounter = counter;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void onError(int code, String description) {
        if (listener != null) {
            listener.onError(code, description);
        }
    }

    @Override
    public void onSuccess(int code, String description) {
        List<QiNiuToken> tokens = NetDataFormat.getDataByT(new HttpDataType<List<QiNiuToken>>() {
        }, description);
        if (tokens != null && tokens.size() > 0) {
            int size = tokens.size();
            // The loop runs over the token count, so imagePaths needs at least as many entries; a
            // null or empty token list reports DATA_ERROR instead.
            for (int j = 0; j < size; j++) {
                QiniuUploader.getInstance().upload(imagePaths[j], tokens.get(j).getFileName(),
                        tokens.get(j).getToken(), new ImageUploadCallback(this, tokens));
            }
        } else {
            if (listener != null) {
                listener.onError(code, "DATA_ERROR");
            }
        }
    }
}
