/*
 * Full-screen preview screen that plays a local video whose path arrives in the "filePath" intent
 * extra. It shows a toast and closes at once when the extra is missing or empty. Otherwise it
 * loads the path as a URI into a VideoView and attaches a MediaController that shows and hides the
 * title bar along with itself. Playback starts as soon as the video is prepared.
 */
package com.hyphenate.easeui.ui;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.hyphenate.easeui.R;

public class EaseShowVideoPreActivity extends EaseBaseActivity {

    private VideoView videoView;
    private Uri localFilePath;
    private ViewGroup containerTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, because Android rejects window
        // features requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ease_showvideo_pre_activity);

        String localPath = getIntent().getStringExtra("filePath");
        // The return after finish() matters: without it the view lookups and the video setup below
        // would still run on a closing activity with no path.
        if (TextUtils.isEmpty(localPath)) {
            Toast.makeText(this, "未找到视频文件", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        containerTitle = findViewById(R.id.container_title);
        findViewById(R.id.container_back).setOnClickListener(v -> {
            onBackClick(v);
        });
        localFilePath = Uri.parse(localPath);
        videoView = (VideoView) findViewById(R.id.video);

        videoView.setVideoURI(localFilePath);
        // hide and show are overridden so the title container follows the controller's visibility,
        // giving one tap-to-toggle overlay for both.
        videoView.setMediaController(new MediaController(EaseShowVideoPreActivity.this) {
            @Override
            public void hide() {
                super.hide();
                containerTitle.setVisibility(View.GONE);
            }

            @Override
            public void show() {
                super.show();
                containerTitle.setVisibility(View.VISIBLE);
            }
        });
        // Starting in the prepared callback means playback begins automatically once the media is
        // ready, with no user action.
        videoView.setOnPreparedListener(mediaPlayer -> {
            onVideoPrepared(mediaPlayer);
        });
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    private void onVideoPrepared(MediaPlayer mediaPlayer) {
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
