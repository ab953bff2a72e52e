/*
 * Carries a camera number, a device serial and a verify code as one Serializable bean. cameraNo
 * reads 0 until set, while the two strings read null.
 */
package com.caldalia.android.ufamily.mvp.http.entity.helper;

import java.io.Serializable;

public class GMDeviceInfo implements Serializable {

    private int cameraNo;
    private String deviceSerial;
    private String verifyCode;

    public int getCameraNo() {
        return cameraNo;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setCameraNo(int cameraNo) {
        this.cameraNo = cameraNo;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
