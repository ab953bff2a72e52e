package com.caldalia.android.ufamily.utils

import android.content.Context
import android.view.View
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.caldalia.android.ufamily.R

/**
 * Dialogs shared by several screens.
 */
object DialogUtils {
    /**
     * The options of a post, shown at once: on one's own post "删除" (tvDelete); on another's post
     * "举报" (tvReport), "屏蔽此人" (tvFouus) and "不看此动态" (tvCance). A tap on an option goes to
     * listener with that option's view; the caller dismisses the dialog.
     */
    @JvmStatic
    fun showOptionsDialog(context: Context, listener: View.OnClickListener, isMine: Boolean): MaterialDialog {
        val dialog = MaterialDialog(context).customView(R.layout.dialog_dynamic_options)
        val view = dialog.getCustomView()
        view.findViewById<View>(R.id.tvDelete)!!.visibility = if (isMine) View.VISIBLE else View.GONE
        for (id in intArrayOf(R.id.tvReport, R.id.tvFouus, R.id.tvCance)) {
            view.findViewById<View>(id)!!.visibility = if (isMine) View.GONE else View.VISIBLE
        }
        for (id in intArrayOf(R.id.tvDelete, R.id.tvReport, R.id.tvFouus, R.id.tvCance)) {
            view.findViewById<View>(id)!!.setOnClickListener(listener)
        }
        dialog.show()
        return dialog
    }

    /**
     * The options of a person's page: "屏蔽此人" (tv_block_this_user). A tap goes to listener with
     * that option's view; the caller shows the dialog and dismisses it.
     */
    @JvmStatic
    fun showReportDialog(context: Context, listener: View.OnClickListener): MaterialDialog {
        val dialog = MaterialDialog(context).customView(R.layout.dialog_person_options)
        dialog.getCustomView().findViewById<View>(R.id.tv_block_this_user)!!.setOnClickListener(listener)
        return dialog
    }
}
