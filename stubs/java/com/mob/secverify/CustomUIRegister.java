// Stand-in for MobTech SecVerify (carrier one-click sign-in; not the real library): the SDK is
// served by no Maven registry and the carrier service cannot run here.
// There is no sign-in page here, so the views are not kept (holding them would leak the activity).
package com.mob.secverify;

import android.view.View;

import java.util.List;

public class CustomUIRegister {

    private CustomUIRegister() {
    }

    public static void addCustomizedUi(List<View> views, CustomViewClickListener listener) {
    }
}
