/*
 * Stand-in for the door-access vendor SDK's QiNiuToken (com.fenlanor.mclient.client.beans, not served):
 * an upload token and the file name the upload is stored under.
 */
package com.fenlanor.mclient.client.beans;

public class QiNiuToken {
    public String token;
    public String fileName;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
