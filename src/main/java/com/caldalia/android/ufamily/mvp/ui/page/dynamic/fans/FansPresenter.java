/*
 * Runs FansFragment's requests through the model, using the schedulers from RxTransformers and
 * bound to the view's lifecycle. Follow and unfollow pass codes 101 and 102 to BaseObserver,
 * matching the codes FansFragment.onTaskSuccess checks. On success they also adjust the signed-in
 * user's stored follow count and post a DynamicAttentionEvent. Both list loads hand the page and
 * the total count to showFans.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.fans;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.app.MyApplication;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.event.DynamicAttentionEvent;
import com.caldalia.android.ufamily.mvp.http.entity.result.FansResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.UserResult;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.IDynamicModel;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.FansView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.greenrobot.eventbus.EventBus;

public class FansPresenter extends BasePresenter<IDynamicModel, FansView> {
    /**
     * Assigned by FansPresenter_MembersInjector after construction. Every observer here receives
     * it, so it is still null for any request started before that injection.
     */
    RxErrorHandler rxErrorHandler;

    public FansPresenter(IDynamicModel model, FansView rootView) {
        super(model, rootView);
    }

    public void followUser(int userId) {
        mModel.followUser(userId)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(rxErrorHandler, mRootView, 101) {
                    @Override
                    public void onSuccess(@NonNull Integer data) {
                        UserResult user = MyApplication.getInstance().getUserInfo();
                        // The count is read, increased and saved before the event is posted, so
                        // event listeners see the new value; for example, 5 becomes 6.
                        user.setConcernNum(user.getConcernNum() + 1);
                        MyApplication.getInstance().saveUserInfo(user);
                        EventBus.getDefault().post(new DynamicAttentionEvent());
                        LogUtils.d("关注成功");
                    }
                });
    }

    public void unfollowUser(int userId) {
        mModel.unfollowUser(userId)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>(rxErrorHandler, mRootView, 102) {
                    @Override
                    public void onSuccess(@NonNull Integer data) {
                        UserResult user = MyApplication.getInstance().getUserInfo();
                        // Decrements only from a positive count, so a count of 0 stays 0, and in
                        // that case nothing is saved or posted.
                        if (user.getConcernNum() > 0) {
                            user.setConcernNum(user.getConcernNum() - 1);
                            MyApplication.getInstance().saveUserInfo(user);
                            EventBus.getDefault().post(new DynamicAttentionEvent());
                        }
                        LogUtils.d("取消关注");
                    }
                });
    }

    /**
     * lastId is the cursor from FansAdapter.getLastItemId, or 0 for the first page.
     */
    public void loadFansList(int userId, int lastId, int pageSize) {
        mModel.fetchFans(userId, lastId, pageSize)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ListResp<FansResult>>(rxErrorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull ListResp<FansResult> data) {
                        mRootView.showFans(data.getList(), data.getTotalCount());
                    }
                });
    }

    /**
     * Calls fetchFollowers but reports through the same showFans as loadFansList; FansFragment
     * uses it for list type 2.
     */
    public void loadMutualList(int userId, int lastId, int pageSize) {
        mModel.fetchFollowers(userId, lastId, pageSize)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ListResp<FansResult>>(rxErrorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull ListResp<FansResult> data) {
                        mRootView.showFans(data.getList(), data.getTotalCount());
                    }
                });
    }
}
