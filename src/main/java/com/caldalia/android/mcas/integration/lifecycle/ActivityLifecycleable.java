package com.caldalia.android.mcas.integration.lifecycle;

import com.trello.rxlifecycle2.android.ActivityEvent;

/** An activity that exposes its {@link ActivityEvent}s. */
public interface ActivityLifecycleable extends Lifecycleable<ActivityEvent> {
}
