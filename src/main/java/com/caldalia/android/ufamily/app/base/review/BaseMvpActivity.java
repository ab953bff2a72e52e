/*
 * Adds an injected presenter to BaseActivity. onCreate calls setupActivityComponent so a subclass
 * can inject, then attaches and starts the presenter before super.onCreate sets the layout and
 * runs initView and initData; onDestroy detaches it before teardown. IView calls route to
 * BaseActivity's loading and message helpers.
 */
package com.caldalia.android.ufamily.app.base.review;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldalia.android.mcas.mvp.IPresenter;
import com.caldalia.android.mcas.mvp.IView;

import javax.inject.Inject;

public abstract class BaseMvpActivity<P extends IPresenter> extends BaseActivity implements IView {
    @Inject
    protected P presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        this.setupActivityComponent(this.getAppComponent());
        // Stays null when the subclass does not inject in setupActivityComponent; every presenter
        // call here checks for that.
        if (this.presenter != null) {
            this.presenter.attachView(this);
            this.presenter.onStart();
        }
        // Comes after attachment, so initView and initData can already use the presenter.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (this.presenter != null) {
            this.presenter.detachView();
        }
        super.onDestroy();
    }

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
    public void launchActivity(@NonNull Intent intent) {
        IView.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {
        // Goes through Fragmentation's back handling rather than calling finish directly.
        this.onBackPressedSupport();
    }

    @Override
    public void onTaskSuccess(int taskNo) {

    }

    @Override
    public void onTaskErr(int taskNo) {
        // A failed task only hides the loading dialog; onTaskSuccess does nothing.
        this.hideLoading();
    }

}
