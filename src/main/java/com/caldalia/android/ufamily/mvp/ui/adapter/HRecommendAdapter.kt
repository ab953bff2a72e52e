/*
 * Binds the home recommendation list, choosing a layout and a binding branch by each entity's
 * itemType: a banner, a notice, service tiles, an owner chat, a neighbor circle and three
 * horizontal child lists. The horizontal lists share setupHorizontalList, which gives each one a
 * horizontal LinearLayoutManager and a snap helper. A click either navigates through ARouter,
 * starts ChatActivity or calls back into the CircleActionListener, which must be set through
 * setOnCircleActionListener before any tap that uses it. The adapter keeps the last child adapters
 * it created in fields, and updateCircleList pushes fresh data into the most recent circle
 * adapter.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zennolin.app.nobles.spirits.kotlin.mvp.ui.decoration.HorizontalSpacesDecoration
import com.zennolin.app.nobles.spirits.kotlin.mvp.ui.decoration.RecycleViewDivide
import com.caldalia.android.mcas.utils.UToast
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.hx.UserCacheManager
import com.caldalia.android.ufamily.mvp.helper.FixLinearSnapHelper
import com.caldalia.android.ufamily.mvp.http.entity.multi.HRecommendMultiItemEntity
import com.caldalia.android.ufamily.mvp.http.entity.result.CircleHomeResult
import com.caldalia.android.ufamily.mvp.ui.activity.ChatActivity
import com.caldalia.android.ufamily.utils.BannerImageLoader
import com.caldalia.android.ufamily.utils.UserStore
import com.youth.banner.Banner
import java.util.Locale

class HRecommendAdapter(list: ArrayList<HRecommendMultiItemEntity>?) : BaseMultiItemQuickAdapter<HRecommendMultiItemEntity, BaseViewHolder>(list) {

    private var bannerView: Banner? = null
    /**
     * The three child adapter fields are each replaced on every bind of their type. A field first
     * becoming non-null also marks that its list's spacing decoration has been added.
     */
    private var activeAdapter: HRecommendChildAdapter? = null
    private var staffAdapter: HRecommendChildAdapter? = null
    private var serviceAdapter: HRecommendChildAdapter? = null
    /**
     * Holds the most recently built circle adapter. It is null until a type-6 item is bound, so
     * until then updateCircleList does nothing.
     */
    private var circleAdapter: SocialCircleListAdapter? = null

    /**
     * Maps each itemType value to its row layout. These numbers must match the values the entities
     * report and the branches in convert.
     */
    init {
        val viewPool = RecyclerView.RecycledViewPool()
        addItemType(0, R.layout.h_item_recommed_banner)
        addItemType(4, R.layout.h_item_recommed_kf_service)
        addItemType(2, R.layout.h_item_recommed_notice)
        addItemType(1, R.layout.h_item_recommed_active)
        addItemType(8, R.layout.h_item_recommed_owner_server)
        addItemType(9, R.layout.h_item_recommed_business)
        addItemType(3, R.layout.h_item_recommed_job)
        addItemType(6, R.layout.h_item_recommed_circle)
        addItemType(7, R.layout.h_item_recommed_team_service)
        // this item type gets no binding in convert
        addItemType(5, 2131427745)
    }

    /**
     * Read only inside click lambdas, so it must be assigned before the first such tap, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mAListener: CircleActionListener

    override fun convert(helper: BaseViewHolder, item: HRecommendMultiItemEntity) {
        when (item.itemType) {
            0 -> {
                // imgData keeps bannerData's order, so an index into the images names the same
                // entry that BannerClickListener looks up.
                val imgData = item.bannerData.map { it.img }
                bannerView = helper.getView<Banner>(R.id.banner_view)
                bannerView!!
                        .a(true)
                        .a(BannerImageLoader())
                        .a(imgData)
                        .a(BannerClickListener(item)).a()
            }
            1 -> {
                val activeList = helper.getView<RecyclerView>(R.id.active_list)
                // Checked before the field is reassigned, so the spacing of 30 is added only on
                // the first type-1 bind and is not stacked on rebinds.
                if (activeAdapter == null) {
                    activeList.addItemDecoration(HorizontalSpacesDecoration(30))
                }
                activeAdapter = HRecommendChildAdapter(item, mContext)
                setupHorizontalList(activeList, activeAdapter!!)
            }
            2 -> {
                helper.getView<ConstraintLayout>(R.id.container_notice).setOnClickListener(NoticeClickListener)
                val list = item.noticeList
                // Only the first notice's title is shown. An empty list hides the whole container,
                // and the click listener set above stays attached either way.
                if (list.isNotEmpty()) {
                    helper.getView<ConstraintLayout>(R.id.container_notice).visibility = View.VISIBLE
                    val data = list[0]
                    helper.setText(R.id.tv_first_notice, data.title)
                } else {
                    helper.getView<ConstraintLayout>(R.id.container_notice).visibility = View.GONE
                }
            }
            3 -> {
                val staffList = helper.getView<RecyclerView>(R.id.staff_list)
                if (staffAdapter == null) {
                    staffList.addItemDecoration(HorizontalSpacesDecoration(40))
                }
                staffAdapter = HRecommendChildAdapter(item, mContext)
                setupHorizontalList(staffList, staffAdapter!!)
            }
            4 -> {
                helper.getView<ViewGroup>(R.id.service_charge).setOnClickListener {
                    // A community id of zero or less is treated as not opened, so the fee,
                    // complaint and repair tiles show a toast instead of navigating.
                    if (UserStore.getCommunityId() <= 0) {
                        showServiceNotOpen()
                    } else {
                        ARouter.getInstance().build("/activity/payfeehome").navigation()
                    }
                }
                helper.getView<ViewGroup>(R.id.service_message).setOnClickListener {
                    // The message tile forwards to the listener's onHeaderClick instead of routing
                    // by itself.
                    mAListener.onHeaderClick()
                }
                helper.getView<ViewGroup>(R.id.service_complain).setOnClickListener {
                    if (UserStore.getCommunityId() <= 0) {
                        showServiceNotOpen()
                    } else {
                        ARouter.getInstance().build("/activity/complain").navigation()
                    }

                }
                helper.getView<ViewGroup>(R.id.service_repairs).setOnClickListener {
                    if (UserStore.getCommunityId() <= 0) {
                        showServiceNotOpen()
                    } else {
                        ARouter.getInstance().build("/activity/repairs").navigation()
                    }
                }
            }
            7 -> {
                helper.getView<LinearLayout>(R.id.ll_more).setOnClickListener(TeamServiceClickListener)
                val serviceList = helper.getView<RecyclerView>(R.id.business_list)
                // Follows the same once-only decoration rule as types 1 and 3, with a spacing of
                // 40.
                if (serviceAdapter == null) {
                    serviceList.addItemDecoration(HorizontalSpacesDecoration(40))
                }
                serviceAdapter = HRecommendChildAdapter(item, mContext)
                setupHorizontalList(serviceList, serviceAdapter!!)
            }
            8 -> {
                helper.getView<View>(R.id.ll_owner_service).setOnClickListener {
                    // With no stored manager id, the generic manager chat route handles the tap.
                    // Otherwise the chat opens directly, with the id lowercased in the default
                    // locale.
                    if (TextUtils.isEmpty(UserStore.getHXManagerId()))
                        ARouter.getInstance().build("/activity/manager/chat").navigation()
                    else {
                        val intent = Intent(mContext, ChatActivity::class.java)
                        intent.putExtra("chatType", 1)
                        intent.putExtra("userId", UserStore.getHXManagerId().lowercase(Locale.getDefault()))
                        intent.putExtra("userTitle", "经理人")
                        intent.putExtra("isButler", true)
                        // The manager's id, a fixed nickname and an empty picture are saved
                        // through UserCacheManager before startActivity is called.
                        val userData = HashMap<String, Any>()
                        userData["ChatUserId"] = UserStore.getHXManagerId().lowercase(Locale.getDefault())
                        userData["ChatUserNick"] = "管家"
                        userData["ChatUserPic"] = ""
                        UserCacheManager.save(userData)
                        mContext.startActivity(intent)
                    }
                }
            }
            6 -> {
                val infoList = helper.getView<RecyclerView>(R.id.info_list)
                val neighborList = item.neighborCardList
                // A new circle adapter is built on each bind and replaces the one that
                // updateCircleList writes to.
                circleAdapter = SocialCircleListAdapter(neighborList)
                infoList.layoutManager = LinearLayoutManager(mContext)
                // Unlike the horizontal lists, this branch checks the view's own decoration count,
                // so a recycled view that already has the divider does not get a second one.
                if (infoList.itemDecorationCount == 0) {
                    infoList.addItemDecoration(RecycleViewDivide(1, null, 2, ContextCompat.getColor(mContext, R.color.divide_line)))
                }
                infoList.adapter = circleAdapter
                helper.getView<LinearLayout>(R.id.ll_more).setOnClickListener(NeighborClickListener)
                // Item taps pass the tapped entry from the adapter's current data, while child
                // taps pass item.neighborCardList as it reads at tap time.
                circleAdapter!!.setOnItemClickListener { adapter, _, position ->
                    mAListener.onCircleClick(position, adapter.getItem(position) as CircleHomeResult)
                }
                circleAdapter!!.setOnItemChildClickListener { _, view, position ->
                    mAListener.onCircleChildClick(view, position, item.neighborCardList)
                }
            }
        }
    }

    /**
     * Replaces the rows of the latest circle adapter, and does nothing before any type-6 bind.
     */
    fun updateCircleList(data: List<CircleHomeResult>) {
        circleAdapter?.setNewData(data)
    }

    private fun showServiceNotOpen() {
        UToast.showShort(mContext, "服务暂未开通")
    }

    /**
     * Runs on every bind of types 1, 3 and 7, so each step must tolerate a view that an earlier
     * bind already set up.
     */
    private fun setupHorizontalList(res: RecyclerView, adapter: HRecommendChildAdapter) {
        val mLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        res.isNestedScrollingEnabled = false
        res.layoutManager = mLayoutManager
        res.onFlingListener = null // 防止多次setAdapter多次错误
        // A new snap helper is created on each call and is attached only after the fling listener
        // has been cleared.
        val snapHelper = FixLinearSnapHelper()
        snapHelper.attachToRecyclerView(res)
        res.adapter = adapter
    }

    fun setOnCircleActionListener(e: CircleActionListener) {
        mAListener = e
    }

    /**
     * Implemented by the host. onHeaderClick is fired by the message tile of the service item, and
     * the other two callbacks are fired by the circle list.
     */
    interface CircleActionListener {
        fun onCircleClick(position: Int, item: CircleHomeResult)
        fun onCircleChildClick(view: View, position: Int, list: List<CircleHomeResult>)
        fun onHeaderClick()
    }

}
