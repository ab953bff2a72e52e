package com.caldalia.android.ufamily.core.contract;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.RepairsResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.StatisfactionSuerveyResult;

import java.util.List;

/**
 * A screen of RepairsPresenter (the satisfaction survey). The repairs notice and a finished
 * repair are for the repair screens; a view that shows neither leaves them as they are.
 */
public interface RepairsView extends IView {
    default void showRepairsNotice(String notice) {
    }

    void showRepairsList(List<RepairsResult> result);

    default void onRepairsFinished() {
    }

    void showSurvey(StatisfactionSuerveyResult result);

    void showSubmitStatus(String ec);

    void showSubmitSuccess();
}
