package com.caldalia.android.mcas.di.component;

import android.app.Application;

import com.caldalia.android.mcas.http.imageloader.ImageLoader;
import com.caldalia.android.mcas.integration.AppManager;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.integration.cache.Cache;
import com.google.gson.Gson;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The application-wide objects that page components and base classes draw on. Built once by the
 * application ({@link AppComponentImpl.Builder}) and reached through
 * {@code McaUtils.obtainAppComponentFromContext(context)} or {@code BaseApplication.getAppComponent()}.
 */
public interface AppComponent {

    Application application();

    IRepositoryManager repositoryManager();

    RxErrorHandler rxErrorHandler();

    Gson gson();

    ImageLoader imageLoader();

    AppManager appManager();

    /** Builds the per-activity and per-fragment caches. */
    Cache.Factory cacheFactory();
}
