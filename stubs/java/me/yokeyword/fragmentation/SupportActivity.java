// Stand-in for the Fragmentation library's SupportActivity (not the real library): Fragmentation
// is served by no Maven registry, so the fragment stack the app's activities use (loadRootFragment,
// start, pop, back handling) is rebuilt on androidx's FragmentManager; see SupportHelper.
package me.yokeyword.fragmentation;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** Adds the first page of this activity to the container (no back stack entry). */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportHelper.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    /** Adds several root pages (tabs) to the container and shows the one at showPosition. */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        SupportHelper.loadMultipleRoot(getSupportFragmentManager(), containerId, showPosition, toFragments);
    }

    /** Shows this fragment and hides the others in its container. */
    public void showHideFragment(ISupportFragment showFragment) {
        SupportHelper.showHide(getSupportFragmentManager(), showFragment);
    }

    /** Pushes a page over the top fragment, in the top fragment's container. */
    public void start(ISupportFragment toFragment) {
        ISupportFragment top = getTopFragment();
        if (top == null) {
            throw new IllegalStateException("start() needs a root fragment; call loadRootFragment first");
        }
        FragmentAnimator animator = toFragment.onCreateFragmentAnimator();
        SupportHelper.start(getSupportFragmentManager(), ((Fragment) top).getId(), toFragment,
                animator != null ? animator : onCreateFragmentAnimator());
    }

    /** Pops the last started page. */
    public void pop() {
        SupportHelper.pop(getSupportFragmentManager());
    }

    public ISupportFragment getTopFragment() {
        return SupportHelper.getTopFragment(getSupportFragmentManager());
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return SupportHelper.findFragment(getSupportFragmentManager(), fragmentClass);
    }

    /** The transition animations for pages started from this activity; none by default. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * The visible fragment may handle back first; otherwise a started page is popped, and when only
     * the root is left the activity finishes.
     */
    public void onBackPressedSupport() {
        if (SupportHelper.dispatchBackPressed(getSupportFragmentManager())) {
            return;
        }
        if (!SupportHelper.pop(getSupportFragmentManager())) {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    /** Runs the action on the main thread after the current work. */
    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
