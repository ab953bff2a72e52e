/*
 * Lists the people who took part in one vote, using only the Vote passed in the "vote" argument.
 * Its userInfoList gives both the count shown in the header text and the rows handed to a
 * HUserImageAdapter, and nothing is fetched.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.vote

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.mvp.xl.page.adapter.HUserImageAdapter
import com.caldalia.android.ufamily.mvp.base.XLBaseFragment
import com.caldalia.android.ufamily.mvp.ui.page.qun.vote.viewModels.VoteMemberListViewModel

class VoteMemberListFragment : XLBaseFragment() {

    private val mVoteMemberListRecycler by lazy { requireView().findViewById<RecyclerView>(R.id.vote_member_list_recycler)!! }
    private val adapter by lazy { HUserImageAdapter() }

    /**
     * Reading this throws when the "vote" argument is absent, because the cast target is non-null.
     */
    private val vote by lazy { arguments?.getSerializable("vote") as Vote }

    override fun getLayoutId() = R.layout.qun_vote_member_list_fragment

    override fun initView() {
        initAppBar("查看投票人")
        requireView().findViewById<TextView>(R.id.vote_member_list_text)!!.text =
            vote.userInfoList.size.toString() + "人已投票"
        mVoteMemberListRecycler.adapter = adapter

        adapter.setNewInstance(vote.userInfoList.toMutableList())

    }

    override fun initData() {
        val viewModel = ViewModelProvider(this).get(VoteMemberListViewModel::class.java)

    }

    override fun initListener() {

    }

    override suspend fun loadDataSuspend() {}

    override fun initObserver() {}
}
