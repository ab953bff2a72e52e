/*
 * Drives a complaint screen through ComplainModel: loadContent fetches a text string,
 * submitComplain sends a ComplainRequest, and loadComplainList fetches earlier complaints. Each
 * method builds its own chain with the same shape: subscribe and unsubscribe on one scheduler,
 * bind to the view lifecycle, observe on another, then unwrap. Data requests use handleResult,
 * while the submission uses handleCode and yields an Integer. submitComplain and loadComplainList
 * hide the view's loading indicator in doFinally, but no method here shows it.
 */
package com.caldalia.android.ufamily.mvp.presenter;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.core.contract.ComplainModel;
import com.caldalia.android.ufamily.core.contract.ComplainView;
import com.caldalia.android.ufamily.core.net.observer.ResponseObserver;
import com.caldalia.android.ufamily.core.net.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.request.ComplainRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.ComplainListResult;

import h.a.j0.b;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ComplainPresenter extends BasePresenter<ComplainModel, ComplainView> {
	/**
	 * Shared by all three observers; this class has no onDestroy override, so the field is never
	 * cleared here.
	 */
	RxErrorHandler errorHandler;
	
	public ComplainPresenter(ComplainModel model, ComplainView rootView) {
		super(model, rootView);
	}
	
	public void loadContent() {
		((ComplainModel) mModel).getContent()
				.subscribeOn(b.b())
				.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.unsubscribeOn(b.b())
				.observeOn(h.a.b0.b.a.a())
				.compose(RxTransformers.handleResult())
				.subscribe(new ResponseObserver<String>(errorHandler, mRootView) {
					// Shows the string handleResult extracted exactly as received.
					@Override
					public void onResult(@NonNull String s) {
						((ComplainView) mRootView).showContent(s);
					}
				});
	}
	
	/**
	 * doFinally fires after success, error or disposal, so hideLoading runs even when the
	 * submission fails or the lifecycle binding ends the stream.
	 */
	public void submitComplain(ComplainRequest body) {
		((ComplainModel) mModel).submitComplain(body)
				.subscribeOn(b.b())
				.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.unsubscribeOn(b.b())
				.observeOn(h.a.b0.b.a.a())
				.doFinally(() -> ((ComplainView) mRootView).hideLoading())
				.compose(RxTransformers.handleCode())
				.subscribe(new ResponseObserver<Integer>(errorHandler, mRootView) {
					// The Integer from handleCode is not read; reaching onResult is what tells the
					// view the submission went through.
					@Override
					public void onResult(@NonNull Integer integer) {
						((ComplainView) mRootView).onComplainSubmitted();
					}
				});
	}
	
	/**
	 * Same chain as submitComplain except that handleResult is used, so the observer receives a
	 * ListResp instead of an Integer.
	 */
	public void loadComplainList() {
		((ComplainModel) mModel).getComplainList()
				.subscribeOn(b.b())
				.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.unsubscribeOn(b.b())
				.observeOn(h.a.b0.b.a.a())
				.doFinally(() -> ((ComplainView) mRootView).hideLoading())
				.compose(RxTransformers.handleResult())
				.subscribe(new ResponseObserver<ListResp<ComplainListResult>>(errorHandler, mRootView) {
					// Only the list inside the ListResp is passed on; the wrapper's other fields
					// are dropped here.
					@Override
					public void onResult(@NonNull ListResp<ComplainListResult> listResp) {
						((ComplainView) mRootView).showComplainList(listResp.getList());
					}
				});
	}
}
