/*
 * Shows the current user's blocked users in a list and lets them unblock one through a
 * bottom-sheet confirmation. Dagger injects the presenter and the list, and initView asks the
 * presenter to load the blocked users before building the adapter over that same list. The
 * presenter reports back through the MineView callbacks: showLoading redraws the rows, and
 * showMessage empties the list and requests a fresh load. Unblocking sends a
 * CancelBlockUserRequest carrying the tapped row's user id.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldalia.android.mcas.di.component.AppComponent
import com.caldalia.android.mcas.http.imageloader.glide.GlideArms
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.app.base.BaseSwipeBackFragment
import com.caldalia.android.ufamily.dagger.component.DaggerMineComponent
import com.caldalia.android.ufamily.di.module.MineModule
import com.caldalia.android.ufamily.mvp.http.entity.request.CancelBlockUserRequest
import com.caldalia.android.ufamily.mvp.http.entity.result.MyReportUserResult
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderListResult
import com.caldalia.android.ufamily.mvp.presenter.MinePresenter
import com.caldalia.android.ufamily.presentation.contract.MineView
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.qmuiteam.qmui.widget.QMUITopBar
import kotlinx.android.synthetic.main.fragment_report_setting.*
import javax.inject.Inject

/**
 * Acts as the MineView for MinePresenter, but only showLoading and showMessage change what is
 * shown; the other view callbacks do nothing here.
 */
class ReportSettingFragment : BaseSwipeBackFragment<MinePresenter>(), MineView {
    /**
     * Filled in by the component built in setupFragmentComponent, so it must be injected before
     * initView runs; the adapter is given this same instance to render.
     */
    @Inject
    lateinit var list: ArrayList<MyReportUserResult>

    private var adapter: ReportUserListAdapter? = null

    companion object {
        fun newInstance(): ReportSettingFragment {
            return ReportSettingFragment()
        }
    }

    /**
     * Builds the component with a MineModule holding this fragment as the view, then injects the
     * presenter and list into it.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerMineComponent
            .builder()
            .appComponent(appComponent)
            .mineModule(MineModule(this))
            .build()
            .inject(this)
    }

    /**
     * Serves as the signal that the list has new contents: every row is redrawn from list.
     */
    override fun showLoading() {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Any message leads to a full refresh: the list is emptied so the reload starts clean, and the
     * adapter is notified at once so the old rows disappear before the new ones arrive.
     */
    override fun showMessage(message: String) {
        list.clear()
        presenter?.loadBlockedUsers()
        adapter?.notifyDataSetChanged()
    }

    override fun initView(savedInstanceState: Bundle?) {
        val topbar = activity?.findViewById<QMUITopBar>(R.id.common_layout_top_bar)
        topbar?.a(getString(R.string.string_block_user_title))
        //加载黑名单用户
        presenter?.loadBlockedUsers()
        //设置Adapter
        adapter = ReportUserListAdapter(list, R.layout.item_block_user)

        rv_report_setting.layoutManager = LinearLayoutManager(context)
        rv_report_setting.adapter = adapter

        val emptyView = layoutInflater.inflate(R.layout.layout_empty_blocked_user, null)
        adapter?.f(emptyView)

        val footView = layoutInflater.inflate(R.layout.layout_tip_block_user, null)
        adapter?.d(footView)

        // Cancel only closes the sheet; confirm sends the unblock request and closes it, leaving
        // the list refresh to the presenter's callbacks.
        adapter?.setOnItemClickListener { _, _, position ->
            //取消拉黑
            val dialog = MaterialDialog(context!!, BottomSheet(LayoutMode.WRAP_CONTENT)).apply {
                customView(R.layout.dialog_cancel_block_user, noVerticalPadding = true)
            }
            dialog.show()
            val dialogView = dialog.getCustomView()
            dialogView.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }
            dialogView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
                // The row is read when confirm is pressed, using the position captured when the
                // row was tapped.
                val userId = list[position].id
                presenter?.cancelBlockUser(CancelBlockUserRequest(userId))
                dialog.dismiss()
            }
        }
    }

    override fun getLayoutId(): Int {
        return com.caldalia.android.ufamily.R.layout.fragment_report_setting
    }

    /**
     * This screen shows no orders, so this callback is left empty.
     */
    override fun showOrderList(result: List<OrderListResult?>) {
    }

    override fun post(r: Runnable?) {
    }

    /**
     * Binds one blocked user per row: the avatar is loaded center-cropped, followed by the
     * nickname and signature text.
     */
    class ReportUserListAdapter(list: ArrayList<MyReportUserResult>, layoutResId: Int) :
        BaseQuickAdapter<MyReportUserResult, BaseViewHolder>(layoutResId, list) {
        override fun convert(helper: BaseViewHolder?, item: MyReportUserResult?) {
            helper?.run {
                // The non-null assertion throws if the adapter passes a null item.
                GlideArms.with(mContext).load(item!!.headImg).centerCrop().into(getView<QMUIRadiusImageView>(R.id.iv_report_user))
                setText(R.id.tv_block_user_name, item.nickName)
                    .setText(R.id.tv_block_user_sign, item.perSign)
            }
        }
    }

    override fun hideLoading() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
