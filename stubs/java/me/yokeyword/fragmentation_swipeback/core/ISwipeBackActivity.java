// Stand-in for Fragmentation-SwipeBack's ISwipeBackActivity (not the real library): the library is
// served by no Maven registry. Only the member the app implements is declared.
package me.yokeyword.fragmentation_swipeback.core;

public interface ISwipeBackActivity {

    /** True when a swipe should close the activity itself rather than a started page. */
    boolean swipeBackPriority();
}
