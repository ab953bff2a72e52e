/*
 * Runs the address requests of the mine model for a MyAddressView. Each method takes an observable
 * from IMineModel, applies the shared scheduler transformer, ties the subscription to the view's
 * lifecycle and subscribes with a BaseObserver built from errorHandler and the view. Listing
 * pushes the page's items to showAddresses. Add, update and delete pass task codes 1, 2 and 3 to
 * BaseObserver, and their onSuccess bodies are empty.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.address;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.params.MyAddressUpdateParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyAddressResult;
import com.caldalia.android.ufamily.mvp.ui.page.mine.MyAddressView;
import com.caldalia.android.ufamily.mvp.ui.page.mine.IMineModel;
import com.caldalia.android.ufamily.rx.RxTransformers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MyAddressPresenter extends BasePresenter<IMineModel, MyAddressView> {

    /**
     * The constructor does not set this field. MyAddressPresenter_MembersInjector fills it after
     * construction, so it is null until injection runs.
     */
    RxErrorHandler errorHandler;

    public MyAddressPresenter(IMineModel model, MyAddressView rootView) {
        super(model, rootView);
    }

    /**
     * pageNum and pageSize are passed straight to the model. Only the list part of the ListResp
     * reaches the view.
     */
    public void loadAddressList(int pageNum, int pageSize) {
        mModel.getAddressList(pageNum, pageSize)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ListResp<MyAddressResult>>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull ListResp<MyAddressResult> data) {
                        mRootView.showAddresses(data.getList());
                    }
                });
    }

    public void deleteAddress(int addressId) {
        mModel.deleteAddress(addressId)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView, 3) {
                    @Override
                    public void onSuccess(@NonNull Integer data) {
                    }
                });
    }

    public void updateAddress(MyAddressUpdateParams updateAddressParams) {
        mModel.updateAddress(updateAddressParams)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView, 2) {
                    @Override
                    public void onSuccess(@NonNull Integer integer) {
                    }
                });
    }

    public void addAddress(MyAddressUpdateParams updateAddressParams) {
        mModel.addAddress(updateAddressParams)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(errorHandler, mRootView, 1) {
                    @Override
                    public void onSuccess(@NonNull Integer integer) {
                    }
                });
    }
}
