/*
 * Receives the result of one image upload in the multi-image flow and counts successes in the
 * counter array shared with MultiImageUploadListener. After the third success it fills the three
 * record_id_card fields from the first three tokens and submits the application through
 * DoorAccessApi.applyKeys.
 */
package com.fenlanor.mclient.api;

import com.qiniu.android.http.ResponseInfo;
import com.fenlanor.mclient.client.ZghlStateListener;
import com.fenlanor.mclient.client.beans.QiNiuToken;
import com.fenlanor.mclient.client.utils.LogUtil;

import java.util.List;

import org.json.JSONObject;

class ImageUploadCallback implements UploadCallback {
    final List tokens;
    final MultiImageUploadListener multiImageUploadListener;

    ImageUploadCallback(MultiImageUploadListener listener, List t) {
        this.multiImageUploadListener = listener;
        this.tokens = t;
    }

    @Override
    public void onUploadResult(String s, ResponseInfo responseInfo, JSONObject jsonObject) {
        // Logged before the outcome is checked, showing the count before this result.
        LogUtil.e("qiniu", " 上传图片到七牛OK " + multiImageUploadListener.uploadCounter[0]);
        if (responseInfo.isOK()) {
            multiImageUploadListener.uploadCounter[0] = multiImageUploadListener.uploadCounter[0] + 1;
            // Submission needs three successes and reads tokens 0 to 2 by index.
            if (multiImageUploadListener.uploadCounter[0] >= 3) {
                multiImageUploadListener.params.put("record_id_card_a", ((QiNiuToken) tokens.get(0)).getFileName());
                multiImageUploadListener.params.put("record_id_card_b", ((QiNiuToken) tokens.get(1)).getFileName());
                multiImageUploadListener.params.put("record_id_card_c", ((QiNiuToken) tokens.get(2)).getFileName());
                multiImageUploadListener.doorAccessApi.applyKeys(multiImageUploadListener.params, multiImageUploadListener.listener);
            }
        } else {
            // Each failed upload reports on its own, with the status code and the response info
            // followed by the JSON body.
            if (multiImageUploadListener.listener != null) {
                multiImageUploadListener.listener.onError(responseInfo.statusCode, responseInfo.toString() + String.valueOf(jsonObject));
            }
        }
    }
}
