/*
 * Callback for an action on a comment or one of its replies, carrying both list positions and the
 * comment result.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.detail;

import com.caldalia.android.ufamily.mvp.http.entity.result.CommentResult;

public interface CommentReplyListener {
    void onReplyAction(int action, int commentPosition, int replyPosition, CommentResult result);
}
