/*
 * Shows one vote passed in the fragment's arguments, lets the user pick options, and submits the
 * picked option ids through StartVoteViewModel. The adapter's click handlers fill
 * selectedOptionIds, keeping to a single choice when the vote type is 0 and allowing several
 * otherwise. The submit button listener sends that list on a background coroutine. When voteResult
 * becomes true, the observer dims the button, which the listener then treats as disabled, and
 * leaves the screen. initData must run before initObserver and before any submit, since both use
 * the lateinit viewModel.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.vote

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.button.MaterialButton
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.mvp.base.XLBaseFragment
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class StartVoteFragment : XLBaseFragment() {

    /**
     * Null when there is no "vote" argument, in which case initView fills nothing and the list
     * stays empty.
     */
    private val voteLazy = lazy { (arguments?.getSerializable("vote") as Vote?) }
    private val recyclerLazy = lazy { requireView().findViewById<RecyclerView>(R.id.start_vote_recycler)!! }
    private val adapterLazy = lazy { StartVoteItemSelectAdapter() }
    private lateinit var viewModel: StartVoteViewModel
    /**
     * Every button bound by the adapter, so a single-choice click can uncheck all the others.
     */
    private val radioButtons = ArrayList<RadioButton>()
    /**
     * Option ids sent on submit; in single-choice mode it holds at most one id.
     */
    private val selectedOptionIds = ArrayList<Int>()
    /**
     * Set before launching a submit and cleared on the main thread afterwards, so repeated taps
     * during a request are ignored.
     */
    private var submitting = false

    override fun getLayoutId(): Int = R.layout.fragment_start_vote

    override fun initListener() {
        requireView().findViewById<MaterialButton>(R.id.start_vote_button)!!.setOnClickListener(VoteSubmitClickListener())
    }

    override fun initView() {
        initAppBar("开始投票")

        getVote()?.let { vote ->
            requireView().findViewById<QMUIRadiusImageView2>(R.id.item_user_image_time_status_image)!!.let {
                Glide.with(this).load(vote.publishHeadimg).into(it)
            }

            requireView().findViewById<TextView>(R.id.item_user_image_time_status_userName)!!.let {
                it.text = vote.publishName
            }
            requireView().findViewById<TextView>(R.id.item_user_image_time_status_time)!!.let {
                it.text = vote.createTime
            }
            requireView().findViewById<TextView>(R.id.item_user_image_time_status_status)!!.let {
                it.text = "投票"
            }
            requireView().findViewById<TextView>(R.id.start_vote_title)!!.let {
                it.text = vote.title
            }
            requireView().findViewById<TextView>(R.id.start_vote_content)!!.let {
                it.text = vote.content
            }
            requireView().findViewById<TextView>(R.id.start_vote_end_time)!!.let {
                it.text = "投票截止时间${vote.endDate}"
            }
            requireView().findViewById<TextView>(R.id.start_vote_one_many)!!.let {
                if (vote.type == 0) {
                    it.text = "单选"
                } else {
                    it.text = "多选"
                }
            }

            getRecyclerView().let { recycler ->
                recycler.adapter = getAdapter()
                getAdapter().setList(vote.optionList)
            }
        }
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(StartVoteViewModel::class.java)
    }

    override suspend fun loadDataSuspend() {

    }

    override fun initObserver() {
        viewModel.voteResult.observe(this) {
            // Only a true result acts; the 0.6 alpha makes later clicks return early in
            // VoteSubmitClickListener.
            if (it) {
                requireView().findViewById<MaterialButton>(R.id.start_vote_button)!!.let { button ->
                    button.text = "投票成功"
                }
                requireView().findViewById<MaterialButton>(R.id.start_vote_button)!!.let { button ->
                    button.alpha = 0.6F
                }

                findNavController().popBackStack()
            }
        }
    }


    private fun getAdapter(): StartVoteItemSelectAdapter {
        return adapterLazy.value
    }

    private fun getRecyclerView(): RecyclerView {
        return recyclerLazy.value
    }

    private fun getVote(): Vote? {
        return voteLazy.value
    }

    inner class StartVoteItemSelectAdapter :
        BaseQuickAdapter<VoteOptionLists, BaseViewHolder>(R.layout.item_vote_select) {
        override fun convert(holder: BaseViewHolder, item: VoteOptionLists) {
            holder.setText(R.id.item_vote_select_radioButton, item.content)
            holder.getView<RadioButton>(R.id.item_vote_select_radioButton).also { radioButton ->
                radioButtons.add(radioButton)
                // Clicking an unchecked RadioButton checks it, but clicking a checked one does not
                // uncheck it, so deselection in multi-choice mode is done by hand below.
                radioButton.setOnClickListener {
                    getVote()!!.also { vote ->
                        // 如果是单选
                        if (vote.type == 0) {
                            // Single choice drops any earlier pick and unchecks all known buttons,
                            // so picking option 7 after option 2 leaves selectedOptionIds as [7].
                            selectedOptionIds.clear()
                            radioButtons.forEach {
                                it.isChecked = false
                            }
                            radioButton.isChecked = true
                            selectedOptionIds.add(item.voteOptionId)
                        } else {
                            // 多选
                            if (selectedOptionIds.contains(item.voteOptionId)) {
                                selectedOptionIds.remove(item.voteOptionId)
                                radioButton.isChecked = false
                            } else {
                                selectedOptionIds.add(item.voteOptionId)
                            }
                        }
                    }
                }
            }

        }
    }

    private inner class VoteSubmitClickListener : View.OnClickListener {
        override fun onClick(view: View) {
            // An alpha other than 1.0 marks the button as already used after a successful vote.
            if (view.alpha != 1.0f || submitting) {
                return
            }
            if (selectedOptionIds.isEmpty()) {
                ToastUtils.showLong("请至少选择一个选项")
                return
            }

            submitting = true
            // GlobalScope runs on a background dispatcher, so the blocking network call in
            // submitVote stays off the main thread.
            GlobalScope.launch {
                try {
                    viewModel.submitVote(getVote()!!.id, selectedOptionIds)
                } finally {
                    // The reset is posted to the view's thread so the flag is only written there,
                    // even if submitVote throws.
                    view.post { submitting = false }
                }
            }

        }
    }


}
