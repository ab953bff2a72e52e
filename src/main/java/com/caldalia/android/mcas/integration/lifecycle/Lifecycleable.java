package com.caldalia.android.mcas.integration.lifecycle;

import androidx.annotation.NonNull;

import io.reactivex.subjects.Subject;

/**
 * Something whose lifecycle events are pushed into a subject ({@code AppManager} does it for
 * activities and fragments), so that streams can be bound to it with RxLifecycle.
 */
public interface Lifecycleable<E> {
    @NonNull
    Subject<E> provideLifecycleSubject();
}
