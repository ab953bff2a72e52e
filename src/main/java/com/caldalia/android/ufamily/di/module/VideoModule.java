package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.common.contract.RecycleVideoContract;
import com.caldalia.android.ufamily.mvp.model.RecycleVideoModel;

/**
 * Keeps the presenter given at construction. A null presenter makes VideoPresenterProvider throw
 * on get().
 */
public class VideoModule {

    private RecycleVideoContract.Presenter videoPresenter;

    @ActivityScope
    public RecycleVideoContract.Presenter getVideoPresenter() {
        return videoPresenter;
    }

    public VideoModule(RecycleVideoContract.Presenter videoPresenter) {
        this.videoPresenter = videoPresenter;
    }

    /**
     * Returns the injected RecycleVideoModel unchanged as the contract's Model.
     */
    @ActivityScope
    public RecycleVideoContract.Model bindVideoContract(RecycleVideoModel model) {
        return model;
    }

}
