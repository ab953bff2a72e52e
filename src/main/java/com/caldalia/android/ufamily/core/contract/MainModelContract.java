/*
 * Declares the one call the main screen's model makes.
 */
package com.caldalia.android.ufamily.core.contract;

import com.caldalia.android.mcas.mvp.IModel;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.request.VersionUpdateRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.VersionUpdateResult;

import io.reactivex.Observable;

/**
 * The main screen's data: the server's newest app version.
 */
public interface MainModelContract extends IModel {
    /**
     * A VersionUpdateRequest goes in, and the answer arrives as one VersionUpdateResult inside
     * BaseObjResp.
     */
    Observable<BaseObjResp<VersionUpdateResult>> checkVersionUpdate(VersionUpdateRequest request);
}
