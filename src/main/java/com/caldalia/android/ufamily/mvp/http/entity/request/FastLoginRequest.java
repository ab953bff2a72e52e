/*
 * Bundles three strings, token, opToken and operator, on top of BaseBean. The only constructor
 * takes all three, and the setters can replace each one later.
 */
package com.caldalia.android.ufamily.mvp.http.entity.request;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class FastLoginRequest extends BaseBean {

    private String token;
    private String opToken;
    private String operator;

    /**
     * All three parameters are Strings, so passing them in the wrong order still compiles; match
     * the token, opToken, operator order.
     */
    public FastLoginRequest(String token, String opToken, String operator) {
        this.token = token;
        this.opToken = opToken;
        this.operator = operator;
    }

    public String getOpToken() {
        return opToken;
    }

    public String getOperator() {
        return operator;
    }

    public String getToken() {
        return token;
    }

    public void setOpToken(String opToken) {
        this.opToken = opToken;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
