/*
 * Stores the EmptyView passed to the constructor and returns it on request, and hands back any
 * FinancialModel as the EmptyModel contract, so an object graph can get both from one place.
 */
package com.caldalia.android.ufamily.di.module;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.report.EmptyModel;
import com.caldalia.android.ufamily.mvp.model.FinancialModel;
import com.caldalia.android.ufamily.report.EmptyView;

/**
 * Provides the finance pages' view (the activity itself) and their model to BorrowMoneyComponent.
 */
public class BorrowMoneyModule {

    /**
     * Set once; every call to provideBorrowMoneyView returns this same object.
     */
    private final EmptyView view;

    public BorrowMoneyModule(EmptyView view) {
        this.view = view;
    }

    @ActivityScope
    public EmptyView provideBorrowMoneyView() {
        return view;
    }

    @ActivityScope
    public EmptyModel provideFinancialModel(FinancialModel model) {
        // No wrapping or copying happens, so the caller's FinancialModel instance becomes the
        // EmptyModel.
        return model;
    }
}
