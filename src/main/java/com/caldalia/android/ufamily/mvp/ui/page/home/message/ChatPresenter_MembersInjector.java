package com.caldalia.android.ufamily.mvp.ui.page.home.message;

import android.app.Application;

import com.caldalia.android.mcas.http.imageloader.ImageLoader;
import com.caldalia.android.mcas.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters for ChatPresenter's injected fields. ChatPresenter_Factory calls them after
 * construction.
 */
public final class ChatPresenter_MembersInjector implements MembersInjector<ChatPresenter> {

    public static void injectErrorHandler(ChatPresenter instance, RxErrorHandler errorHandler) {
        // Assigns the value as given, with no null check.
        instance.rxErrorHandler = errorHandler;
    }

    public static void injectApplication(ChatPresenter instance, Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(ChatPresenter instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(ChatPresenter instance, AppManager appManager) {
        instance.appManager = appManager;
    }
}
