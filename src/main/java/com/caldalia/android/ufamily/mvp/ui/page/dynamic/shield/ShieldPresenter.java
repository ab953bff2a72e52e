/*
 * Fetches pages of shielded entries and removes a shield through IDynamicModel, pushing results to
 * the ShieldReportView. Both requests apply the shared schedulers and are bound to the view's
 * lifecycle before subscribing. loadShields passes each response's list to showShieldList.
 * removeShield shows a loading dialog while it runs and tags its observer with 1, the type that
 * ShieldListActivity treats as a removal in onTaskSuccess and onTaskErr.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.shield;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.ShieldResult;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.IDynamicModel;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.ShieldReportView;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ShieldPresenter extends BasePresenter<IDynamicModel, ShieldReportView> {

	/**
	 * Set through ShieldPresenterMembersInjector after construction and handed to both observers.
	 */
	@Inject
	RxErrorHandler errorHandler;

	@Inject
	public ShieldPresenter(IDynamicModel model, ShieldReportView rootView) {
		super(model, rootView);
	}


	/**
	 * Takes a Disposable so it can be passed to doOnSubscribe as a method reference.
	 */
	private void showLoadingDialog(Disposable disposable) throws Exception {
		mRootView.showLoading("正在处理...");
	}

	private void hideLoadingDialog() throws Exception {
		mRootView.hideLoading();
	}

	public void loadShields(int page, int pageSize) {
		mModel.fetchShieldList(page, pageSize)
			.compose(RxTransformers.applySchedulers())
			.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
			.subscribe(new BaseObserver<ListResp<ShieldResult>>(errorHandler, mRootView) {
				@Override
				public void onSuccess(@NonNull ListResp<ShieldResult> result) {
					mRootView.showShieldList(result.getList());
				}
			});
	}

	public void removeShield(int toUser) {
		// The first flag is false and the second true. doFinally hides the dialog whether the call
		// succeeds, fails or is disposed.
		mModel.updateDynamicState(toUser, false, true)
			.doOnSubscribe(this::showLoadingDialog)
			.doFinally(this::hideLoadingDialog)
			.compose(RxTransformers.applySchedulers())
			.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
			.subscribe(new BaseObserver<Integer>(errorHandler, mRootView, 1) {
				@Override
				public void onSuccess(@NonNull Integer tag) {

				}
			});
	}
}
