// Stand-in for Fragmentation-SwipeBack's SwipeBackFragmentDelegate (not the real library): the
// library is served by no Maven registry. The stand-in keeps the lifecycle hooks the app calls; it
// draws no edge-swipe gesture, so pages are closed with back only.
package me.yokeyword.fragmentation_swipeback.core;

import android.os.Bundle;
import android.view.View;

public class SwipeBackFragmentDelegate {

    public SwipeBackFragmentDelegate(ISwipeBackFragment swipeBackFragment) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onDestroyView() {
    }
}
