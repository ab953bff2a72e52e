/*
 * Carries the id of the repair to mark finished as a primitive int, so an id never set reads 0,
 * not null.
 */
package com.caldalia.android.ufamily.mvp.http.entity.request;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

/**
 * Marks one repair finished.
 */
public class RepairsFinishRequest extends BaseBean {
    private int repairId;

    public int getRepairId() {
        return repairId;
    }

    public void setRepairId(int repairId) {
        this.repairId = repairId;
    }
}
