/*
 * Shows a group's members in two lists, administrators (type 1) and everyone else, each under a
 * heading with its count, and filters both by nickname as the user types. initView reads the
 * members from the "data" argument and calls setupAdapters once to build both adapters. It then
 * calls refreshAdapters with the full list, and SearchTextWatcher calls refreshAdapters on every
 * edit. refreshAdapters only replaces data in adapters that setupAdapters created, so
 * setupAdapters has to run first. The search box also swaps its hint and search icon depending on
 * whether it holds text.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.caldalia.android.mcas.utils.LogUtils
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.mvp.base.XLBaseFragment
import com.caldalia.android.ufamily.mvp.http.entity.qun.Contacts
import com.caldalia.android.ufamily.mvp.http.entity.qun.QunMemberInfo
import com.caldalia.android.ufamily.mvp.ui.page.qun.adapter.QunMemberListAdapter
import com.caldalia.android.ufamily.mvp.ui.page.qun.viewModes.QunMemberListViewModel
import com.caldalia.android.ufamily.mvp.xl.ui.XlEditText

class QunMemberListFragment : XLBaseFragment() {
    private val adminRecyclerView: RecyclerView by lazy {
        findView(R.id.recycler_view_to_name_image) as RecyclerView
    }
    private lateinit var adminMemberAdapter: QunMemberListAdapter
    private val memberRecyclerView: RecyclerView by lazy {
        findView(R.id.recycler_view_to_name_image_1) as RecyclerView
    }
    private lateinit var memberAdapter: QunMemberListAdapter

    /**
     * Type 1 counts as admin (as on the settings page). Every other value counts as member, so each
     * entry is counted exactly once. For example, 5 entries with 2 of type 1 give "群管理(2)" and
     * "群成员(3)".
     */
    private fun setupAdapters(listData: List<QunMemberInfo>) {
        var isQunAdmin = 0
        var isQunMember = 0

        // Counting qun admins and members
        listData.forEach {
            if (it.type == 1) {
                isQunAdmin++
            } else {
                isQunMember++
            }
        }

        // Hide the admin title if there are no admins, otherwise show the count
        if (isQunAdmin == 0) {
            (findView(R.id.textView_14sp) as TextView).visibility = View.GONE
        } else {
            (findView(R.id.textView_14sp) as TextView).text = "群管理(${isQunAdmin})"
        }

        // Set member text view
        (findView(R.id.textView_14sp_1) as TextView).text = "群成员(${isQunMember})"

        // Creating adapters
        adminMemberAdapter = QunMemberListAdapter(listData.filter {
            it.type == 1
        }.toMutableList())

        // Filtering with != 1 is the complement of the admin filter, so each entry is in exactly
        // one adapter.
        memberAdapter = QunMemberListAdapter(listData.filter {
            it.type != 1
        }.toMutableList())

        adminRecyclerView.adapter = adminMemberAdapter

        // Handle empty admin list
        if (adminMemberAdapter.data.isEmpty()) {
            // Visibility is set only here; refreshAdapters changes data and counts but not this
            // visibility.
            adminRecyclerView.visibility = View.GONE
        }

        memberRecyclerView.adapter = memberAdapter
    }

    /**
     * Uses the same type-1 rule as setupAdapters and replaces data through setList on the existing
     * adapters. For example, a filtered list of 3 entries with 1 of type 1 shows "群管理(1)" and
     * "群成员(2)".
     */
    private fun refreshAdapters(listData: List<QunMemberInfo>) {
        var isQunAdmin = 0
        var isQunMember = 0

        // Counting qun admins
        listData.forEach {
            if (it.type == 1) {
                isQunAdmin++
            }
        }

        // Set admin text view
        (findView(R.id.textView_14sp) as TextView).text = "群管理(${isQunAdmin})"

        // Counting qun members
        listData.forEach {
            if (it.type != 1) {
                isQunMember++
            }
        }

        // Set member text view
        (findView(R.id.textView_14sp_1) as TextView).text = "群成员(${isQunMember})"

        // Splitting data into admins and members
        val adminData = listData.filter {
            it.type == 1
        }.toList()

        val memberData = listData.filter {
            it.type != 1
        }.toList()

        // Setting data on adapters
        adminMemberAdapter.setList(adminData)
        memberAdapter.setList(memberData)
    }

    override fun initView() {
        initAppBar("群成员")
        // Without arguments or a "data" key, no adapters are created and no search listeners are
        // attached.
        arguments?.let {
            if (!it.containsKey("data"))
                return@let
            @Suppress("UNCHECKED_CAST")
            val members = it.getSerializable("data") as MutableList<QunMemberInfo>
            val memberContacts = mutableListOf<Contacts>()

            LogUtils.debugInfo("${TAG}list=" + members.toString())

            // Each contact name is the lowercase pinyin of only the nickname's first character, or
            // an empty string for an empty nickname.
            members.forEach { member ->
                val contactsName = member.nickName.firstOrNull()?.let { com.github.promeg.pinyinhelper.Pinyin.toPinyin(it).toLowerCase() } ?: ""
                LogUtils.debugInfo(TAG + contactsName)
                memberContacts.add(Contacts(member.headImg, contactsName, ""))
            }

            LogUtils.debugInfo(TAG + "newList=" + memberContacts)

            // Sorting is skipped for zero or one contact, where the order cannot change.
            if (memberContacts.size > 1) {
                memberContacts.sortWith(ContactsNameComparator<Contacts>())
            }

            setupAdapters(members)

            // Runs right after setup with the same list, so the headings are rewritten with the
            // same counts.
            refreshAdapters(members)

            (findView(R.id.qun_mesage_list_search) as XlEditText).addTextChangedListener(SearchTextWatcher(members, this))

            (findView(R.id.qun_mesage_list_search) as XlEditText).setOnEditorActionListener(object : TextView.OnEditorActionListener {
                // Returns true for every action, so the event is always consumed. Only
                // IME_ACTION_SEND hides the keyboard.
                override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    if (actionId == EditorInfo.IME_ACTION_SEND) {
                        hideSoftKeyboard()
                    }
                    return true
                }
            })
        }
    }

    override fun initData() {
        val viewModel = ViewModelProvider(this).get(QunMemberListViewModel::class.java)
    }

    override suspend fun loadDataSuspend() {
    }

    override fun getLayoutId(): Int {
        return R.layout.qun_member_list_fragment
    }

    override fun initListener() {
    }

    override fun initObserver() {
    }

    /**
     * Casts both arguments to Contacts, so it only works on lists of Contacts. Names are compared
     * in their natural order through compareValues.
     */
    class ContactsNameComparator<T> : Comparator<T> {
        override fun compare(first: T, second: T): Int {
            return compareValues((first as Contacts).name, (second as Contacts).name)
        }
    }

    /**
     * Holds the full member list captured when the watcher is created, and every search filters
     * that list, not the previous result.
     */
    class SearchTextWatcher(private val members: List<QunMemberInfo>, private val fragment: QunMemberListFragment) : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            // Text present hides the search icon and clears the hint; empty text restores both.
            if (editable != null && editable.toString().isNotEmpty()) {
                (fragment.findView(R.id.qun_member_list_ic_search) as ImageView).visibility = View.GONE
                (fragment.findView(R.id.qun_mesage_list_search) as XlEditText).hint = ""
            } else {
                (fragment.findView(R.id.qun_mesage_list_search) as XlEditText).hint = "搜索群成员"
                (fragment.findView(R.id.qun_member_list_ic_search) as ImageView).visibility = View.VISIBLE
            }

            LogUtils.debugInfo(TAG + editable)

            // A case-sensitive substring match. An empty query matches every member, because every
            // string contains "". A null editable filters on the text "null", but the branch below
            // then reloads the full list.
            val definiteSearch = members.filter {
                it.nickName.contains(editable.toString())
            }

            fragment.apply {
                refreshAdapters(definiteSearch)
            }

            // For empty or null input the full list is loaded again, replacing the result of the
            // filter above.
            if (editable == null || editable.toString() == "") {
                LogUtils.debugInfo(TAG + members.toString())
                fragment.refreshAdapters(members)
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }
    }

    companion object {

        /**
         * Used as a prefix for every debug log line in this fragment and its watcher.
         */
        private const val TAG = "QunMemberListFragment"
    }
}
