package com.caldalia.android.ufamily.mvp.http.entity.request;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

import java.util.List;

/**
 * The answers to a satisfaction survey, one SurveyResult per question.
 */
public class SurveyResultRequest extends BaseBean {
    private List<SurveyResult> surveyResults;

    public void setSurveyResults(List<SurveyResult> surveyResults) {
        this.surveyResults = surveyResults;
    }
}
