/*
 * Loads community news for the list screen. loadNews asks the model for one community's news,
 * applies the shared scheduler transformer, and ties the stream to the view's lifecycle. On
 * success it hands the list inside the response to showCommunityNews. Failures go to BaseObserver,
 * which is given the view.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.community;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.community.CommunityModel;
import com.caldalia.android.ufamily.community.CommunityNewView;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityNewResult;

public class CommunityNewsPresenter extends BasePresenter<CommunityModel, CommunityNewView> {

    public CommunityNewsPresenter(CommunityModel m, CommunityNewView v) {
        super(m, v);
    }

    public void loadNews(int communityId) {
        // Both transformers are composed before subscribe, which starts the request.
        mModel.getCommunityNews(communityId)
                .compose(RxTransformers.<ListResp<CommunityNewResult>>applySchedulers())
                .compose(RxLifecycleUtils.<ListResp<CommunityNewResult>>bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ListResp<CommunityNewResult>>(mRootView) {
                    @Override
                    public void onSuccess(@NonNull ListResp<CommunityNewResult> data) {
                        // Only the list inside the response reaches the view.
                        mRootView.showCommunityNews(data.getList());
                    }
                });
    }
}
