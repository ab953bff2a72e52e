package com.caldalia.android.ufamily.community;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.RepairsResult;

import java.util.List;

/**
 * Shows repair lists, and takes the upload token for attachments.
 */
public interface RepairsView extends IView {

    void showRepairs(List<RepairsResult> data);

    void showUploadToken(String token);

}
