/*
 * View contract for showing a list of FansResult entries; showFans passes an int type alongside
 * the list.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.FansResult;

import java.util.List;

public interface FansView extends IView {

    /**
     * 粉丝列表
     * @param fansResults
     * @param type
     */
    void showFans(List<FansResult> fansResults,int type);
}
