/*
 * Fetches the staff data for a team request and passes the unwrapped result to a TeamEmpView. The
 * single method runs the model call on an io thread and ties it to the view's lifecycle. It then
 * unwraps the response with extractData and reports to a BaseObserver that uses the injected
 * errorHandler for failures.
 */
package com.caldalia.android.ufamily.mvp.presenter;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.core.contract.TeamEmpContract;
import com.caldalia.android.ufamily.core.contract.TeamEmpView;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.request.TeamEmpRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.TeamEmpResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class TeamEmpPresenter extends BasePresenter<TeamEmpContract, TeamEmpView> {

    /**
     * Field-injected after the constructor runs, and read only when loadTeamEmp builds its
     * observer.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public TeamEmpPresenter(TeamEmpContract model, TeamEmpView rootView) {
        super(model, rootView);
    }

    /**
     * The request goes to the model unchanged. showTeamEmp receives the unwrapped TeamEmpResult
     * only on success, and failures are left to BaseObserver with errorHandler.
     */
    public void loadTeamEmp(TeamEmpRequest request) {
        // subscribeOn puts the network call on an io thread. observeOn then moves extractData and
        // onSuccess onto the main thread, so the view is touched only there.
        mModel.getTeamEmp(request)
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.extractData())
                .subscribe(new BaseObserver<TeamEmpResult>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull TeamEmpResult entity) {
                        mRootView.showTeamEmp(entity);
                    }
                });
    }
}
