/*
 * Receives the single ServiceResult that CommunityModel.getService emits for one id.
 */
package com.caldalia.android.ufamily.community;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.ServiceResult;

public interface ServiceView extends IView {

    void showService(ServiceResult data);

}
