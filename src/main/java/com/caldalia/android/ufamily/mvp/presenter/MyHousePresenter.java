/*
 * Manages a user's houses, their members and their activities through MyHouseModel. Each method
 * builds a chain that subscribes on one scheduler, binds to the view lifecycle, observes on
 * another and unwraps with handleResult or handleCode. These observers get only errorHandler, not
 * the view. Loaded houses, members and activities are appended to lists held here and announced
 * through matching adapters, so those list and adapter fields need values before the loads run.
 * deleteHouse and addMember report through the view with refreshHouses and showMessage instead.
 */
package com.caldalia.android.ufamily.mvp.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.http.imageloader.ImageLoader;
import com.caldalia.android.mcas.integration.AppManager;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.core.net.observer.ResponseObserver;
import com.caldalia.android.ufamily.core.net.rx.RxTransformers;
import com.caldalia.android.ufamily.core.contract.MyHouseModel;
import com.caldalia.android.ufamily.core.contract.MyHouseView;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.request.HomeNoticeBoardRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.MemberAddRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyActiveEntity;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyHouseMemberResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyHouseResult;
import com.caldalia.android.ufamily.mvp.ui.adapter.HouseMemberListAdapter;
import com.caldalia.android.ufamily.mvp.ui.adapter.MyActiveListAdapter;
import com.caldalia.android.ufamily.mvp.ui.adapter.MyHouseListAdapter;
import com.caldalia.android.ufamily.utils.UserStore;

import h.a.j0.b;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class MyHousePresenter extends BasePresenter<MyHouseModel, MyHouseView> {
    /**
     * Handed to every observer in this class and nulled in onDestroy after the base teardown.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    /**
     * loadHouses appends to houses and then notifies houseAdapter; nothing in this class clears or
     * replaces the list.
     */
    List<MyHouseResult> houses;
    MyHouseListAdapter houseAdapter;
    /**
     * members and memberAdapter follow the same append-then-notify pairing, driven by loadMembers.
     */
    List<MyHouseMemberResult> members;
    HouseMemberListAdapter memberAdapter;
    /**
     * activities and activityAdapter are filled the same way, by loadActivities.
     */
    List<MyActiveEntity> activities;
    MyActiveListAdapter activityAdapter;

    public MyHousePresenter(MyHouseModel model, MyHouseView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }


    /**
     * On success the view is asked to refresh with two zero arguments before the message is shown;
     * the houses list held here is left untouched.
     */
    public void deleteHouse(int houseId) {
        ((MyHouseModel) mModel).deleteHouse(houseId)
                .subscribeOn(b.b())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(b.b())
                .observeOn(h.a.b0.b.a.a())
                .compose(RxTransformers.handleCode())
                .subscribe(new ResponseObserver<Integer>(errorHandler) {

                    @Override
                    public void onResult(@NonNull Integer integer) {
                        ((MyHouseView) mRootView).refreshHouses(0, 0);
                        ((MyHouseView) mRootView).showMessage("删除成功");
                    }
                });
    }

    public void loadMembers(int houseId) {
        ((MyHouseModel) mModel).getMembers(houseId)
                .subscribeOn(b.b())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(b.b())
                .observeOn(h.a.b0.b.a.a())
                .compose(RxTransformers.handleResult())
                .subscribe(new ResponseObserver<List<MyHouseMemberResult>>(errorHandler) {

                    @Override
                    public void onResult(@NonNull List<MyHouseMemberResult> entities) {
                        // An empty result leaves members as it was and only hides the loading
                        // indicator; a non-empty one is appended and the adapter notified.
                        if (entities.size() > 0) {
                            members.addAll(entities);
                            memberAdapter.notifyDataSetChanged();
                            mRootView.showLoading();
                        } else {
                            mRootView.hideLoading();
                        }
                    }
                });

    }

    public void loadHouses() {
        ((MyHouseModel) mModel).getHouses()
                .subscribeOn(b.b())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(b.b())
                .observeOn(h.a.b0.b.a.a())
                .compose(RxTransformers.handleResult())
                .subscribe(new ResponseObserver<List<MyHouseResult>>(errorHandler) {

                    @Override
                    public void onError(Throwable e) {
                        // A NullPointerException stops here without reaching the base handler, so
                        // it produces no error output; every other error is passed on.
                        if (e instanceof NullPointerException) return;
                        super.onError(e);
                    }

                    @Override
                    public void onResult(@NonNull List<MyHouseResult> myHouseResults) {
                        // Only a non-empty result changes state: it is appended, the adapter is
                        // notified and UserStore.setHouseState(1) is recorded. An empty list
                        // leaves the stored house state as it was.
                        if (myHouseResults.size() > 0) {
                            houses.addAll(myHouseResults);
                            houseAdapter.notifyDataSetChanged();
                            UserStore.setHouseState(1);
                        }
                    }
                });

    }

    public void addMember(MemberAddRequest body) {
        // showLoading is called before the request starts, and doFinally calls hideLoading on
        // success, error or disposal, pairing the two; unlike deleteHouse, no unsubscribeOn is
        // set.
        mRootView.showLoading();
        ((MyHouseModel) mModel).addMember(body)
                .subscribeOn(b.b())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(h.a.b0.b.a.a())
                .doFinally(() -> ((MyHouseView) mRootView).hideLoading())
                .compose(RxTransformers.handleCode())
                .subscribe(new ResponseObserver<Integer>(errorHandler) {

                    @Override
                    public void onResult(@NonNull Integer integer) {
                        ((MyHouseView) mRootView).showMessage("添加成功");
                    }
                });
    }

    /**
     * Also has no unsubscribeOn; doFinally hides the loading indicator, but this method never
     * shows it.
     */
    public void loadActivities(HomeNoticeBoardRequest body) {
        ((MyHouseModel) mModel).getActivities(body)
                .subscribeOn(b.b())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(h.a.b0.b.a.a())
                .doFinally(() -> ((MyHouseView) mRootView).hideLoading())
                .compose(RxTransformers.handleResult())
                .subscribe(new ResponseObserver<ListResp<MyActiveEntity>>(errorHandler) {


                    @Override
                    public void onResult(@NonNull ListResp<MyActiveEntity> listResp) {
                        // Appends the returned list without clearing the existing entries, so
                        // repeated calls accumulate in the same adapter list.
                        activities.addAll(listResp.getList());
                        activityAdapter.notifyDataSetChanged();
                    }
                });
    }
}
