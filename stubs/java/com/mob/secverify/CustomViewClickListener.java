// Stand-in for MobTech SecVerify (carrier one-click sign-in; not the real library): the SDK is
// served by no Maven registry and the carrier service cannot run here.
package com.mob.secverify;

import android.view.View;

/** Click listener for the views added to the sign-in page with CustomUIRegister. */
public interface CustomViewClickListener {
    void onClick(View view);
}
