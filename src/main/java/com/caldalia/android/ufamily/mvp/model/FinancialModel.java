/*
 * Holds the repository manager through BaseModel and implements EmptyModel without adding any
 * request methods. onDestroy only defers to the base class and leaves both fields as they are.
 */
package com.caldalia.android.ufamily.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BaseModel;
import com.caldalia.android.ufamily.report.EmptyModel;

public class FinancialModel extends BaseModel implements EmptyModel {
    Gson gson;
    Application application;

    public FinancialModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
