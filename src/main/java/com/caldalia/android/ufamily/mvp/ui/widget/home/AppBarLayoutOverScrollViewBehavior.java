/*
 * Lets the app bar stretch when pulled down past its expanded position and spring back on release.
 * Normal scrolling instead fades in the toolbar and shrinks and slides scaleView. onLayoutChild
 * finds the helper views by id, records heights and animates the bar's bottom up to a resting
 * bottom two thirds of the stretch view's height above its full height. onNestedPreScroll chooses
 * between stretching and the default scroll with effects. The nested-scroll start, pre-fling and
 * stop callbacks share dragging and pullDistance to decide how snapBack returns the bar.
 */
package com.caldalia.android.ufamily.mvp.ui.widget.home;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.caldalia.android.ufamily.R;

/**
 * 解决AppBarLayout的overScroll的Behavior
 *
 */

public class AppBarLayoutOverScrollViewBehavior extends AppBarLayout.Behavior {

    private View overScrollView;
    private View toolbar;
    private View scaleView;
    //记录下原始的AppBarLayout的高度
    private int appBarHeight;
    //记录拉伸区域的原始高度
    private int overScrollHeight;
    //closed状态的bottom位置
    private int collapsedBottom;
    //记录中间变量
    private int expandedBottom;
    //记录滑动的距离
    private float pullDistance;
    //缩放比例因子
    private float scaleFactor;
    //AppBarLayout整体滑动距离与背景拉伸距离的比例因子
    private float scaleRatio = 2/3f;
    /**
     * True while a touch-driven nested scroll is active; a fling faster than 100 clears it, so
     * snapBack jumps instead of animating.
     */
    private boolean dragging;

    public AppBarLayoutOverScrollViewBehavior() {
    }

    public AppBarLayoutOverScrollViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs on every layout pass. Example: appBarHeight 900 and a 600px stretch view give
     * collapsedBottom 900 - 400 = 500, and the posted 200ms animation moves the bottom from 900 to
     * 500. Posting defers the animation until after the current layout pass, and
     * setClipChildren(false) lets children draw past the bar's bounds.
     */
    private void setupOverScroll(final AppBarLayout appBarLayout) {
        appBarLayout.setClipChildren(false);
        appBarHeight = appBarLayout.getMeasuredHeight();
        overScrollHeight = overScrollView != null ? overScrollView.getMeasuredHeight() : 0;
        collapsedBottom = appBarHeight - (int) (overScrollHeight * scaleRatio);
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1).setDuration(200);
                valueAnimator.addUpdateListener(animation -> updateBottom(appBarLayout, animation));
                valueAnimator.start();
            }

            private void updateBottom(AppBarLayout appBarLayout, ValueAnimator animation) {
                float temp = (float) animation.getAnimatedValue();
                int newBottom = (int) (appBarHeight - temp * overScrollHeight * scaleRatio);
                appBarLayout.setBottom(newBottom);
            }
        };
        appBarLayout.post(runnable);
    }

    /**
     * 在手指抬起的回弹逻辑
     *
     * @param appBarLayout
     */
    private void snapBack(final AppBarLayout appBarLayout) {
        if (pullDistance >= 0) {
            pullDistance = 0;
            if (dragging) {
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1).setDuration(200);
                valueAnimator.addUpdateListener(animation -> onSnapBackUpdate(appBarLayout, animation));
                valueAnimator.start();
            } else {
                //fling
                appBarLayout.setBottom(collapsedBottom);
                appBarLayout.setScrollY(0);
            }
        }
    }

    /**
     * Each frame recomputes the remaining distance and removes the fraction temp of it. The bottom
     * therefore eases toward collapsedBottom and equals it when temp reaches 1.
     */
    private void onSnapBackUpdate(AppBarLayout appBarLayout, ValueAnimator animation) {
        float temp = (float) animation.getAnimatedValue();
        int offset = appBarLayout.getBottom() - collapsedBottom;
        appBarLayout.setBottom((int) (appBarLayout.getBottom() - temp * offset));
        appBarLayout.setScrollY(0);
    }

    /**
     * 在手指拉动时的过度缩放逻辑
     *
     * @param appBarLayout
     * @param target
     * @param dy
     */
    private void stretchOverScroll(AppBarLayout appBarLayout, View target, int dy) {
        // Example with collapsedBottom 500 and a 600px stretch view: a total pull of 250 gives
        // scaleFactor 1.5 and a bottom of 500 + 400 * 0.5 = 700. The pull is capped at
        // collapsedBottom, so the bottom never passes 900, the full height. A net upward pull
        // keeps scaleFactor at 1 and the bottom at 500.
        pullDistance += -dy;
        pullDistance = Math.min(pullDistance, collapsedBottom);
        scaleFactor = Math.max(1f, 1f + pullDistance / collapsedBottom);
        expandedBottom = collapsedBottom + (int) (overScrollHeight * scaleRatio * (scaleFactor - 1));
        appBarLayout.setBottom(expandedBottom);
        target.setScrollY(0);
    }

    /**
     * 滑动过程中对多个组件的动画效果处理
     *
     * @param target  AppBarLayout
     * @param dy      手指滑动的距离
     */
    private void applyScrollEffect(View target, int dy) {
        // percent is how far the bar has moved up relative to collapsedBottom, capped at 1. At 0.5
        // the toolbar is half opaque and scaleView sits at the 0.8 scale floor, which is reached
        // from 0.2 on. scaleView also moves left by half of 79dp and up by half its gap to the
        // toolbar less 25dp.
        float percent = Math.abs(target.getY() / collapsedBottom);
        if (percent >= 1) {
            percent = 1;
        }
        /**toolbar 透明度与大小变化*/
        toolbar.setAlpha(percent);
        scaleView.setScaleX(Math.max(.8f,1f - percent));
        scaleView.setScaleY(Math.max(.8f,1f - percent));


        int distance = scaleView.getTop() - toolbar.getTop() - SizeUtils.dp2px(25);
        scaleView.setTranslationY(-distance * percent);

        int offset = SizeUtils.dp2px(79);
        scaleView.setTranslationX(-offset * percent);


    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout child, int layoutDirection) {
        boolean result = super.onLayoutChild(parent, child, layoutDirection);
        // Looked up once and cached; a missing overScrollView disables stretching.
        if (overScrollView == null) {
            overScrollView = parent.findViewById(R.id.imageView);
        }
        if (toolbar == null) {
            toolbar = parent.findViewById(R.id.toolbar);
        }
        if (scaleView == null){
            scaleView = parent.findViewById(R.id.scaleView);
        }
        setupOverScroll(child);
        return result;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child,
                                  View target, int dx, int dy, int[] consumed, int type) {
        // Stretch while the bar is fully expanded and the finger pulls down, or while it is still
        // stretched and the finger pushes up, so the stretch unwinds before normal collapsing
        // begins.
        boolean condition1 = dy <= 0 && (child.getBottom() >= collapsedBottom);
        boolean condition2 = dy > 0 && child.getBottom() > collapsedBottom;
        if (overScrollView != null && (condition1 || condition2)) {
            /**在展开和关闭的状态下会触发拉伸放大逻辑*/
            stretchOverScroll(child, target, dy);
        } else {
            /**滑动过程中控制各个view的动画效果*/
            applyScrollEffect(child, dy);
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, AppBarLayout child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        dragging = true;
        return super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        super.onStopNestedScroll(coordinatorLayout, child, target, type);
        if (child.getBottom() > collapsedBottom) {
            snapBack(child);
        }
    }

    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY) {
        if (velocityY > 100) {
            dragging = false;
        }
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

}
