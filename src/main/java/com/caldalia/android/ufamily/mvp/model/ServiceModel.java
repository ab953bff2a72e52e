/*
 * Community service calls covering property fees, complaints, repairs, decoration orders, service
 * catalogs, news, notices and the owner's housekeeper. Each method obtains a Retrofit service from
 * the repository manager, mostly EstateService, calls one endpoint and composes extractData for
 * typed results or checkCode for an Integer status. Bodies come from three sources: fastjson for
 * parameter objects, Gson through GsonUtils for maps built in place, and a caller-supplied string
 * in getPayFeeRecords.
 */
package com.caldalia.android.ufamily.mvp.model;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BaseModel;
import com.caldalia.android.ufamily.community.CommunityModel;
import com.caldalia.android.ufamily.api.EstateService;
import com.caldalia.android.ufamily.api.HousekeeperApi;
import com.caldalia.android.ufamily.api.QiniuTokenApi;
import com.caldalia.android.ufamily.rx.RxTransformers;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceModel extends BaseModel implements CommunityModel {

    public ServiceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * userId is the only input, and the list comes back unwrapped by extractData with no paging.
     */
    @Override
    public io.reactivex.Observable<List<PropertyFeeResult>> getPropertyFees(int userId) {
        return mRepositoryManager.obtainRetrofitService(EstateService.class)
                .listPropertyFees(userId)
                .compose(RxTransformers.extractData());
    }

    /**
     * Paged list of complaints, which are created through submitComplain.
     */
    @Override
    public io.reactivex.Observable<ListResp<ComplainResult>> getComplains(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(EstateService.class)
                .listComplains(page, pageSize)
                .compose(RxTransformers.extractData());
    }

    @Override
    public io.reactivex.Observable<List<ServiceGroupResult>> getServiceGroups() {
        return mRepositoryManager.obtainRetrofitService(EstateService.class)
                .listServiceClasses()
                .compose(RxTransformers.extractData());
    }

    /**
     * newsType selects which articles listCommunityArticles returns, and getUnreadCount takes the
     * same value.
     */
    @Override
    public io.reactivex.Observable<ListResp<CommunityNewResult>> getCommunityNews(int newsType) {
        return mRepositoryManager.obtainRetrofitService(EstateService.class)
                .listCommunityArticles(newsType)
                .compose(RxTransformers.extractData());
    }

    @Override
    public io.reactivex.Observable<Integer> getUnreadCount(int newsType) {
        return mRepositoryManager.obtainRetrofitService(EstateService.class)
                .getUnreadCount(newsType)
                .compose(RxTransformers.checkCode());
    }

    /**
     * Builds the body as a map in which type goes under payType and feeType under type, so
     * getPaymentSummary(2, 15, 1) sends payType 2, referenceId 15 and type 1. The reply is an
     * untyped Map read by key.
     */
    @Override
    public io.reactivex.Observable<Map<String, Object>> getPaymentSummary(int type, int referenceId, int feeType) {
        Map<String, Object> params = new HashMap<>();
        params.put("payType", type);
        params.put("referenceId", referenceId);
        params.put("type", feeType);
        return mRepositoryManager.obtainRetrofitService(EstateService.class)
                .payPropertyFee(getRequestBody(GsonUtils.toJson(params)))
                .compose(RxTransformers.extractData());
    }

    /**
     * filter is sent as the request body exactly as given, so the caller supplies the body text
     * itself and no serialization happens here.
     */
    @Override
    public io.reactivex.Observable<ListResp<PayFeeResult>> getPayFeeRecords(String filter) {
        return mRepositoryManager.obtainRetrofitService(EstateService.class)
                .listPayFeeRecords(getRequestBody(filter))
                .compose(RxTransformers.extractData());
    }

    @Override
    public io.reactivex.Observable<ListResp<GMAppointmentOrderResult>> getAppointmentOrders(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(EstateService.class)
                .listDecorationAppointments(page, pageSize)
                .compose(RxTransformers.extractData());
    }

    /**
     * Looks up a decoration order through getDecorationDetail, a different endpoint from the one
     * OrderModel.getOrderDetail calls despite the shared name.
     */
    @Override
    public io.reactivex.Observable<GMOrderDetailResult> getOrderDetail(int orderId) {
        return mRepositoryManager.obtainRetrofitService(EstateService.class)
                .getDecorationDetail(orderId)
                .compose(RxTransformers.extractData());
    }

    /**
     * fastjson serializes the params bean through its getters, and submitComplain builds its body
     * the same way.
     */
    @Override
    public io.reactivex.Observable<Integer> submitRepair(PostRepairParams params) {
        return mRepositoryManager.obtainRetrofitService(EstateService.class)
                .addRepair(getRequestBody(JSON.toJSONString(params)))
                .compose(RxTransformers.checkCode());
    }

    /**
     * Only the repair id is sent to updateRepairStatus and no target status is passed, so the
     * endpoint alone decides the new state.
     */
    @Override
    public io.reactivex.Observable<Integer> finishRepair(int repairId) {
        return mRepositoryManager.obtainRetrofitService(EstateService.class)
                .updateRepairStatus(repairId)
                .compose(RxTransformers.checkCode());
    }

    /**
     * Lists decoration orders through listDecorations, passing page and size unchanged.
     */
    @Override
    public io.reactivex.Observable<ListResp<GMOrderResult>> getOrders(int page, int size) {
        return mRepositoryManager.obtainRetrofitService(EstateService.class)
                .listDecorations(page, size)
                .compose(RxTransformers.extractData());
    }

    /**
     * Returns the nested ServiceInfo list for one group id, not a ServiceResult.
     */
    @Override
    public io.reactivex.Observable<List<ServiceResult.ServiceInfo>> getServices(int groupId) {
        return mRepositoryManager.obtainRetrofitService(EstateService.class)
                .listAvailableParams(groupId)
                .compose(RxTransformers.extractData());
    }

    /**
     * Same QiniuTokenApi call as OrderModel.getUploadToken, and the token is a bare String.
     */
    @Override
    public io.reactivex.Observable<String> getUploadToken() {
        return mRepositoryManager.obtainRetrofitService(QiniuTokenApi.class)
                .getQiniuToken()
                .compose(RxTransformers.extractData());
    }

    @Override
    public io.reactivex.Observable<ServiceResult> getService(int serviceId) {
        return mRepositoryManager.obtainRetrofitService(EstateService.class)
                .getServiceInfo(serviceId)
                .compose(RxTransformers.extractData());
    }

    /**
     * repairId is a boxed Integer and is unboxed for the service call, so a null fails there
     * unchecked.
     */
    @Override
    public io.reactivex.Observable<DeviceTypeResult> getDeviceType(Integer repairId) {
        return mRepositoryManager.obtainRetrofitService(EstateService.class)
                .getDeviceType(repairId)
                .compose(RxTransformers.extractData());
    }

    /**
     * Built as a map with logId under id, reply under finishReply and images, already one string,
     * under finishImg, so logId 7 sends id 7 alongside the two texts. Gson through GsonUtils
     * writes the JSON.
     */
    @Override
    public io.reactivex.Observable<Integer> submitFeedback(int logId, String reply, String images) {
        Map<String, Object> params = new HashMap<>();
        params.put("finishImg", images);
        params.put("finishReply", reply);
        params.put("id", logId);
        return mRepositoryManager.obtainRetrofitService(EstateService.class)
                .updateRepairEvaluate(getRequestBody(GsonUtils.toJson(params)))
                .compose(RxTransformers.checkCode());
    }

    @Override
    public io.reactivex.Observable<Integer> submitComplain(PostComplainParams params) {
        return mRepositoryManager.obtainRetrofitService(EstateService.class)
                .addComplain(getRequestBody(JSON.toJSONString(params)))
                .compose(RxTransformers.checkCode());
    }

    @Override
    public io.reactivex.Observable<ListResp<RepairsResult>> getRepairs(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(EstateService.class)
                .listRepairs(page, pageSize)
                .compose(RxTransformers.extractData());
    }

    /**
     * Takes no arguments, and extractData unwraps the reply into CommunityStatus.
     */
    @Override
    public io.reactivex.Observable<CommunityStatus> getCommunityStatus() {
        return mRepositoryManager.obtainRetrofitService(EstateService.class)
                .checkOwnerStatus()
                .compose(RxTransformers.extractData());
    }

    /**
     * Uses HousekeeperApi, not the HouseApi that OrderModel.getHousekeeper calls, and returns
     * KeeperResult rather than HouseKeeperResult.
     */
    @Override
    public io.reactivex.Observable<KeeperResult> getKeeper() {
        return mRepositoryManager.obtainRetrofitService(HousekeeperApi.class)
                .getUserHousekeeper()
                .compose(RxTransformers.extractData());
    }

    /**
     * Paged notices, separate from the article list that getCommunityNews returns.
     */
    @Override
    public io.reactivex.Observable<ListResp<CommunityNoticeResult>> getNotices(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(EstateService.class)
                .listCommunityNotices(page, pageSize)
                .compose(RxTransformers.extractData());
    }
}
