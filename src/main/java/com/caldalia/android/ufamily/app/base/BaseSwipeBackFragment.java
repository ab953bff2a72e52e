/*
 * Gives an MVP fragment swipe-back behaviour by forwarding onCreate, onViewCreated,
 * onHiddenChanged and onDestroyView to a Fragmentation SwipeBackFragmentDelegate. Each callback
 * reaches the delegate after super has run, except onDestroyView.
 */
package com.caldalia.android.ufamily.app.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.caldalia.android.mcas.mvp.IPresenter;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;

import me.yokeyword.fragmentation_swipeback.core.ISwipeBackFragment;
import me.yokeyword.fragmentation_swipeback.core.SwipeBackFragmentDelegate;

public abstract class BaseSwipeBackFragment<P extends IPresenter> extends BaseMvpFragment<P> implements ISwipeBackFragment {

    final SwipeBackFragmentDelegate swipeBackHelper = new SwipeBackFragmentDelegate(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackHelper.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The delegate is torn down before super.onDestroyView, while the view still exists.
        swipeBackHelper.onDestroyView();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after the base classes have bound views, run initView and attached the presenter.
        swipeBackHelper.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        swipeBackHelper.onHiddenChanged(hidden);

    }
}
