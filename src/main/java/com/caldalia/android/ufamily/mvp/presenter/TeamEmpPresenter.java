package com.caldalia.android.ufamily.mvp.presenter;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.core.contract.TeamEmpContract;
import com.caldalia.android.ufamily.core.contract.TeamEmpView;
import com.caldalia.android.ufamily.core.http.observer.ApiObserver;
import com.caldalia.android.ufamily.core.http.transformer.ResultTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.request.TeamEmpRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.TeamEmpResult;

import h.a.j0.b;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter that loads team employee data for TeamEmpView.
 */
public class TeamEmpPresenter extends BasePresenter<TeamEmpContract, TeamEmpView> {

    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public TeamEmpPresenter(TeamEmpContract model, TeamEmpView rootView) {
        super(model, rootView);
    }

    /**
     * The subscription is bound to the view's lifecycle and errors go through errorHandler. The
     * view gets the unwrapped TeamEmpResult only on success.
     */
    public void loadTeamEmp(TeamEmpRequest request) {
        mModel.getTeamEmp(request)
                .subscribeOn(b.b())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .unsubscribeOn(b.b())
                .observeOn(h.a.b0.b.a.a())
                .compose(ResultTransformers.handleResult())
                .subscribe(new ApiObserver<TeamEmpResult>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull TeamEmpResult entity) {
                        mRootView.showTeamEmp(entity);
                    }
                });
    }
}
