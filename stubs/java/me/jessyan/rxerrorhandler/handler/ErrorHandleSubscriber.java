// Stand-in for the RxErrorHandler library (me.jessyan.rxerrorhandler; not the real library): it is
// served by no Maven registry. An RxJava 2 Observer whose errors go to the RxErrorHandler's
// ResponseErrorListener; subclasses write onNext (and may override the rest).
package me.jessyan.rxerrorhandler.handler;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public abstract class ErrorHandleSubscriber<T> implements Observer<T> {

    private final RxErrorHandler errorHandler;

    public ErrorHandleSubscriber(RxErrorHandler rxErrorHandler) {
        this.errorHandler = rxErrorHandler;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable t) {
        if (errorHandler != null) {
            errorHandler.handleError(t);
        } else {
            t.printStackTrace();
        }
    }
}
