/*
 * Declares the community-service requests as RxJava Observables: property fees and payment
 * records, community status, keeper, repairs, complaints, feedback, services, orders,
 * appointments, news, notices, unread counts and the upload token. Most lists arrive wrapped in
 * ListResp, while getPropertyFees, getServices and getServiceGroups emit bare Lists. The three
 * submits, finishRepair and getUnreadCount each emit a single Integer.
 */
package com.caldalia.android.ufamily.community;

import com.caldalia.android.mcas.mvp.IModel;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.params.PostComplainParams;
import com.caldalia.android.ufamily.mvp.http.entity.params.PostRepairParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityNewResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityNoticeResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityStatus;
import com.caldalia.android.ufamily.mvp.http.entity.result.ComplainResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.DeviceTypeResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.GMAppointmentOrderResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.GMOrderDetailResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.GMOrderResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.KeeperResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.PropertyFeeResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.RepairsResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ServiceGroupResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ServiceResult;
import com.caldalia.android.ufamily.mvp.http.entity.resultbak.PayFeeResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface CommunityModel extends IModel {

    Observable<List<PropertyFeeResult>> getPropertyFees(int epp);

    Observable<CommunityStatus> getCommunityStatus();

    Observable<KeeperResult> getKeeper();

    /**
     * Takes a page number and a page size, like the other page/perPage calls here, and emits one
     * ListResp page instead of a bare List.
     */
    Observable<ListResp<RepairsResult>> getRepairs(int page, int perPage);

    Observable<Integer> submitFeedback(int type, String content, String phone);

    Observable<DeviceTypeResult> getDeviceType(Integer deviceCode);

    Observable<ServiceResult> getService(int id);

    Observable<String> getUploadToken();

    /**
     * Emits only the nested ServiceInfo entries for a group id, whereas getService emits one whole
     * ServiceResult for a single id.
     */
    Observable<List<ServiceResult.ServiceInfo>> getServices(int groupId);

    Observable<ListResp<GMOrderResult>> getOrders(int page, int perPage);

    Observable<Integer> submitRepair(PostRepairParams params);

    Observable<Integer> finishRepair(int repairId);

    Observable<GMOrderDetailResult> getOrderDetail(int id);

    Observable<ListResp<GMAppointmentOrderResult>> getAppointmentOrders(int page, int perPage);

    /**
     * Emits an untyped Map that callers must read by key; PropertyFeeView.showPaymentSummary takes
     * the same Map type.
     */
    Observable<Map<String, Object>> getPaymentSummary(int houseId, int year, int pageSize);

    /**
     * The fee payment records matching the filter, given as JSON text ({type, payTime}).
     */
    Observable<ListResp<PayFeeResult>> getPayFeeRecords(String filter);

    Observable<Integer> getUnreadCount(int className);

    /**
     * Takes only a page number; unlike the other paged calls here, the page size is not a
     * parameter.
     */
    Observable<ListResp<CommunityNewResult>> getCommunityNews(int page);

    Observable<List<ServiceGroupResult>> getServiceGroups();

    Observable<ListResp<CommunityNoticeResult>> getNotices(int page, int perPage);

    Observable<ListResp<ComplainResult>> getComplains(int page, int perPage);

    Observable<Integer> submitComplain(PostComplainParams params);
}
