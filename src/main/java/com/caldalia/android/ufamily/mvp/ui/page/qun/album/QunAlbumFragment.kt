/*
 * Shows a group's album posts in a paged list with pull-to-refresh and load-more, and opens the
 * publish screen from the app bar. The refresh and load-more listeners set the
 * isRefresh/isLoadMore flags and the page, then launch loadDataSuspend, which asks
 * QunAlbumViewModel for that page. Results come back through the albums LiveData, and its observer
 * reads the same flags to decide whether to append or replace, and which spinner to finish. The
 * flags must be set before loadMore runs, so the observer can tell what kind of request answered.
 * qunInfo comes from the "qun_info_data" argument and is passed on unchanged to the publish
 * screen.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.album

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldalia.android.mcas.utils.LogUtils
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.mvp.base.XLBaseFragment
import com.caldalia.android.ufamily.mvp.http.entity.event.QunAlbum
import com.caldalia.android.ufamily.mvp.http.entity.qun.QunInfo
import com.caldalia.android.ufamily.mvp.ui.widget.RefreshLayout
import com.caldalia.android.ufamily.mvp.xl.page.adapter.AlbumImageAdapter
import com.caldalia.android.ufamily.utils.VoicePlayer
import com.caldalia.android.ufamily.common.EventType
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class QunAlbumFragment : XLBaseFragment() {

    /**
     * Set only by pull-to-refresh; the observer clears it and plays the completion sound once.
     */
    private var isRefresh: Boolean = false
    private var isLoadMore: Boolean = false
    /**
     * One-based page number. It is raised before a load more and lowered again when that load
     * fails, so it stays on the last page that loaded.
     */
    private var page: Int = 1
    private lateinit var viewModel: QunAlbumViewModel
    /**
     * These lazy lookups need the fragment's view to exist, so they must be accessed first from
     * initView or later.
     */
    private val recycler: RecyclerView by lazy { requireView().findViewById<RecyclerView>(R.id.qun_album_recycler)!! }
    private val refreshLayout: RefreshLayout by lazy { requireView().findViewById<RefreshLayout>(R.id.qun_ablum_refreshLayout)!! }//刷新加载
    private val adapter: QunAlbumAdapter by lazy { QunAlbumAdapter() }
    /**
     * Requires the arguments to carry a QunInfo under "qun_info_data"; the publish navigation
     * reuses the same key.
     */
    private val qunInfo: QunInfo by lazy { arguments?.getSerializable("qun_info_data") as QunInfo }


    /**
     * Each row shows the date, the content, the uploader's avatar and a nested list of that post's
     * images.
     */
    inner class QunAlbumAdapter : BaseQuickAdapter<QunAlbum, BaseViewHolder>(R.layout.adapter_qun_album_item) {
        override fun convert(holder: BaseViewHolder, item: QunAlbum) {
            holder.setText(R.id.tv_date, item.createTime)
            holder.setText(R.id.tv_content, item.content)
            val recycler = holder.getView<RecyclerView>(R.id.gift_recycler)
            val img = holder.getView<QMUIRadiusImageView2>(R.id.img2)
            Glide.with(context).load(item.headImg).into(img)
            // The description text and the nested image adapter are set only when urls is
            // non-null.
            item.urls?.let {
                try {
                    holder.setText(R.id.tv_dec, "用户:" + item.nickname + "上传了" + item.urls!!.size + "张照片")
                    val periodAdapter = AlbumImageAdapter(it.toMutableList())
                    recycler.adapter = periodAdapter
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_qun_album
    }

    override fun initListener() {
        // A refresh goes back to page 1 and clears isLoadMore, so the result replaces the list
        // instead of being appended.
        refreshLayout.setOnRefreshListener { _ ->
            VoicePlayer.getInstance(context).playSound(EventType.XIA_LA)
            isLoadMore = false
            page = 1
            isRefresh = true
            loadMore()
        }
        refreshLayout.setOnLoadMoreListener {
            page++
            isLoadMore = true
            loadMore()
        }
    }

    override fun initView() {
        recycler.adapter = adapter
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.AlphaIn)//动画
        // The right-hand button opens qunPublishAlbum with the same group info this page received.
        initAppBarWithRight("群相册", "发布") {
            findNavController().navigate(
                R.id.qunPublishAlbum,
                bundleOf("qun_info_data" to qunInfo)
            )
        }
    }

    override fun initData() {
        viewModel = ViewModelProviders.of(this).get(QunAlbumViewModel::class.java)
    }

    override suspend fun loadDataSuspend() {
        // Uses whatever page holds when the coroutine runs, so listeners must update page before
        // calling loadMore.
        viewModel.loadAlbums(qunInfo.groupId!!, page)
    }

    override fun initObserver() {
        viewModel.albums.observe(this, Observer {
            LogUtils.debugInfo("QunAlbumFragment$it")
            // A null value is a failed request: the spinner stops, and a failed load more gives
            // its page back.
            if (it == null) {
                if (isLoadMore) {
                    isLoadMore = false
                    page--
                    refreshLayout.finishLoadMore(false)
                } else {
                    isRefresh = false
                    refreshLayout.finishRefresh(false)
                }
                return@Observer
            }
            // A load more appends. With the page size of 3 used by the view model, page 2 adds
            // items 4 to 6 after the first three.
            if (isLoadMore) {
                isLoadMore = false
                adapter.addData(it)
                refreshLayout.finishLoadMore()
            } else {
                if (isRefresh) {
                    isRefresh = false
                    VoicePlayer.getInstance(context).playSound(EventType.SHUAN_XIN_WAN_CHENG)
                }
                // An empty refresh result keeps the current list on screen but still stops the
                // refresh spinner.
                if (!it.isNullOrEmpty()) {
                    recycler.removeAllViews()
                    adapter.setList(it)
                }
                refreshLayout.finishRefresh()
            }
        })
    }

    /**
     * Runs on a GlobalScope worker thread, which carries the blocking network call in loadAlbums.
     */
    private fun loadMore() = GlobalScope.launch {
        loadDataSuspend()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
