/*
 * Binds complaint records into rows showing the type name, time, text, an optional reply, a voice
 * clip's duration and a grid of attached images or video. The voice duration is read on an io
 * thread through RxJava and delivered on the main thread. The pending subscription is kept as a
 * tag on the audio view, so a recycled row drops its old lookup. All rows share one MediaPlayer
 * and one Timer: a tap stops whatever is playing or starts a clip, and the timer flips the audio
 * background's level as a playing animation. Image and video taps open dialogs through the
 * activity passed to setActivity.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.ComplainListResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ComplainType;
import com.caldalia.android.ufamily.mvp.ui.widget.home.CallDialog;
import com.caldalia.android.ufamily.utils.AudioUtils;
import com.caldalia.android.ufamily.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ComplainListAdapter extends BaseQuickAdapter<ComplainListResult, BaseViewHolder> {

    /**
     * Used to build each row's nested image adapter and its grid layout manager.
     */
    private Context context;
    private Activity activity;
    /**
     * Single player shared by every row; null means no player exists, and playVoice releases any
     * earlier instance before making a new one.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Drives the background-level animation. It is replaced on each playVoice call because a
     * cancelled Timer cannot schedule further tasks.
     */
    private Timer timer;

    public ComplainListAdapter(Context context, int layout, @Nullable List<ComplainListResult> data) {
        super(layout, data);
        this.context = context;
    }

    /**
     * Must be called before any image or video in a row is tapped, since the dialogs are built
     * from this activity.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Reassigned on every convert call, so it holds only the adapter of the most recently bound
     * row.
     */
    private UploadAdapter uploadAdapter;

    @Override
    protected void convert(BaseViewHolder helper, ComplainListResult item) {
        TextView type_text = helper.getView(R.id.type_text);
        TextView date = helper.getView(R.id.date);
        TextView content = helper.getView(R.id.content);
        TextView reply = helper.getView(R.id.reply);
        TextView audio = helper.getView(R.id.audio);
        LinearLayout reply_container = helper.getView(R.id.reply_container);//回复
        RecyclerView rv_image_container = helper.getView(R.id.rv_image_container);
        // The id-to-name table is rebuilt on each bind. A type outside ids 1 to 9 matches nothing
        // and leaves type_text with whatever text the recycled view last showed.
        List<ComplainType> typeList = new ArrayList<ComplainType>() {{
            add(new ComplainType(1, "清洁卫生"));
            add(new ComplainType(2, "保安"));
            add(new ComplainType(3, "电梯"));
            add(new ComplainType(4, "设施设备"));
            add(new ComplainType(5, "绿化"));
            add(new ComplainType(6, "房屋质量"));
            add(new ComplainType(7, "物业管理人员"));
            add(new ComplainType(8, "电梯"));
            add(new ComplainType(9, "其他"));
        }};
        for (ComplainType type : typeList) {
            if (item.getType() == type.getId()) {
                type_text.setText(type.getTypeName());
                break;
            }
        }
        date.setText(item.getComplainTime() + "");//投诉时间
        content.setText(item.getContent());//文字
        // The container is hidden when the reply is null or empty; the reply text is still set
        // either way.
        if (TextUtils.isEmpty(item.getContentReply())) {
            reply_container.setVisibility(View.GONE);
        } else {
            reply_container.setVisibility(View.VISIBLE);
        }
        reply.setText(item.getContentReply());//回复


        //语音
        Object previousLookup = audio.getTag(R.id.audio);
        // A Disposable left on the view by an earlier bind is disposed first, so a late duration
        // from another record cannot write into this reused row.
        if (previousLookup instanceof Disposable) {
            ((Disposable) previousLookup).dispose();
        }
        // The emitter sends one value and never completes; an exception thrown by getDuration is
        // routed by create into onError.
        Observable.<Integer>create(emitter -> {
            emitter.onNext(AudioUtils.getDuration(item.getVoice()));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Storing the subscription as a tag lets the next bind of this view cancel it.
                audio.setTag(R.id.audio, d);
            }

            @Override
            public void onNext(Integer integer) {
                // The view is made visible with the duration followed by a double quote mark, so
                // 12 shows as 12".
                audio.setVisibility(View.VISIBLE);
                audio.setText(String.format("%s\"", integer));
            }

            @Override
            public void onError(Throwable e) {
                // Only an IOException hides the audio view; any other error leaves its visibility
                // unchanged.
                if (e instanceof IOException) {
                    audio.setVisibility(View.GONE);
                }
            }

            @Override
            public void onComplete() {

            }
        });


        // Sets level 2 as the starting level; while playing, the timer task flips the level
        // between 1 and 2.
        audio.getBackground().setLevel(2);
        //设置动画语音动画
        if (timer == null) {
            // Created lazily so the stop branch of the click handler always has a timer to cancel.
            timer = new Timer();
        }
        // With no player, a tap plays this row's clip. While any clip is playing, even one from
        // another row, a tap stops and releases it without starting this one. A player that exists
        // but is not playing is replaced by this clip.
        audio.setOnClickListener(v -> {
            if (mediaPlayer == null) {
                playVoice(item.getVoice(), audio);
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                mediaPlayer.release();
                timer.cancel();
                mediaPlayer = null;
            }else {
                playVoice(item.getVoice(), audio);
            }

        });
        // A fresh display-mode adapter is built on each bind. The image field is a comma-separated
        // list, so "a,b" gives two entries and a null or empty value gives an empty list.
        uploadAdapter = new UploadAdapter(context, UploadAdapter.MODE_DISPLAY);
        rv_image_container.setLayoutManager(new GridLayoutManager(context,4));
        if (!TextUtils.isEmpty(item.getImg())) {
            String[] arrStr = item.getImg().split(",");
            List<String> list = Arrays.asList(arrStr);
            uploadAdapter.setData(list);
        } else {

            ArrayList<String> list = new ArrayList<>();
            uploadAdapter.setData(list);
        }
        uploadAdapter.setCoverUrl(item.getCoverUrl());//视频封面
        uploadAdapter.setFromHistory(true);
        rv_image_container.setAdapter(uploadAdapter);

        // Only the video and image callbacks act, opening dialogs from the stored activity; the
        // add, delete and photo callbacks do nothing in this display list.
        uploadAdapter.setOnActionListener(new UploadAdapter.UploadActionListener() {
            @Override
            public void onAddVideoClick() {
            }

            @Override
            public void onDeleteVideoClick() {
            }

            @Override
            public void onTakePhotoClick() {
            }

            @Override
            public void onAddClick() {
            }

            @Override
            public void onVideoClick(String pathVideo) {
                // The dialog uses the record's own video and cover, not the path passed to the
                // callback.
                CallDialog.forVideo(activity, item.getVideo(), item.getCoverUrl()).show(2131427518);
            }

            @Override
            public void onDeleteClick(int position) {
            }

            @Override
            public void onImageClick(List<String> paths, int position) {
                // The tapped picture is taken from the list passed back by the grid, at the
                // clicked position.
                CallDialog.forImage(activity, paths.get(position)).show(2131427518);
            }
        });
    }


    /**
     * Cancels the old timer and stops and releases any current player before starting, so only one
     * clip and one animation run at a time.
     */
    private void playVoice(String voice, TextView audio) {
        if (timer != null) {
            timer.cancel();
        }
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        // The task runs at once and then every 500 ms.
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Background changes must happen on the UI thread, so the timer thread posts the
                // flip: level 2 becomes 1, and any other level becomes 2.
                Utils.runOnUiThread(() -> audio.getBackground().setLevel(audio.getBackground().getLevel() == 2 ? 1 : 2));
            }
        };
        timer.schedule(task, 0, 500);
        try {
            mediaPlayer = new MediaPlayer();
            // When playback ends, only the animation stops. The player is kept, so the next tap on
            // a row reaches the branch that replaces it.
            mediaPlayer.setOnCompletionListener(mp -> {
                if (timer != null) {
                    timer.cancel();
                }
            });
            try {
                mediaPlayer.setDataSource(voice);
                if (!mediaPlayer.isPlaying()) {
                    // prepareAsync() loads the source in the background and playback starts once
                    // it is ready.
                    mediaPlayer.setOnPreparedListener(MediaPlayer::start);
                    mediaPlayer.prepareAsync();
                }
            } catch (IOException e) {
                // On a load failure the animation stops, the player is released and the reference
                // is cleared, so the next tap builds a new player.
                e.printStackTrace();
                timer.cancel();
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            // Any other exception while building the player is only printed.
            e.printStackTrace();
        }
    }
}
