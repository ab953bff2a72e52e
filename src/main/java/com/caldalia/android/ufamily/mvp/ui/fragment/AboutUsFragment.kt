/*
 * Shows the about-us screen. It sets the top bar title and opens a web page through an ARouter
 * route when the privacy row is tapped. It also fills the two version labels. Taps on the version
 * label go into a six-slot buffer of tap times, which is cleared once six taps land within 1200
 * ms.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment

import android.os.Bundle
import android.os.SystemClock
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.caldalia.android.mcas.di.component.AppComponent
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.app.base.BaseSwipeBackFragment
import com.caldalia.android.ufamily.contract.view.MineView
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderListResult
import com.caldalia.android.ufamily.mvp.presenter.MinePresenter
import com.qmuiteam.qmui.widget.QMUITopBar

class AboutUsFragment : BaseSwipeBackFragment<MinePresenter>(),
    MineView {
    override fun getLayoutId(): Int {
        return R.layout.fragment_about_us
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
    }

    /**
     * Uptime milliseconds of the most recent taps, with the oldest at index 0 and the newest at
     * index 5; zero slots hold no tap.
     */
    private var clickTimes = LongArray(6)

    override fun showLoading() {}

    override fun post(runnable: Runnable) {}


    override fun initView(savedInstanceState: Bundle?) {
        // The top bar and privacy row are looked up in the host activity's views, so a missing
        // view just skips its setup.
        activity?.findViewById<QMUITopBar>(R.id.topBar)?.apply {
            this.setTitle(getString(R.string.about_us))
        }
        activity?.findViewById<LinearLayout?>(R.id.ll_privacy)?.setOnClickListener {
            ARouter.getInstance().build("/activity/web")
                .withString("EXTRA_KEY_WEB_URL", "http://www.app.example/treaty/privacy/privacy.html")
                .withString("EXTRA_KEY_WEB_TITLE", "用户协议").navigation()
        }
        // requireView throws if called before the fragment's view exists.
        requireView().findViewById<TextView>(R.id.tv_version).text =
            String.format("当前版本:%s", AppUtils.getAppVersionName())
        requireView().findViewById<TextView>(R.id.tv_version_l).text =
            "2003231758"
        requireView().findViewById<TextView>(R.id.tv_version).setOnClickListener {
            recordClick()
        }
    }


    override fun showOrders(orders: List<OrderListResult>) {

    }

    // Keeps the times of the last six clicks; starts over once six clicks fall within 1.2 seconds
    private fun recordClick() {
        // Shifts each time one slot left, dropping the oldest, to free the last slot.
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.size - 1)
        clickTimes[clickTimes.size - 1] = SystemClock.uptimeMillis()

        // Example: taps at 1000, 1200 … 2000 give an oldest of 1000, which is at least 2000 - 1200
        // = 800, so the buffer is reset.
        if (clickTimes[0] >= SystemClock.uptimeMillis() - 1200) {
            clickTimes = LongArray(6)
        }

    }



    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {

        fun create(): AboutUsFragment {
            return AboutUsFragment()
        }
    }
}
