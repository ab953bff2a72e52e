/*
 * Lets the user pick one of the group's members and hand the administrator role to them, from a
 * contact list with a section bubble scroller beside it. Members come from the fragment's "data"
 * argument and the group from the activity's "qun_info_data" intent extra. Tapping a row opens a
 * confirm dialog. Confirming calls the view model's changeAdmin, and a true changeResult shows a
 * toast and pops the back stack. The list and the scroller stay in step through the shared
 * scrollEnabled flag, and initView must run before initListener because it creates the lateinit
 * adapter and layout manager.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun

import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.mvp.base.XLBaseFragment
import com.caldalia.android.ufamily.mvp.http.entity.qun.Contacts
import com.caldalia.android.ufamily.mvp.http.entity.qun.QunInfo
import com.caldalia.android.ufamily.mvp.http.entity.qun.QunMemberInfo
import com.caldalia.android.ufamily.mvp.ui.page.qun.adapter.ContactsAdapter
import com.caldalia.android.ufamily.mvp.ui.page.qun.adapter.ContactsSectionHelper
import com.caldalia.android.ufamily.mvp.ui.page.qun.viewModes.ChangeQunAdminViewModel
import com.caldalia.android.ufamily.mvp.ui.page.qun.BubbleScrollListener
import com.caldalia.android.ufamily.mvp.xl.scroller.BubbleScroller
import com.caldalia.android.ufamily.utils.UpdateDialogs
import com.blankj.utilcode.util.ToastUtils
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ChangeQunAdminFragment : XLBaseFragment() {
    /**
     * Both views are looked up lazily on first use, so the fragment's view must exist by then.
     */
    private val bubbleScroller: BubbleScroller by lazy {
        findView(R.id.change_qun_admin_recycler_view2) as BubbleScroller
    }
    private val recyclerView: RecyclerView by lazy {
        findView(R.id.change_qun_admin_recycler_view1) as RecyclerView
    }
    /** The member each contact row stands for (rows are sorted by name, so kept by identity). */
    private val memberOf = java.util.IdentityHashMap<Contacts, QunMemberInfo>()
    /** The group's members that the settings page hands over as "data", as contacts. */
    @Suppress("UNCHECKED_CAST")
    private val contacts: MutableList<Contacts> by lazy {
        ((arguments?.getSerializable("data") as? List<QunMemberInfo>) ?: emptyList()).map { m -> Contacts(m.headImg, m.nickName, "").also { memberOf[it] = m } }.toMutableList()
    }
    /**
     * The cast is non-null, so the page needs a QunInfo under "qun_info_data" on the activity
     * intent; it is first read when an admin change is confirmed.
     */
    private val qunInfo: QunInfo by lazy {
        requireActivity().intent.getSerializableExtra("qun_info_data") as QunInfo
    }
    private lateinit var viewModel: ChangeQunAdminViewModel
    /**
     * Built over the same contacts list the adapter shows, and its section start indices are used
     * directly as adapter positions for scrolling.
     */
    private val sectionAdapter: ContactsSectionHelper by lazy {
        ContactsSectionHelper(contacts)
    }
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var contactsAdapter: ContactsAdapter
    /**
     * Starts true, so the first onScrolled call after setup is consumed without moving the
     * scroller's current section.
     */
    private var scrollEnabled = true
    private val scrollerListener = object : BubbleScrollListener {
        // Both callbacks scroll to the first row of the chosen section, then set the flag so the
        // scroll they start does not push a section back to the scroller.
        override fun onSectionSelected(position: Int) {
            this@ChangeQunAdminFragment.recyclerView
                .smoothScrollToPosition(this@ChangeQunAdminFragment.sectionAdapter.getSectionStartIndex(position))
            this@ChangeQunAdminFragment.scrollEnabled = true
        }

        override fun onSectionScrolled(pos: Float, position: Int) {
            this@ChangeQunAdminFragment.recyclerView
                .smoothScrollToPosition(this@ChangeQunAdminFragment.sectionAdapter.getSectionStartIndex(position))
            this@ChangeQunAdminFragment.scrollEnabled = true
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_change_qun_admin
    }

    override fun initListener() {
        // Tapping a member asks to confirm, then hands the administrator role to them.
        contactsAdapter.setOnItemClickListener { _, _, position ->
            val member = memberOf[contactsAdapter.getItem(position)]!!
            UpdateDialogs.showConfirmDialog(requireContext(), "管理员移交", "确定将管理员移交给${member.nickName}吗？") {
                // The call runs in GlobalScope rather than a scope tied to this fragment, and
                // groupId must be non-null here; the outcome arrives only through changeResult.
                GlobalScope.launch { viewModel.changeAdmin(qunInfo.groupId!!, member.userId) }
            }
        }
        this.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Skip the scroll event caused by selecting a section in the scroller
                if (scrollEnabled) {
                    scrollEnabled = false
                } else {
                    // Uses the first fully visible row. If rows 3 to 10 are on screen and row 3 is
                    // cut off, the section holding row 4 is highlighted.
                    val firstVisibleItem = mLayoutManager.findFirstCompletelyVisibleItemPosition()
                    bubbleScroller.setCurrentSection(sectionAdapter.findSectionPosition(firstVisibleItem))
                }
            }
        })
    }

    override fun initView() {
        mLayoutManager = LinearLayoutManager(requireContext())
        // The section helper is attached before the rows are set, so the adapter has it when it
        // binds them.
        contactsAdapter = ContactsAdapter().apply { sectionHelper = this@ChangeQunAdminFragment.sectionAdapter; setList(contacts) }
        recyclerView.adapter = contactsAdapter
        recyclerView.layoutManager = mLayoutManager
        initAppBar("管理员移交")
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(ChangeQunAdminViewModel::class.java)
        bubbleScroller.setScrollerListener(scrollerListener)
        bubbleScroller.setSectionScrollAdapter(this.sectionAdapter)
        // Starts with the first section highlighted, matching the list's initial top position.
        bubbleScroller.setCurrentSection(0)
    }

    /**
     * Nothing to fetch, because all rows come from the arguments.
     */
    override suspend fun loadDataSuspend() {
    }

    override fun initObserver() {
        // A false result does nothing, so the page stays open and the user can pick again.
        viewModel.changeResult.observe(this) {
            if (it) {
                ToastUtils.showLong("移交成功")
                findNavController().popBackStack()
            }
        }
    }

}
