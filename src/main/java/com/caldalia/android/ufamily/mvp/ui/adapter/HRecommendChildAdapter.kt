/*
 * Shows one horizontal section of a home recommendation feed, where a single
 * HRecommendMultiItemEntity decides through its itemType which list is shown and which row layout
 * is used. The type is read once and serves both as every row's view type and as the key that
 * picks the backing list in getItemCount. onCreateViewHolder builds one of three holders, and
 * onBindViewHolder dispatches on the holder class to the matching bind method. Each bind method
 * casts the list element to its entity, fills the views, loads pictures through loadImage and
 * attaches a click handler that opens a routed page or a chat screen.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.caldalia.android.mcas.http.imageloader.ImageConfigImpl
import com.caldalia.android.mcas.http.imageloader.ImageLoader
import com.caldalia.android.mcas.utils.McaUtils
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.hx.UserCacheManager
import com.caldalia.android.ufamily.mvp.http.entity.multi.HRecommendMultiItemEntity
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeActiveEntity
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeFriendsEntity
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeServiceTeamEntity
import com.caldalia.android.ufamily.mvp.ui.activity.ChatActivity
import com.caldalia.android.ufamily.mvp.ui.widget.discussion.DiscussionAvatarView
import com.caldalia.android.ufamily.utils.Strategy
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import java.util.Locale

/**
 * Every row in one adapter instance has the same view type: code 1 pairs activities with
 * RecommendStoreViewHolder, 3 pairs neighbours with RecommendStaffViewHolder, and 7 pairs service
 * team members with RecommendServiceViewHolder.
 */
class HRecommendChildAdapter constructor(val list: HRecommendMultiItemEntity, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * item type of the whole list
     */
    private val mViewType by lazy { list.itemType }

    /**
     * image loader
     */
    private var imageLoader: ImageLoader? = McaUtils.obtainAppComponentFromContext(context).imageLoader()

    /**
     * LayoutInflater
     */
    private val layoutInflater: LayoutInflater by lazy { LayoutInflater.from(context) }


    /**
     * Looks up the avatar, name and job views of one service team row once, when the holder is
     * created, so rebinding does not search the view tree again.
     */
    class RecommendServiceViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Staff headImg
         */
        private val headView: QMUIRadiusImageView = itemView.findViewById<QMUIRadiusImageView>(2131231595)

        /**
         * Staff nick
         */
        private val nameView: TextView = itemView.findViewById<TextView>(R.id.tv_neighbor_name)

        /**
         * Job
         */
        private val jobView: TextView = itemView.findViewById<TextView>(R.id.tv_job)

        fun getHeadView(): QMUIRadiusImageView = headView

        fun getJobView(): TextView = jobView

        fun getNameView(): TextView = nameView
    }

    /**
     * 服务团队点击事件
     */
    private class ServiceTeamClickListener(private val entity: HomeServiceTeamEntity) : View.OnClickListener {
        /**
         * Opens the team member page through ARouter with the entity id captured when the row was
         * bound.
         */
        override fun onClick(p0: View) {
            ARouter.getInstance().build("/activity/TeamEmp")
                    .withInt("EXTRA_KEY_TEAM_EMP_ID", entity.id)
                    .navigation()
        }

    }

    /**
     * 活动 ViewHolder
     */
    class RecommendStoreViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each view is found once per inflated row and reused whenever RecyclerView rebinds this
         * holder.
         */
        private val imageView: ImageView = itemView.findViewById<ImageView>(R.id.iv_home_active)
        private val titleView: TextView = itemView.findViewById<TextView>(R.id.tv_home_active_title)
        private val addressView: TextView = itemView.findViewById<TextView>(R.id.tv_home_active_address)
        private val statusView: TextView = itemView.findViewById<TextView>(R.id.tv_active_status)
        private val numberView: TextView = itemView.findViewById<TextView>(R.id.tv_home_active_number)
        private val joinNumView: TextView = itemView.findViewById<TextView>(R.id.tv_join_num)
        private val headsView: DiscussionAvatarView = itemView.findViewById<DiscussionAvatarView>(R.id.pv_heads)
        private val timeView: TextView = itemView.findViewById<TextView>(R.id.tv_home_active_time)
        private val coinView: TextView = itemView.findViewById<TextView>(R.id.iv_join)

        fun getAddressView(): TextView = addressView

        fun getImageView(): ImageView = imageView

        fun getTitleView(): TextView = titleView

        fun getNumberView(): TextView = numberView

        fun getTimeView(): TextView = timeView

        fun getHeadsView(): DiscussionAvatarView = headsView

        fun getStatusView(): TextView = statusView

        fun getJoinNumView(): TextView = joinNumView
    }


    /**
     * 活动[HomeActiveEntity] 点击事件
     */
    private class ActiveClickListener(private val entity: HomeActiveEntity) : View.OnClickListener {

        /**
         * Opens the activity detail page with the activity id under the "id" extra;
         * bindStoreViewHolder attaches this listener only for activities not yet joined.
         */
        override fun onClick(p0: View) {
            ARouter.getInstance()
                    .build("/activity/eventdetail")
                    .withInt("id", entity.id)
                    .navigation()
        }
    }


    /**
     * Holds the container, avatar, nickname and colour strip of a neighbour row;
     * bindStaffViewHolder restyles the container and strip on every bind.
     */
    class RecommendStaffViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * RecommendStaffViewHolder
         * 背景
         */
        private val containerView: ViewGroup = itemView.findViewById<ViewGroup>(R.id.container_neighbor)

        /**
         * RecommendStaffViewHolder
         * 头像
         */
        private val headView: QMUIRadiusImageView = itemView.findViewById<QMUIRadiusImageView>(2131231595)

        /**
         * RecommendStaffViewHolder
         * 昵称
         */
        private val nameView: TextView = itemView.findViewById<TextView>(R.id.tv_neighbor_name)

        /**
         * RecommendStaffViewHolder
         * 彩色条
         */
        private val lineView: QMUIRelativeLayout = itemView.findViewById<QMUIRelativeLayout>(R.id.view_line)

        fun getContainerView(): ViewGroup = containerView

        fun getNameView(): TextView = nameView

        fun getHeadView(): QMUIRadiusImageView = headView

        fun getLineView(): QMUIRelativeLayout = lineView
    }


    /**
     * getItemCount
     */
    override fun getItemCount(): Int {
        // The list chosen here must be the one its bind method indexes, or positions would run
        // past the end of that list.
        return when (mViewType) {
            1 -> list.homeServiceList.size
            3 -> list.neighborList.size
            7 -> list.serviceTeamList.size
            else -> -1
        }
    }

    /**
     * getItemViewType
     */
    override fun getItemViewType(position: Int): Int {
        // Position is ignored because one adapter shows only one kind of row.
        return mViewType
    }

    /**
     * onBindViewHolder
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatch is by holder class, which onCreateViewHolder fixed from the view type; a holder
        // of any other class is left unbound.
        when (holder) {
            is RecommendStoreViewHolder -> {
                bindStoreViewHolder(holder, position)
            }
            is RecommendStaffViewHolder -> {
                bindStaffViewHolder(holder, position)
            }
            is RecommendServiceViewHolder -> {
                bindServiceViewHolder(holder, position)
            }
        }

    }

    /**
     * onCreateViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // Any view type other than 1, 3 or 7 throws NullPointerException, so no row is created for
        // an unknown itemType.
        when (viewType) {
            1 -> {
                val view: View = layoutInflater.inflate(2131427743, null)
                holder = RecommendStoreViewHolder(view)
            }
            3 -> {
                val view: View = layoutInflater.inflate(2131427747, null)
                holder = RecommendStaffViewHolder(view)
            }
            7 -> {
                val view: View = layoutInflater.inflate(2131427749, null)
                holder = RecommendServiceViewHolder(view)
            }
            else -> throw NullPointerException()
        }
        return holder
    }

    /**
     * 服务团队
     */
    private fun bindServiceViewHolder(holder: RecommendServiceViewHolder, position: Int) {

        // The cast throws ClassCastException if serviceTeamList holds anything other than
        // HomeServiceTeamEntity.
        val entity = list.serviceTeamList[position] as HomeServiceTeamEntity

        entity.apply {
            val imgs = headImg
            loadImage(holder.getHeadView(), imgs)
            holder.getNameView().text = name
            holder.getJobView().text = job
        }

        // Set on every bind so that a recycled holder opens the member it now shows, not the one
        // it showed before.
        holder.itemView.setOnClickListener(ServiceTeamClickListener(entity))
    }

    /**
     * 活动
     * HomeActiveEntity
     */
    private fun bindStoreViewHolder(holder: RecommendStoreViewHolder, position: Int) {

        // For type 1 every element of homeServiceList must be a HomeActiveEntity, or this cast
        // throws.
        val entity = list.homeServiceList[position] as HomeActiveEntity

        entity.apply {
            // imgs is a comma-separated list and only its first entry is shown; "a.jpg,b.jpg"
            // loads "a.jpg", and a value without commas is loaded whole.
            loadImage(holder.getImageView(), imgs.split(",")[0])
            holder.getTitleView().text = name
            holder.getTimeView().text = "报名截止:$registTime"
            holder.getStatusView().text = statusDesc
            holder.getAddressView().text = "活动地址：$address"
            // Shows characters 5 to 9 of createDate, so the string needs at least ten characters
            // or substring throws StringIndexOutOfBoundsException.
            holder.getNumberView().text = createDate.substring(5, 10)
            val sList = arrayListOf<String>()
            activityUserInfoResponseList.forEach { react ->
                sList.add(react.headImg)
            }
            // The avatar row is hidden when nobody has signed up, so a recycled holder never keeps
            // the avatars of another activity.
            if (sList.size > 0) {
                holder.getHeadsView().setAvatarUrls(sList)
                holder.getHeadsView().visibility = View.VISIBLE
            } else {
                holder.getHeadsView().visibility = View.GONE
            }
            holder.getJoinNumView().text = number.toString()

            // Joined activities get their listener cleared rather than left as is, because a
            // recycled holder would otherwise still open the activity it showed earlier.
            if (!isJoinFlag) {
                holder.itemView.setOnClickListener(ActiveClickListener(entity))
            } else {
                holder.itemView.setOnClickListener(null)
            }

        }
    }

    /**
     * 邻居
     * HomeFriendsEntity
     */
    private fun bindStaffViewHolder(holder: RecommendStaffViewHolder, position: Int) {
        holder.apply {
            // The strip radius and colours are reset on every bind because holders are reused
            // across positions.
            getLineView().setRadius(SizeUtils.dp2px(1f))
            // Colours cycle every three rows: position 4 gives 4 % 3 = 1, so it gets the second
            // background and a #F3BE0F strip, the same as positions 1 and 7.
            when (position % 3) {
                0 -> {
                    getContainerView().setBackgroundResource(2131165484)
                    getLineView().setBackgroundColor(Color.parseColor("#D64C40"))
                }
                1 -> {
                    getContainerView().setBackgroundResource(2131165485)
                    getLineView().setBackgroundColor(Color.parseColor("#F3BE0F"))
                }
                2 -> {
                    getContainerView().setBackgroundResource(2131165486)
                    getLineView().setBackgroundColor(Color.parseColor("#49DEB2"))
                }
            }
        }

        // The cast throws if neighborList holds anything but HomeFriendsEntity.
        val entity = list.neighborList[position] as HomeFriendsEntity

        entity.apply {
            val imgs = headImg
            loadImage(holder.getHeadView(), imgs)
            holder.getNameView().text = nickName
        }

        holder.itemView.setOnClickListener {
            val intent = Intent(context, ChatActivity::class.java)
            // The chat id is hxName lowercased under Locale.ROOT, so the result does not depend on
            // the device language; the cache entry below uses the same lowercasing.
            intent.putExtra("userId", entity.hxName.toLowerCase(Locale.ROOT))
            intent.putExtra("userTitle", entity.nickName)

            val extend = HashMap<String, Any>()
            extend["ChatUserId"] = entity.hxName.toLowerCase(Locale.ROOT)
            extend["ChatUserNick"] = entity.nickName
            extend["ChatUserPic"] = entity.headImg
            // The cache is written before startActivity, so it already holds the peer's id,
            // nickname and picture when the chat screen is launched.
            UserCacheManager.save(extend)

            McaUtils.startActivity(intent)
        }
    }

    /**
     * loadImage
     */
    private fun loadImage(view: ImageView, url: String) {
        // Does nothing when no image loader was obtained; otherwise it loads with caching and
        // center crop, and shows an error picture when the load fails.
        if (imageLoader != null) {
            imageLoader?.loadImage(context, ImageConfigImpl
                    .builder()
                    .url("$url")
                    .cacheStrategy(Strategy.CACHE)
                    .imageView(view)
                    .errorPic(2131558449)
                    .isCenterCrop(true)
                    .build())
        }
    }
}
