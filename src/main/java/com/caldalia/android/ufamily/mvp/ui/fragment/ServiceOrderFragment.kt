/*
 * Shows service orders in four tabs, each a ServiceOrderListFragment built for one order status
 * code (3, 4, 5, then 0). A caller picks the starting status through newInstance, which stores it
 * before the fragment is set up. initData then builds the tabs and the pager and jumps to the tab
 * holding that status.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.caldalia.android.mcas.di.component.AppComponent
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.dagger.component.MineComponent
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment
import com.caldalia.android.ufamily.core.contract.MineView
import com.caldalia.android.ufamily.di.module.MineModule
import com.caldalia.android.ufamily.mvp.http.entity.helper.FragmentBean
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderListResult
import com.caldalia.android.ufamily.mvp.presenter.MinePresenter
import com.caldalia.android.ufamily.mvp.ui.adapter.TabFragmentPagerAdapter
import kotlinx.android.synthetic.main.fragment_service_order.*

class ServiceOrderFragment : BaseMvpFragment<MinePresenter>(), MineView {


    // Holds an order status code, not a tab position; the default 0 opens the last tab.
    private var pageIndex = 0
    // Each += builds a new list, and the order of appends sets the tab positions 0 to 3.
    private var fragments: List<FragmentBean> = ArrayList()

    private fun setupTabs() {

        fragments += FragmentBean(ServiceOrderListFragment.newInstance(3), getString(R.string.wait_receiving), 3)

        fragments += FragmentBean(ServiceOrderListFragment.newInstance(4), getString(R.string.wait_use_car), 4)

        fragments += FragmentBean(ServiceOrderListFragment.newInstance(5), getString(R.string.wait_comment), 5)

        fragments += FragmentBean(ServiceOrderListFragment.newInstance(0), getString(R.string.complete), 0)


        tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView = null

            }

            // A fresh view is inflated on each selection, and onTabUnselected clears it, so only
            // the selected tab uses tab_item_layout.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tvView = LayoutInflater.from(context).inflate(R.layout.tab_item_layout, null)
                val title_tv = tvView.findViewById<TextView>(R.id.title_tv)
                title_tv.text = tab?.text
                tab?.customView = tvView
            }


        })

        tab.setupWithViewPager(view_pager_service_order_container)
        // The adapter serves the pages in the same order as fragments.
        val adapter = TabFragmentPagerAdapter(childFragmentManager, fragments)
        view_pager_service_order_container.adapter = adapter

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_service_order
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Runs first so the pager has its adapter before setCurrentItem below.
        setupTabs()
        // Map the requested order status to its tab position
        when (pageIndex) {
            // Example: status 0 maps to position 3 because "complete" was appended last; a status
            // with no case leaves the pager on its current page.
            0 -> view_pager_service_order_container.setCurrentItem(3, false)

            3 -> view_pager_service_order_container.setCurrentItem(0, false)
            4 -> view_pager_service_order_container.setCurrentItem(1, false)
            5 -> view_pager_service_order_container.setCurrentItem(2, false)
        }

    }

    // Has effect only if called before initData, as newInstance does.
    fun setPageIndex(pageIndex: Int) {
        this.pageIndex = pageIndex
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Injects the presenter, binding this fragment as the view through MineModule.
        MineComponent.builder().appComponent(appComponent).mineModule(MineModule(this)).build().inject(this)
    }

    override fun post(runnable: Runnable?) {

    }

    override fun showOrderList(result: List<OrderListResult>) {
    }

    override fun hideLoading() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun newInstance(pageIndex: Int) = ServiceOrderFragment().apply {
            setPageIndex(pageIndex)
        }
    }
}
