package com.caldalia.android.ufamily.core.contract;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeServiceEntity;
import com.caldalia.android.ufamily.mvp.http.entity.result.StaffListResult;

import java.util.List;

/**
 * A screen of HouseKeepPresenter: the home services and a staff list.
 */
public interface HouseKeepListView extends IView {
    void showHomeServices(List<HomeServiceEntity> result);

    void showStaffList(List<StaffListResult> result);
}
