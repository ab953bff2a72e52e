/*
 * Stand-in for the door-access vendor SDK's SipInfo (com.fenlanor.mclient.client.beans, not served):
 * the SIP account of the signed-in door user.
 */
package com.fenlanor.mclient.client.beans;

public class SipInfo {
    private String ip;
    private String port;
    private String password;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
