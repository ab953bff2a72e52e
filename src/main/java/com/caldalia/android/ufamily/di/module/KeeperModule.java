package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.mvp.model.KeeperModel;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.IKeeperModel;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.KeeperView;

/**
 * Supplies the activity-scoped KeeperView and binds KeeperModel as IKeeperModel; the view given
 * must not be null.
 */
public class KeeperModule {
    private KeeperView view;

    public KeeperModule(KeeperView view) {
        this.view = view;
    }

    @ActivityScope
    public KeeperView getView() {
        return view;
    }

    @ActivityScope
    public IKeeperModel provideKeeperPresenter(KeeperModel model) {
        return model;
    }

}
