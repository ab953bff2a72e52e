package com.caldalia.android.ufamily.mvp.http.entity.request;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

/**
 * An appointment with a staff member, sent as a JSON body (AppointmentPresenter.submitAppointment).
 */
public class AppointmentDemandRequest extends BaseBean {
}
