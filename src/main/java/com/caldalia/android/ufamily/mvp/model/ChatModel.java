/*
 * Makes no endpoint calls of its own: the constructor hands the repository manager to BaseModel,
 * and onDestroy only forwards to BaseModel's teardown.
 */
package com.caldalia.android.ufamily.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BaseModel;
import com.caldalia.android.ufamily.report.EmptyModel;

@ActivityScope
public class ChatModel extends BaseModel implements EmptyModel {
    Gson gson;
    Application application;

    public ChatModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
