/*
 * Pager title that scales between minScale and full size as its page enters or leaves, on top of
 * SimplePagerTitleView's own handling.
 */
package com.caldalia.android.ufamily.mvp.ui.widget.home;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 带缩放的ViewPager title
 */

public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {
    private float minScale = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {  // 进入
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Linear from minScale at enterPercent 0 to 1 at enterPercent 1; with minScale 0.75 and
        // enterPercent 0.4 the scale is 0.85.
        this.setScaleX(this.minScale + (1.0f - this.minScale) * enterPercent);
        this.setScaleY(this.minScale + (1.0f - this.minScale) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {  // 离开
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter: from 1 at leavePercent 0 down to minScale at leavePercent 1.
        this.setScaleX(1.0f + (minScale - 1.0f) * leavePercent);
        this.setScaleY(1.0f + (minScale - 1.0f) * leavePercent);
    }
}
