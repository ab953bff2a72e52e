/*
 * Implements EmptyModel on top of BaseModel and declares no requests of its own. Its onDestroy
 * just calls the base version and does not touch gson or application.
 */
package com.caldalia.android.ufamily.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BaseModel;
import com.caldalia.android.ufamily.report.EmptyModel;

public class GateModel extends BaseModel implements EmptyModel {
    Gson gson;
    Application application;

    public GateModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
