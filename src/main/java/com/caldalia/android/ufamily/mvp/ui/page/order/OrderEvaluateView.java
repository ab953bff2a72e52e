/*
 * View callback that receives a list of evaluation results to display.
 */
package com.caldalia.android.ufamily.mvp.ui.page.order;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderEvaluateResult;

import java.util.List;

public interface OrderEvaluateView extends IView {
    void showEvaluations(List<OrderEvaluateResult> list);
}
