package com.caldalia.android.mcas.mvp;

import com.caldalia.android.mcas.integration.IRepositoryManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Base model: gets its Retrofit services from {@link #mRepositoryManager}.
 */
public class BaseModel implements IModel {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    /** Wraps a JSON string as a request body of type application/json (UTF-8). */
    public RequestBody getRequestBody(String json) {
        return RequestBody.create(JSON, json == null ? "" : json);
    }

    @Override
    public void onDestroy() {
    }
}
