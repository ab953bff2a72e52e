package com.caldalia.android.ufamily.app.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.caldalia.android.mcas.mvp.IPresenter;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;

import me.yokeyword.fragmentation_swipeback.a.b;
import me.yokeyword.fragmentation_swipeback.a.d;

public abstract class BaseSwipeBackFragment<P extends IPresenter> extends BaseMvpFragment<P> implements b {

    final d swipeBackHelper = new d(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        swipeBackHelper.a(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The helper is told before super.onDestroyView, while the view still exists.
        swipeBackHelper.b();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after super.onViewCreated, so the view is already bound and initView has run when
        // the helper receives it.
        swipeBackHelper.e(view, savedInstanceState);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        swipeBackHelper.d(hidden);

    }
}
