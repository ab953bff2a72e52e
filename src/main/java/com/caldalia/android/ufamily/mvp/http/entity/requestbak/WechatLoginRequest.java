package com.caldalia.android.ufamily.mvp.http.entity.requestbak;

/**
 * A WeChat sign-in: phone and code when binding, and WeChat's openId.
 */
public class WechatLoginRequest {
    private final String mobile;
    private final String code;
    private final String openId;

    public WechatLoginRequest(String mobile, String code, String openId) {
        this.mobile = mobile;
        this.code = code;
        this.openId = openId;
    }
}
