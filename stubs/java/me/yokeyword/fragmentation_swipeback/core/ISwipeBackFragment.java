// Stand-in for Fragmentation-SwipeBack's ISwipeBackFragment (not the real library): the library is
// served by no Maven registry. The app only uses it as the type its swipe-back fragments implement.
package me.yokeyword.fragmentation_swipeback.core;

public interface ISwipeBackFragment {
}
