// Stand-in for the Fragmentation library's SupportHelper (not the real library): Fragmentation is
// served by no Maven registry, so the fragment stack it offers is rebuilt here on androidx's
// FragmentManager. Model: a root fragment (loadRootFragment / loadMultipleRootFragment) is added
// without a back stack entry; each start() hides the fragments showing in that container and adds
// the new one with a back stack entry, so popping the back stack shows the previous page again.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportHelper {

    private SupportHelper() {
    }

    /** The last added, not hidden ISupportFragment of this manager, or null. */
    public static ISupportFragment getTopFragment(FragmentManager fragmentManager) {
        flush(fragmentManager);
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && fragment.isAdded() && !fragment.isHidden()) {
                return (ISupportFragment) fragment;
            }
        }
        return null;
    }

    /** The fragment of this class held by the manager (fragments are tagged with their class name). */
    public static <T extends ISupportFragment> T findFragment(FragmentManager fragmentManager, Class<T> fragmentClass) {
        flush(fragmentManager);
        Fragment byTag = fragmentManager.findFragmentByTag(fragmentClass.getName());
        if (fragmentClass.isInstance(byTag)) {
            return fragmentClass.cast(byTag);
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.getClass() == fragmentClass) {
                return fragmentClass.cast(fragment);
            }
        }
        return null;
    }

    // ---- used by SupportActivity and SupportFragment ----

    static void loadRoot(FragmentManager fragmentManager, int containerId, ISupportFragment root) {
        Fragment fragment = (Fragment) root;
        fragmentManager.beginTransaction()
                .add(containerId, fragment, tagOf(root))
                .commitAllowingStateLoss();
    }

    static void loadMultipleRoot(FragmentManager fragmentManager, int containerId, int showPosition,
                                 ISupportFragment... roots) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < roots.length; i++) {
            Fragment fragment = (Fragment) roots[i];
            transaction.add(containerId, fragment, tagOf(roots[i]));
            if (i != showPosition) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /** Hides what shows in the container and adds the new fragment on top, with a back stack entry. */
    static void start(FragmentManager fragmentManager, int containerId, ISupportFragment to,
                      FragmentAnimator animator) {
        flush(fragmentManager);
        Fragment toFragment = (Fragment) to;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (animator != null && (animator.getEnter() != 0 || animator.getExit() != 0
                || animator.getPopEnter() != 0 || animator.getPopExit() != 0)) {
            transaction.setCustomAnimations(animator.getEnter(), animator.getExit(),
                    animator.getPopEnter(), animator.getPopExit());
        }
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != toFragment && fragment.getId() == containerId && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
        }
        transaction.add(containerId, toFragment, tagOf(to));
        transaction.addToBackStack(tagOf(to));
        transaction.commitAllowingStateLoss();
    }

    /** Shows this fragment and hides the other fragments of its container. */
    static void showHide(FragmentManager fragmentManager, ISupportFragment show) {
        flush(fragmentManager);
        Fragment showFragment = (Fragment) show;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(showFragment);
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != showFragment && fragment.getId() == showFragment.getId() && !fragment.isHidden()) {
                transaction.hide(fragment);
            }
        }
        transaction.commitAllowingStateLoss();
    }

    /** Pops the last started fragment; returns false when only root fragments are left. */
    static boolean pop(FragmentManager fragmentManager) {
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    /**
     * Offers a back press to the visible fragment of this manager, innermost first: the child
     * fragments' own handling, then a pop of the child stack, then the fragment itself.
     */
    static boolean dispatchBackPressed(FragmentManager fragmentManager) {
        ISupportFragment top = getTopFragment(fragmentManager);
        if (top == null) {
            return false;
        }
        if (top instanceof Fragment) {
            FragmentManager children = ((Fragment) top).getChildFragmentManager();
            if (dispatchBackPressed(children) || pop(children)) {
                return true;
            }
        }
        return top.onBackPressedSupport();
    }

    static String tagOf(ISupportFragment fragment) {
        return fragment.getClass().getName();
    }

    /** Runs committed transactions now, so the manager's fragment list is current. */
    static void flush(FragmentManager fragmentManager) {
        try {
            fragmentManager.executePendingTransactions();
        } catch (IllegalStateException alreadyExecuting) {
            // Called from inside a transaction; the list is as current as it can be.
        }
    }
}
