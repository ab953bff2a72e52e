/*
 * Keeps horizontal drags inside this RecyclerView by stopping parent views from intercepting
 * touches unless a move is mostly vertical.
 */
package com.caldalia.android.ufamily.mvp.ui.widget.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalRecyclerView extends RecyclerView{
    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    int lastX = 0;
    int lastY = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Raw screen coordinates keep the deltas independent of this view's own position.
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Blocks interception from the start of each gesture, so the first moves always
                // reach this view.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement since the previous event; in the test below a tie counts as horizontal.
                // For example, dx 5 and dy 3 keep the parent out, while dx 2 and dy 6 let it
                // intercept.
                int deltaX = x - lastX;
                int deltaY = y - lastY;

                // 如果x方向的移动距离大于y方向的移动距离，请求父View不响应此事件，自己处理！
                if(Math.abs(deltaX) + 0 >= Math.abs(deltaY) + 0){
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else{
                    getParent().requestDisallowInterceptTouchEvent(false);
                }

                lastX = x;
                lastY = y;
                break;
        }

        return super.dispatchTouchEvent(event);
    }
}
