/*
 * Uploads face information through the model and passes the returned integer to the view. The
 * request runs on the schedulers from RxTransformers and is bound to the view's lifecycle. Errors
 * are left to BaseObserver, so only a success reaches showResult.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.face;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.mvp.http.entity.params.FaceInfoParams;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;

public class FacePresenter extends BasePresenter<IFaceModel, FaceView> {

    public FacePresenter(IFaceModel model, FaceView rootView) {
        super(model, rootView);
    }

    public void uploadFaceInfo(FaceInfoParams faceInfoParams) {
        mModel.uploadFaceInfo(faceInfoParams)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<Integer>() {

                    @Override
                    public void onSuccess(@NonNull Integer integer) {
                        mRootView.showResult(integer);
                    }
                });
    }
}
