package com.caldalia.android.ufamily.mvp.ui.page.qun

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.mvp.base.XLBaseFragment
import com.caldalia.android.ufamily.mvp.http.entity.qun.Contacts
import com.caldalia.android.ufamily.mvp.ui.page.qun.adapter.ContactsAdapter
import com.caldalia.android.ufamily.mvp.ui.page.qun.adapter.ContactsSectionHelper
import com.caldalia.android.ufamily.mvp.ui.page.qun.viewModes.ChangeQunAdminViewModel
import com.caldalia.android.ufamily.mvp.ui.page.qun.BubbleScrollListener
import com.caldalia.android.ufamily.mvp.xl.scroller.BubbleScroller

class ChangeQunAdminFragment : XLBaseFragment() {
    /**
     * Section indices from this scroller are turned into list positions through
     * sectionAdapter.getSectionStartIndex before scrolling.
     */
    private val bubbleScroller: BubbleScroller by lazy {
        findView(R.id.change_qun_admin_recycler_view2) as BubbleScroller
    }
    private val recyclerView: RecyclerView by lazy {
        findView(R.id.change_qun_admin_recycler_view1) as RecyclerView
    }
    private val sectionAdapter: ContactsSectionHelper by lazy {
        ContactsSectionHelper(ArrayList<Contacts>())
    }
    private lateinit var mLayoutManager: LinearLayoutManager
    private lateinit var contactsAdapter: ContactsAdapter
    /**
     * Set to true after a section jump so the next onScrolled callback is skipped instead of
     * moving the scroller back.
     */
    private var scrollEnabled = true
    private val scrollerListener = object : BubbleScrollListener {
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
        return 2131492971
    }

    override fun initListener() {
        this.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Skip the scroll event caused by selecting a section in the scroller
                if (scrollEnabled) {
                    // Only the first callback after a jump is skipped. Later frames of the same
                    // smooth scroll fall through and update the current section.
                    scrollEnabled = false
                } else {
                    // Returns -1 when no item is fully visible, and that value is passed on to
                    // findSectionPosition unchanged.
                    val firstVisibleItem = mLayoutManager.findFirstCompletelyVisibleItemPosition()
                    bubbleScroller.setCurrentSection(sectionAdapter.findSectionPosition(firstVisibleItem))
                }
            }
        })
    }

    override fun initView() {
        // onScrolled reads mLayoutManager, so it has to be assigned here before any scrolling
        // happens.
        mLayoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = contactsAdapter
        recyclerView.layoutManager = mLayoutManager
        initAppBar("管理员移交")
    }

    override fun initData() {
        val viewModel = ViewModelProvider(this).get(ChangeQunAdminViewModel::class.java)
        bubbleScroller.setScrollerListener(scrollerListener)
        bubbleScroller.setSectionScrollAdapter(this.sectionAdapter)
        // The first section is marked at start to match the list opening at its top.
        bubbleScroller.setCurrentSection(0)
    }

    override suspend fun loadDataSuspend() {
    }

    override fun initObserver() {
    }

}
