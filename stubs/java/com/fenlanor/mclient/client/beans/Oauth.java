/*
 * Stand-in for the door-access vendor SDK's Oauth (com.fenlanor.mclient.client.beans, not served):
 * the door cloud's OAuth answer: the access token, when it expires (seconds since 1970) and the host to call.
 */
package com.fenlanor.mclient.client.beans;

public class Oauth {
    private String access_token;
    private long expires;
    private String host;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public long getExpires() {
        return expires;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }
}
