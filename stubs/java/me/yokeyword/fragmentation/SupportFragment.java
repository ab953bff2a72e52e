// Stand-in for the Fragmentation library's SupportFragment (not the real library): Fragmentation
// is served by no Maven registry, so the page stack (start, startWithPop, pop, loadRootFragment
// for child pages) and the visibility callbacks the app relies on (onLazyInitView, onSupportVisible)
// are rebuilt on androidx's Fragment and FragmentManager; see SupportHelper.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {

    /** The host activity, set when the fragment is attached. */
    protected FragmentActivity _mActivity;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean supportVisible;
    private boolean lazyInitDone;
    private Bundle createdState;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createdState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && parentVisible()) {
            dispatchVisible(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisible(!hidden && parentVisible());
        }
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public boolean isSupportVisible() {
        return supportVisible;
    }

    /** Return true to consume the back press; by default the fragment does not. */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /** A hook for results between pages; nothing in this stand-in delivers one. */
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    /** Animations for this page when started; null means the host activity's. */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return null;
    }

    @Override
    public void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    /** Adds the first child page into a container of this fragment's view (no back stack entry). */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        SupportHelper.loadRoot(getChildFragmentManager(), containerId, toFragment);
    }

    /** Pushes a page over this one, in this fragment's container. */
    public void start(ISupportFragment toFragment) {
        SupportHelper.start(getParentFragmentManager(), getId(), toFragment, animatorFor(toFragment));
    }

    /** Starts the page and takes this one off the stack, so back skips it. */
    public void startWithPop(ISupportFragment toFragment) {
        FragmentManager fragmentManager = getParentFragmentManager();
        int containerId = getId();
        SupportHelper.flush(fragmentManager);
        int entries = fragmentManager.getBackStackEntryCount();
        boolean startedPage = entries > 0
                && SupportHelper.getTopFragment(fragmentManager) == this
                && SupportHelper.tagOf(this).equals(fragmentManager.getBackStackEntryAt(entries - 1).getName());
        if (startedPage) {
            fragmentManager.popBackStackImmediate();
            SupportHelper.start(fragmentManager, containerId, toFragment, animatorFor(toFragment));
        } else {
            // This is a root page: the new page takes its place as the root.
            fragmentManager.beginTransaction()
                    .remove(this)
                    .add(containerId, (Fragment) toFragment, SupportHelper.tagOf(toFragment))
                    .commitAllowingStateLoss();
        }
    }

    /** Pops the last started page of this fragment's stack. */
    public void pop() {
        SupportHelper.pop(getParentFragmentManager());
    }

    private FragmentAnimator animatorFor(ISupportFragment toFragment) {
        FragmentAnimator animator = toFragment.onCreateFragmentAnimator();
        if (animator == null) {
            animator = onCreateFragmentAnimator();
        }
        if (animator == null && _mActivity instanceof SupportActivity) {
            animator = ((SupportActivity) _mActivity).onCreateFragmentAnimator();
        }
        return animator;
    }

    private boolean parentVisible() {
        Fragment parent = getParentFragment();
        return !(parent instanceof SupportFragment) || ((SupportFragment) parent).isSupportVisible();
    }

    private void dispatchVisible(boolean visible) {
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                onLazyInitView(createdState);
            }
            onSupportVisible();
        }
        // Child pages follow their parent's visibility.
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment && child.isResumed() && !child.isHidden()) {
                    ((SupportFragment) child).dispatchVisible(visible);
                }
            }
        }
    }
}
