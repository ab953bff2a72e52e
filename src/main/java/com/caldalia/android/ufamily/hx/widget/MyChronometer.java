/*
 * A Chronometer that forwards every constructor unchanged and replaces the window visibility
 * callback, ignoring the visibility value it is given and always handing the parent class
 * View.VISIBLE.
 */
package com.caldalia.android.ufamily.hx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Chronometer;

public class MyChronometer extends Chronometer {

    public MyChronometer(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    public MyChronometer(Context context, AttributeSet attrs){
        super(context,  attrs);
    }

    public MyChronometer(Context context){
        super(context);
    }


    // Always report the window as visible so the chronometer keeps running
    @Override
    protected void onWindowVisibilityChanged(int visibility){
        super.onWindowVisibilityChanged(View.VISIBLE);
    }

}
