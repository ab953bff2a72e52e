/*
 * Fetches one page of community notices from the model and hands its list to the view. The request
 * runs through the shared scheduler transformer and is bound to the view's lifecycle. Errors go to
 * BaseObserver together with the error handler.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.property.notice;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.community.CommunityModel;
import com.caldalia.android.ufamily.community.CommunityNoticeView;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityNoticeResult;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class CommunityNoticePresenter extends BasePresenter<CommunityModel, CommunityNoticeView> {
	/**
	 * Set outside the constructor. Each loadNotices call passes whatever value this holds at that
	 * moment to BaseObserver.
	 */
	RxErrorHandler errorHandler;

	public CommunityNoticePresenter(CommunityModel model, CommunityNoticeView rootView) {
		super(model, rootView);
	}

	public void loadNotices(int pageNum, int pageSize) {
		mModel.getNotices(pageNum, pageSize).compose(RxTransformers.applySchedulers()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).subscribe(new BaseObserver<ListResp<CommunityNoticeResult>>(errorHandler, mRootView) {
			@Override
			public void onSuccess(@NonNull ListResp<CommunityNoticeResult> resp) {
				// Only the list part of the response reaches the view, and the view decides
				// whether to append or replace it.
				mRootView.showCommunityNotices(resp.getList());
			}
		});
	}
}
