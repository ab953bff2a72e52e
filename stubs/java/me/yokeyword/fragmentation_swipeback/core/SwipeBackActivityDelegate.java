// Stand-in for Fragmentation-SwipeBack's SwipeBackActivityDelegate (not the real library): the
// library is served by no Maven registry. The stand-in keeps the lifecycle hooks the app calls and
// answers swipeBackPriority from the fragment stack; it draws no edge-swipe gesture, so pages are
// closed with back only.
package me.yokeyword.fragmentation_swipeback.core;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public class SwipeBackActivityDelegate {

    private final FragmentActivity activity;

    public SwipeBackActivityDelegate(ISwipeBackActivity swipeBackActivity) {
        if (!(swipeBackActivity instanceof FragmentActivity)) {
            throw new IllegalArgumentException("ISwipeBackActivity must be a FragmentActivity");
        }
        this.activity = (FragmentActivity) swipeBackActivity;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onPostCreate(Bundle savedInstanceState) {
    }

    /** The activity has priority while no started page is stacked over its root pages. */
    public boolean swipeBackPriority() {
        return activity.getSupportFragmentManager().getBackStackEntryCount() == 0;
    }
}
