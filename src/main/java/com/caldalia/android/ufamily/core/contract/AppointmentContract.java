/*
 * Declares the network calls behind appointing a staff member. Each returns an RxJava Observable
 * of a response wrapper: BaseObjResp for a single payload, BaseListResp for the paged staff
 * reviews.
 */
package com.caldalia.android.ufamily.core.contract;

import com.caldalia.android.mcas.mvp.IModel;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseListResp;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.bean.StaffInfoResult;
import com.caldalia.android.ufamily.mvp.http.entity.request.AppointmentDemandRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.CollectionRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyAddressResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.StaffCommentResult;

import java.util.List;

import io.reactivex.Observable;

/**
 * Appointing a staff member (AppointmentModel): the staff record and reviews, the user's
 * addresses, the appointment itself, and collecting or uncollecting the staff member.
 */
public interface AppointmentContract extends IModel {
    /**
     * Collecting and uncollecting take the same CollectionRequest and declare an Object payload,
     * so their response body carries no typed data.
     */
    Observable<BaseObjResp<Object>> addCollection(CollectionRequest request);

    Observable<BaseObjResp<Object>> submitAppointmentDemand(AppointmentDemandRequest request);

    Observable<BaseObjResp<List<MyAddressResult>>> getMyAddressList();

    /**
     * The reviews are keyed by storeEmployeeId, while the staff record below is keyed by userId.
     * Callers must pass the matching id to each call.
     */
    Observable<BaseListResp<StaffCommentResult>> getStaffComments(int storeEmployeeId, int pageNum);

    Observable<BaseObjResp<StaffInfoResult>> getStaffInfo(int userId);

    Observable<BaseObjResp<Object>> removeCollection(CollectionRequest request);
}
