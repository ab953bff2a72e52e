/*
 * Shows the user's profile page: avatar, nickname, an address label, a horizontal row of four
 * house, fee, parking and car items, and tiles that open other screens through ARouter. Dagger
 * injects the presenter. initView then builds the row and wires the listeners. After that it
 * either binds the user info already held by app or hands an UpdateUserInfoEvent to the default
 * EventBus. The header is re-read from app only when an UpdateUserInfoEvent with code 2 arrives.
 * The needsRefresh flag makes the fragment ask for new data when it becomes visible again.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.StringUtils
import com.caldalia.android.mcas.di.component.AppComponent
import com.caldalia.android.mcas.http.imageloader.glide.GlideArms
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.injection.component.DaggerMineComponent
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment
import com.caldalia.android.ufamily.contract.view.MineView
import com.caldalia.android.ufamily.di.module.MineModule
import com.caldalia.android.ufamily.mvp.http.entity.event.UpdateUserInfoEvent
import com.caldalia.android.ufamily.mvp.http.entity.result.MineMid
import com.caldalia.android.ufamily.mvp.http.entity.result.MineUserInfoResult
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderListResult
import com.caldalia.android.ufamily.mvp.presenter.MinePresenter
import com.caldalia.android.ufamily.mvp.ui.adapter.MineMidAdapter
import com.caldalia.android.ufamily.mvp.ui.widget.home.CallDialog
import com.caldalia.android.ufamily.utils.SessionUtils
import com.caldalia.android.ufamily.utils.UserStore
import com.qmuiteam.qmui.c.j_2
import com.scwang.smartrefresh.layout.c.d_2
import kotlinx.android.synthetic.main.mine_fragment.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MineFragment : BaseMvpFragment<MinePresenter>(), MineView {
    /**
     * Set when the avatar opens the profile editor or by the lambda given to the refresh view.
     * While it is true, each onSupportVisible sends an update event, and refreshUserInfo clears
     * it.
     */
    private var needsRefresh: Boolean = false
    /**
     * Lateinit, so click handlers check isInitialized before using it, and bindUserInfo must only
     * run after it has been assigned.
     */
    private lateinit var userInfo: MineUserInfoResult

    private lateinit var midList: List<MineMid>
    private lateinit var mineMidAdapter: MineMidAdapter

    /**
     * Opens the order screen on its service-order page. The index travels as a string extra, so 0
     * from the service order tile arrives as "0".
     */
    private fun navigateToOrder(index: Int) {
        ARouter.getInstance()
                .build("/activity/mine/order")
                .withString("EXTRA_KEY_ORDER_MINE_INDEX", index.toString())
                .withString("EXTRA_KEY_ORDER_MINE", "SERVICE_ORDER_FRAGMENT").navigation(context)
    }


    /**
     * Coming back after the profile editor sends an update event with code 1. Nothing is rebound
     * here; that waits for a code-2 event.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        if (needsRefresh) {
            EventBus.getDefault().b(UpdateUserInfoEvent(1))
        }
    }

    override fun hideLoading() {
        smart_refresh_view_mine_new?.d()
    }

    override fun showEmpty() {
    }

    override fun showLoading() {
        showMessage(context!!.getString(R.string.common_loading_msg))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // The component gets this fragment as the view of MineModule and injects the presenter
        // into it.
        DaggerMineComponent.builder()
                .appComponent(appComponent)
                .mineModule(MineModule(this))
                .build()
                .inject(this)
    }

    override fun getLayoutId(): Int {
        j_2.a(activity)
        return R.layout.mine_fragment
    }


    override fun post(runnable: Runnable?) {}

    /**
     * Takes the user info held by app, clears the pending flag and rebinds the header. The final
     * call on the refresh view is the same one hideLoading makes.
     */
    fun refreshUserInfo() {
        userInfo = (app).userInfo
        if (needsRefresh) {
            needsRefresh = false
        }
        bindUserInfo()
        smart_refresh_view_mine_new.d()
    }

    override fun initView(savedInstanceState: Bundle?) {
        smart_refresh_view_mine_new.a(false)
        smart_refresh_view_mine_new.c(false)
        // Item order must match the positions handled in setListeners, so reordering this list
        // changes which screen each item opens. The first item's subtitle is the stored address.
        midList = mutableListOf(
                MineMid(0, "我的房屋", UserStore.getAddress()),
                MineMid(1, "房屋账单", "缴纳物业费"),
                MineMid(2, "我的车位", "未添加"),
                MineMid(3, "我的车", "未添加")
        )
        mineMidAdapter = MineMidAdapter(context, R.layout.mine_mid_item_layout, midList)
        rv_mine_mid.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rv_mine_mid.adapter = mineMidAdapter;
        setListeners()

        // With no cached user info, an update event is sent instead of binding, so userInfo stays
        // uninitialized until a code-2 event arrives.
        if (app.userInfo == null) {
            EventBus.getDefault().b(UpdateUserInfoEvent())
        } else {
            userInfo = (app).userInfo
            bindUserInfo()
        }
    }

    private fun setListeners() {

        qmui_mine_head.setOnClickListener {
            // 用户信息可能尚未加载
            if (this::userInfo.isInitialized) {
                // The flag is set before leaving so that onSupportVisible asks for new data when
                // the editor closes. The loaded info goes along as a serializable extra.
                needsRefresh = true
                ARouter.getInstance()
                        .build("/activity/mine/info")
                        .withSerializable("EXTRA_KEY_MINE_USER_INFO", userInfo)
                        .withString("EXTRA_KEY_EDIT_MINE", "PERSON_HOME_PAGE_FRAGMENT")
                        .navigation(context)
            }
        }

        mineMidAdapter.setOnItemClickListener { adapter, view, position ->
            if (UserStore.getLoginState() != 0) {
                // Positions 0 and 1 open the house and fee-payment screens, while 2 and 3 only
                // show a "not yet available" message.
                when (position) {
                    0 -> {
                        ARouter.getInstance()
                                .build("/activity/my/house")
                                .withString("EXTRA_KEY_FRAGMENT", "EXTRA_KEY_HOUSE")
                                .navigation()
                    }
                    1 -> {
                        ARouter.getInstance()
                                .build("/activity/payfee")
                                .withInt("type", 1)
                                .navigation()
                    }
                    2 -> showMessage("暂未开通")
                    3 -> showMessage("暂未开通")
                }
            } else {
                showMessage("暂未添加房屋")
            }
        }
        container_active.setOnClickListener(ActiveHouseClickListener)
        container_friends.setOnClickListener {
            // Opens the social circle person page with index 0 and user id 0. It only checks that
            // userInfo is loaded and reads nothing from it.
            if (this::userInfo.isInitialized) {
                ARouter.getInstance()
                        .build("/activity/social/circle")
                        .withInt("EXTRA_KEY_ORDER_MINE_INDEX", 0)
                        .withString("FRAGMENT_KEY", "SOCIAL_CIRCLE_PERSON_PAGE_FRAGMENT")
                        .withInt("EXTRA_KEY_USER_ID", 0)
                        .navigation()

            }
        }
        iv_mine_call.setOnClickListener { CallDialog.newInstance(activity, "0000-00000000").show(R.layout.custom_call) }
        container_collection.setOnClickListener {
            if (this::userInfo.isInitialized) {
                // A local copy, so the extra reads one snapshot of userId, sent as a string.
                val userInfo = this.userInfo
                ARouter.getInstance()
                        .build("/activity/mine/order")
                        .withString("EXTRA_KEY_STAFF_USER_ID", userInfo.userId.toString())
                        .withString("EXTRA_KEY_ORDER_MINE", "MINE_COLLECTION_FRAGMENT")
                        .navigation(context)
            }
        }
        iv_settings.setOnClickListener {
            // Settings use the same route as profile editing and are chosen by the fragment key.
            // This path does not set needsRefresh.
            ARouter.getInstance()
                    .build("/activity/mine/info")
                    .withString("EXTRA_KEY_EDIT_MINE", "SETTING_FRAGMENT")
                    .navigation(context)

        }

        tv_to_account.setOnClickListener {
            showMessage("该功能暂未开放")
        }
        container_service_order.setOnClickListener { navigateToOrder(0) }
        container_temp_order.setOnClickListener(ShopOrderClickListener)
        container_shop_order.setOnClickListener {
            // An empty or null token from SessionUtils blocks the shop page and asks the user to
            // log in.
            if (!StringUtils.isEmpty(SessionUtils.getToken()))
                ARouter.getInstance().build("/activity/web/shop")
                        .withInt("way", 2)
                        .navigation()
            else
                showMessage("请先登录")
        }
        container_address.setOnClickListener(AddressClickListener)

        // The lambda handed to the refresh view sets needsRefresh and sends an update event with
        // code 1, just as onSupportVisible does.
        smart_refresh_view_mine_new.a(d_2 {
            needsRefresh = true
            EventBus.getDefault().b(UpdateUserInfoEvent(1))
        })
    }

    private fun bindUserInfo() {
        context?.let {
            // Skipped when the fragment has no context. String concatenation turns headImg into a
            // String before it loads as a circular avatar.
            GlideArms.with(it).load("" + userInfo.headImg).circleCrop().into(qmui_mine_head)
        }

        tv_mine_user_nick_name_new.text = userInfo.nickName
        // Guests, with login state 0, see a visitor label instead of the stored address.
        if (UserStore.getLoginState() == 0) tv_addr.setText("访客") else tv_addr.setText(UserStore.getAddress())
    }


    /**
     * 收到 code 为 2 的用户信息更新事件时刷新
     */
    @Subscribe
    fun onUserUpdateEvent(updateEvent: UpdateUserInfoEvent) {
        // Only code 2 rebinds, so the code-1 events this fragment sends itself are ignored here.
        if (updateEvent.code == 2) {
            refreshUserInfo()
        }
    }

    companion object {
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    override fun showOrderList(orderList: List<OrderListResult>) {
    }
}
