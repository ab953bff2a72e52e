// Stand-in for MobTech SecVerify (carrier one-click sign-in; not the real library): the SDK is
// served by no Maven registry and the carrier service cannot run here.
package com.mob.secverify;

import com.mob.secverify.datatype.VerifyResult;
import com.mob.secverify.exception.VerifyException;

public interface VerifyCallback {
    void onComplete(VerifyResult result);

    void onFailure(VerifyException exception);

    void onOtherLogin();

    void onUserCanceled();
}
