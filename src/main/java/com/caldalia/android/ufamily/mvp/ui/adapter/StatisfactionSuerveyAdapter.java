/*
 * Shows a survey where each question row holds a three-column grid of its options in a nested
 * AnswerAdapter. The chosen answer is stored on the question bean as answerId, the 1-based index
 * of the option. When a row is rebound, its options are rebuilt and the matching one is checked
 * again. AnswerAdapter keeps one option checked at a time and reports the 1-based choice, which
 * the outer adapter writes back to the question.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.bean.AnswerBean;
import com.caldalia.android.ufamily.mvp.http.entity.result.StatisfactionSuerveyResult;

import java.util.ArrayList;
import java.util.List;

public class StatisfactionSuerveyAdapter extends BaseQuickAdapter<StatisfactionSuerveyResult.QuestionListBean, BaseViewHolder> {


    public StatisfactionSuerveyAdapter() {
        super(R.layout.item_statisfaction_question, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, StatisfactionSuerveyResult.QuestionListBean resultBean) {

        RecyclerView optionList = baseViewHolder.getView(R.id.option_list);
        TextView subjectTitle = baseViewHolder.getView(R.id.subject_title);
        int position = baseViewHolder.getLayoutPosition();
        // Questions are numbered from the layout position, so position 0 shows "1." followed by
        // the question.
        subjectTitle.setText((position + 1) + "." + resultBean.getQuestion());
        optionList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Options are rebuilt on every bind, checked from answerId stored on the question bean.
        List<AnswerBean> data = new ArrayList<>();
        if(resultBean.getOptionList() != null && resultBean.getOptionList().size() > 0 ) {
            for(String opiton:resultBean.getOptionList()) {
                AnswerBean answerBean = new AnswerBean();
                // data.size()+1 is the 1-based index of the option being built. Comparing it as
                // text with answerId means answerId 2 checks the second option, and an unset
                // answerId checks none.
                answerBean.setChecked(String.valueOf(data.size() + 1).equals(String.valueOf(resultBean.getAnswerId())));
                answerBean.setOption(opiton);
                data.add(answerBean);
            }
        }
        AnswerAdapter adapter = new AnswerAdapter(R.layout.item_statisfaction_question_option,data);
        optionList.setAdapter(adapter);
        // Writing the choice back to the question keeps it across scrolling, since the option list
        // is rebuilt from answerId on each bind.
        adapter.setOnChooseAnswerListener(position1 -> {
            resultBean.setAnswerId(position1);
        });
    }
    /**
     * Single-choice list: a tap clears every option, checks the tapped one, redraws and reports
     * the choice.
     */
    static class AnswerAdapter extends BaseQuickAdapter<AnswerBean, BaseViewHolder> {

        public AnswerAdapter(int layoutResId, @Nullable List<AnswerBean> data) {
            super(layoutResId, data);
        }

        private OnChooseAnswerListener listener;

        /**
         * 点击选项的回调
         */
        public interface OnChooseAnswerListener {
            void onChooseAnswer(int position);
        }

        /**
         * Last chosen option as a 1-based index.
         */
        private int position;

        public void setOnChooseAnswerListener(OnChooseAnswerListener listener) {
            this.listener = listener;
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, AnswerBean resultBean) {
            CheckBox answerBtn = baseViewHolder.getView(R.id.btn_answer_4);
            answerBtn.setText(resultBean.getOption());
            answerBtn.setChecked(resultBean.isChecked());
            answerBtn.setOnClickListener(v -> {
                // Adding 1 matches the 1-based answerId that the outer adapter compares against.
                position = baseViewHolder.getLayoutPosition()+ 1;
                for(int i = 0; i < getData().size(); i++) {
                    getData().get(i).setChecked(false);
                }
                resultBean.setChecked(true);
                // Redraws every option so the previously checked box shows as unchecked.
                notifyDataSetChanged();
                // The listener must be set before any option is tapped; the outer adapter sets it
                // right after creating this adapter.
                listener.onChooseAnswer(position);
            });
        }
    }
}
