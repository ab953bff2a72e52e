/*
 * Receives one ServiceHelperResult, which comes from the helper entity package rather than the
 * result one.
 */
package com.caldalia.android.ufamily.community;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.helper.ServiceHelperResult;

public interface ServiceHelperView extends IView {

    void showServiceHelper(ServiceHelperResult result);

}
