/*
 * Loads one event by id and lets the user cancel it or sign up for it, through EventDetailModel
 * and EventDetailView. All three methods build the same chain: subscribe and unsubscribe on one
 * scheduler, bind to the view lifecycle, observe on another, then unwrap. loadEventDetail uses
 * handleResult to pass a HomeActiveEntity to showEventDetail. cancelEvent and signUpEvent use
 * handleCode, show a fixed message, then call onEventStatusChanged. No loading indicator is shown
 * or hidden by this class.
 */
package com.caldalia.android.ufamily.mvp.presenter;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.core.contract.EventDetailModel;
import com.caldalia.android.ufamily.core.contract.EventDetailView;
import com.caldalia.android.ufamily.core.net.observer.ResponseObserver;
import com.caldalia.android.ufamily.core.net.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.request.EventRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeActiveEntity;

import h.a.j0.b;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class EventDetailPresenter extends BasePresenter<EventDetailModel, EventDetailView> {
    /**
     * Given to each of the three observers; no onDestroy override clears it.
     */
    RxErrorHandler errorHandler;

    public EventDetailPresenter(EventDetailModel model, EventDetailView rootView) {
        super(model, rootView);
    }

    /**
     * The id goes straight to the model with no range check, so zero or negative values reach the
     * request unchanged.
     */
    public void loadEventDetail(int eventId) {
        ((EventDetailModel) mModel).getEventDetail(eventId)
                .subscribeOn(b.b())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(b.b())
                .observeOn(h.a.b0.b.a.a())
                .compose(RxTransformers.handleResult())
                .subscribe(new ResponseObserver<HomeActiveEntity>(errorHandler, mRootView) {
                    // Passes the detail entity to the view exactly as handleResult returned it.
                    @Override
                    public void onResult(@NonNull HomeActiveEntity result) {
                        ((EventDetailView) mRootView).showEventDetail(result);
                    }
                });
    }

    /**
     * Shares its whole chain with signUpEvent; only the model call and the success message differ.
     */
    public void cancelEvent(EventRequest body) {
        ((EventDetailModel) mModel).cancelEvent(body)
                .subscribeOn(b.b())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(b.b())
                .observeOn(h.a.b0.b.a.a())
                .compose(RxTransformers.handleCode())
                .subscribe(new ResponseObserver<Integer>(errorHandler, mRootView) {

                    // The message is shown first, then onEventStatusChanged is called; the Integer
                    // from handleCode is not read.
                    @Override
                    public void onResult(@NonNull Integer integer) {
                        ((EventDetailView) mRootView).showMessage("取消成功");
                        ((EventDetailView) mRootView).onEventStatusChanged();
                    }
                });

    }

    public void signUpEvent(EventRequest body) {
        ((EventDetailModel) mModel).signUpEvent(body)
                .subscribeOn(b.b())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(b.b())
                .observeOn(h.a.b0.b.a.a())
                .compose(RxTransformers.handleCode())
                .subscribe(new ResponseObserver<Integer>(errorHandler, mRootView) {

                    // Same order as in cancelEvent, with the sign-up message in place of the
                    // cancel one.
                    @Override
                    public void onResult(@NonNull Integer integer) {
                        ((EventDetailView) mRootView).showMessage("报名成功");
                        ((EventDetailView) mRootView).onEventStatusChanged();
                    }
                });

    }
}
