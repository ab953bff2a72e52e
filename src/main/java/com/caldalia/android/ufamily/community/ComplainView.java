package com.caldalia.android.ufamily.community;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.ComplainResult;

import java.util.List;

/**
 * Shows complaint lists; failures reach it as a plain message string.
 */
public interface ComplainView extends IView {

    void showComplains(List<ComplainResult> results);

    void showErrorMessage(String message);

}
