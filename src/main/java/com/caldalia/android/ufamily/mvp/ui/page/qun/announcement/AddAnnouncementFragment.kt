/*
 * Lets the user type a group announcement and publish it. The app-bar action checks the length,
 * shows a tip and starts the view model's submit in a coroutine, using the group id from the
 * arguments. The view model's saveSuccess result comes back through the observer. On true, it
 * sends an announcement message through DemoHelper, using the current account's profile and the
 * group name, and then closes the host activity. The click handler and the observer both read
 * lateinit fields that initData sets, so they rely on initData having run first.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.announcement

import android.widget.EditText
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ToastUtils
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.hx.DemoHelper
import com.caldalia.android.ufamily.mvp.helper.AccountStore
import com.caldalia.android.ufamily.mvp.http.entity.qun.QunInfo
import com.caldalia.android.ufamily.mvp.http.entity.result.UserResult
import com.caldalia.android.ufamily.mvp.ui.page.qun.announcement.viewModels.AddAnnouncementViewModel
import com.caldalia.android.ufamily.mvp.base.XLBaseFragment
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 添加群公告
 */
class AddAnnouncementFragment : XLBaseFragment() {

    /**
     * The view is looked up on first use. requireView throws if the fragment's view does not exist
     * yet.
     */
    private val addAnnouncementEdit: EditText by lazy {
        requireView().findViewById<EditText>(R.id.add_announcement_edit)!!
    }

    private lateinit var viewModel: AddAnnouncementViewModel

    private lateinit var qunInfo: QunInfo

    private lateinit var userInfo: UserResult

    override fun initView() {
        initAppBarWithRight("编辑公告", "发布") {

            // Publishing needs 6 characters at least.
            if (addAnnouncementEdit.text != null && addAnnouncementEdit.text.toString().length >= 6) {
                // For example, 'hello' (5 characters) goes to the toast branch, while 'hello!' (6
                // characters) shows this tip and submits.
                showTip("发布中")
                // The coroutine is not tied to the fragment's lifecycle. The outcome comes back
                // only through viewModel.saveSuccess.
                GlobalScope.launch {
                    // The !! throws if the group info has no groupId.
                    viewModel.submitAnnouncement(
                        addAnnouncementEdit.text.toString(),
                        qunInfo.groupId!!
                    )
                }
            } else {
                ToastUtils.showLong("内容不能少于6个")
            }
        }
    }

    override fun initData() {
        userInfo = AccountStore.getUserResult()
        viewModel = ViewModelProvider(this).get(AddAnnouncementViewModel::class.java)
        // If the argument is missing, qunInfo stays uninitialized, and reading it later throws
        // UninitializedPropertyAccessException.
        arguments?.getSerializable("qun_info_data")?.let {
            qunInfo = it as QunInfo
        }
    }

    override suspend fun loadDataSuspend() {
    }

    override fun initObserver() {
        viewModel.saveSuccess.observe(this, Observer {
            // A false value does nothing, so the 'publishing' tip stays visible.
            if (it) {
                // The text is read again here, so the message carries whatever the field holds
                // when the save result arrives.
                DemoHelper.getInstance().sendQunAnnouncementMessage(
                    addAnnouncementEdit.text.toString(),
                    qunInfo.groupId,
                    userInfo.headImg,
                    userInfo.nickName,
                    userInfo.id.toString(),
                    userInfo.hxName,
                    qunInfo.groupName
                )
                dismissDialogs()
                getBaseActivity().finish()
            }
        })
    }

    override fun initListener() {
    }

    override fun getLayoutId() = R.layout.fragment_add_announcement


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
