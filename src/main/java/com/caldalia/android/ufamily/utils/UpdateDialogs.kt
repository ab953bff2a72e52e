/*
 * Builds and shows two AlertDialogs straight away: a fixed restart prompt whose positive button
 * relaunches the app through AppUtils, and a confirm dialog with the caller's own wording that
 * runs a callback.
 */
package com.caldalia.android.ufamily.utils

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.AppUtils

/**
 * The app's shared dialogs: the restart prompt after an update, and a confirm dialog.
 */
object UpdateDialogs {
    fun showUpdateDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle("更新完成")
            .setMessage("应用已更新，重启后生效")
            .setNegativeButton("稍后", null)
            .setPositiveButton("重启") { _, _ -> AppUtils.relaunchApp(true) }
            .show()
    }

    fun showConfirmDialog(context: Context, title: String, message: String, onConfirm: () -> Unit) {
        // Only the 确定 button calls onConfirm; 取消 has no listener and just closes the dialog, as
        // does any other dismissal, so nothing runs then.
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> onConfirm() }
            .show()
    }
}
