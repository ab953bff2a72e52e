/*
 * Shows a group's announcements as a paged list with pull to refresh and load more, and opens the
 * detail or publish screen from it. The refresh and load-more listeners set the page number and a
 * mode flag, then launch loadDataSuspend, which asks the view model for that page. Results come
 * back through the announcements LiveData. Its observer reads the flags to decide whether to
 * replace or append the list and which spinner to close. A null value stands for a request that
 * failed with an IOException. The publish action appears only when the arguments mark the user as
 * admin.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.announcement

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldalia.android.mcas.utils.LogUtils
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.common.EventType
import com.caldalia.android.ufamily.mvp.base.XLBaseFragment
import com.caldalia.android.ufamily.mvp.http.entity.qun.QunInfo
import com.caldalia.android.ufamily.mvp.ui.page.qun.viewModes.QunAnnouncementViewModel
import com.caldalia.android.ufamily.mvp.ui.widget.RefreshLayout
import com.caldalia.android.ufamily.mvp.xl.ui.ImageOffsetDecoration
import com.caldalia.android.ufamily.utils.VoicePlayer
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.IOException

class QunAnnouncementFragment : XLBaseFragment() {
    /**
     * 是否正在下拉刷新中
     */
    private var refreshing: Boolean = false;

    /**
     * 当前页号
     */
    private var page = 1;

    /**
     * 是否正在加载中
     */
    private var loadingMore: Boolean = false;

    /**
     * Must be passed as "qun_info_data"; if it is missing the cast throws on first use, and a
     * fetch also needs its groupId to be non-null.
     */
    private val qunInfo: QunInfo by lazy {
        arguments?.getSerializable("qun_info_data") as QunInfo
    }

    //视图模型
    private lateinit var viewModel: QunAnnouncementViewModel


    private val recyclerView: RecyclerView by lazy {
        requireView().findViewById<RecyclerView>(R.id.qun_announcement_recycler)!!
    }


    private val adapter:QunAnnouncementAdapter by lazy {
        QunAnnouncementAdapter();
    }


    private val refreshLayout:RefreshLayout by lazy {
        requireView().findViewById<RefreshLayout>(R.id.qun_announcement_refresh)!!
    }

    override fun initListener() {
        // Passes the tapped announcement to the detail screen under the key "announcement".
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as Announcement
            findNavController().navigate(R.id.action_qunAnnouncementFragment_to_qunAnnouncementDetailFragment, bundleOf("announcement" to item))
        }


        // The page is raised before the request, and the observer gives it back if the request
        // fails.
        refreshLayout.setOnLoadMoreListener {
            //加载下一页
            page += 1;
            loadingMore = true;
            loadMore();
        }

        // A refresh always restarts from page 1. The observer then replaces the whole list.
        refreshLayout.setOnRefreshListener { _ ->
            VoicePlayer.getInstance(context).playSound(EventType.XIA_LA);

            refreshing = true;
            page = 1;
            loadMore();
        }
    }

    override fun initView() {
        recyclerView.adapter = adapter;

        LogUtils.debugInfo("QunAnnouncementFragment初始化")
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn);
        // Only admins get the publish action, which forwards the same qunInfo to the publish
        // screen.
        if (admin) {
            initAppBarWithRight("群公告",  "发布") {
                findNavController().navigate(R.id.action_qunAnnouncementFragment_to_publishAnnouncementFragment, bundleOf("qun_info_data" to qunInfo))
            }
        }else{
            initAppBar("群公告")
        }
    }




    override fun initData() {
        viewModel = ViewModelProvider(this).get(QunAnnouncementViewModel::class.java);
    }

    /**
     * Launches the fetch outside the fragment's lifecycle scope; the outcome reaches the UI only
     * through the announcements observer.
     */
    private fun loadMore() = GlobalScope.launch {
        loadDataSuspend();
    }

    /**
     * The page fetched is whatever page holds when the coroutine runs. Only IOException is caught,
     * and it is turned into a posted null so the observer can stop the spinner.
     */
    override suspend fun loadDataSuspend() {
        try {
            viewModel.fetchAnnouncements(qunInfo.groupId!!,page);
        } catch (e: IOException) {
            LogUtils.debugInfo("QunAnnouncementFragment load failed: ${e.message}")
            viewModel.announcements.postValue(null)
        }
    }

    override fun initObserver() {
        // A null value is a failed request: the spinner stops, and a failed load more gives its
        // page back.
        viewModel.announcements.observe(this) { return@observe  if (it == null) {
            // After a failed page 3 the page drops back to 2, so the next pull up asks for page 3
            // again.
            if (loadingMore) {
                loadingMore = false
                page--
                refreshLayout.finishLoadMore(false)
            } else {
                refreshing = false
                refreshLayout.finishRefresh(false)
            }
            return@observe
        } else {
            LogUtils.debugInfo("QunAnnouncementFragment==${it}")
            LogUtils.debugInfo("QunAnnouncementFragment1==${adapter.data}")
            //加载下一个列表
            if (loadingMore) {
                loadingMore = false;
                // Appends the new page after the items already shown.
                adapter.addData(it)
                refreshLayout.finishLoadMore()
                LogUtils.debugInfo("QunAnnouncementFragmentloadMore")
            } else {
                // A successful refresh plays the completion sound. A result that arrives with
                // neither flag set also replaces the list, but without the sound.
                if (refreshing) {
                    refreshing = false;
                    VoicePlayer.getInstance(context).playSound(EventType.SHUAN_XIN_WAN_CHENG)
                }
                //刷新数据
                adapter.setList(it)
                refreshLayout.finishRefresh()

                LogUtils.debugInfo("QunAnnouncementFragmentisRefresh")
            }
        } }
    }



    override fun getLayoutId(): Int {
        return R.layout.qun_announcement_fragment;
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Binds one announcement row: publisher, time, text and read count, plus a nested list of
     * viewer head images.
     */
    inner class QunAnnouncementAdapter: BaseQuickAdapter<Announcement, BaseViewHolder>(R.layout.qun_detail_item_announcement) {
        override fun convert(holder: BaseViewHolder, item: Announcement) {
            val qmuiImage: QMUIRadiusImageView2 = holder.getView(R.id.user_head_image);
            holder.setText(R.id.user_name,item.publishName)
            holder.setText(R.id.time,item.createTime)
            holder.setText(R.id.content,item.content)
            holder.setText(R.id.look_person,"${item.seeNum}人已观看")
            val userRecyclerView: RecyclerView = holder.getView(R.id.look_person_recycler);
            // 复用的条目已带有装饰，避免重复叠加偏移
            if (userRecyclerView.itemDecorationCount == 0) {
                userRecyclerView.addItemDecoration(ImageOffsetDecoration())
            }
            // A new nested adapter is built on every bind and holds a copy of that announcement's
            // user list.
            userRecyclerView.adapter = object: BaseQuickAdapter<AnnouncementUser, BaseViewHolder>(R.layout.ad_user_head  , item.userInfoList.toMutableList()) {

                // Caps the nested list at 10 head images: 25 users still show 10, while 4 users
                // show all 4.
                override fun getDefItemCount(): Int {
                    return if (data.size<=10){
                        super.getDefItemCount()
                    }else{
                        10;
                    }
                }

                override fun convert(holder: BaseViewHolder, item: AnnouncementUser) {
                    val qmuiImage: QMUIRadiusImageView2 = holder.getView(R.id.user_head_img);
                    Glide.with(context).load(item.headImg).into(qmuiImage);
                }
            }


            Glide.with(context).load(item.publishHeadimg).into(qmuiImage)
        }

    }

    /**
     * Read from the "isAdmin" argument. A missing key gives false, but the !! throws if the
     * fragment has no arguments at all.
     */
    private val admin by lazy {
        arguments?.getBoolean("isAdmin")!!;
    }
}
