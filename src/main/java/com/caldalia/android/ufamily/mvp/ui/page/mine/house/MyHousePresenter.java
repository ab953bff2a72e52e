/*
 * Presenter for the house screens. Each public method asks IMineModel for a request, applies
 * RxTransformers' schedulers, ties the subscription to the view's lifecycle and forwards a success
 * to one MyHouseView callback. addMember, deleteMember, sendVerifyCode and loadDoorDevices also
 * show a loading dialog on subscribe and hide it in doFinally through the paired private helpers.
 * addMember and deleteMember give their observers errorHandler, the view and tags 1 and 2.
 * sendVerifyCode passes the view and tag 2 only. errorHandler is set after construction by the
 * members injector.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.house;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.mvp.helper.TokenHelper;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.DoorAccessDeviceResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.DoorAccessRecordResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyHouseMemberResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyHouseResult;
import com.caldalia.android.ufamily.mvp.ui.page.mine.IMineModel;
import com.caldalia.android.ufamily.mvp.ui.page.mine.MyHouseView;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MyHousePresenter extends BasePresenter<IMineModel, MyHouseView> {

    /**
     * Set by MyHousePresenter_MembersInjector and passed to most observers below.
     */
    RxErrorHandler errorHandler;

    public MyHousePresenter(IMineModel model, MyHouseView rootView) {
        super(model, rootView);
    }

    /**
     * Each show/hide pair matches the signatures doOnSubscribe and doFinally expect; the
     * Disposable argument is ignored.
     */
    private void showSuccessLoading(Disposable disposable) throws Exception {
        mRootView.showLoading("即将成功...");
    }

    private void hideSuccessLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showDeletingLoading(Disposable disposable) throws Exception {
        mRootView.showLoading("正咋删除...");
    }

    private void hideDeletingLoading() throws Exception {
        mRootView.hideLoading();
    }

    private void showDefaultLoading(Disposable disposable) throws Exception {
        mRootView.showLoading();
    }

    private void hideDefaultLoading() throws Exception {
        mRootView.hideLoading();
    }

    /**
     * TokenHelper.isLogin runs on subscription, before the sending dialog appears.
     */
    private void showSendingLoading(Disposable disposable) throws Exception {
        TokenHelper.isLogin();
        mRootView.showLoading("正在发送...");
    }

    private void hideSendingLoading() throws Exception {
        mRootView.hideLoading();
    }


    /**
     * Sends the member as a map keyed name, phone, type, idCardNo, roomId and faceImg. phone and
     * idCardNo may be empty strings, since onSubmit passes them through as typed.
     */
    public void addMember(String userName,String mobile,String idCardNo,int type,int roomId,String faceUrl) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("name", userName);
        paramsMap.put("phone", mobile);
        paramsMap.put("type", type);
        paramsMap.put("idCardNo", idCardNo);
        paramsMap.put("roomId", roomId);
        paramsMap.put("faceImg", faceUrl);
        mModel.submitMineParams(paramsMap)
                .compose(RxTransformers.applySchedulers())
                .doOnSubscribe((Disposable disposable) -> showSuccessLoading(disposable))
                .doFinally(() -> hideSuccessLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView, 1) {
                    @Override
                    public void onSuccess(@NonNull Integer count) {
                        mRootView.showCount(count);
                    }
                });
    }

    public void deleteMember(int id) {
        mModel.deleteHouseMember(id)
                .compose(RxTransformers.applySchedulers())
                .doOnSubscribe((Disposable disposable) -> showDeletingLoading(disposable))
                .doFinally(() -> hideDeletingLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView, 2) {
                    @Override
                    public void onSuccess(@NonNull Integer count) {

                    }
                });
    }

    public void loadDoorDevices() {
        mModel.getDoorAccessDevice()
                .compose(RxTransformers.applySchedulers())
                .doOnSubscribe((Disposable disposable) -> showDefaultLoading(disposable))
                .doFinally(() -> hideDefaultLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<DoorAccessDeviceResult>() {
                    @Override
                    public void onSuccess(@NonNull DoorAccessDeviceResult results) {
                        mRootView.showDoorAccessDevice(results);
                    }
                });
    }

    /**
     * No loading dialog here; only the list inside the ListResp reaches the view.
     */
    public void loadDoorRecords(String deviceId, int page, int pageSize) {
        mModel.getDoorAccessRecords(deviceId, page, pageSize)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ListResp<DoorAccessRecordResult>>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull ListResp<DoorAccessRecordResult> results) {
                        mRootView.showDoorAccessRecords(results.getList());
                    }
                });
    }

    /**
     * No loading dialog here or in loadMembers.
     */
    public void loadHouses() {
        mModel.getHouses()
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<List<MyHouseResult>>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull List<MyHouseResult> results) {
                        mRootView.showHouses(results);
                    }
                });
    }

    public void loadMembers(int roomId) {
        mModel.getHouseMembers(roomId)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<List<MyHouseMemberResult>>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull List<MyHouseMemberResult> results) {
                        mRootView.showHouseMembers(results);
                    }
                });
    }

    public void sendVerifyCode(String telephone) {
        // Sends a verification code by calling mModel.bindHouse with the phone number.
        mModel.bindHouse(telephone)
                .compose(RxTransformers.applySchedulers())
                .doOnSubscribe((Disposable disposable) -> showSendingLoading(disposable))
                .doFinally(() -> hideSendingLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(mRootView, 2) {
                    @Override
                    public void onSuccess(@NonNull Integer t) {
                        LogUtils.d("验证码发送成功!!!");
                    }
                });
    }

}
