/*
 * Stand-in for the door-access vendor SDK's MqttData (com.fenlanor.mclient.client.beans, not served):
 * a door-cloud MQTT message: to whom (t), the operation (op), from whom (f) and its content (m).
 */
package com.fenlanor.mclient.client.beans;

public class MqttData {
    private String f;
    private String t;
    private String op;
    private Object m;

    public MqttData() {
    }

    public MqttData(String f, String t, String op, Object m) {
        this.f = f;
        this.t = t;
        this.op = op;
        this.m = m;
    }

    public String getF() {
        return f;
    }

    public void setF(String f) {
        this.f = f;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public Object getM() {
        return m;
    }

    public void setM(Object m) {
        this.m = m;
    }
}
