/*
 * Loads an OuLu pass for a given actId through IMineModel and hands the result to the view's
 * showOuLuPass.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.house;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.mvp.http.entity.result.OuLuPassResult;
import com.caldalia.android.ufamily.mvp.ui.page.mine.IMineModel;
import com.caldalia.android.ufamily.mvp.ui.page.mine.OuLuPassView;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MyHouseOuLuPresenter extends BasePresenter<IMineModel, OuLuPassView> {

    RxErrorHandler errorHandler;

    public MyHouseOuLuPresenter(IMineModel model, OuLuPassView rootView) {
        super(model, rootView);
    }

    public void loadOuLuPass(int actId) {
        // Applies the schedulers and ties the stream to the view's lifecycle. A BaseObserver built
        // with no error handler or tag gets the result, and no loading dialog is shown.
        mModel.getOuLuPass(actId)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<OuLuPassResult>() {
                    @Override
                    public void onSuccess(@NonNull OuLuPassResult result) {
                        mRootView.showOuLuPass(result);
                    }
                });
    }

}
