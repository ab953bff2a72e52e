/*
 * Stores the MainView passed to the constructor, and provideMainView returns that same object on
 * every call.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.mvp.contract.MainView;

/**
 * Hands the main screen to its presenter.
 */
public class MainModule {
    private final MainView view;

    public MainModule(MainView view) {
        this.view = view;
    }

    @ActivityScope
    public MainView provideMainView() {
        return view;
    }
}
