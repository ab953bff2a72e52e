// Stand-in for MobTech SecVerify (carrier one-click sign-in; not the real library): the SDK is
// served by no Maven registry and the carrier service cannot run here.
// The stand-in never produces one; the type is what the app's callbacks receive.
package com.mob.secverify.datatype;

public class VerifyResult {

    private final String token;
    private final String opToken;
    private final String operator;

    public VerifyResult(String token, String opToken, String operator) {
        this.token = token;
        this.opToken = opToken;
        this.operator = operator;
    }

    public String getToken() {
        return token;
    }

    public String getOpToken() {
        return opToken;
    }

    public String getOperator() {
        return operator;
    }
}
