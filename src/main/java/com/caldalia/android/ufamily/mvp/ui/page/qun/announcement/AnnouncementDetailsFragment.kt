/*
 * Shows one announcement's content, its publisher and the users who have viewed it. The
 * Announcement comes from the fragment arguments. loadDataSuspend asks the view model for the
 * detail by id, and the detail observer fills the text views, loads the publisher avatar with
 * Glide and hands a viewer list to the inner adapter. The current user is added to that list when
 * the returned userInfoList does not already contain them, so the viewer count includes the person
 * reading.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.announcement

import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.caldalia.android.mcas.utils.LogUtils
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.app.MyApplication
import com.caldalia.android.ufamily.mvp.ui.page.qun.announcement.viewModels.AnnouncementDetailsViewModel
import com.caldalia.android.ufamily.mvp.base.XLBaseFragment
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class AnnouncementDetailsFragment : XLBaseFragment() {

    private lateinit var viewModel: AnnouncementDetailsViewModel

    private val announcement: Announcement by lazy {
        // The cast throws if the argument is missing or is not an Announcement.
        arguments?.getSerializable("announcement") as Announcement
    }

    private val contentView: TextView by lazy {
        requireView().findViewById<TextView>(R.id.fragment_announcement_content)!!
    }

    private val numView: TextView by lazy {
        requireView().findViewById<TextView>(R.id.fragment_announcement_num)!!
    }

    private val avatarView: QMUIRadiusImageView2 by lazy {
        requireView().findViewById<QMUIRadiusImageView2>(R.id.item_user_image_tiem_image)!!
    }

    private val titleView: TextView by lazy {
        requireView().findViewById<TextView>(R.id.item_user_image_time_user_name)!!
    }

    private val recycler: RecyclerView by lazy {
        requireView().findViewById<RecyclerView>(R.id.fragment_announcement_details_recycler)!!
    }

    private val adapter: ImageDetailsAdapter by lazy {
        ImageDetailsAdapter()
    }

    override fun initView() {
        recycler.adapter = adapter
        initAppBar("公告详情")
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(AnnouncementDetailsViewModel::class.java)
    }

    override suspend fun loadDataSuspend() {
        viewModel.fetchDetail(announcement.id)
    }

    override fun initObserver() {
        val users = ArrayList<AnnouncementUser>()

        // If no user info is available, no self entry is added and the list holds only the
        // server's viewers.
        val user = MyApplication.getInstance().getUserInfo()

        viewModel.detail.observe(this, Observer {
            contentView.text = it.content
            // The avatar and name come from the announcement passed in, not from the fetched
            // detail.
            Glide.with(this).load(announcement.publishHeadimg)
                .into(avatarView)
            titleView.text = announcement.publishName
            LogUtils.debugInfo("AnnouncementDetailsFragment" + it.userInfoList.toString())
            users.addAll(it.userInfoList)
            user?.let { uu ->
                //判断是否在可阅读名单中
                var show = true
                it.userInfoList.forEach { user ->
                    if (user.userId == uu.id?.toInt()) {
                        show = false
                    }
                }
                if (show) {
                    users.add(AnnouncementUser(uu.headImg, uu.nickName, uu.id))
                }
            }
            adapter.setList(users)
            // The count is the size of the adapter's list, including the user added above.
            numView.text = users.size.toString() + " 人已观看"
        })
    }

    override fun initListener() {
    }

    override fun getLayoutId() = R.layout.fragment_announcement_details

    /**
     * Binds each viewer's avatar and nickname into item_image_content. The time field is hidden
     * because these rows have no timestamp.
     */
    inner class ImageDetailsAdapter :
        BaseQuickAdapter<AnnouncementUser, BaseViewHolder>(R.layout.item_image_content) {
        override fun convert(holder: BaseViewHolder, item: AnnouncementUser) {
            val avatarView = holder.getView<QMUIRadiusImageView2>(R.id.item_user_image_image)
            holder.setVisible(R.id.item_user_image_time_time, false)
            // Glide is bound to the fragment, so image requests follow the fragment's lifecycle.
            Glide.with(this@AnnouncementDetailsFragment).load(item.headImg).into(avatarView)
            holder.setText(R.id.item_user_image_time_user_name, item.nickName)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
