/*
 * Presenter for the chat list screen, built by Dagger with an empty model and the view, and given
 * an error handler, the application, an image loader and an app manager by field injection. It
 * adds no behavior of its own; detachView only delegates to its base class.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.message;

import android.app.Application;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.http.imageloader.ImageLoader;
import com.caldalia.android.mcas.integration.AppManager;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.ufamily.report.EmptyModel;
import com.caldalia.android.ufamily.report.EmptyView;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class ChatPresenter extends BasePresenter<EmptyModel, EmptyView> {

    @Inject
    RxErrorHandler rxErrorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public ChatPresenter(EmptyModel model, EmptyView rootView) {
        super(model, rootView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }


}
