/*
 * Model contract that uploads FaceInfoParams and reports an Integer result through an RxJava
 * Observable.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.face;

import com.caldalia.android.mcas.mvp.IModel;
import com.caldalia.android.ufamily.mvp.http.entity.params.FaceInfoParams;

import io.reactivex.Observable;

public interface IFaceModel extends IModel {


    Observable<Integer> uploadFaceInfo(FaceInfoParams params);
}
