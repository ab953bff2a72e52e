/*
 * Adapts a no-argument lambda into a View.OnClickListener that ignores the clicked view.
 */
package com.caldalia.android.ufamily.mvp.base

import android.view.View

class ViewClickWrapper(private val action: () -> Unit) : View.OnClickListener {

    override fun onClick(view: View) {
        action()
    }

}
