package com.caldalia.android.ufamily.community;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.ComplainResult;

import java.util.List;

/**
 * Shows complaint lists, and takes the upload token for attachments.
 */
public interface ComplainView extends IView {

    void showComplains(List<ComplainResult> results);

    void showUploadToken(String token);

}
