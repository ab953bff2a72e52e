/*
 * Stand-in for the door-access vendor SDK's device helper (com.fenlanor.mclient.util, not served):
 * the phone's model, whether a network is up, and the decoding of a door's QR code. The vendor's
 * QR cipher is not known: a door QR code here carries its text Base64-encoded after "XW:", so
 * decrypt hands the decoded text back as it is.
 */
package com.fenlanor.mclient.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Base64;

import com.fenlanor.mclient.client.utils.UtilsLib;

public final class DeviceUtil {
    private DeviceUtil() {
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) UtilsLib.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static byte[] decodeBytes(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    public static String decrypt(String text) {
        return text;
    }
}
