/*
 * Stand-in for the door-access vendor SDK's upload callback (com.fenlanor.mclient.api, not served):
 * told the stored key, Qiniu's ResponseInfo and the answer's JSON when an upload ends.
 */
package com.fenlanor.mclient.api;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UploadCallback {
    void onUploadResult(String key, ResponseInfo info, JSONObject response);
}
