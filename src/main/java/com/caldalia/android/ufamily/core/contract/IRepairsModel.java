/*
 * Declares the repair and survey calls, each an Observable of a response wrapper. Only the repairs
 * list uses the paged BaseListResp.
 */
package com.caldalia.android.ufamily.core.contract;

import com.caldalia.android.mcas.mvp.IModel;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseListResp;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.request.ComplainRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.RepairsFinishRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.SurveyResultRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.RepairsResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.StatisfactionSuerveyResult;

import io.reactivex.Observable;

/**
 * Repairs (the notice text, submitting, the list, finishing one) and the community's satisfaction
 * survey (loading and answering it).
 */
public interface IRepairsModel extends IModel {
    /**
     * The payload is one String, not a list.
     */
    Observable<BaseObjResp<String>> loadRepairTypes();

    /**
     * Submitting and finishing a repair both declare an Integer payload.
     */
    Observable<BaseObjResp<Integer>> submitRepairs(ComplainRequest complainRequest);

    /**
     * The survey is fetched by the int repair id.
     */
    Observable<BaseObjResp<StatisfactionSuerveyResult>> loadSurveyResult(int repairId);

    /**
     * Answering the survey declares an Object payload, so the body carries no typed data.
     */
    Observable<BaseObjResp<Object>> submitSurvey(SurveyResultRequest request);

    Observable<BaseListResp<RepairsResult>> loadRepairsList();

    Observable<BaseObjResp<Integer>> finishRepairs(RepairsFinishRequest request);
}
