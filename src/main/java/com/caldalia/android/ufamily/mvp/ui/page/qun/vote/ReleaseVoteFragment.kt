/*
 * Builds and publishes a vote from a form of options, a title, details, an end time and a public
 * or private choice. The option list is shared with SelectViewAdapter: the add button appends to
 * it, and publishing reads the options back through the adapter. The app bar's publish action
 * checks every field, converts the options to VoteOptionList entries and passes them with the
 * group's id and name to ReleaseVoteViewModel.submitVote. The outcome comes back through
 * submitResult. The viewModel is assigned in initData, and both initObserver and the publish
 * action use it, so initData must run before them.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.vote

import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.button.MaterialButton
import com.caldalia.android.mcas.utils.LogUtils
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.mvp.http.entity.qun.QunInfo
import com.caldalia.android.ufamily.mvp.ui.page.qun.adapter.SelectViewAdapter
import com.caldalia.android.ufamily.mvp.base.XLBaseFragment
import com.caldalia.android.ufamily.mvp.xl.ui.XlEditText
import com.caldalia.android.ufamily.utils.DateFormatUtils
import com.caldalia.android.ufamily.utils.DatePickerHelper
import jp.wasabeef.recyclerview.animators.SlideInUpAnimator
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ReleaseVoteFragment : XLBaseFragment() {


    private lateinit var viewModel: ReleaseVoteViewModel
    /**
     * This list instance is passed to the adapter, so options appended here show up in the rows it
     * displays. Each option's position equals its index at the time it is added.
     */
    private val voteOptions = arrayListOf<VoteSelect>()

    private var voteEndTime = 0L;


    /**
     * A new vote starts with two empty options, at positions 0 and 1.
     */
    init {
        voteOptions.add(
            VoteSelect(
                0,
                null
            )
        )
        voteOptions.add(
            VoteSelect(
                1,
                null
            )
        )

    }

    /**
     * These lookups go through requireView(), so each must first be read only after the fragment's
     * view exists.
     */
    private val selectRecyclerView by lazy {
        requireView().findViewById<RecyclerView>(R.id.release_vote_select_recycler)!!
    }
    private val themeEdit :XlEditText by lazy {
        requireView().findViewById<XlEditText>(R.id.release_vote_title)!!
    }
    private val contentEdit:XlEditText by lazy { requireView().findViewById<XlEditText>(R.id.release_vote_context)!! }
    private val categoryGroup by lazy {
        requireView().findViewById<RadioGroup>(R.id.release_select_vote_category)!!
    }
    private val endTimeLayout by lazy {
        requireView().findViewById<LinearLayout>(R.id.release_vote_end_time)!!
    }
    private val endTimeText by lazy {
        requireView().findViewById<TextView>(R.id.release_vore_end_time_textView)!!
    }
    private val addMoreButton by lazy {
        requireView().findViewById<MaterialButton>(R.id.release_vote_add_more_select_button)!!
    }
    private val selectAdapter by lazy {
        SelectViewAdapter( voteOptions)
    }
    /**
     * Read from the fragment arguments under "qun_info_data". The non-null cast requires the
     * caller to supply a QunInfo there.
     */
    private val qunInfo by lazy {
        arguments?.getSerializable("qun_info_data") as QunInfo
    }

    private var isPublicVote = true


    override fun initListener() {
        addMoreButton.setOnClickListener {
            // Options are capped at nine. With 8 options a ninth is added at index 8, and with 9
            // options the toast is shown and nothing is added.
            if (voteOptions.size > 8) {
                ToastUtils.showLong("最多添加9个选项")
                return@setOnClickListener
            }

            voteOptions.add(
                VoteSelect(
                    voteOptions.size,
                    null
                )
            )
            // Only the new last row is announced, so the slide-in animator runs on that row alone.
            selectAdapter.notifyItemInserted(voteOptions.size - 1)
        }
        endTimeLayout.setOnClickListener {
            hideSoftKeyboard()
            DatePickerHelper.showDatePicker(requireContext()) {
                val currentTimeMillis = System.currentTimeMillis()
                // A past time is rejected, leaving the earlier end time and label unchanged.
                if (currentTimeMillis > it.time) {
                    ToastUtils.showLong("投票截止的时间不能低于现在的时间")
                    return@showDatePicker
                }
                val dateStr = DateFormatUtils.formatDateTime(it)
                voteEndTime = it.time
               LogUtils.debugInfo("ReleaseFragment=" + dateStr)
                endTimeText.text = dateStr
            }

        }

        categoryGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
            isPublicVote = when (checkedId) {
                R.id.release_select_vote_category_private -> {
                    false
                }
                else -> {
                    true
                }
            }
        }


    }

    override fun initView() {
      selectRecyclerView.adapter = selectAdapter
      selectRecyclerView.itemAnimator = SlideInUpAnimator(OvershootInterpolator(1f))
        selectAdapter.setDiffCallback(DiffXLVoteSelectCallback())
        // Public is checked first, matching the default of isPublicVote.
        categoryGroup.check(R.id.release_select_vote_category_public)
        initAppBarWithRight("新建投票", "发布") {
            val selectDatas:MutableList<VoteSelect> = selectAdapter.data
            // An option is rejected if its text is null or "". Whitespace-only text passes this
            // check.
            for (select in selectDatas) {
                if (select.data == null || select.data == "") {
                    ToastUtils.showLong("选项内容不能是空的~~~~~")
                    return@initAppBarWithRight
                }
            }
            // The non-null assertion below holds because of the loop above. Each option keeps its
            // position.
            val lastDats = arrayListOf<VoteOptionList>()
            for (select in selectAdapter.data) {
                lastDats.add(
                    VoteOptionList(
                        select.data!!,
                    select.position
                ))
            }
            // The title must have at least two characters. A null text skips this check.
            if (themeEdit.text != null && themeEdit.text.toString().length < 2){
                ToastUtils.showLong("活动主题不能少于两位")
                themeEdit.error = "错误"
                return@initAppBarWithRight
            }
            if (contentEdit.text != null && contentEdit.text.toString().length < 6){
                ToastUtils.showLong("活动详情内容不能少于6位")
                contentEdit.error = "错误"
                return@initAppBarWithRight
            }
            // An end time counts as chosen once the label has at least two characters, which a
            // successful pick writes.
            if (endTimeText.text.length < 2) {
                ToastUtils.showLong("投票结束时间必须填写")
                endTimeText.error = "错误"
                return@initAppBarWithRight
            }
            // Public maps to 0 and private to 1.
            val voteTpe = if (isPublicVote) 0 else 1

            showTip("正在发布")
            // The submission runs in a coroutine, and its result arrives through submitResult.
            GlobalScope.launch {
                viewModel.submitVote(
                    contentEdit.text.toString(),
                    endTimeText.text.toString(),
                    qunInfo.groupId!!,
                    themeEdit.text.toString(),
                    voteTpe,
                    lastDats,
                    qunInfo.groupName
                )
            }
        }
    }

    override fun initData() {
        viewModel = ViewModelProvider(this).get(ReleaseVoteViewModel::class.java)
    }

    override fun initObserver() {
        // On success the host activity is finished and the "publishing" tip is dismissed. On
        // failure only the tip is dismissed, so the form stays filled for another try.
        viewModel.submitResult.observe(this) {
            if (it) {
                getBaseActivity().finish()
                dismissDialogs()
            } else {
                dismissDialogs()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_release_vote
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override suspend fun loadDataSuspend() {
    }


}
