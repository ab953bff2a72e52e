/*
 * Shows housekeeping staff lists for several service categories, one swipeable tab page per
 * category in barList. initData reads the category list and the wanted category id from the
 * arguments, then builds the top bar, the tabs and the sort listener in that order. The tab setup
 * reads the list, and the sort listener reads the pages built from it. Every sort choice edits one
 * shared StoreStaffRequest and hands it to the page on screen. showHomeServices replaces the
 * category list in place.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.RadioGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.caldalia.android.mcas.di.component.AppComponent
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.dagger.component.DaggerHouseKeepFragmentComponent
import com.caldalia.android.ufamily.app.base.BaseSwipeBackFragment
import com.caldalia.android.ufamily.core.contract.HouseKeepListView
import com.caldalia.android.ufamily.di.module.HouseKeepListModule
import com.caldalia.android.ufamily.mvp.http.entity.helper.FragmentBean
import com.caldalia.android.ufamily.mvp.http.entity.request.StoreListRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.StoreStaffRequest
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeServiceEntity
import com.caldalia.android.ufamily.mvp.http.entity.result.StaffListResult
import com.caldalia.android.ufamily.mvp.presenter.HouseKeepPresenter
import com.caldalia.android.ufamily.mvp.ui.adapter.TabFragmentPagerAdapter
import com.qmuiteam.qmui.widget.QMUITopBar
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class HouseKeepListFragment : BaseSwipeBackFragment<HouseKeepPresenter>(), HouseKeepListView {
    /**
     * Reassigned with plus on each category, so page positions follow barList order;
     * applyRequestToCurrentFragment relies on that to map the pager position to its fragment.
     */
    private var fragmentList: List<FragmentBean> = ArrayList()
    /**
     * Compared as text against each category id's toString(), so "3" matches an id of 3.
     */
    var itemIndex = "1"
    private var barList = ArrayList<HomeServiceEntity>()
    private lateinit var indicatorNavigator: CommonNavigator
    private lateinit var homeViewPagerAdapter: TabFragmentPagerAdapter
    /**
     * One instance is shared by every sort choice and every page; each choice leaves exactly one
     * of its four flags true.
     */
    private var staffRequest = StoreStaffRequest()

    /**
     * These getters look the view up on every access, and requireView throws if they are used
     * before the view exists or after it is destroyed.
     */
    private val qtb_house_keeping_staff_list: QMUITopBar
        get() = requireView().findViewById(R.id.qtb_house_keeping_staff_list)!!
    private val tab: TabLayout
        get() = requireView().findViewById(R.id.tab)!!
    private val view_pager_house_keeping_list_container: ViewPager
        get() = requireView().findViewById(R.id.view_pager_house_keeping_list_container)!!
    private val rg_choice_sort_type: RadioGroup
        get() = requireView().findViewById(R.id.rg_choice_sort_type)!!

    /**
     * Presses back on the host activity, while the top bar's own back button finishes the activity
     * outright.
     */
    override fun killMyself() {
        activity?.onBackPressed()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_house_keep_list
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the Dagger component with this fragment passed as the view to the module, then
        // injects the presenter before use.
        DaggerHouseKeepFragmentComponent.builder()
            .appComponent(appComponent)
            .houseKeepListModule(HouseKeepListModule(this))
            .build()
            .inject(this)
    }

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Both reads throw if the argument is absent, so the fragment must be created through
        // newInstance.
        itemIndex = requireArguments().getString("itemIndex")!!
        @Suppress("UNCHECKED_CAST")
        barList = requireArguments().getSerializable("barList") as ArrayList<HomeServiceEntity>
        initTopBar()
        setupTabs()
        setupSortListener()
    }

    override fun showStaffList(result: List<StaffListResult>) {
    }

    override fun showHomeServices(result: List<HomeServiceEntity>) {
        barList.clear()
        barList.addAll(result)
        // The check skips the refresh when the navigator was never assigned, instead of throwing
        // on the lateinit read.
        if (::indicatorNavigator.isInitialized) {
            indicatorNavigator.adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun post(runnable: Runnable?) {

    }

    private fun initTopBar() {
        qtb_house_keeping_staff_list.addLeftBackImageButton().setOnClickListener {
            activity?.finish()
        }
        qtb_house_keeping_staff_list.setTitle(getString(R.string.selected_staff_title))
    }

    private fun setupTabs() {
        // For each category, builds a staff list page for its id with the category's dicValue as
        // the tab title.
        barList.forEach {
            val request = StoreListRequest(0, it.id)
            fragmentList = fragmentList.plus(
                FragmentBean(
                    HouseStaffListFragment.newInstance(
                        request,
                        1
                    ), it.dicValue
                )
            )
        }
        // The selected tab gets a freshly inflated text view showing its title; clearing it on
        // unselect brings back the default tab look.
        tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            @SuppressLint("InflateParams")
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val customView = LayoutInflater.from(context).inflate(R.layout.layout_toptab_custom_text,null)
                val title = customView.findViewById<TextView>(R.id.tv_toptab_title)!!
                title.text = tab?.text
                tab?.customView = customView
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView = null
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // TabLayout fills its tabs from the pager adapter's page titles once the adapter is
        // attached on the next lines.
        tab.setupWithViewPager(view_pager_house_keeping_list_container)
        homeViewPagerAdapter = TabFragmentPagerAdapter(childFragmentManager,fragmentList)
        view_pager_house_keeping_list_container.adapter = homeViewPagerAdapter
        // Open the page whose service id matches itemIndex
        for ((index, homeServiceEntity) in barList.withIndex()) {
            if (itemIndex == homeServiceEntity.id.toString()) {
                // With ids [1, 3, 5] and itemIndex "3", this opens page 1 without animation; with
                // no match the pager stays on page 0.
                view_pager_house_keeping_list_container.setCurrentItem(index,false)
                break
            }
        }
    }

    private fun setupSortListener() {
        // sortType is the id of the checked radio button; an id outside these four leaves the
        // flags as they were, but the request is still applied.
        rg_choice_sort_type.setOnCheckedChangeListener { _, sortType ->
            when (sortType) {
                R.id.rb_choice_sort_type_price -> {
                    staffRequest.apply {
                        servicePrice = true
                        serviceHome = false
                        workStartTime = false
                        score = false
                    }
                }
                R.id.rb_choice_sort_type_start_work_time -> {
                    staffRequest.apply {
                        servicePrice = false
                        serviceHome = false
                        workStartTime = true
                        score = false
                    }
                }
                R.id.rb_choice_sort_type_score -> {
                    staffRequest.apply {
                        score=true
                        servicePrice = false
                        serviceHome = false
                        workStartTime = false
                    }

                }
                R.id.rb_choice_sort_type_service_home -> {
                    staffRequest.apply {
                        serviceHome = true
                        servicePrice = false
                        workStartTime = false
                        score = false
                    }
                }
            }

            // Only the page on screen gets the new sort; other pages are not updated here.
            applyRequestToCurrentFragment()
        }
    }

    private fun applyRequestToCurrentFragment() {
        // The position indexes fragmentList directly, because the adapter was built from that same
        // list.
        val pos = view_pager_house_keeping_list_container.currentItem
        val fragment = fragmentList[pos].fragment
        // Pages of any other type are skipped, and the smart cast allows applyRequest to be
        // called.
        if (fragment is HouseStaffListFragment) {
            fragment.applyRequest(staffRequest)
        }
    }

    companion object {
        /**
         * itemIndex selects the opening page by category id, and barList gives one tab per entry.
         */
        fun newInstance(itemIndex: String, barList: ArrayList<HomeServiceEntity>): HouseKeepListFragment {
            val fragment = HouseKeepListFragment()
            // Both go into the arguments, so a fragment that the system recreates still has them.
            // Until then the list is the caller's own, not a copy: clearing it in
            // showHomeServices also empties the caller's list.
            fragment.arguments = Bundle().apply {
                putString("itemIndex", itemIndex)
                putSerializable("barList", barList)
            }
            return fragment
        }
    }
}
