// Stand-in for the RxErrorHandler library (me.jessyan.rxerrorhandler; not the real library): it is
// served by no Maven registry. Holds the application context and the app's ResponseErrorListener.
package me.jessyan.rxerrorhandler.core;

import android.content.Context;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class RxErrorHandler {

    /**
     * Nothing reads the stored context or listener, so no error ever reaches the listener in this
     * stub, unlike the library, which hands its subscribers' errors to it.
     */
    private final Context context;
    private final ResponseErrorListener listener;

    private RxErrorHandler(Builder builder) {
        this.context = builder.context;
        this.listener = builder.listener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Context context;
        private ResponseErrorListener listener;

        public Builder with(Context context) {
            this.context = context;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.listener = listener;
            return this;
        }

        public RxErrorHandler build() {
            if (context == null) {
                throw new IllegalStateException("RxErrorHandler needs a Context: call with(context)");
            }
            if (listener == null) {
                throw new IllegalStateException("RxErrorHandler needs a ResponseErrorListener");
            }
            return new RxErrorHandler(this);
        }
    }
}
