/*
 * Creates ChatPresenter objects for Dagger in two stages. get() first builds the presenter through
 * newInstance from the EmptyModel and EmptyView providers. It then sets the model through
 * BasePresenter_MembersInjector, and the error handler, Application, ImageLoader and AppManager
 * through ChatPresenter_MembersInjector's static setters. Each get() asks every provider for a
 * value again, so whether instances are shared is up to the providers. The static create builds a
 * factory from the same seven providers, in the same order as the constructor.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.message;

import android.app.Application;

import com.caldalia.android.mcas.http.imageloader.ImageLoader;
import com.caldalia.android.mcas.integration.AppManager;
import com.caldalia.android.mcas.mvp.BasePresenter_MembersInjector;

import com.caldalia.android.ufamily.report.EmptyModel;
import com.caldalia.android.ufamily.report.EmptyView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ChatPresenter_Factory implements Factory<ChatPresenter> {

    /**
     * Supplies the first constructor argument of ChatPresenter; repositoryProvider supplies the
     * second.
     */
    private final Provider<EmptyModel> dataSourceProvider;
    private final Provider<EmptyView> repositoryProvider;

    /**
     * Filled from the constructor's app_mallModelProvider argument; its value becomes the
     * presenter's model after construction, separately from the EmptyModel that dataSourceProvider
     * passes to the constructor.
     */
    private final Provider<EmptyModel> modelProvider;

    private final Provider<RxErrorHandler> errorHandlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public ChatPresenter_Factory(Provider<EmptyModel> dataSourceProvider,
                                 Provider<EmptyView> repositoryProvider,
                                 Provider<EmptyModel> app_mallModelProvider,
                                 Provider<RxErrorHandler> errorHandlerProvider,
                                 Provider<Application> applicationProvider,
                                 Provider<ImageLoader> imageLoaderProvider,
                                 Provider<AppManager> appManagerProvider) {
        this.dataSourceProvider = dataSourceProvider;
        this.repositoryProvider = repositoryProvider;
        // The third argument goes to modelProvider, so callers must pass the model provider third,
        // after the two constructor providers.
        this.modelProvider = app_mallModelProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    @Override
    public ChatPresenter get() {
        // Construction comes first and field injection after, so the ChatPresenter constructor
        // cannot rely on any injected field being set.
        ChatPresenter chatPresenter = newInstance(dataSourceProvider.get(), repositoryProvider.get());
        // The base-class model field is set before the four ChatPresenter-specific fields.
        BasePresenter_MembersInjector.injectMModel(chatPresenter, modelProvider.get());
        ChatPresenter_MembersInjector.injectErrorHandler(chatPresenter, errorHandlerProvider.get());
        ChatPresenter_MembersInjector.injectApplication(chatPresenter, applicationProvider.get());
        ChatPresenter_MembersInjector.injectImageLoader(chatPresenter, imageLoaderProvider.get());
        ChatPresenter_MembersInjector.injectAppManager(chatPresenter, appManagerProvider.get());
        return chatPresenter;
    }

    public static ChatPresenter_Factory create(Provider<EmptyModel> dataSourceProvider,
                                               Provider<EmptyView> repositoryProvider,
                                               Provider<EmptyModel> app_mallModelProvider,
                                               Provider<RxErrorHandler> errorHandlerProvider,
                                               Provider<Application> applicationProvider,
                                               Provider<ImageLoader> imageLoaderProvider,
                                               Provider<AppManager> appManagerProvider) {
        return new ChatPresenter_Factory(dataSourceProvider,
                repositoryProvider,
                app_mallModelProvider,
                errorHandlerProvider,
                applicationProvider,
                imageLoaderProvider,
                appManagerProvider);
    }

    /**
     * Runs only the constructor; anyone calling this directly gets a presenter whose injected
     * fields are still unset.
     */
    public static ChatPresenter newInstance(
            EmptyModel dataSource, EmptyView repository) {
        return new ChatPresenter(dataSource, repository);
    }
}
