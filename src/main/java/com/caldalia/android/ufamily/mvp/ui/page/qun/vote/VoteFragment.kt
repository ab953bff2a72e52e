/*
 * Shows a group's votes as a paged list with pull-to-refresh and load-more, using the group info
 * and admin flag taken from the fragment arguments. The refresh and load-more listeners set the
 * page number and the two mode flags, then ask VoteViewModel for that page through
 * loadDataSuspend. The observer on viewModel.votes reads those same flags to decide whether to
 * append or replace the rows and which finish call the refresh layout gets. Each row is drawn in
 * one of three states (ended, already voted by the current user, or open), and the open state
 * builds nested adapters for the options and the voter avatars. viewModel is lateinit, so initData
 * must have run before initObserver or loadDataSuspend use it.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.vote

import android.os.Build
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldalia.android.mcas.utils.LogUtils
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.app.MyApplication
import com.caldalia.android.ufamily.common.EventType
import com.caldalia.android.ufamily.mvp.http.entity.qun.QunInfo
import com.caldalia.android.ufamily.mvp.http.entity.qun.UserBasicInfo
import com.caldalia.android.ufamily.mvp.ui.widget.RefreshLayout
import com.caldalia.android.ufamily.mvp.base.XLBaseFragment
import com.caldalia.android.ufamily.mvp.xl.ui.ImageOffsetDecoration
import com.caldalia.android.ufamily.utils.VoicePlayer
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VoteFragment : XLBaseFragment() {
    /**
     * requireView throws if the fragment has no view yet, so these lazy lookups must first be read
     * after the layout is created.
     */
    private val voteRecyclerView by lazy { requireView().findViewById<RecyclerView>(R.id.qun_vote_fragment_RecyclerView)!! }
    private val refreshLayout by lazy { requireView().findViewById<RefreshLayout>(R.id.qun_vote_refreshLayout)!! }

    private lateinit var viewModel: VoteViewModel
    private lateinit var mAdapter: QunVoteAdapter
    /**
     * These flags are the only way the observer knows whether a result answers a load-more or a
     * refresh.
     */
    private var isLoadingMore = false
    private var isRefreshing = false
    /**
     * The page number is 1-based: load-more increments it and refresh resets it to 1.
     */
    private var page = 1

    // 群信息
    private val qunInfo by lazy { arguments?.getSerializable("qun_info_data") as QunInfo }
    /**
     * The !! throws when the fragment has no arguments at all, while a missing key reads as false.
     */
    private val isAdmin by lazy { arguments?.getBoolean("isAdmin")!! }

    override fun getLayoutId() = R.layout.qun_vote_fragment

    override fun initView() {
        mAdapter = QunVoteAdapter().also {
            voteRecyclerView.adapter = it
            it.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)
        }
        if (isAdmin) {
            // Only admins get the right-hand create action, which forwards the same group info to
            // the release screen.
            initAppBarWithRight("投票", "创建") {
                findNavController().navigate(R.id.action_voteFragment_to_releaseVoteFragment, bundleOf("qun_info_data" to qunInfo))
            }
        } else {
            initAppBar("投票")
        }
    }


    override fun initData() {
        // Scoped to this fragment, so the view model survives configuration changes together with
        // the page state it serves.
        viewModel = ViewModelProvider(this).get(VoteViewModel::class.java)
    }


    /**
     * Each call starts its own coroutine, and the returned job is not kept.
     */
    private fun loadMore() = GlobalScope.launch { loadDataSuspend() }

    override suspend fun loadDataSuspend() {
        // Throws if the group has no id; page is read at call time, so listeners must update it
        // before calling.
        viewModel.loadVotes(qunInfo.groupId!!, page)
    }


    override fun initListener() {
        // The page is raised before the fetch, so pages 1, 2, 3… are requested in turn.
        refreshLayout.setOnLoadMoreListener {
            page++
            isLoadingMore = true
            loadMore()
        }
        refreshLayout.setOnRefreshListener { _ ->
            VoicePlayer.getInstance(context).playSound(EventType.XIA_LA)
            // Clearing isLoadingMore makes the next result replace the list rather than append to
            // it.
            isLoadingMore = false
            isRefreshing = true
            page = 1
            loadMore()
        }
    }

    /**
     * Passes the whole Vote under the "vote" key, so it must stay serializable for the bundle.
     */
    fun bindVoteDetailClick(view: View, vote: Vote) {
        view.setOnClickListener {
            findNavController().navigate(R.id.action_voteFragment_to_voteDetailsPage, bundleOf("vote" to vote))
        }
    }

    override fun initObserver() {
        viewModel.votes.observe(this, Observer {
            it ?: return@Observer

            // A load-more result is appended as-is, even when empty, and only the load-more
            // spinner is stopped.
            if (isLoadingMore) {
                isLoadingMore = false
                mAdapter.addData(it)
                refreshLayout.finishLoadMore()
            } else {
                if (isRefreshing) {
                    isRefreshing = false
                    VoicePlayer.getInstance(context).playSound(EventType.SHUAN_XIN_WAN_CHENG)
                }
                // An empty first page clears the rows already shown.
                if (it.isNotEmpty()) {
                    mAdapter.setNewInstance(it.toMutableList())
                } else {
                    mAdapter.setNewInstance(mutableListOf())
                }
                refreshLayout.finishRefresh()
            }
        })
    }

    inner class QunVoteAdapter :
        BaseQuickAdapter<Vote, BaseViewHolder>(R.layout.qun_member_fragment_vote_item_layout) {

        /**
         * Order matters: the end-date test comes first, so an ended vote shows as ended even when
         * the user has already voted.
         */
        override fun convert(holder: BaseViewHolder, item: Vote) {
            // 投票人信息
            Glide.with(this@VoteFragment).load(item.publishHeadimg)
                .into(holder.getView<QMUIRadiusImageView2>(R.id.qun_vote_item_headImg))
            holder.setText(R.id.qun_vote_item_name, item.publishName)
            holder.setText(R.id.qun_vote_item_time, item.createTime)

            // 获取 存在于自己的投票列表
            val userInfo = item.userInfoList.filter { user ->
                user.userId == MyApplication.getInstance().userInfo.id
            }

            // endDate is parsed with TimeUtils' default pattern, so it must match that format to
            // compare correctly.
            val endTimeStampMillis = TimeUtils.string2Millis(item.endDate)

            val currentTimeStamp = System.currentTimeMillis()

            // The vote counts as ended only when now is strictly after the end instant.
            if (currentTimeStamp > endTimeStampMillis) {
                // 表示投票时间已经结束
                holder.setVisible(R.id.qun_vote_end_include, true)
                // Both the ended layout and the open layout are switched on every bind, because
                // recycled rows may still show the other state.
                holder.setGone(R.id.qun_vote_layout_no_vote, true)

                // 投票人信息
                Glide.with(this@VoteFragment).load(item.publishHeadimg)
                    .into(holder.getView<QMUIRadiusImageView2>(R.id.qun_vote_end_include_heading))
                holder.setText(R.id.qun_vote_end_include_name, item.publishName)
                holder.setText(R.id.qun_vote_end_include_time, item.createTime)

                // 点击查看
                bindVoteDetailClick(holder.getView(R.id.qun_vote_end_include), item)

                holder.setText(R.id.qun_vote_end_include_target_text, item.content)
                holder.setText(R.id.qun_vote_end_include_tip, "当前投票已截止")

            } else if (!userInfo.isNullOrEmpty()) {
                // 表示已经投票
                holder.setVisible(R.id.qun_vote_end_include, true)
                holder.setGone(R.id.qun_vote_layout_no_vote, true)
                holder.setText(R.id.qun_vote_end_include_target_text, item.content)
                holder.setText(R.id.qun_vote_end_include_tip, "已经投票成功")

                // 投票人信息
                Glide.with(this@VoteFragment).load(item.publishHeadimg)
                    .into(holder.getView<QMUIRadiusImageView2>(R.id.qun_vote_end_include_heading))
                holder.setText(R.id.qun_vote_end_include_name, item.publishName)
                holder.setText(R.id.qun_vote_end_include_time, item.createTime)
                // 点击查看
                bindVoteDetailClick(holder.getView(R.id.qun_vote_end_include), item)

            } else {
                // 未投票
                holder.setVisible(R.id.qun_vote_layout_no_vote, true)
                holder.setGone(R.id.qun_vote_end_include, true)
                // Only this header layout leads to the voting screen, and it carries the whole
                // Vote.
                holder.getView<LinearLayout>(R.id.qun_vote_layout_no_vote_head_include_layout)
                    .setOnClickListener {
                        findNavController().navigate(R.id.action_voteFragment_to_startVoteFragment, bundleOf("vote" to item))
                    }
                holder.setText(R.id.qun_vote_layout_no_vote_tip, "未投票")
                holder.setText(R.id.qun_vote_target_title, item.title)
                holder.setText(R.id.qun_vote_target_content, item.content)
                // The count is the length of userInfoList, not totalNum.
                holder.setText(R.id.qun_vote_target_avatar_group_people_number, "${item.userInfoList.size}人已投票")
                holder.setText(R.id.qun_vote_target_bottom_finish_time, item.endDate)

                LogUtils.debugInfo("QunVoteAdapter=${item.optionList.toString()}")

                holder.getView<RecyclerView>(R.id.qun_vote_item_option).also {
                    // A fresh options adapter is set on every bind, with its rows copied from
                    // optionList.
                    it.adapter = object :
                        BaseQuickAdapter<VoteOptionLists, BaseViewHolder>(
                            R.layout.qun_partake_vote_option_item,
                            item.optionList.toMutableList()
                        ) {
                        @RequiresApi(Build.VERSION_CODES.M)
                        override fun convert(holder1: BaseViewHolder, item1: VoteOptionLists) {
                            // totalNum / 100 is the number of votes that make up one percent, e.g.
                            // totalNum 8 gives 0.08.
                            val oneVotePercentageCount = item.totalNum.toDouble().div(100.0)
                            LogUtils.debugInfo("投票0=$oneVotePercentageCount")
                            // Status 1 marks the option as the one selected: red text and a
                            // visible check image.
                            if (item1.status == 1) {
                                // 已选中
                                holder1.setText(R.id.vote_option_label_text, item1.content)
                                holder1.setTextColor(
                                    R.id.vote_option_label_text,
                                    context.resources.getColor(
                                        com.hyphenate.easeui.R.color.red,
                                        null
                                    )
                                )
                                holder1.setVisible(R.id.partake_vote_select_selectImg, true)
                            } else {
                                holder1.setText(R.id.vote_option_label_text, item1.content)
                                // A reused row may still carry the selected red.
                                holder1.setTextColor(
                                    R.id.vote_option_label_text,
                                    context.resources.getColor(R.color.text_title, null)
                                )
                                holder1.setVisible(R.id.partake_vote_select_selectImg, false)
                            }

                            val progressBar = holder1.getView<QMUIProgressBar>(R.id.vote_view)
                            // With no votes at all, it shows 0% instead of dividing by zero.
                            if (oneVotePercentageCount == 0.0) {
                                progressBar.progress = 0
                                holder1.setText(
                                    R.id.vote_process_text,
                                    "0%"
                                )
                            } else {
                                // The percentage is truncated, e.g. voteNum 3 / 0.08 = 37.5, which
                                // is shown as 37%.
                                val progress = (item1.voteNum / oneVotePercentageCount).toInt()
                                LogUtils.debugInfo("投票1=$progress")
                                holder1.setText(
                                    R.id.vote_process_text,
                                    "$progress%"
                                )
                                progressBar.progress = progress
                            }

                            holder1.setText(R.id.vote_ticket_number_text, "${item1.voteNum}票")
                        }
                    }
                }


                LogUtils.debugInfo("QunVoteAdapter=${item.userInfoList.toString()}")

                holder.getView<RecyclerView>(R.id.qun_vote_target_avatar_group_rcv).also {
                    // A fresh avatar adapter is set on every bind, with one head image per voter.
                    it.adapter = object : BaseQuickAdapter<UserBasicInfo, BaseViewHolder>(
                        R.layout.qun_member_fragment_vote_item_user_item,
                        item.userInfoList.toMutableList()
                    ) {
                        override fun convert(holder2: BaseViewHolder, item2: UserBasicInfo) {
                            Glide.with(this@VoteFragment).load(item2.headImg)
                                .into(holder2.getView<QMUIRadiusImageView2>(R.id.vote_tinyHead_imgView))
                        }
                    }
                    // A recycled RecyclerView keeps its decorations, so adding one on every bind
                    // would stack the offsets.
                    if (it.itemDecorationCount == 0) {
                        it.addItemDecoration(ImageOffsetDecoration())
                    }
                }

            }


        }
    }
}
