/*
 * Handles the user's houses, room members, addresses, door-access devices and records, and owner
 * passes, mostly through HouseApi, with one UserApi call in bindHouse. Each method obtains its
 * service from the repository manager, makes one request and returns the composed Observable
 * unsubscribed. Lists and records come back through RxTransformers.extractData, and writes report
 * through checkCode. Request bodies use GsonUtils for the member map and fastjson for address
 * params.
 */
package com.caldalia.android.ufamily.mvp.model;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BaseModel;
import com.caldalia.android.ufamily.api.HouseApi;
import com.caldalia.android.ufamily.api.UserApi;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.params.MyAddressUpdateParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.DoorAccessDeviceResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.DoorAccessRecordResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyAddressResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyHouseMemberResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyHouseResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OuLuPassResult;
import com.caldalia.android.ufamily.mvp.ui.page.mine.IMineModel;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public class MineModel extends BaseModel implements IMineModel {

    public MineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Integer> submitMineParams(Map<String, Object> map) {
        // The map becomes the body of addRoomMember unchanged, so the caller decides every key
        // sent.
        return mRepositoryManager.obtainRetrofitService(HouseApi.class)
                .addRoomMember(getRequestBody(GsonUtils.toJson(map)))
                .compose(RxTransformers.checkCode());
    }

    @Override
    public Observable<Integer> deleteHouseMember(int id) {
        // Removes a room member by id; only the checkCode result reaches the caller.
        return mRepositoryManager.obtainRetrofitService(HouseApi.class)
                .deleteRoomMember(id)
                .compose(RxTransformers.checkCode());
    }

    @Override
    public Observable<DoorAccessDeviceResult> getDoorAccessDevice() {
        return mRepositoryManager.obtainRetrofitService(HouseApi.class)
                .getDoorDevices()
                .compose(RxTransformers.extractData());
    }

    /**
     * The params object is serialized whole with fastjson's JSON.toJSONString; any field it carries goes
     * into the body.
     */
    @Override
    public Observable<Integer> updateAddress(MyAddressUpdateParams params) {
        return mRepositoryManager.obtainRetrofitService(HouseApi.class)
                .updateAddress(getRequestBody(JSON.toJSONString(params)))
                .compose(RxTransformers.checkCode());
    }

    @Override
    public Observable<Integer> addAddress(MyAddressUpdateParams addressUpdateParams) {
        // Uses the same params type and fastjson serialization as updateAddress, but calls
        // HouseApi.addAddress.
        return mRepositoryManager.obtainRetrofitService(HouseApi.class)
                .addAddress(getRequestBody(JSON.toJSONString(addressUpdateParams)))
                .compose(RxTransformers.checkCode());
    }

    @Override
    public Observable<Integer> bindHouse(String code) {
        // The code goes to UserApi.sendVerifyCode, not HouseApi, and the caller gets only the
        // checkCode result.
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .sendVerifyCode(code)
                .compose(RxTransformers.checkCode());
    }

    @Override
    public Observable<ListResp<MyAddressResult>> getAddressList(int page, int pageSize) {
        // page and pageSize pass through unchanged to getAddressPage, and the result is a ListResp
        // page.
        return mRepositoryManager.obtainRetrofitService(HouseApi.class)
                .getAddressPage(page, pageSize)
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<Integer> deleteAddress(int id) {
        return mRepositoryManager.obtainRetrofitService(HouseApi.class)
                .deleteAddress(id)
                .compose(RxTransformers.checkCode());
    }

    @Override
    public Observable<OuLuPassResult> getOuLuPass(int id) {
        // The id is passed to getOwnerPass, and the unpacked result becomes an OuLuPassResult.
        return mRepositoryManager.obtainRetrofitService(HouseApi.class)
                .getOwnerPass(id)
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<List<MyHouseMemberResult>> getHouseMembers(Integer handleHouseId) {
        // handleHouseId is passed to getRoomMembers as given, and the member list comes back
        // through extractData.
        return mRepositoryManager.obtainRetrofitService(HouseApi.class)
                .getRoomMembers(handleHouseId)
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<ListResp<DoorAccessRecordResult>> getDoorAccessRecords(String extend, int page, int pageSize) {
        // extend is sent together with the paging values to getCaptureRecords, and the records
        // come back as a ListResp.
        return mRepositoryManager.obtainRetrofitService(HouseApi.class)
                .getCaptureRecords(extend, page, pageSize)
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<List<MyHouseResult>> getHouses() {
        // Takes no arguments: getMyRooms returns the house list through extractData.
        return mRepositoryManager.obtainRetrofitService(HouseApi.class)
                .getMyRooms()
                .compose(RxTransformers.extractData());
    }

}
