/*
 * Shows a pull-to-refresh home feed with a community label, a device picker and actions on feed
 * items. DaggerHomeComponent injects the adapter, layout manager and item list, and initView wires
 * all listeners to them. A refresh or community change clears the item list and calls the
 * presenter, which answers through onTaskSuccess, onTaskErr and showMyDevices. Picking a community
 * uses request code 1001, handled in onActivityResult. Item clicks either navigate through ARouter
 * routes or change like and follow state on screen before calling the presenter.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.caldalia.android.mcas.di.component.AppComponent
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment
import com.caldalia.android.ufamily.contract.view.HomeView
import com.caldalia.android.ufamily.di.component.DaggerHomeComponent
import com.caldalia.android.ufamily.di.module.HomeModule
import com.caldalia.android.ufamily.mvp.http.entity.multi.HRecommendMultiItemEntity
import com.caldalia.android.ufamily.mvp.http.entity.request.CircleHomeRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.LikeRequest
import com.caldalia.android.ufamily.mvp.http.entity.result.CircleHomeResult
import com.caldalia.android.ufamily.mvp.http.entity.result.CircleHomeTestResult
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeBannerResult
import com.caldalia.android.ufamily.mvp.http.entity.result.MyDeviceListResult
import com.caldalia.android.ufamily.mvp.presenter.HomePresenter
import com.caldalia.android.ufamily.mvp.ui.activity.PickCommunityIdActivity
import com.caldalia.android.ufamily.mvp.ui.adapter.HRecommendAdapter
import com.caldalia.android.ufamily.mvp.ui.widget.home.CallDialog
import com.caldalia.android.ufamily.utils.UserStore
import com.qmuiteam.qmui.c.j_2
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_home.*

class HomeFragment : BaseMvpFragment<HomePresenter>(), HomeView, OnRefreshListener {

    // Feed adapter; initView attaches it to rv_home and registers the item-action listener on it.
    @Inject
    lateinit var mHomeAdapter: HRecommendAdapter

    @Inject
    lateinit var mLayoutManager: RecyclerView.LayoutManager

    // Injected item list; this class only clears it in place, on refresh and after a community
    // pick, and never reassigns it.
    @Inject
    lateinit var hRecommendMultiItemList: ArrayList<HRecommendMultiItemEntity>

    // Rebuilt on every showMyDevices call that receives all three lists.
    private var devicePickerView: CallDialog? = null
    private var communityName: String = ""

    // These three lists keep the last values from showMyDevices and are always passed together to
    // the picker.
    private var cdList: List<MyDeviceListResult.UnitListBean> = ArrayList()
    private var unitList: List<MyDeviceListResult.UnitListBean> = ArrayList()
    private var roomList: List<MyDeviceListResult.UnitListBean> = ArrayList()

    companion object {

        // Builds the fragment and passes pageVisible to setPageVisible before returning it.
        fun newInstance(pageVisible: Boolean): HomeFragment {
            val fragment = HomeFragment()
            fragment.setPageVisible(pageVisible)
            return fragment
        }
    }

    fun setPageVisible(pageVisible: Boolean) {
    }

    // requestHomeData resets this to 1 on every call, so each load asks for the first page.
    private var pageNum = 1

    // The lateinit fields are set only by this injection; reading them before it runs throws
    // UninitializedPropertyAccessException.
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerHomeComponent
            .builder()
            .appComponent(appComponent)
            .homeModule(HomeModule(this))
            .build()
            .inject(this)
    }

    override fun getLayoutId(): Int {
        j_2.a(activity)
        return R.layout.activity_home
    }

    override fun initView(savedInstanceState: Bundle?) {
        smart_refresh_home.setOnRefreshListener(this)
        smart_refresh_home.c(false)
        smart_refresh_home.f(true)
        rv_home.setLayoutManager(mLayoutManager)
        rv_home.setAdapter(mHomeAdapter)
        // the community id is read but not kept
        UserStore.getCommunityId()
        communityName = UserStore.getCommunityName()
        smart_refresh_home.a()
        btn_top.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                ns_view.fullScroll(View.FOCUS_UP)
            }
        })
        // The message icon uses the shared object listener, which posts an event instead of
        // navigating from here.
        iv_msg.setOnClickListener(NeighborMessageClickListener)
        tv_community.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Request code 1001 must match the check in onActivityResult; activity!! throws if
                // the fragment is detached.
                val intent = Intent(activity!!, PickCommunityIdActivity::class.java)
                startActivityForResult(intent, 1001)
            }
        })
        tv_community.setText(communityName)
        this.mHomeAdapter.setListener(object : HRecommendAdapter.CircleActionListener {
            override fun onHeaderClick() {
                // The device lists arrive later in showMyDevices.
                presenter?.loadMyDevices()
            }

            override fun onCircleClick(position: Int, item: CircleHomeResult) {
                // Only items with an empty or null video open the card detail; items with a video
                // do nothing on this path.
                if (TextUtils.isEmpty(item.getVideo())) {
                    ARouter.getInstance().build("/activity/social/circle")
                            .withString("FRAGMENT_KEY", "CIRCLE_CARD_DETAIL")
                            .withSerializable("FRAGMENT_KEY_CARD_BEAN", item)
                            .navigation()
                }
            }

            @SuppressLint("SetTextI18n")
            override fun onCircleChildClick(view: View, position: Int, items: List<CircleHomeResult>) {
                when (view.getId()) {
                    R.id.iv_play -> {
                        val newResult = CircleHomeTestResult()
                        newResult.setHomeResults(items)
                        // Sends the whole item list as JSON plus the tapped item's id as noteId.
                        ARouter.getInstance().build("/activity/recyclevideoplayer")
                                .withString("EXTRA_KEY_VIDEO_DATA", Gson().toJson(newResult))
                                .withInt("noteId", items.get(position).getId())
                                .withString("EXTRA_KEY_EDIT_MINE", "PERSON_HOME_PAGE_FRAGMENT")
                                .navigation(activity)
                    }
                    // When isNoteUserFlag is true, user id 0 is sent instead of the author's id.
                    R.id.iv_head -> if (!items.get(position).isNoteUserFlag()) {
                        ARouter.getInstance().build("/activity/social/circle")
                                .withString("FRAGMENT_KEY", "SOCIAL_CIRCLE_PERSON_PAGE_FRAGMENT")
                                .withInt("EXTRA_KEY_USER_ID", items.get(position).getUserId())
                                .navigation()
                    } else {
                        ARouter.getInstance().build("/activity/social/circle")
                                .withString("FRAGMENT_KEY", "SOCIAL_CIRCLE_PERSON_PAGE_FRAGMENT")
                                .withInt("EXTRA_KEY_USER_ID", 0)
                                .navigation()
                    }
                    R.id.tv_like -> {
                        val tvLike = view.findViewById<TextView>(R.id.tv_like)
                        // Toggles first, then adjusts the count by the new state: with text "5"
                        // and not selected, it becomes selected, shows "6" and calls likePost. A
                        // second tap shows "5" and calls unlikePost. Text that is not an integer
                        // makes toInt throw NumberFormatException.
                        tvLike.setSelected(!tvLike.isSelected())
                        val likeRequest = LikeRequest()
                        likeRequest.setNoteId(items.get(position).getId())
                        tvLike.setText((tvLike.getText().toString().toInt() + if (tvLike.isSelected()) 1 else -1).toString() + "")
                        if (tvLike.isSelected()) {
                            presenter!!.likePost(likeRequest)
                        } else {
                            presenter!!.unlikePost(likeRequest)
                        }
                    }
                    R.id.tvFollow -> {
                        val button = view.findViewById<QMUIRoundButton>(R.id.tvFollow)
                        // The button text and fansFlag change right after the presenter call,
                        // without waiting for its result. The flag stored on the item decides
                        // which call the next tap makes.
                        if (items.get(position).isFansFlag()) {
                            assert(presenter != null)
                            presenter!!.unfollowUser(items.get(position).getUserId())
                            button.setText(getString(R.string.social_circle_follow))
                            items.get(position).setFansFlag(false)
                        } else {
                            assert(presenter != null)
                            presenter!!.followUser(items.get(position).getUserId())
                            button.setText(getString(R.string.social_circle_followed))
                            items.get(position).setFansFlag(true)
                        }
                    }
                    else -> {
                    }
                }
            }


        })
    }

    override fun showResult(result: HomeResult) {

    }

    private fun requestHomeData() {
        // Each call builds a new request with type 0 and page 1.
        val request = CircleHomeRequest()
        request.setType(0)
        pageNum = 1
        request.setPageNum(pageNum)
        presenter.loadHomeData(true, request)
    }

    override fun getFragment(): Fragment {
        return this
    }

    override fun showLoading() {
        // The safe call skips the update when the synthetic view lookup returns null.
        qmui_empty_view?.setLoadingShowing(true)
    }

    override fun hideLoading() {
        qmui_empty_view?.a()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Checks the unit list, then the cd list, then the room list. The first null list shows its
    // own message and no dialog is built. If createPicker returns null, show is skipped.
    override fun showMyDevices(data: MyDeviceListResult) {
        if (data.getUnitList() != null) {
            if (data.getCdList() != null) {
                if (data.getRoomList() != null) {
                    this.unitList = data.getUnitList()
                    this.cdList = data.getCdList()
                    this.roomList = data.getRoomList()
                    this.devicePickerView = CallDialog(context)
                    if (devicePickerView != null) {
                        devicePickerView!!.createPicker(activity, this.cdList, this.unitList, this.roomList)?.show(R.layout.activity_home)
                    }
                } else {
                    showMessage("没有房屋信息")
                }
            } else {
                showMessage("没有门禁信息")
            }
        } else {
            showMessage("没有单元信息")
        }
    }

    override fun post(runnable: Runnable) {

    }

    override fun onTaskSuccess(type: Int) {
        super.onTaskSuccess(type)
        // Type 101 starts a fresh home load. Type 100 calls smart_refresh_home.d() here and also
        // in onTaskErr, so it runs on success and on failure.
        if (type == 101) {
            requestHomeData()
        } else if (type == 100) {
            smart_refresh_home.d()
        }
    }

    override fun onTaskErr(type: Int) {
        super.onTaskErr(type)
        if (type == 100) smart_refresh_home.d()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Clears the list before requesting page 1 again.
        hRecommendMultiItemList.clear()
        requestHomeData()
    }

    override fun showBanner(list: ArrayList<HomeBannerResult>) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on RESULT_OK with code 1001 and non-null extras.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                if (data != null && data.getExtras() != null) {
                    // Bundle.getInt returns 0 when the id key is absent, while the name!! below
                    // throws when the name key is absent.
                    val mCommunityId = data.getExtras()!!.getInt("EXTRA_KEY_COMMUNITY_ID")
                    val mCommunityName = data.getExtras()!!.getString("EXTRA_KEY_COMMUNITY_NAME")
                    tv_community.setText(mCommunityName)
                    // The list is cleared before enterCommunity, so old entries are gone before
                    // the new community's data arrives.
                    hRecommendMultiItemList.clear();
                    this.presenter?.enterCommunity(mCommunityId, mCommunityName!!)
                }
            }
        }
    }

}
