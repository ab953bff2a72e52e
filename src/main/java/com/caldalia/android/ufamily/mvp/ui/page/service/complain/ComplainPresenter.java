/*
 * Connects the complaint screens to CommunityModel. Each method requests data from the model, ties
 * the stream to the view's lifecycle, applies the shared scheduler transformer, and reports
 * through a BaseObserver built with errorHandler. Results go to the view's showComplains or
 * showUploadToken, and loadComplains passes on only the list from the paged response.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.complain;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.community.CommunityModel;
import com.caldalia.android.ufamily.community.ComplainView;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.params.PostComplainParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.ComplainResult;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ComplainPresenter extends BasePresenter<CommunityModel, ComplainView> {

  /**
   * Set by ComplainPresenter_MembersInjector rather than the constructor; every observer below
   * receives it.
   */
  RxErrorHandler errorHandler;

  public ComplainPresenter(CommunityModel model, ComplainView view) {
    super(model, view);
  }

  public void submitComplain(PostComplainParams params) {
    mModel.submitComplain(params)
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .doFinally(() -> hideLoading())
        .compose(RxTransformers.applySchedulers())
        .subscribe(new BaseObserver<Integer>(errorHandler, mRootView, 1) {
          @Override
          public void onSuccess(@NonNull Integer s) {

          }
        });
  }

  private void hideLoading() throws Exception {
    mRootView.hideLoading();
  }

  public void loadComplains(int pageNum, int pageSize) {
    mModel.getComplains(pageNum, pageSize)
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .compose(RxTransformers.applySchedulers())
        .subscribe(new BaseObserver<ListResp<ComplainResult>>(errorHandler, mRootView) {
          @Override
          public void onSuccess(@NonNull ListResp<ComplainResult> complainResultListResp) {
            // Only the list inside the paged response reaches the view.
            mRootView.showComplains(complainResultListResp.getList());
          }
        });
  }

  /**
   * On failure the observer's default handling runs first, then the view shows a message and is
   * closed through killMyself.
   */
  public void fetchQiniuToken() {
    mModel.getUploadToken()
        .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
        .compose(RxTransformers.applySchedulers())
        .subscribe(new BaseObserver<String>(errorHandler, mRootView) {
          @Override
          public void onSuccess(@NonNull String s) {
            mRootView.showUploadToken(s);
          }

          @Override
          public void onFailure(@NonNull Throwable throwable) {
            super.onFailure(throwable);
            mRootView.showMessage("获取七牛token失败");
            mRootView.killMyself();
          }
        });
  }

}
