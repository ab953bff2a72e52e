/*
 * Stand-in for the door-access vendor SDK's OkHttpResult (com.fenlanor.mclient.client.beans, not served):
 * the envelope of every door-cloud answer: code (200 is success), msg and data (the JSON of the payload).
 */
package com.fenlanor.mclient.client.beans;

public class OkHttpResult {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
