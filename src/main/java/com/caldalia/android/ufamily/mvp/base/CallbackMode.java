/*
 * Enumerates three callback modes: NORMAL, ACTIVITY and MESSAGE.
 */
package com.caldalia.android.ufamily.mvp.base;

public enum CallbackMode {
    /**
     * 正常的
     */
    NORMAL,ACTIVITY,MESSAGE
}
