/*
 * Display callbacks for the home screen: a list of dynamics, friend recommendations, the combined
 * HomeData, and the outcome of a comment.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.home.contract;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.params.CommentParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.FriendRecoResult;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.HomeData;

import java.util.List;

public interface HomeView extends IView {
    void showDynamicList(List<DynamicResult> dataList);
    void showFriendRecoList(List<FriendRecoResult> dataList);
    /**
     * Receives the recipient user id together with the params that were sent.
     */
    void showCommentResult(int toUserId, CommentParams senderParams);
    void showHomeData(HomeData data);
}
