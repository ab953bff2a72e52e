/*
 * Holds four separate sort switches as primitive booleans, each false until set. Nothing here
 * keeps them exclusive, so several can be on at once.
 */
package com.caldalia.android.ufamily.mvp.http.entity.request;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

/**
 * The sort of a staff list: by price, by start of work, by score or by home visits.
 */
public class StoreStaffRequest extends BaseBean {
    /**
     * Primitive, so a switch never set reads false and can't be told apart from one turned off.
     */
    private boolean servicePrice;
    private boolean workStartTime;
    private boolean score;
    private boolean serviceHome;

    public boolean getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(boolean servicePrice) {
        this.servicePrice = servicePrice;
    }

    public boolean getWorkStartTime() {
        return workStartTime;
    }

    public void setWorkStartTime(boolean workStartTime) {
        this.workStartTime = workStartTime;
    }

    public boolean getScore() {
        return score;
    }

    public void setScore(boolean score) {
        this.score = score;
    }

    public boolean getServiceHome() {
        return serviceHome;
    }

    public void setServiceHome(boolean serviceHome) {
        this.serviceHome = serviceHome;
    }
}
