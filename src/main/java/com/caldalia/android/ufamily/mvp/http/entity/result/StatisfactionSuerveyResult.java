package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

import java.util.List;

/**
 * A community's satisfaction survey: its id and its questions, each with its options.
 */
public class StatisfactionSuerveyResult extends BaseBean {
    private int id;
    private List<QuestionListBean> questionList;

    public int getId() {
        return id;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    /**
     * One question; answerId is the chosen option, 1-based, and 0 while unanswered.
     */
    public static class QuestionListBean extends BaseBean {
        private int id;
        private String question;
        private List<String> optionList;
        private int answerId;

        public int getId() {
            return id;
        }

        public String getQuestion() {
            return question;
        }

        public List<String> getOptionList() {
            return optionList;
        }

        public int getAnswerId() {
            return answerId;
        }

        public void setAnswerId(int answerId) {
            this.answerId = answerId;
        }
    }
}
