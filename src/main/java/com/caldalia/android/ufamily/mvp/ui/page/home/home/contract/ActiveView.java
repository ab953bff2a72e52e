/*
 * Display callbacks for activity data: a list that accepts any ActiveResult subtype, or the detail
 * of a single activity.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.home.contract;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.ActiveResult;

import java.util.List;

public interface ActiveView extends IView {
    void showActives(List<? extends ActiveResult> activeResults);
    void showActiveDetail(ActiveResult activeResult);
}
