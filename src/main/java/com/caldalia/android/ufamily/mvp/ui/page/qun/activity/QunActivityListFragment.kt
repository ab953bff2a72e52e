/*
 * Shows a group's activities as a paged list with pull-to-refresh and load-more, and lets the user
 * join an activity from its row. The refresh and load-more listeners set pageIndex and a mode
 * flag, then loadMoreInfo runs loadDataSuspend, which asks the view model for that page. The page
 * comes back through the viewModel.activities LiveData, and initObserver reads the loadingMore and
 * refreshing flags to decide whether to append or replace rows and which footer to finish. Join
 * taps go through joinActivity and the view model's callback, while convert marks a row as joined
 * when the current user is in its participant list. viewModel is lateinit, so initData must run
 * before initObserver or loadDataSuspend use it.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.activity

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.button.MaterialButton
import com.caldalia.android.mcas.utils.LogUtils
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.common.EventType
import com.caldalia.android.ufamily.mvp.base.XLBaseFragment
import com.caldalia.android.ufamily.mvp.xl.ui.ImageOffsetDecoration
import com.caldalia.android.ufamily.mvp.helper.UserHelper
import com.caldalia.android.ufamily.mvp.http.entity.event.QunActivity
import com.caldalia.android.ufamily.mvp.http.entity.qun.QunInfo
import com.caldalia.android.ufamily.mvp.http.entity.qun.UserBasicInfo
import com.caldalia.android.ufamily.mvp.ui.page.qun.activity.viewModels.QunActivityListViewModel
import com.caldalia.android.ufamily.utils.VoicePlayer
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import com.caldalia.android.ufamily.mvp.ui.widget.RefreshLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class QunActivityListFragment : XLBaseFragment() {

    /**
     * Set by loadMoreInfo before each request and cleared by the observer on the next non-null
     * page. True means the page is appended; false means it replaces the list.
     */
    private var loadingMore: Boolean = false
    /**
     * Set only by the refresh listener. The observer clears it, so the completion sound plays once
     * per pull.
     */
    private var refreshing: Boolean = false
    private lateinit var viewModel: QunActivityListViewModel

    /**
     * The cast to the non-null QunInfo throws on first access if the argument is absent.
     */
    private val qunInfo: QunInfo by lazy {
        arguments?.getSerializable("qun_info_data") as QunInfo
    }
    /**
     * Pages are counted from 1. A refresh resets this to 1, and each load-more increments it
     * before the request, so two load-mores after a refresh ask for pages 2 and 3.
     */
    private var pageIndex: Int = 1

    private val isAdmin by lazy {
        // The !! throws only when the fragment has no arguments. A missing key gives false, so
        // that user gets the plain app bar.
        arguments?.getBoolean("isAdmin")!!
    }

    // The views of fragment_qun_activity (they were kotlinx.android.synthetic properties, whose
    // compiler plugin does not run here).
    private val recyclerView by lazy {
        findView(R.id.qun_activity_list_recycler) as RecyclerView
    }

    private val activityAdapter by lazy {
        QunActivityAdapter()
    }


    private val refreshLayout by lazy { findView(R.id.qun_activity_refreshLayout) as RefreshLayout }

    /**
     * Admins get a right-hand action that opens the publish screen with the same qunInfo argument.
     * Other users get a title-only bar.
     */
    override fun initView() {
        recyclerView.adapter = activityAdapter
        activityAdapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        if (isAdmin) {
            if (isAttached()) {
                initAppBarWithRight("群活动", "发布") {
                    findNavController().navigate(R.id.action_publish_activity, bundleOf("qun_info_data" to qunInfo))
                }
            }
        } else {
            initAppBar("群活动")
        }
    }


    override fun initData() {
        viewModel = ViewModelProvider(this).get(QunActivityListViewModel::class.java)
    }

    override suspend fun loadDataSuspend() {
        // The page is not returned here. It reaches the list only through viewModel.activities,
        // and groupId!! throws if the group has no id.
        viewModel.loadActivityPage(qunInfo.groupId!!, pageIndex)
    }

    private fun loadMoreInfo(isLoadMore: Boolean) {
        // The flag is set before the launch so that it is already in place when the observer
        // receives this page.
        this@QunActivityListFragment.loadingMore = isLoadMore
        GlobalScope.launch { loadDataSuspend() }
    }

    override fun initObserver() {
        viewModel.activities.observe(this, Observer<List<QunActivity>?> {
            // A null emission is ignored and leaves both flags as they were, so the next page is
            // still handled in the same mode.
            if (it == null) return@Observer
            // In load-more mode an empty page clears the flag and finishes the footer without
            // adding rows.
            if (loadingMore) {
                loadingMore = false
                if (it.isNullOrEmpty()) {
                    refreshLayout.finishLoadMore(true)
                    return@Observer
                }
                activityAdapter.addData(it)
                refreshLayout.finishLoadMore(true)
            } else {
                if (refreshing) {
                    refreshing = false
                    VoicePlayer.getInstance(context).playSound(EventType.SHUAN_XIN_WAN_CHENG)
                }
                // In refresh mode an empty page leaves the existing rows on screen, but the
                // refresh header is still finished.
                if (!it.isNullOrEmpty()) {
                    activityAdapter.setList(it)
                }
                refreshLayout.finishRefresh(true)
            }
        })
    }


    override fun initListener() {
        // Only views with these ids reach the child-click listener below.
        activityAdapter.addChildClickViewIds(R.id.join_activity_btn, R.id.qun_activity_list_item_opt)
        activityAdapter.setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val activity = adapter.getItem(position) as QunActivity
            when (view.id) {
                R.id.qun_activity_list_item_opt -> {
                    findNavController().navigate(R.id.action_activity_operation, bundleOf("qun_activity" to activity))
                }
                R.id.join_activity_btn -> {
                    val materialButton = view as MaterialButton
                    // The button's alpha doubles as the joined marker: 0.6 is set after a
                    // successful join and in convert, so a second tap only shows a toast.
                    if (materialButton.alpha == 0.6f) {
                        ToastUtils.showLong("活动已参加")
                    } else {
                        joinActivity(activity.id, materialButton)
                    }
                }
            }
        }
        refreshLayout.setOnRefreshListener { _ ->
            VoicePlayer.getInstance(context).playSound(EventType.XIA_LA)
            // Refresh restarts paging at the first page; each load-more then increments from it.
            pageIndex = 1
            this@QunActivityListFragment.refreshing = true
            loadMoreInfo(false)
        }
        refreshLayout.setOnLoadMoreListener {
            pageIndex++
            loadMoreInfo(true)
        }
    }

    /**
     * The tapped button is captured in the callback, so a successful join updates that exact view
     * without rebinding the row.
     */
    private fun joinActivity(activityId: Int, materialButton: MaterialButton) {
        GlobalScope.launch { viewModel.fetchActivity(activityId) { status ->
            // The answer comes after the launching coroutine has finished, so it is handled in a
            // coroutine of its own.
            GlobalScope.launch(Dispatchers.Main) {
                // Only status 0 is a join: it shows the toast and locks the button as joined.
                if (status.status == 0) {
                    ToastUtils.showLong("参加成功")
                    materialButton.text = "成功参加"
                    materialButton.isCheckable = false
                    // This is the same alpha that the click listener tests and that convert sets
                    // for joined rows.
                    materialButton.alpha = 0.6f
                }
            }
        } }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_qun_activity
    }

    /**
     * An inner class, so convert can pass the fragment to Glide and image loads follow its
     * lifecycle.
     */
    inner class QunActivityAdapter : BaseQuickAdapter<QunActivity, BaseViewHolder>(R.layout.fragment_qun_activity_item, null) {
        override fun convert(helper: BaseViewHolder, item: QunActivity) {
            val headBitmap = helper.getView<QMUIRadiusImageView2>(R.id.qun_activity_list_item_headimg)
            Glide.with(this@QunActivityListFragment).load(item.publishHeadimg).into(headBitmap)
            helper.setText(R.id.qun_activity_list_item_name, item.publishName)
            helper.setText(R.id.qun_activity_list_item_end_time, item.activityStartTime)
            helper.setText(R.id.qun_activity_list_item_title_tv, item.content)
            helper.setText(R.id.qun_activity_list_item_date, item.activityStartTime)
            helper.setText(R.id.qun_activity_list_item_enddate, item.activityEndTime)
            helper.setText(R.id.qun_activity_list_item_address, item.activityAddress)
            helper.setText(R.id.qun_activity_list_item_limit, item.enrollQuota.toString())
            helper.setText(R.id.qun_activity_list_item_cost, item.enrollFee.toString())
            helper.setText(R.id.qun_activity_list_item_contact, item.contactNumber.toString())
            helper.setText(R.id.qun_activity_list_item_join_count, item.joinNum.toString() + "人已参加")
            helper.setText(R.id.qun_activity_list_item_notice, item.contacts)

            //设置参加按钮状态
            var flag = false
            // The current user counts as joined when any participant's userId equals the user's id
            // converted to Int. A null user id never matches.
            val userInfo = UserHelper.getUserResult()
            LogUtils.debugInfo("userInfoList=Id=" + userInfo.id)
            for (userBasicInfo in item.userInfoList) {
                LogUtils.debugInfo("userInfoList=Id=" + userBasicInfo.userId)
                if (userBasicInfo.userId == userInfo.id?.toInt()) flag = true
            }
            val button = helper.getView<MaterialButton>(R.id.join_activity_btn)
            // The first bind of a view stores the layout's original label in the tag. A recycled
            // view that last showed the joined label can then get the original text back for a row
            // the user has not joined.
            if (button.tag == null) button.tag = button.text
            if (flag) {
                button.text = "活动已参加"
                button.alpha = 0.6f
            } else {
                button.text = button.tag as CharSequence
                button.alpha = 1f
            }
            val itemRecycler = helper.getView<RecyclerView>(R.id.qun_activity_list_item_join_wall)
            // A new participant adapter is built on every bind from a copy of userInfoList, so the
            // avatar strip always matches the bound activity.
            itemRecycler.adapter = object : BaseQuickAdapter<UserBasicInfo, BaseViewHolder>(R.layout.fragment_qun_activity_head_item, item.userInfoList.toMutableList()) {
                override fun convert(helper: BaseViewHolder, item: UserBasicInfo) {
                    val attendHead = helper.getView<QMUIRadiusImageView2>(R.id.qun_activity_list_item_attend_headimg)

                    Glide.with(context).load(item.headImg).into(attendHead)
                }
            }
            // A recycled RecyclerView keeps its decorations, so the offset is added only once.
            // Adding it on every bind would stack the spacing.
            if (itemRecycler.itemDecorationCount == 0) {
                itemRecycler.addItemDecoration(ImageOffsetDecoration())
            }
        }
    }
}
