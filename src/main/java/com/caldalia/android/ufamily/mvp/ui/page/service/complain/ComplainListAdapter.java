/*
 * Renders one row per complaint: its type label, time, text, optional reply, optional voice clip
 * and a read-only grid of attached images and video. convert fills each row, and when a voice URL
 * is present it reads the clip's duration on an IO thread. It also wires the voice label to a
 * single MediaPlayer shared by all rows, which onVoiceClick starts or stops. playVoice and
 * onPlayCompletion share playTimer, which animates the playing label. setActivity must be called
 * before an image is tapped, because the image dialog is shown on that activity.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.complain;

import android.app.Activity;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.ComplainResult;
import com.caldalia.android.ufamily.mvp.http.entity.resultbak.ComplainType;
import com.caldalia.android.ufamily.mvp.ui.adapter.UploadAdapter;
import com.caldalia.android.ufamily.mvp.ui.widget.home.DialogHelper;
import com.caldalia.android.ufamily.utils.AudioDurationUtils;
import com.caldalia.android.ufamily.utils.FormatUtils;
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

public class ComplainListAdapter extends BaseQuickAdapter<ComplainResult, BaseViewHolder> {
  /**
   * Replaced on every convert call, so it refers to the upload adapter of the most recently bound
   * row.
   */
  private UploadAdapter uploadAdapter;

  /**
   * One player for the whole list; it is null before the first play and after a tap stops
   * playback.
   */
  private MediaPlayer mediaPlayer;
  private Timer playTimer;

  private Activity activity;

  public ComplainListAdapter() {
    super(R.layout.item_complain_list, new ArrayList<>());
  }

  /**
   * Cancels any previous timer and releases any previous player before starting, so at most one
   * clip plays at a time across all rows.
   */
  private void playVoice(String voice, TextView voiceView) {
    if (playTimer != null) {
      playTimer.cancel();
    }
    if (mediaPlayer != null) {
      mediaPlayer.stop();
      mediaPlayer.release();
    }
    // Ticks at time zero and then every 500 ms. A background level of 2 becomes 1, then 2, and so
    // on until onPlayCompletion cancels the timer.
    playTimer = new Timer();
    // Toggles the background level of the voice view to animate playback
    playTimer.schedule(new TimerTask() {
      @Override
      public void run() {
        Utils.runOnUiThread(() -> voiceView.getBackground()
            .setLevel(voiceView.getBackground().getLevel() == 2 ? 1 : 2));
      }
    }, 0, 500);

    try {
      mediaPlayer = new MediaPlayer();
      mediaPlayer.setOnCompletionListener(mp -> onPlayCompletion(mp));
      // Returning false tells MediaPlayer the error was not handled, so it also calls the
      // completion listener, which cancels the timer again.
      mediaPlayer.setOnErrorListener((mp, what, extra) -> {
        onPlayCompletion(mp);
        return false;
      });
      try {
        mediaPlayer.setDataSource(voice);
        if (!mediaPlayer.isPlaying()) {
          // prepareAsync() returns at once and the clip starts when the source is ready.
          mediaPlayer.setOnPreparedListener(mp -> mp.start());
          mediaPlayer.prepareAsync();
        }
      } catch (IOException e) {
        mediaPlayer.release();
        mediaPlayer = null;
        onPlayCompletion(null);
        voiceView.getBackground().setLevel(2);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Chooses stop or play from the shared player's state, not from which row was tapped. If a clip
   * from any row is playing, the tap stops it; otherwise the tapped row's clip starts. After a
   * natural completion the player is not nulled, so isPlaying is false and the next tap goes
   * through playVoice again.
   */
  private void onVoiceClick(final ComplainResult complainResult, TextView voiceView, View v) {
    if (mediaPlayer == null) {
      playVoice(complainResult.getVoice(), voiceView);
    } else {
      if (mediaPlayer.isPlaying()) {
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
        onPlayCompletion(null);
        voiceView.getBackground().setLevel(2);
      } else {
        playVoice(complainResult.getVoice(), voiceView);
      }
    }
  }

  /**
   * Stops only the label animation by cancelling the shared timer; the player itself is not
   * stopped or released here.
   */
  private void onPlayCompletion(MediaPlayer mp) {
    if (playTimer != null) {
      playTimer.cancel();
    }
  }

  public void setActivity(Activity activity) {
    this.activity = activity;
  }

  @Override
  protected void convert(BaseViewHolder holder, ComplainResult complainResult) {
    TextView typeName = holder.getView(R.id.tv_type_name);
    TextView time = holder.getView(R.id.tv_time);
    TextView content = holder.getView(R.id.tv_content);
    TextView complainReply = holder.getView(R.id.tv_complain_reply);
    TextView voiceView = holder.getView(R.id.tv_record);
    LinearLayout llReply = holder.getView(R.id.ll_reply);
    RecyclerView uploadList = holder.getView(R.id.rv_complain_upload);

    // Complaint type ids and their display names
    List<ComplainType> complainTypeList = new ArrayList<>();
    complainTypeList.add(new ComplainType(1, "清洁卫生"));
    complainTypeList.add(new ComplainType(2, "保安"));
    complainTypeList.add(new ComplainType(3, "电梯"));
    complainTypeList.add(new ComplainType(4, "设施设备"));
    complainTypeList.add(new ComplainType(5, "绿化"));
    complainTypeList.add(new ComplainType(6, "房屋质量"));
    complainTypeList.add(new ComplainType(7, "物业管理人员"));
    complainTypeList.add(new ComplainType(8, "其他"));
    complainTypeList.add(new ComplainType(9, "其他"));

    // The first entry whose id equals the complaint's type supplies the label.
    for (ComplainType complainType : complainTypeList) {
      if (complainResult.getType() == complainType.getId()) {
        typeName.setText(complainType.getTypeName());
        break;
      }
    }

    time.setText(FormatUtils.formatDateMinute(complainResult.getComplainTime()));
    content.setText(complainResult.getContent());

    // TextUtils.isEmpty is true for both null and "", so either one hides the reply block.
    llReply.setVisibility(
        TextUtils.isEmpty(complainResult.getContentReply()) ? View.GONE : View.VISIBLE);
    complainReply.setText(complainResult.getContentReply());
    voiceView.setVisibility(
        TextUtils.isEmpty(complainResult.getVoice()) ? View.GONE : View.VISIBLE);
    // The tag records which clip this label currently belongs to; both duration callbacks below
    // compare against it.
    voiceView.setTag(complainResult.getVoice());
    if (!StringUtils.isEmpty(complainResult.getVoice())) {
      // The duration is read on an IO thread and delivered on the main thread, where the label can
      // be updated.
      Observable.<Integer>create(emitter -> {
        emitter.onNext(AudioDurationUtils.getPathDuration(complainResult.getVoice()));
      })
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Observer<Integer>() {
            @Override
            public void onNext(Integer duration) {
              // If the label has since been rebound to another complaint, it is left untouched.
              // Otherwise a duration of 12 is shown as 12".
              if (!complainResult.getVoice().equals(voiceView.getTag())) {
                return;
              }
              voiceView.setVisibility(View.VISIBLE);
              voiceView.setText(String.format("%s\"", duration));
            }

            @Override
            public void onError(Throwable t) {
              // Only an IOException, and only while the row still shows this clip, hides the
              // label; other errors leave it as it is.
              if (t instanceof IOException
                  && complainResult.getVoice().equals(voiceView.getTag())) {
                voiceView.setVisibility(View.GONE);
              }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable d) {
            }
          });
      // Level 2 is the idle frame that the playback animation toggles away from and back to.
      voiceView.getBackground().setLevel(2);

      if (playTimer == null) {
        playTimer = new Timer();
      }
      voiceView.setOnClickListener(v -> onVoiceClick(complainResult, voiceView, v));
    }
    uploadAdapter = new UploadAdapter(getContext(), UploadAdapter.MODE_VIDEO);
    uploadList.setLayoutManager(new GridLayoutManager(getContext(), 4));
    // Image URLs arrive as one comma-separated string: "a.jpg,b.jpg" gives two cells in the
    // four-column grid. An empty or null string gives an empty list.
    if (!TextUtils.isEmpty(complainResult.getImg())) {
      List<String> imgStrs = Arrays.asList(complainResult.getImg().split(","));
      uploadAdapter.setData(imgStrs);
    } else {
      List<String> imgStrs = new ArrayList<>();
      uploadAdapter.setData(imgStrs);
    }
    uploadAdapter.setVideoPath(complainResult.getCoverUrl());
    uploadAdapter.setReadOnly(true);
    uploadList.setAdapter(uploadAdapter);

    // The grid is read-only, so only image taps and video play have handlers with a body.
    uploadAdapter.setListener(new UploadAdapter.OnUploadListener() {
      @Override
      public void onAddClick() {
      }

      @Override
      public void onImageClick(List<String> imgs, int position) {
        // Shows the tapped image in a centered dialog on the activity passed to setActivity.
        DialogHelper.showImageDialog(activity, imgs.get(position))
            .showAtCenter(R.layout.fragment_complain_list);
      }

      @Override
      public void onRecordClick() {
      }

      @Override
      public void onImageDelete(int position) {
      }

      @Override
      public void onVideoClick() {
      }

      @Override
      public void onVideoPlay(String filePath) {
        // Opens the video player route with this complaint's video URL and cover, and uses the
        // complaint text as the title.
        ARouter.getInstance()
            .build("/activity/videoplayer")
            .withString("videoUrl", complainResult.getVideo())
            .withString("coverUrl", complainResult.getCoverUrl())
            .withString("title", complainResult.getContent())
            .navigation(getContext());
      }

      @Override
      public void onVideoDeleteClick() {
      }
    });
  }
}
