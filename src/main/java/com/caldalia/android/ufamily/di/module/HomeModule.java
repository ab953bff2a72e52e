/*
 * Carries either an ActiveView or a HomeView for fragment-scoped lookup, depending on the
 * constructor used. It also binds HomeV20Model as ActiveModel by returning the model it is given.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.mcas.di.scope.FragmentScope;
import com.caldalia.android.ufamily.mvp.model.HomeV20Model;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.contract.ActiveModel;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.contract.ActiveView;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.contract.HomeView;

public class HomeModule {
    private ActiveView view;
    private HomeView repository;

    /**
     * Leaves repository null, so HomeRepositoryFactory on a module built here throws
     * NullPointerException.
     */
    public HomeModule(ActiveView view) {
        this.view = view;
    }

    @FragmentScope
    public ActiveView getView() {
        return view;
    }

    /**
     * Leaves view null, so HomeViewFactory on a module built here throws NullPointerException.
     */
    public HomeModule(HomeView repository) {
        this.repository = repository;
    }

    @FragmentScope
    public HomeView getRepository() {
        return repository;
    }

    @FragmentScope
    public ActiveModel provideHomePresenter(HomeV20Model model) {
        return model;
    }

}
