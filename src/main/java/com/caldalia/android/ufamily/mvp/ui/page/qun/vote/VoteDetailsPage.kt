/*
 * Shows one vote passed in the fragment arguments under the key "vote": the publisher's avatar,
 * name and creation time, the title and message, the vote count and deadline, each option with its
 * share of the votes, and a row of participant avatars. initView fills every view from the lazily
 * read Vote. initListener makes the details row open the result page with the same Vote. No data
 * is loaded from elsewhere, so the argument must be set before the page is shown.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.vote

import android.content.res.ColorStateList
import android.os.Build
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hyphenate.easeui.R.color
import com.caldalia.android.mcas.utils.LogUtils
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.mvp.base.XLBaseFragment
import com.caldalia.android.ufamily.mvp.xl.ui.ImageOffsetDecoration
import com.caldalia.android.ufamily.mvp.http.entity.qun.UserBasicInfo
import com.qmuiteam.qmui.widget.QMUIProgressBar
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2

/**
 * 投票
 */
class VoteDetailsPage : XLBaseFragment() {

    /**
     * Read on first access; a missing argument or one of another type makes the cast throw there.
     */
    private val vote: Vote by lazy {
        arguments?.getSerializable("vote") as Vote
    }

    override fun getLayoutId(): Int = R.layout.page_qun_vote_voting

    override fun initListener() {
        // Hands the same Vote object on under the same "vote" key, so the result page can read it
        // the same way this page does.
        requireView().findViewById<LinearLayout>(R.id.item_qun_vote_details)!!.setOnClickListener {
            findNavController().navigate(
                R.id.page_qun_vote_result,
                bundleOf("vote" to vote)
            )
        }
    }

    override fun initView() {
        initAppBar("投票详情")
        val imageView =
            requireView().findViewById<QMUIRadiusImageView2>(R.id.item_user_image_time_status_image)!!
        val userNameView = requireView().findViewById<TextView>(R.id.item_user_image_time_status_userName)!!
        val timeView = requireView().findViewById<TextView>(R.id.item_user_image_time_status_time)!!
        val titleView = requireView().findViewById<TextView>(R.id.item_qun_vote_title)!!
        val contentView = requireView().findViewById<TextView>(R.id.item_qun_vote_message)!!
        val selectRecycler = requireView().findViewById<RecyclerView>(R.id.item_qun_vote_select_recycler)!!
        val imageRecycler = requireView().findViewById<RecyclerView>(R.id.item_qun_vote_image_recycler)!!
        val peopleNumView = requireView().findViewById<TextView>(R.id.item_qun_vote_people_num)!!
        val endTimeView = requireView().findViewById<TextView>(R.id.item_qun_vote_vote_end_time)!!
        userNameView.text = vote.publishName
        Glide.with(this).load(vote.publishHeadimg)
            .into(imageView)
        peopleNumView.text = "已有${vote.totalNum}投票"
        endTimeView.text = "投票截止时间：${vote.endDate}"
        contentView.text = vote.content
        titleView.text = vote.title
        timeView.text = vote.createTime
        selectRecycler.adapter =
            object : BaseQuickAdapter<VoteOptionLists, BaseViewHolder>(R.layout.item_qun_vote_select, vote.optionList.toMutableList()) {
                // The annotation is needed because getColor with a theme argument only exists from
                // API 23.
                @RequiresApi(Build.VERSION_CODES.M)
                override fun convert(holder: BaseViewHolder, item: VoteOptionLists) {
                    // d is one percent of all votes, so voteNum / d is a percentage; e.g. totalNum
                    // 40 gives d 0.4, and an option with 10 votes gives 25.0, shown as 25%. toInt
                    // truncates, so the shown shares can add up to less than 100.
                    val d: Double = (vote.totalNum / 100.0)
                    val nameView = holder.getView<TextView>(R.id.item_qun_vote_select_name)
                    // Stores the view's original colours in its tag on first bind, so a recycled
                    // row that was turned red can be set back in the else branch.
                    if (nameView.tag == null) nameView.tag = nameView.textColors
                    // Status 1 marks the option with red text and a visible image; any other
                    // status hides the image and restores the stored colour.
                    if (item.status == 1) {
                        holder.setText(R.id.item_qun_vote_select_name, item.content)
                            .setTextColor(
                                R.id.item_qun_vote_select_name,
                                context.resources.getColor(color.red, null)
                            )
                            .setVisible(R.id.item_qun_vote_select_image, true)
                    } else {
                        holder.setText(R.id.item_qun_vote_select_name, item.content)
                            .setVisible(R.id.item_qun_vote_select_image, false)
                        nameView.setTextColor(nameView.tag as ColorStateList)
                    }
                    val progressBar =
                        holder.getView<QMUIProgressBar>(R.id.item_qun_vote_select_progress)
                    // With no votes at all the bar and label show zero instead of dividing by
                    // zero.
                    if (d == 0.0) {
                        progressBar.progress = 0
                        holder.setText(R.id.item_qun_vote_select_percentage, "0%")
                    } else {
                        LogUtils.debugInfo("投票1=${(item.voteNum / d).toInt()}")
                        holder.setText(
                            R.id.item_qun_vote_select_percentage,
                            "${((item.voteNum / d).toInt())}%"
                        )
                        progressBar.progress = ((item.voteNum / d).toInt())
                    }
                    // The raw vote count is shown beside the percentage for every option,
                    // including when the total is zero.
                    holder.setText(R.id.item_qun_vote_select_vote, "${item.voteNum}票")
                }
            }
        imageRecycler.adapter =
            object : BaseQuickAdapter<UserBasicInfo, BaseViewHolder>(R.layout.item_user_iamge, vote.userInfoList.toMutableList()) {
                override fun convert(holder: BaseViewHolder, item: UserBasicInfo) {
                    val imageView = holder.getView<QMUIRadiusImageView2>(R.id.item_user_render_userIcon)
                    // The qualified this ties Glide to the fragment, because a plain this here
                    // would be the adapter.
                    Glide.with(this@VoteDetailsPage).load(item.headImg)
                        .into(imageView)
                }
            }
        imageRecycler.addItemDecoration(ImageOffsetDecoration())
    }

    /**
     * Nothing is observed; the page's content comes only from the argument.
     */
    override fun initObserver() {

    }

    override suspend fun loadDataSuspend() {
    }

    override fun initData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
