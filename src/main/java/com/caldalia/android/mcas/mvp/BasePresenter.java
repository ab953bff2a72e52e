package com.caldalia.android.mcas.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base presenter holding its model and view.
 * <p>
 * Life: constructed (by hand or by a component) with the model and/or the view,
 * {@link #attachView(IView)} then {@link #onStart()} when the view is ready, and
 * {@link #detachView()} when the view goes away. {@code detachView} calls {@link #onDestroy()},
 * which subclasses override to release their own state; the base releases the model. The view
 * reference is kept after detaching so that a late callback of an unbound request does not crash;
 * requests should be bound with {@code RxLifecycleUtils.bindToLifecycle(mRootView)}.
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter {
    protected M mModel;
    protected V mRootView;
    private CompositeDisposable disposables;

    public BasePresenter() {
    }

    public BasePresenter(V rootView) {
        this.mRootView = rootView;
    }

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
    }

    @Override
    public void onStart() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attachView(IView view) {
        this.mRootView = (V) view;
    }

    @Override
    public void detachView() {
        onDestroy();
    }

    /** Keeps a subscription that is not bound to the view's lifecycle; it is disposed in onDestroy. */
    public void addDispose(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /** Releases the model and disposes the kept subscriptions. Subclasses that override this must call super. */
    public void onDestroy() {
        if (disposables != null) {
            disposables.clear();
        }
        if (mModel != null) {
            mModel.onDestroy();
        }
    }
}
