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

import j.a.l_2;

import java.util.List;
import java.util.Map;

/**
 * Community data source. Paged lists take page and perPage and come wrapped in ListResp; community
 * news takes only a page. Submit calls emit an Integer.
 */
public interface CommunityModel extends IModel {

    /**
     * Takes a single int named epp, not a page pair.
     */
    l_2<List<PropertyFeeResult>> getPropertyFees(int epp);

    l_2<CommunityStatus> getCommunityStatus();

    l_2<KeeperResult> getKeeper();

    l_2<ListResp<RepairsResult>> getRepairs(int page, int perPage);

    l_2<Integer> submitFeedback(int type, String content, String phone);

    /**
     * The device code is a boxed Integer, unlike the primitive ids elsewhere, so callers can pass
     * null.
     */
    l_2<DeviceTypeResult> getDeviceType(Integer deviceCode);

    l_2<ServiceResult> getService(int id);

    l_2<String> getCommunityId();

    l_2<List<ServiceResult.ServiceInfo>> getServices(int groupId);

    l_2<ListResp<GMOrderResult>> getOrders(int page, int perPage);

    l_2<Integer> submitRepair(PostRepairParams params);

    l_2<GMOrderDetailResult> getOrderDetail(int id);

    l_2<ListResp<GMAppointmentOrderResult>> getAppointmentOrders(int page, int perPage);

    /**
     * The summary is an untyped String-to-Object map, so readers must cast each value themselves.
     */
    l_2<Map<String, Object>> getPaymentSummary(int houseId, int year, int pageSize);

    l_2<Integer> getUnreadCount(int className);

    l_2<ListResp<CommunityNewResult>> getCommunityNews(int page);

    l_2<List<ServiceGroupResult>> getServiceGroups();

    l_2<ListResp<CommunityNoticeResult>> getNotices(int page, int perPage);

    l_2<ListResp<ComplainResult>> getComplains(int page, int perPage);

    l_2<Integer> submitComplain(PostComplainParams params);
}
