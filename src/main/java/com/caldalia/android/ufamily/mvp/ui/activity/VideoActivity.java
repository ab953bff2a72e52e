/*
 * Plays one video taken from injected extras: initView sets up the player with the URL, loads the
 * cover as the poster, starts playback and sets the title. All players are released when the
 * activity is destroyed.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;
import com.caldalia.android.ufamily.mvp.ui.widget.RecycleJZVideoPlayer;

@Route(path = "/activity/videoplayer")
public class VideoActivity extends BaseActivity {

    @BindView(R.id.video_player)
    RecycleJZVideoPlayer videoPlayer;
    @Autowired
    String videoUrl;
    @Autowired
    String coverUrl;
    @Autowired
    String title;

    @OnClick({R.id.back_iv})
    void onBackClick() {
        onBackPressedSupport();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing after super.onDestroy stops playback so it does not outlive the screen.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected int getLayoutId() {
        // Injection runs while the layout is set up, so videoUrl, coverUrl and title are filled
        // for initView.
        ARouter.getInstance().inject(this);
        return R.layout.activity_video;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // The source is set before the poster loads and playback starts; a null videoUrl is passed
        // through unchecked.
        JZDataSource source = new JZDataSource(videoUrl);
        videoPlayer.setUp(source, 0);
        Glide.with(this).load(coverUrl).into(videoPlayer.posterImageView);
        videoPlayer.startVideo();
        videoPlayer.titleTextView.setText(title);
    }
}
