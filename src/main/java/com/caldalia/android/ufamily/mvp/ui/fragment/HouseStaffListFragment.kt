/*
 * Shows one service's staff in a RecyclerView. newInstance stores the request in the arguments,
 * and setupFragmentComponent injects the presenter with this fragment as its view. initView
 * attaches an empty adapter and initData starts the first load. The presenter answers through
 * showStaffList, which replaces the adapter's rows. applyRequest starts a later load the same way
 * with a StoreStaffRequest.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldalia.android.mcas.di.component.AppComponent
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment
import com.caldalia.android.ufamily.core.contract.HouseKeepListView
import com.caldalia.android.ufamily.dagger.component.DaggerHouseKeepFragmentComponent
import com.caldalia.android.ufamily.di.module.HouseKeepListModule
import com.caldalia.android.ufamily.mvp.http.entity.request.StoreListRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.StoreStaffRequest
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeServiceEntity
import com.caldalia.android.ufamily.mvp.http.entity.result.StaffListResult
import com.caldalia.android.ufamily.mvp.presenter.HouseKeepPresenter
import com.caldalia.android.ufamily.mvp.ui.adapter.SelectStaffListAdapter

/**
 * One home service's page of HouseKeepListFragment: the service's staff (loaded by its store-list
 * request), re-sorted when the list screen applies a sort request.
 */
class HouseStaffListFragment : BaseMvpFragment<HouseKeepPresenter>(), HouseKeepListView {
    /**
     * Read from the arguments on every access; with no arguments or no stored request, a new
     * default StoreListRequest is used.
     */
    private val request get() = arguments?.getSerializable("request") as StoreListRequest? ?: StoreListRequest()
    private val type get() = arguments?.getInt("type") ?: 0
    private lateinit var staffAdapter: SelectStaffListAdapter

    /**
     * Looked up on each access, and requireView throws if the fragment has no view, so this is
     * only usable while the view exists.
     */
    private val rv_house_staff_list: RecyclerView
        get() = requireView().findViewById(R.id.rv_house_staff_list)!!

    override fun getLayoutId(): Int {
        return R.layout.fragment_house_staff_list
    }

    /**
     * Builds the component with a module wrapping this fragment as the HouseKeepListView, then
     * injects the presenter into it.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerHouseKeepFragmentComponent.builder()
            .appComponent(appComponent)
            .houseKeepListModule(HouseKeepListModule(this))
            .build()
            .inject(this)
    }

    override fun initView() {
        staffAdapter = SelectStaffListAdapter(R.layout.item_house_staff, ArrayList(), requireContext())
        rv_house_staff_list.layoutManager = LinearLayoutManager(requireContext())
        rv_house_staff_list.adapter = staffAdapter
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A null presenter skips the load silently, and the list stays empty.
        presenter?.loadStoreStaffList(request)
    }

    /**
     * Loads the staff again in the sort the request asks for.
     */
    fun applyRequest(request: StoreStaffRequest) {
        // The result comes back through showStaffList, like the first load.
        presenter?.loadStaffList(request)
    }

    override fun showStaffList(result: List<StaffListResult>) {
        // setList swaps in the new list, so each load replaces earlier rows rather than appending
        // to them.
        staffAdapter.setList(result)
    }

    override fun showHomeServices(result: List<HomeServiceEntity>) {
    }

    override fun post(runnable: Runnable?) {
    }

    companion object {
        /**
         * type is stored alongside the request; the type getter falls back to 0 when the arguments
         * are absent.
         */
        fun newInstance(request: StoreListRequest, type: Int): HouseStaffListFragment {
            val fragment = HouseStaffListFragment()
            // Kept in the arguments, so a fragment that the system recreates loads the same list.
            fragment.arguments = Bundle().apply {
                putSerializable("request", request)
                putInt("type", type)
            }
            return fragment
        }
    }
}
