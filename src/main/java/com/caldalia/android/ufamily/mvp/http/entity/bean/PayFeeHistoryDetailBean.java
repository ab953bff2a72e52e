/*
 * Key-value row with an int type tag, built with the three-argument constructor or filled in
 * through setters.
 */
package com.caldalia.android.ufamily.mvp.http.entity.bean;

public class PayFeeHistoryDetailBean {
    /**
     * The initializer runs before either constructor body, so the no-argument form leaves type at
     * 0.
     */
    private int type = 0;
    private String key;
    private String value;

    public PayFeeHistoryDetailBean() {
    }

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    /**
     * The only way to read value; setValue is the matching writer.
     */
    public String getVaule() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public PayFeeHistoryDetailBean(int type, String key, String value) {
        this.type = type;
        this.key = key;
        this.value = value;
    }
}
