package com.caldalia.android.ufamily.report;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommentResult;

import java.util.List;

public interface CommentView extends IView {
    //动态评论
    void showComments(List<CommentResult> commentResults);

    /**
     * Pair every showLoading2 with hideLoading2.
     */
    void showLoading2();

    void hideLoading2();

    void showEmpty();
}
