/*
 * Callbacks that fill and complete the rating screen.
 */
package com.caldalia.android.ufamily.core.contract;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.TeamTagResult;

import java.util.List;

/**
 * The rating screen of one service-team member.
 */
public interface TeamCommentsView extends IView {
    void showTags(List<TeamTagResult> tags);

    /**
     * Takes a message string, unlike IView's onTaskSuccess, which takes a task number.
     */
    void onCommentSuccess(String message);
}
