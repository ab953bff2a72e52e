/*
 * Dismisses and clears XLBaseFragment's shared tip dialog; showTip posts the single instance to
 * run five seconds later.
 */
package com.caldalia.android.ufamily.mvp.base

class DismissTipRunnable : Runnable {

    override fun run() {
        if (XLBaseFragment.tipDialog != null) {
            XLBaseFragment.tipDialog?.dismiss()
            XLBaseFragment.tipDialog = null
        }
    }

    companion object {
        val instance = DismissTipRunnable()
    }

}
