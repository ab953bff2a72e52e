package com.caldalia.android.ufamily.mvp.http.entity.bean;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

/**
 * A staff member's record (AppointmentPresenter.loadStaffInfo).
 */
public class StaffInfoResult extends BaseBean {
}
