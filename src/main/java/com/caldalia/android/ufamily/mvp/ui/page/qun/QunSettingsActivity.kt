/*
 * Hosts the group-management navigation graph and controls its back button. initView sets the app
 * bar, makes the album page the graph's start destination and blocks back for 1200 ms. initData
 * reads the group from the intent and, when nav_action is present, jumps straight to one sub-page.
 * Two companion flags, shared by every instance, steer onBackPressed: finishPend makes the next
 * back close the activity, and backAllowed lets back pop the graph.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun

import android.content.Intent
import android.os.Handler
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.blankj.utilcode.util.ToastUtils
import com.caldalia.android.mcas.utils.LogUtils
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.mvp.http.entity.qun.QunInfo
import com.caldalia.android.ufamily.mvp.base.XLBaseActivity

class QunSettingsActivity : XLBaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_qun_settings

    companion object {
        /**
         * Static for the process, so a value set by one instance is still seen by the next one.
         */
        private var backAllowed = false
        private var finishPend = false
        fun setBackAllowed(b: Boolean) {
            backAllowed = b
        }
    }

    private val navController: NavController by lazy {
        findNavController(R.id.mainNavigation)
    }

    override fun initView() {
        setActivity(this)

        this@QunSettingsActivity.setupAppBar("群管理")
        navController.currentDestination?.parent?.startDestination = R.id.qunAlbumFragment

        setBackAllowed(false)
        // A back press 500 ms after this shows the toast, while one at 1300 ms pops normally.
        Handler().postDelayed({ setBackAllowed(true) }, 1200L)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        LogUtils.debugInfo("onActivityResult=$resultCode")

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Checked before backAllowed, so a pending finish closes the activity even inside the 1200
        // ms window.
        if (finishPend) {
            finishPend = false
            this.finish()
            return
        }
        if (backAllowed)
            super.onBackPressed()
        else
            ToastUtils.showLong("不要过于频繁操作咯")
    }

    /**Opens the page named by action_name when started with nav_action*/
    override fun initData() {
        // The intent must carry a QunInfo under this key, because the cast does not accept null.
        val data = intent.getSerializableExtra("qun_info_data") as QunInfo
        val bundle = bundleOf("qun_info_data" to data, "isAdmin" to false)
        if (intent.getStringExtra("nav_action") != null) {
            when (intent.getStringExtra("action_name")) {
                "action_announcement" -> navController.navigate(R.id.qunAnnouncementFragment, bundle)
                "action_activity" -> navController.navigate(R.id.qunActivityFragment, bundle)
                "action_vote" -> navController.navigate(R.id.squareVoteActivity, bundle)
                "action_album" -> navController.navigate(R.id.qunAlbumFragment, bundle)
            }
            // Set even when action_name matches none of the four names, so the first back then
            // closes the activity.
            finishPend = true
            intent.removeExtra("nav_action")
        }
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            // No destination-specific handling
        }
    }

}
