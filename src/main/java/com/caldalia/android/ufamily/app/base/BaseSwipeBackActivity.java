/*
 * Gives an MVP activity swipe-back behaviour by forwarding lifecycle callbacks to a Fragmentation
 * SwipeBackActivityDelegate. The delegate gets each callback only after super has run, so when it
 * sees onCreate the presenter is attached and the layout is set, bound and initialised.
 */
package com.caldalia.android.ufamily.app.base;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;

import com.caldalia.android.mcas.mvp.IPresenter;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;

import me.yokeyword.fragmentation_swipeback.core.ISwipeBackActivity;
import me.yokeyword.fragmentation_swipeback.core.SwipeBackActivityDelegate;

public abstract class BaseSwipeBackActivity<P extends IPresenter> extends BaseMvpActivity<P> implements
        ISwipeBackActivity {
    /**
     * Built with this activity at construction and driven only by the forwarded onCreate and
     * onPostCreate calls below.
     */
    final SwipeBackActivityDelegate swipeBackHelper = new SwipeBackActivityDelegate(this);

    @Override
    public boolean swipeBackPriority() {
        return swipeBackHelper.swipeBackPriority();
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        swipeBackHelper.onPostCreate(savedInstanceState);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android 8.0 上不在此处固定竖屏
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // This runs before super.onCreate; BaseActivity.onCreate still applies its own
            // portrait lock afterwards, and its setRequestedOrientation override drops requests on
            // 8.0 only for translucent or floating windows.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onCreate(savedInstanceState);

        swipeBackHelper.onCreate(savedInstanceState);

    }

    @Override
    public boolean useFragment() {
        return false;
    }
}
