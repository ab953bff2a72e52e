/*
 * Shows the details of one group activity passed in through the fragment arguments. It fills the
 * text fields, the participant list and the image list, then marks the join button as used if the
 * current user is already a participant. The button's alpha doubles as the joined flag: 1.0 means
 * the user may still join and 0.6 means already joined. A click sends the join request through
 * QunActivityListViewModel and, on status 0, switches the button to the joined state.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.activity

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.mvp.base.XLBaseFragment
import com.caldalia.android.ufamily.mvp.xl.page.adapter.AlbumImageAdapter
import com.caldalia.android.ufamily.mvp.xl.page.adapter.HUserImageAdapter
import com.caldalia.android.ufamily.mvp.helper.UserHelper
import com.caldalia.android.ufamily.mvp.http.entity.event.QunActivity
import com.caldalia.android.ufamily.mvp.ui.page.qun.activity.viewModels.QunActivityListViewModel
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

class QunActivityDetailsFragment : XLBaseFragment() {

    /**
     * Reads the serialized QunActivity under the key "qun_activity". It yields null when there are
     * no arguments or no entry, and lazy reads it only once.
     */
    private val activityArg: QunActivity? by lazy { arguments?.getSerializable("qun_activity") as QunActivity? }
    /**
     * 参与人列表
     */
    private val peopleRecycler: RecyclerView by lazy { requireView().findViewById<RecyclerView>(R.id.item_qun_activity_add_people_recycler)!! }
    /**
     * 活动图片列表
     */
    private val imageRecycler: RecyclerView by lazy { requireView().findViewById<RecyclerView>(R.id.qun_activity_detils_images_recycler)!! }
    /**
     * 活动参与人的adapter
     */
    private val userAdapter: HUserImageAdapter by lazy { HUserImageAdapter() }
    /**
     * 活动图片adapter
     */
    private val albumAdapter: AlbumImageAdapter by lazy { AlbumImageAdapter(mutableListOf<String>()) }

    /**
     * Assigned in initData. The join click listener dereferences it, so initData must have run
     * before any click.
     */
    private lateinit var viewModel: QunActivityListViewModel
    /**
     * 参与按钮
     */
    private val joinButton: TextView by lazy { requireView().findViewById<TextView>(R.id.qun_activity_details_join_button)!! }


    @SuppressLint("SetTextI18n")
    override fun initView() {
        initAppBar("活动详情")
        // With no argument the page only shows the toast, because the let block below is skipped.
        if (activityArg == null) {
            ToastUtils.showLong("数据出错,请稍后再试")
        }
        activityArg?.let {
            // Both scroll directions are disabled, so the participant list never scrolls on its
            // own.
            peopleRecycler.layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
                override fun canScrollHorizontally() = false
                override fun canScrollVertically() = false
            }
            peopleRecycler.adapter = userAdapter
            userAdapter.setList(it.userInfoList)
            //设置头部
            userAdapter.addHeaderView(TextView(context).apply { height = 100 }, orientation = 0)
            //图片recycler
            imageRecycler.adapter = albumAdapter
            it.activityImg?.let { imgs ->
                LogUtils.d("QunActivityDetailsFragmentimage=$imgs")
                // Splits the comma-joined image string and drops empty pieces. For example,
                // "a.jpg,,b.jpg," becomes ["a.jpg", "b.jpg"].
                val ls = imgs.split(",").filter { it.isNotEmpty() }


                val models = ls.filter {
                    it != ""
                }
                LogUtils.d("QunActivityDetailsFragmentimage1=$models")
                albumAdapter.setList(models)
            }
            //发布者
            requireView().findViewById<TextView>(R.id.item_qun_name)!!.text = it.publishName
            requireView().findViewById<TextView>(R.id.item_qun_time)!!.text = it.activityStartTime
            requireView().findViewById<TextView>(R.id.item_qun_title)!!.text = it.title
            requireView().findViewById<TextView>(R.id.item_qun_content)!!.text = it.content
            requireView().findViewById<TextView>(R.id.item_qun_activity_time)!!.text = it.activityStartTime
            requireView().findViewById<TextView>(R.id.item_qun_activity_end_time)!!.text = it.activityEndTime
            requireView().findViewById<TextView>(R.id.item_qun_activity_address)!!.text = it.activityAddress
            requireView().findViewById<TextView>(R.id.item_qun_activity_people_num)!!.text = it.enrollQuota.toString()
            requireView().findViewById<TextView>(R.id.item_qun_activity_money)!!.text = it.enrollFee.toString()
            requireView().findViewById<TextView>(R.id.item_qun_activity_phone)!!.text = it.contactNumber.toString()
            requireView().findViewById<TextView>(R.id.qun_activity_detils_join_num)!!.text = "${it.joinNum}人已参加"
            requireView().findViewById<TextView>(R.id.item_qun_activity_lianxiren)!!.text = it.contacts
            //是否参加过
            it.userInfoList.forEach {u->
                val userInfo = UserHelper.getUserResult()
                val userId: Int = u.userId
                val equalsUser = userId == userInfo.id
                if (equalsUser) {
                    joinButton.text = "活动已参加"
                    joinButton.alpha = 0.6f
                }
            }
            // Glide is bound to this fragment's lifecycle, so the avatar load stops when the
            // fragment does.
            Glide.with(this)
                .load(it.publishHeadimg)
                .into(requireView().findViewById<QMUIRadiusImageView2>(R.id.item_qun_pulishImg)!!)

            // The listener's own parameter is discarded, so the `it` inside still refers to the
            // QunActivity being shown.
            joinButton.setOnClickListener { _ ->
                if (joinButton.alpha == 1.0f)//参加
                {
                    // Inside this callback `it` is the server response. Only status 0 updates the
                    // button, and any other status leaves it unchanged without a message.
                    viewModel.fetchActivity(it.id) {
                        if (it.status == 0) {
                            ToastUtils.showLong("参加成功")
                            joinButton.text = "活动已参加"
                            joinButton.alpha = 0.6f
                        }
                    }
                } else {//已参加过
                    ToastUtils.showLong("不能重复参加")
                }

            }
        }
    }


    override fun initListener() {


    }

    override fun initObserver() {


    }

    override fun initData() {

        // The view model is scoped to this fragment, so it lives as long as the fragment does.
        viewModel = ViewModelProviders.of(this).get(QunActivityListViewModel::class.java)


    }

    override suspend fun loadDataSuspend() {

    }

    override fun getLayoutId(): Int {
        return R.layout.page_kotlin_activity_details
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
