/*
 * Stand-in for the door-access vendor SDK's call-up info (not served; see ZghlMClient): who is calling from
 * which door, the SIP accounts of the call and the visitor's snapshot URL.
 */
package com.fenlanor.mclient.client.beans;

public class CallUpInfo {
    private String callSip;
    private String imgUrl;
    private String guid;
    private String mySip;
    private String community;
    private String name;

    /** For reading the info back from its JSON. */
    public CallUpInfo() {
    }

    public CallUpInfo(String callSip, String imgUrl, String guid, String mySip, String community, String name) {
        this.callSip = callSip;
        this.imgUrl = imgUrl;
        this.guid = guid;
        this.mySip = mySip;
        this.community = community;
        this.name = name;
    }

    public String getCallSip() {
        return callSip;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getGuid() {
        return guid;
    }

    public String getMySip() {
        return mySip;
    }

    public String getCommunity() {
        return community;
    }

    public String getName() {
        return name;
    }

    public void setCallSip(String callSip) {
        this.callSip = callSip;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setMySip(String mySip) {
        this.mySip = mySip;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setName(String name) {
        this.name = name;
    }
}
