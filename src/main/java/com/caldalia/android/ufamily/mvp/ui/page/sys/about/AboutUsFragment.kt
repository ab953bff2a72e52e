/*
 * Fills the about page with its title, the app version text and a link that opens the user
 * agreement through the web route. recordClick records taps on the version text in a six-slot
 * sliding window of uptime stamps, and clears the window when six taps fall within 1200 ms.
 */
package com.caldalia.android.ufamily.mvp.ui.page.sys.about

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.app.base.review.BaseFragment
import com.qmuiteam.qmui.widget.QMUITopBar

class AboutUsFragment : BaseFragment() {
    /**
     * Holds the uptime of the last six taps, oldest at index 0, newest at the end.
     */
    private var clickTimes = LongArray(6)

    private fun recordClick() {
        // Shifts every stamp one slot left and drops the oldest, which frees the last slot.
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.size - 1);
        clickTimes[clickTimes.size - 1] = SystemClock.uptimeMillis();
        // For example, with taps at 1000, 1200, 1400, 1600, 1800 and 2000 ms, index 0 holds 1000
        // and 1000 >= 2000 - 1200, so the window is reset to zeros.
        if (clickTimes[0] >= (SystemClock.uptimeMillis() - 1200)) {
            clickTimes = LongArray(6)
        }
    }

    override fun post(runnable: Runnable?) {
    }

    override fun initView() {
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_about_us
    }

    override fun initData(savedInstanceState: Bundle?) {
        activity?.findViewById<QMUITopBar>(R.id.top_Bar)?.setTitle(getString(R.string.title_about_us))
        activity?.findViewById<LinearLayout>(R.id.treaty_detail)?.setOnClickListener(TreatyClickListener)
        // Shows the installed version name, which AppUtils reads from the package info.
        requireView().findViewById<TextView>(R.id.tv_version)!!.text = String.format("当前版本:%s", AppUtils.getAppVersionName())
        requireView().findViewById<TextView>(R.id.tv_version_l)!!.setText("2103222201")
        requireView().findViewById<TextView>(R.id.tv_version)!!.setOnClickListener {
            recordClick()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A stateless singleton, so one instance serves every click.
     */
    internal object TreatyClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ARouter.getInstance().build("/activity/web").withString("EXTRA_KEY_WEB_URL", "http://www.vendor.example/treaty/privacy/privacy.html").withString("EXTRA_KEY_WEB_TITLE", "用户协议").navigation()
        }
    }
}
