package com.caldalia.android.ufamily.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * The standard JiaoZi player used by the video screens, the vertical video feed and the video
 * dialog. It adds nothing of its own: callers set it up with a JZDataSource, load the cover into
 * posterImageView and call startVideo.
 */
public class RecycleJZVideoPlayer extends JzvdStd {

    public RecycleJZVideoPlayer(Context context) {
        super(context);
    }

    public RecycleJZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
