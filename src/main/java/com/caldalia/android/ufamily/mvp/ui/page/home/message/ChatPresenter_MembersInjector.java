/*
 * Fills four fields of an already built ChatPresenter. injectMembers takes one value from each
 * provider and passes it to a static setter that assigns the matching field directly.
 * ChatPresenter_Factory.get calls the same static setters after constructing the presenter, so
 * both paths write the fields the same way. The presenter's model is not set here; the factory
 * sets it through BasePresenter_MembersInjector.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.message;

import android.app.Application;

import com.caldalia.android.mcas.http.imageloader.ImageLoader;
import com.caldalia.android.mcas.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChatPresenter_MembersInjector implements MembersInjector<ChatPresenter> {
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public ChatPresenter_MembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
                                         Provider<Application> applicationProvider,
                                         Provider<ImageLoader> imageLoaderProvider,
                                         Provider<AppManager> appManagerProvider) {
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Static entry point; the four providers keep the same order as the constructor's parameters.
     */
    public static MembersInjector<ChatPresenter> create(Provider<RxErrorHandler> errorHandlerProvider,
                                                        Provider<Application> applicationProvider,
                                                        Provider<ImageLoader> imageLoaderProvider,
                                                        Provider<AppManager> appManagerProvider) {
        return new ChatPresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }

    @Override
    public void injectMembers(ChatPresenter instance) {
        // Each call takes a new value from every provider and overwrites whatever the fields held
        // before.
        injectErrorHandler(instance, errorHandlerProvider.get());
        injectApplication(instance, applicationProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectAppManager(instance, appManagerProvider.get());
    }


    /**
     * Assigns the field directly with no null check, so a null handler is stored as is.
     */
    public static void injectErrorHandler(ChatPresenter instance, RxErrorHandler errorHandler) {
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
