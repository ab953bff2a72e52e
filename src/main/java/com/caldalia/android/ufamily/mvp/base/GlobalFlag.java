/*
 * Keeps one process-wide boolean, false until setFlag changes it, read and written through static
 * accessors.
 */
package com.caldalia.android.ufamily.mvp.base;

public final class GlobalFlag {

    private static boolean flag;

    public static final boolean getFlag() {
        return flag;
    }

    public static final void setFlag(boolean value) {
        flag = value;
    }
}
