/*
 * Pairs an int key with a LiveServiceBean value.
 */
package com.caldalia.android.ufamily.mvp.http.entity.bean;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class LiveServiceCache extends BaseBean {
    private int key;
    private LiveServiceBean value;

    /**
     * Key starts at 0 and value at null, so both setters must run before either field is read.
     */
    public LiveServiceCache() {
    }

    public LiveServiceCache(int key, LiveServiceBean value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public LiveServiceBean getValue() {
        return value;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setValue(LiveServiceBean value) {
        this.value = value;
    }
}
