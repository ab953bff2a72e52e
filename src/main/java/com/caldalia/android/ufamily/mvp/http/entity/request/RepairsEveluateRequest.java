/*
 * Holds a repairId together with finishImg and finishReply strings on top of BaseBean. Only the
 * default constructor exists, so all three values come through setters.
 */
package com.caldalia.android.ufamily.mvp.http.entity.request;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class RepairsEveluateRequest extends BaseBean{

    /**
     * Zero until setRepairId is called, while the two strings stay null until set.
     */
    private int repairId;
    private String finishImg;
    private String finishReply;

    public String getFinishImg() {
        return finishImg;
    }

    public String getFinishReply() {
        return finishReply;
    }

    public int getRepairId() {
        return repairId;
    }

    public void setFinishImg(String finishImg) {
        this.finishImg = finishImg;
    }

    public void setFinishReply(String finishReply) {
        this.finishReply = finishReply;
    }

    public void setRepairId(int repairId) {
        this.repairId = repairId;
    }
}
