/*
 * Shows one group's settings: its members, the current user's admin rights, a per-group message
 * switch, clearing the chat, and links to the sub-pages. initData builds bundleData and the view
 * model and restores the switch from PreferenceStore. loadDataSuspend requests the members, and
 * the memberList observer fills the page from the result. Each member list recomputes isAdmin,
 * shows or hides the admin row, rebuilds bundleData and replaces the adapter's rows, so later
 * navigation carries the latest group and admin flag.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hyphenate.chat.EMClient
import com.caldalia.android.mcas.utils.LogUtils
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.app.MyApplication
import com.caldalia.android.ufamily.mvp.helper.UserHelper
import com.caldalia.android.ufamily.mvp.http.entity.qun.QunInfo
import com.caldalia.android.ufamily.mvp.http.entity.qun.QunMemberInfo
import com.caldalia.android.ufamily.mvp.ui.page.qun.activity.viewModels.QunSettingsViewModel
import com.caldalia.android.ufamily.mvp.base.PreferenceStore
import com.caldalia.android.ufamily.mvp.base.XLBaseFragment
import com.caldalia.android.ufamily.utils.UpdateDialogs
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import android.widget.TextView

class QunSettingsFragment : XLBaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_qun_settings

    /**
     * Holds qun_info_data and isAdmin. It is built in initData, rebuilt on every member list, and
     * passed to most sub-page navigations.
     */
    private lateinit var bundleData: Bundle

    override fun initListener() {
        qun_setings_manage_qun.setOnClickListener {
            findNavController().navigate(R.id.action_qunSettingsFragment_to_qunManageFragment, bundleData)
        }
        qun_settings_vote.setOnClickListener {
            findNavController().navigate(R.id.action_qunSettingsFragment_to_qunVoteFragment, bundleData)
        }
        qun_settings_qun_layout.setOnClickListener {
            // Unlike the manage button above, this opens the same page with the adapter's current
            // member list under "data" instead of bundleData.
            findNavController().navigate(R.id.action_qunSettingsFragment_to_qunManageFragment, bundleOf("data" to adapter.data))
        }

        qun_settings_qun_clear_message.setOnClickListener {
            UpdateDialogs.showConfirmDialog(requireContext(), "清除操作", "确定清除当前群聊信息吗？") {
                // The toast comes before the delete call. The second argument, true, also removes
                // the conversation's stored messages.
                ToastUtils.showLong("清除完成")
                EMClient.getInstance().chatManager().deleteConversation(qunInfo?.groupId, true)
            }
        }
        // The choice is stored under the group's id as key, and initData reads it back from the
        // same key.
        messageSwitch.setOnCheckedChangeListener { _, isChecked ->
            PreferenceStore.INSTANCE.putBoolean(qunInfo!!.groupId!!, isChecked)
        }
        qun_setting_album.setOnClickListener {
            // Any exception from this navigate call is caught and dropped, so such a tap does
            // nothing.
            try {
                findNavController().navigate(R.id.action_qunSettingsFragment_to_qunAlbumFragment, bundleData)
            } catch (ignore: Exception) {
            }
        }

        qun_settings_gong_gao.setOnClickListener {
            findNavController().navigate(R.id.action_qunSettingsFragment_to_qunAnnouncementFragment, bundleData)
        }

        qun_settings_qun_activity.setOnClickListener {
            findNavController().navigate(R.id.action_qunSettingsFragment_to_qunActivityFragment, bundleData)
        }

        qun_admin_setings.setOnClickListener {
            // isAdmin stays false until the observer has received a member list.
            if (isAdmin)
                findNavController().navigate(R.id.action_qunSetingsFragment_to_changeQunAdminFragment, bundleOf("data" to adapter.data))
            else
                ToastUtils.showLong("需要管理员权限")
        }

    }

    override fun initView() {
        initAppBar("群管理")
        val list = ArrayList<QunMemberInfo>()
        // Each row loads the member's head image through Glide, bound to this fragment's
        // lifecycle. Tapping the image opens the person route with that member's userId.
        adapter = object : BaseQuickAdapter<QunMemberInfo, BaseViewHolder>(R.layout.item_member_head, list) {
            override fun convert(helper: BaseViewHolder, item: QunMemberInfo) {
                val image = helper.getView<QMUIRadiusImageView2>(R.id.item_member_head)
                Glide.with(this@QunSettingsFragment).load(item.headImg).into(image)
                helper.setText(R.id.item_member_name, item.nickName)
                image.setOnClickListener { ARouter.getInstance().build("/activity/dynamic/person").withInt("userId", item.userId).navigation() }
            }
        }
        recyclerView.adapter = adapter
        qunInfo?.let {
            qun_settings_qun_title.text = it.groupName
            // This shows the signed-in user's own nickname, not a group member's.
            qun_settings_qun_user_name.text = MyApplication.getInstance().userInfo.nickName
        }
        initAppBar("群管理")
    }

    override fun initData() {
        // Built with the current isAdmin, which is false unless a member list has already arrived.
        bundleData = bundleOf("qun_info_data" to qunInfo, "isAdmin" to isAdmin)
        viewModel = ViewModelProviders.of(this).get(QunSettingsViewModel::class.java)

        qunInfo?.let {
            messageSwitch.isChecked = PreferenceStore.INSTANCE.getBoolean(it.groupId!!)
        }
    }

    override suspend fun loadDataSuspend() {
        qunInfo?.let {
            // This only requests the members. The page is filled by the memberList observer in
            // initObserver.
            viewModel.loadMembers(it.groupId!!)
        }
    }

    override fun initObserver() {
        viewModel.memberList.observe(this,
            Observer<List<QunMemberInfo>> {
                // A list of 12 members, for example, shows "共12人".
                qun_settings_member_num.text = "共" + it.size.toString() + "人"
                val user = UserHelper.getUserResult()
                // A member of type 1 whose userId matches the current user marks this user as
                // admin. The admin row follows it and bundleData is rebuilt, so later taps pass
                // the current isAdmin (a hand-over takes it away).
                isAdmin = it.any { memberInfo -> memberInfo.type == 1 && memberInfo.userId == user.id }
                qun_setting_admin_layout.visibility = if (isAdmin) View.VISIBLE else View.GONE
                bundleData = bundleOf("qun_info_data" to qunInfo, "isAdmin" to isAdmin)
                LogUtils.debugInfo("收到信息$it")
                // setList replaces all rows, so members who left the group disappear from the
                // list.
                adapter.setList(it)
            })
    }

    private lateinit var viewModel: QunSettingsViewModel
    /**
     * Resolved once, at the first access, and then kept.
     */
    private val recyclerView: RecyclerView by lazy {
        qun_setings_users
    }

    private val qunInfo: QunInfo? by lazy {
        // Reads the same extra that the hosting activity reads. It is looked up once, at the first
        // use.
        this@QunSettingsFragment.requireActivity().intent.getSerializableExtra("qun_info_data") as QunInfo
    }

    private val messageSwitch: SwitchCompat by lazy {
        qun_settings_qun_message_mian_da_rao
    }

    // Follows the member list: true while it shows this user as the group's administrator (type 1).
    private var isAdmin = false
    /**群成员适配器*/
    private lateinit var adapter: BaseQuickAdapter<QunMemberInfo, BaseViewHolder>

    /**
     * The isInitialized check stops this from running before initData has created viewModel.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Coming back to this page (e.g. from the admin hand-over) loads the members again.
        if (::viewModel.isInitialized) qunInfo?.let { viewModel.loadMembers(it.groupId!!) }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // The views of fragment_qun_settings, looked up through findView's cache (they were
    // kotlinx.android.synthetic properties, whose compiler plugin does not run here).
    private val qun_setings_manage_qun: View get() = findView(R.id.qun_setings_manage_qun)!!
    private val qun_settings_vote: View get() = findView(R.id.qun_settings_vote)!!
    private val qun_settings_qun_layout: View get() = findView(R.id.qun_settings_qun_layout)!!
    private val qun_settings_qun_clear_message: View get() = findView(R.id.qun_settings_qun_clear_message)!!
    private val qun_setting_album: View get() = findView(R.id.qun_setting_album)!!
    private val qun_settings_gong_gao: View get() = findView(R.id.qun_settings_gong_gao)!!
    private val qun_settings_qun_activity: View get() = findView(R.id.qun_settings_qun_activity)!!
    private val qun_admin_setings: View get() = findView(R.id.qun_admin_setings)!!
    private val qun_setting_admin_layout: View get() = findView(R.id.qun_setting_admin_layout)!!
    private val qun_settings_qun_title: TextView get() = findView(R.id.qun_settings_qun_title) as TextView
    private val qun_settings_qun_user_name: TextView get() = findView(R.id.qun_settings_qun_user_name) as TextView
    private val qun_settings_member_num: TextView get() = findView(R.id.qun_settings_member_num) as TextView
    private val qun_setings_users: RecyclerView get() = findView(R.id.qun_setings_users) as RecyclerView
    private val qun_settings_qun_message_mian_da_rao: SwitchCompat get() = findView(R.id.qun_settings_qun_message_mian_da_rao) as SwitchCompat
}
