/*
 * Shows an animated splash logo and then sends the user on to another page. On the first launch,
 * tracked by a boolean flag in SpUtils storage, it first asks for a set of runtime permissions
 * through HiPermission, and it moves on only when that flow finishes. Later launches go straight
 * to navigateNext. After 2500 ms, navigateNext picks the login page, the community update page or
 * the main page, based on TokenHelper, AccountStore and AppUrls.environment. ArrivalFinisher
 * closes this activity once ARouter reports that the login or update page has been reached.
 */
package com.caldalia.android.ufamily.mvp.ui.page.splash

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import cn.anline.permission.HiPermission
import cn.anline.permission.PermissionCallback
import cn.anline.permission.PermissionItem
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.caldalia.android.mcas.utils.LogUtils
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.app.base.review.BaseActivity
import com.caldalia.android.ufamily.app.constant.AppUrls
import com.caldalia.android.ufamily.mvp.helper.AccountStore
import com.caldalia.android.ufamily.mvp.helper.TokenHelper
import com.caldalia.android.ufamily.mvp.base.CallbackMode
import com.caldalia.android.ufamily.utils.SpUtils

class FirstStartActivity : BaseActivity() {
    /**
     * One shared callback, passed to the login and community update routes so the splash closes
     * only after the target page arrives.
     */
    private val arrivalCallback:ArrivalFinisher = ArrivalFinisher()
    override fun getLayoutId(): Int = R.layout.activity_first_start

    override fun initData(savedInstanceState: Bundle?) {}

    /**
     * Only logs the current time, which can be compared with the timestamp logged in initView.
     */
    public override fun onWindowFocusChanged(hasFocus:Boolean) {
        super.onWindowFocusChanged(hasFocus)
        LogUtils.debugInfo("system_time=1="+System.currentTimeMillis().toString())
    }

    private fun requestPermissions() {
        unSubscribe()
        val permissions: MutableList<PermissionItem> = ArrayList()
        permissions.add(PermissionItem(Manifest.permission.CAMERA,  getString(R.string.hint_camera), R.drawable.ic_camera))
        permissions.add(PermissionItem(Manifest.permission.READ_PHONE_STATE,  "设备信息", R.drawable.ic_phone_state))
        permissions.add(PermissionItem(Manifest.permission.ACCESS_FINE_LOCATION,  getString(R.string.hint_location), R.drawable.ic_location))
        permissions.add(PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE,  getString(R.string.hint_storage), R.drawable.ic_write_external_storage))
        permissions.add(PermissionItem(Manifest.permission.RECORD_AUDIO,  "录音", R.drawable.ic_record_audio))
        // The user either finishes the flow, which continues navigation; denies a permission,
        // which opens the settings dialog and stops; or closes it, which ends the splash.
        HiPermission.create(this).apply {
            permissions(permissions)
            style(R.style.PermissionBlueStyle)
            checkMutiPermission(object : PermissionCallback {
                // This is the only route forward from the permission flow.
                override fun onFinish() {
                    navigateNext()
                }
                // Navigation does not continue here, and the dialog points at this app's details
                // screen in system settings.
                override fun onDeny(permission: String?,  needFore: Int) {
                    showPermissionSettingsDialog(this@FirstStartActivity,  Settings.ACTION_APPLICATION_DETAILS_SETTINGS,  "开启权限才能使用")
                }
                override fun onGuarantee(permission: String?,  position: Int) {}
                // Closing the permission prompt ends the splash without opening any other page.
                override fun onClose() {this@FirstStartActivity.finish()}
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        Glide.with(this).asGif().load(R.drawable.splash_icon).into(findViewById<View>(R.id.logoImage) as ImageView)
        LogUtils.debugInfo("system_time=savedInstanceState="+System.currentTimeMillis().toString())
        // The flag defaults to true, so a missing key counts as a first launch. It is written
        // false before asking, so later launches skip the permission flow even if this one is
        // abandoned.
        if (SpUtils.get("ufamily").getBoolean("is_first", true)) {
            SpUtils.get("ufamily").put("is_first", false)
            requestPermissions()
        } else navigateNext()
    }

    private fun navigateNext() {
        // The no-argument Handler posts to the looper of the thread that calls it, here the UI
        // thread from initView, so the routing runs 2500 ms later on that thread.
        Handler().postDelayed({
            if (TokenHelper.isLogin() && AccountStore.hasUserResult()) {
                // A negative lastCommunityId sends the user to the update page. arrivalCallback
                // then finishes the splash once that page arrives.
                if (AccountStore.getUserResult().lastCommunityId < 0) ARouter.getInstance().build("/community/activity/update").navigation(this@FirstStartActivity, arrivalCallback)
                else {
                    // 仅在 NORMAL 模式下进入主页，否则切回 NORMAL
                    if (AppUrls.environment == CallbackMode.NORMAL) {
                        // The main route gets no callback, so the splash is finished right after
                        // navigation is started.
                        ARouter.getInstance().build("/activity/main").navigation(this@FirstStartActivity)
                        finish()
                    } else AppUrls.environment = CallbackMode.NORMAL
                }
            } else ARouter.getInstance().build("/normal/activity/code/login").navigation(this@FirstStartActivity, arrivalCallback)
        },  2500)
    }

    /**
     * When request code 100 comes back, the whole permission request runs again, which re-checks
     * what the user changed.
     */
    override fun onActivityResult(requestCode:Int, resultCode:Int,  intent:Intent?) {
        super.onActivityResult(requestCode,  resultCode,  intent)
        if (requestCode == 100) requestPermissions()
    }

    /**
     * Only onArrival acts. If a route is lost, found or interrupted, the splash stays open.
     */
    private inner class ArrivalFinisher : NavigationCallback {
        override fun onLost(postcard:Postcard?) {
        }
        override fun onFound(postcard:Postcard?) {
        }
        override fun onInterrupt(postcard:Postcard?) {
        }
        override fun onArrival(postcard:Postcard) {
            this@FirstStartActivity.finish()
        }
    }
}
