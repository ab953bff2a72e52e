/*
 * Holds a device name and device id as a Serializable bean with getters and setters. Neither field
 * has a default, so both stay null until set.
 */
package com.caldalia.android.ufamily.hx;

import java.io.Serializable;

public class CallInfo implements Serializable {
    private String deviceName;

    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    @Override
    public String toString() {
        // A null field is printed as the text null, for example deviceId='null'.
        return "CallInfo{" +
                "deviceName='" + deviceName + '\'' +
                ", deviceId='" + deviceId + '\'' +
                '}';
    }
}
