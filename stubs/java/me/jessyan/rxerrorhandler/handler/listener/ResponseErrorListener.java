// Stand-in for the RxErrorHandler library (me.jessyan.rxerrorhandler; not the real library): it is
// served by no Maven registry. The app-wide receiver of errors from subscriptions.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    void handleResponseError(Context context, Throwable throwable);
}
