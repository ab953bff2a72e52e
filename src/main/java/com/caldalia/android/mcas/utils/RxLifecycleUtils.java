package com.caldalia.android.mcas.utils;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.integration.lifecycle.ActivityLifecycleable;
import com.caldalia.android.mcas.integration.lifecycle.FragmentLifecycleable;
import com.caldalia.android.mcas.mvp.IView;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;

/**
 * Binds streams to a view's lifecycle.
 */
public final class RxLifecycleUtils {

    private RxLifecycleUtils() {
    }

    /**
     * Ends the stream at the event that matches the view's current state (e.g. DESTROY for a stream
     * started after CREATE), when the view is an {@link ActivityLifecycleable} or a
     * {@link FragmentLifecycleable}. Any other view gets a transformer that never ends the stream.
     */
    @NonNull
    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull IView view) {
        if (view instanceof ActivityLifecycleable) {
            return RxLifecycleAndroid.bindActivity(((ActivityLifecycleable) view).provideLifecycleSubject());
        }
        if (view instanceof FragmentLifecycleable) {
            return RxLifecycleAndroid.bindFragment(((FragmentLifecycleable) view).provideLifecycleSubject());
        }
        return RxLifecycle.bind(Observable.never());
    }
}
