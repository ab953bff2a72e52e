package com.caldalia.android.ufamily.core.contract;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.bean.StaffInfoResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyAddressResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.StaffCommentResult;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen of AppointmentPresenter: the staff record, its reviews and the user's addresses.
 */
public interface AppointmentView extends IView {
    void showStaffInfo(StaffInfoResult result);

    void showStaffComments(ArrayList<StaffCommentResult> result);

    void showAddresses(List<MyAddressResult> result);
}
