package com.caldalia.android.mcas.integration.lifecycle;

import com.trello.rxlifecycle2.android.FragmentEvent;

/** A fragment that exposes its {@link FragmentEvent}s. */
public interface FragmentLifecycleable extends Lifecycleable<FragmentEvent> {
}
