/*
 * Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout, not served by any registry): a
 * row whose first child is the secondary view (the menu behind the row) and whose second child is
 * the main view. The main view fills the row; a swipe to the left (or open()) shows the secondary
 * view at the row's end, a swipe to the right (or close()) hides it again.
 */
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeRevealLayout extends FrameLayout {
    /** Told when the row opens or closes. */
    interface OpenListener {
        void onOpened(SwipeRevealLayout layout, boolean opened);
    }

    private boolean opened;
    private float downX;
    private final int touchSlop;
    OpenListener openListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        apply();
    }

    private View secondary() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private void apply() {
        View secondary = secondary();
        if (secondary != null) {
            LayoutParams params = (LayoutParams) secondary.getLayoutParams();
            params.gravity = android.view.Gravity.END | android.view.Gravity.CENTER_VERTICAL;
            secondary.setLayoutParams(params);
            secondary.setVisibility(opened ? VISIBLE : GONE);
            // Drawn above the main view while open.
            secondary.bringToFront();
        }
    }

    public void open(boolean animation) {
        setOpened(true);
    }

    public void close(boolean animation) {
        setOpened(false);
    }

    private void setOpened(boolean open) {
        if (opened == open) {
            return;
        }
        opened = open;
        apply();
        if (openListener != null) {
            openListener.onOpened(this, open);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return Math.abs(event.getX() - downX) > touchSlop;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                if (dx < -touchSlop) {
                    open(true);
                } else if (dx > touchSlop) {
                    close(true);
                }
                return true;
            default:
                return true;
        }
    }
}
