/*
 * Base RxJava observer that turns a request into callbacks on an optional IView. onSubscribe
 * disposes early with a ConnectException when offline. Each item goes to the subclass's onSuccess.
 * Errors are shown as a message, reported through onTaskErr and end with hideLoading, and taskId
 * tags each report.
 */
package com.caldalia.android.ufamily.observer;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.caldalia.android.mcas.mvp.IView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public abstract class BaseObserver<T> implements Observer<T> {
    private IView mView;
    /**
     * Stays -1 when a constructor without taskId is used.
     */
    private int taskId = -1;

    public BaseObserver() {
    }

    public BaseObserver(IView view) {
        this.mView = view;
    }

    public BaseObserver(RxErrorHandler handler) {
    }

    public BaseObserver(RxErrorHandler handler, IView view) {
        this.mView = view;
    }

    public BaseObserver(IView view, int taskId) {
        this.mView = view;
        this.taskId = taskId;
    }

    public BaseObserver(RxErrorHandler handler, IView view, int taskId) {
        this.mView = view;
        this.taskId = taskId;
    }

    public abstract void onSuccess(@NonNull T t);

    public void onFailure(@NonNull Throwable throwable) {
        if (mView != null) {
            mView.showMessage(ErrorUtils.getMessage(throwable));
            mView.onTaskErr(taskId);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (!NetworkUtils.isConnected()) {
            d.dispose();
            // Routed through onError so that starting offline gets the same message and
            // hideLoading as a real request failure.
            onError(new ConnectException("网络异常，请检查网络连接!"));
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
        if (mView != null) mView.onTaskSuccess(taskId);
    }

    @Override
    public void onError(Throwable t) {
        onFailure(t);
        if (mView != null) mView.hideLoading();
    }


    @Override
    public void onComplete() {

    }
}
