/*
 * Stand-in for the door-access vendor SDK's MQFromPY (com.fenlanor.mclient.client.beans, not served):
 * the content of a door's call-up message: the door's SIP account, the visitor's snapshot, the door id, the user's SIP account, the community and the door's name.
 */
package com.fenlanor.mclient.client.beans;

public class MQFromPY {
    private String sip;
    private String url;
    private String guid;
    private String mySip;
    private String comm;
    private String name;

    public String getSip() {
        return sip;
    }

    public void setSip(String sip) {
        this.sip = sip;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getMySip() {
        return mySip;
    }

    public void setMySip(String mySip) {
        this.mySip = mySip;
    }

    public String getComm() {
        return comm;
    }

    public void setComm(String comm) {
        this.comm = comm;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
