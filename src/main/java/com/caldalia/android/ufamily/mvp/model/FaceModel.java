/*
 * Uploads face data by serializing the whole FaceInfoParams with fastjson, posting it through
 * UserApi.uploadFace, and returning the Observable<Integer> left after RxTransformers.extractData.
 */
package com.caldalia.android.ufamily.mvp.model;

import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BaseModel;
import com.caldalia.android.ufamily.api.UserApi;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.params.FaceInfoParams;
import com.caldalia.android.ufamily.mvp.ui.page.mine.face.IFaceModel;

import io.reactivex.Observable;

public class FaceModel extends BaseModel implements IFaceModel {

    public FaceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Integer> uploadFaceInfo(FaceInfoParams params) {
        // fastjson builds the body from the object's getters, so every property FaceInfoParams
        // exposes is sent.
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .uploadFace(getRequestBody(com.alibaba.fastjson.JSON.toJSONString(params)))
                .compose(RxTransformers.extractData());
    }

}
