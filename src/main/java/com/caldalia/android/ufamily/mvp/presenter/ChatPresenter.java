/*
 * Fetches the community group list through ChatModel and hands it to ChatView. loadGroups builds
 * one Rx chain. The request is subscribed and unsubscribed on the same scheduler and bound to the
 * view's lifecycle. Results are delivered on a second scheduler and unwrapped by
 * RxTransformers.handleResult. The chain ends in a ResponseObserver that is given errorHandler and
 * the view. onDestroy clears errorHandler, so its value matters only for calls made before
 * teardown.
 */
package com.caldalia.android.ufamily.mvp.presenter;

import android.app.Application;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.http.imageloader.ImageLoader;
import com.caldalia.android.mcas.integration.AppManager;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.core.contract.ChatModel;
import com.caldalia.android.ufamily.core.contract.ChatView;
import com.caldalia.android.ufamily.core.net.observer.ResponseObserver;
import com.caldalia.android.ufamily.core.net.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityGroupResult;

import h.a.j0.b;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ChatPresenter extends BasePresenter<ChatModel, ChatView> {
	/**
	 * Passed to the ResponseObserver created in loadGroups; onDestroy sets it to null.
	 */
	RxErrorHandler errorHandler;
	Application application;
	ImageLoader imageLoader;
	AppManager appManager;
	
	public ChatPresenter(ChatModel model, ChatView rootView) {
		super(model, rootView);
	}
	
	/**
	 * The base teardown runs first; only then is the handler reference dropped, so a loadGroups
	 * call after this would give its observer null.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		this.errorHandler = null;
	}
	
	public void loadGroups() {
		((ChatModel) mModel).getCommunityGroups()
				.subscribeOn(b.b())
				.compose(RxLifecycleUtils.bindToLifecycle(mRootView))
				.unsubscribeOn(b.b())
				.observeOn(h.a.b0.b.a.a())
				.compose(RxTransformers.handleResult())
				.subscribe(new ResponseObserver<List<CommunityGroupResult>>(errorHandler, mRootView) {
					// Receives the list that handleResult extracted and passes it to the view
					// unchanged, with no filtering or copying.
					@Override
					public void onResult(@NonNull List<CommunityGroupResult> communityGroupResults) {
						((ChatView) mRootView).showCommunityGroups(communityGroupResults);
					}
				});

    }
}
