/*
 * Holds the CommentView passed at construction for VideoPresenterProvider. It also returns a
 * RecycleVideoModel unchanged as CommentModel.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.report.CommentModel;
import com.caldalia.android.ufamily.report.CommentView;
import com.caldalia.android.ufamily.mvp.model.RecycleVideoModel;

public class VideoModule {

    private CommentView videoPresenter;

    @ActivityScope
    public CommentView getVideoPresenter() {
        return videoPresenter;
    }

    public VideoModule(CommentView videoPresenter) {
        this.videoPresenter = videoPresenter;
    }

    @ActivityScope
    public CommentModel bindVideoContract(RecycleVideoModel model) {
        return model;
    }

}
