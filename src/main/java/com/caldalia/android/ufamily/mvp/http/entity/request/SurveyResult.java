/*
 * Groups four ints, answer, communityId, questionId and surveyId, on top of BaseBean. It has only
 * the default constructor and plain accessors, so each value is zero until its setter runs.
 */
package com.caldalia.android.ufamily.mvp.http.entity.request;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class SurveyResult extends BaseBean {
    /**
     * Stored as an int, so it carries a number, not text.
     */
    private int answer;
    private int communityId;
    private int questionId;
    private int surveyId;

    public int getAnswer() {
        return answer;
    }

    public int getCommunityId() {
        return communityId;
    }

    public int getQuestionId() {
        return questionId;
    }

    public int getSurveyId() {
        return surveyId;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setSurveyId(int surveyId) {
        this.surveyId = surveyId;
    }
}
