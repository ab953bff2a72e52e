/*
 * View contract with two display callbacks: one receives the ShieldResult entries for the
 * blocked-users list, the other receives the DynamicReportTypeResult options offered when
 * reporting a dynamic.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicReportTypeResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ShieldResult;

import java.util.List;

public interface ShieldReportView extends IView {
    /**
     * 展示屏蔽用户列表
     *
     * @param shieldResultList
     */
    void showShieldList(List<ShieldResult> shieldResultList);

    /**
     * 展示举报类型列表
     *
     * @param reportTypeList
     */
    void showReportTypes(List<DynamicReportTypeResult> reportTypeList);
}
