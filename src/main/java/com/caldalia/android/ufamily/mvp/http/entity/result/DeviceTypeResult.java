/*
 * Holds a community's door-device type as a boxed Integer that is null when the answer has none.
 * What each value means is left to the code that reads it.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

/**
 * The door-device type of a community (GET /estate/app/estateDevice/getDeviceType/{communityId}).
 */
public class DeviceTypeResult extends BaseBean {
    private Integer type;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
