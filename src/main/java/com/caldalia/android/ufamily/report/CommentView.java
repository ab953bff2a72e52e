package com.caldalia.android.ufamily.report;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommentResult;

import java.util.List;

public interface CommentView extends IView {
    //动态评论
    void showComments(List<CommentResult> commentResults);

    /**
     * Says a like was taken off or a comment removed; showLikeSuccess says a like was added.
     */
    void showCancelSuccess();

    void showLikeSuccess();

    void showEmpty();
}
