/*
 * Adds an injected presenter to BaseFragment. onViewCreated injects through setupFragmentComponent
 * and attaches and starts the presenter after BaseFragment has bound views and run initView;
 * onDetach detaches the presenter and clears it. IView calls route to the host BaseActivity, and
 * killMyself finishes the host activity.
 */
package com.caldalia.android.ufamily.app.base.review;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldalia.android.mcas.mvp.IPresenter;
import com.caldalia.android.mcas.mvp.IView;

import javax.inject.Inject;

public abstract class BaseMvpFragment<P extends IPresenter> extends BaseFragment implements IView {
    @Inject
    protected P presenter;

    @Override
    public void showLoading() {
        super.showLoading("正在加载...");
    }

    @Override
    public void showMessage(@NonNull String message) {
        super.showMessage(message);
    }

    @Override
    public void showLoading(String message) {
        super.showLoading(message);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    @Override
    public void onDetach() {
        if (this.presenter != null) {
            // The presenter is detached and nulled before super.onDetach, so it is gone before
            // EventBus and subscription teardown.
            this.presenter.detachView();
            this.presenter = null;
        }
        super.onDetach();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so the presenter is injected and attached again whenever
        // the view is recreated.
        this.setupFragmentComponent(this.getAppComponent());
        if (this.presenter != null) {
            this.presenter.attachView(this);
            // initView has already run inside super.onViewCreated, so it cannot rely on an
            // attached presenter.
            this.presenter.onStart();
        }
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        IView.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {
        // Finishes the whole host activity, not just this fragment; does nothing once detached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onTaskSuccess(int taskNo) {

    }

    @Override
    public void onTaskErr(int taskNo) {
    }
}
