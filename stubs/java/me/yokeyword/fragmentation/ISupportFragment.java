// Stand-in for the Fragmentation library's ISupportFragment (not the real library): Fragmentation
// is served by no Maven registry. Only the members the app uses or overrides are declared.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public interface ISupportFragment {

    /** Runs once, the first time the fragment becomes visible to the user. */
    void onLazyInitView(Bundle savedInstanceState);

    /** Runs each time the fragment becomes visible (resumed, not hidden, parent visible). */
    void onSupportVisible();

    boolean isSupportVisible();

    /** Return true when the fragment handled the back press itself. */
    boolean onBackPressedSupport();

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    FragmentAnimator onCreateFragmentAnimator();

    void post(Runnable runnable);
}
