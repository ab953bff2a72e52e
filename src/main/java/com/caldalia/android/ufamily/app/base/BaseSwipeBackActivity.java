package com.caldalia.android.ufamily.app.base;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import com.caldalia.android.mcas.mvp.IPresenter;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;

import me.yokeyword.fragmentation_swipeback.a.a;
import me.yokeyword.fragmentation_swipeback.a.c;

/**
 * Base for activities with an injected presenter; each swipeBackHelper call below is tied to one
 * lifecycle step, in a fixed order.
 */
public abstract class BaseSwipeBackActivity<P extends IPresenter> extends BaseMvpActivity<P> implements
        a {
    final c swipeBackHelper = new c(this);

    @Override
    public boolean S() {
        return swipeBackHelper.d();
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after the framework's onPostCreate, once creation has fully finished.
        swipeBackHelper.c(savedInstanceState);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android 8.0 上不在此处固定竖屏
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Orientation is requested before super.onCreate, so it is set before the base class
        // inflates the layout.
        super.onCreate(savedInstanceState);

        // Called only after the base onCreate has set the content view and run initView and
        // initData.
        swipeBackHelper.b(savedInstanceState);

    }

    @Override
    public boolean useFragment() {
        return false;
    }
}
