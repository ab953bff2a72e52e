/*
 * Builds a complaint form where the user picks a type, writes details and may attach up to three
 * images, a video and a voice recording before submitting. Images and video are uploaded as soon
 * as they are chosen, each time through a freshly created ImageUploader, and the returned URLs are
 * kept in fields. The submit button first uploads the locally saved video cover when there is one,
 * and only then builds the ComplainRequest. submitStep tells onUploadSuccess whether a result is a
 * picked image batch or the cover that must lead on to submission, while a Timer and
 * AudioAnimHandler blink the record button during playback.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.core.callback.ImageListCallback;
import com.caldalia.android.ufamily.core.contract.ComplainView;
import com.caldalia.android.ufamily.di.component.DaggerComplainComponent;
import com.caldalia.android.ufamily.di.module.ComplainModule;
import com.caldalia.android.ufamily.mvp.helper.ImageLoaderHelper;
import com.caldalia.android.ufamily.mvp.http.entity.bean.SubImageBean;
import com.caldalia.android.ufamily.mvp.http.entity.request.ComplainRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.ComplainListResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ComplainType;
import com.caldalia.android.ufamily.mvp.presenter.ComplainPresenter;
import com.caldalia.android.ufamily.mvp.ui.adapter.TypeAdapter;
import com.caldalia.android.ufamily.mvp.ui.adapter.UploadAdapter;
import com.caldalia.android.ufamily.mvp.ui.widget.AudioRecordDialog;
import com.caldalia.android.ufamily.mvp.ui.widget.home.CallDialog;
import com.caldalia.android.ufamily.utils.AudioRecorder;
import com.caldalia.android.ufamily.utils.FileHelper;
import com.caldalia.android.ufamily.utils.ImageUploader;
import com.caldalia.android.ufamily.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class ComplainFragment extends BaseMvpFragment<ComplainPresenter> implements ComplainView, ImageListCallback, ImageUploader.VideoUploadListener, ImageUploader.VoiceUploadListener {

  @BindView(R.id.rvComplainType)
  RecyclerView rvComplainType;
  @BindView(R.id.rvComplainUpload)
  RecyclerView rvComplainUpload;
  @BindView(R.id.btnCommit)
  Button btnCommit;
  @BindView(R.id.etContent)
  EditText etContent;
  @BindView(R.id.cbAnonymity)
  CheckBox cbAnonymity;
  @BindView(R.id.tvRecord)
  TextView tvRecord;
  @BindView(R.id.ivRecodeDelete)
  ImageView ivRecodeDelete;
  private TypeAdapter typeAdapter;
  String recordPath;
  AudioRecorder recorder;
  private Timer timer;
  private MediaPlayer mediaPlayer;
  ImageUploader uploader;
  /**
   * Remote URLs of uploaded images, kept in the same order as the thumbnails in uploadAdapter so
   * onDeleteImage can remove both by one position.
   */
  private List<String> imageUrls = new ArrayList<>();
  UploadAdapter uploadAdapter;
  /**
   * Id of the chosen complaint type; 0 means none chosen and blocks submission in submitComplain.
   */
  private int selectedType = 0;
  /**
   * coverUrl first holds the local path of the saved first video frame and is replaced by its
   * uploaded URL during submission; localPath is the picked video file, used for preview.
   */
  private String videoUrl, coverUrl, localPath, voiceUrl;
  private com.qmuiteam.qmui.widget.dialog.a loadingDialog;
  private static final int PICTURE_UPLOAD = 1, VIDEO_UPLOAD = PICTURE_UPLOAD + 1;
  private static final int REQUEST_SELECT_MEDIA = 188;
  /**
   * 0 while idle or uploading picked images, 1 while the video cover is uploading as part of
   * submission; onUploadSuccess branches on it and onSubmitSuccess resets it.
   */
  private int submitStep = 0;

  /**
   * Created with the no-argument Handler constructor during field initialization, so it is bound
   * to the Looper of the thread constructing the fragment.
   */
  private AudioAnimHandler audioHandler = new AudioAnimHandler();

  @Override
  protected int getLayoutId() {
    return R.layout.fg_complain;
  }

  @Override
  public void initData(@Nullable Bundle instance) {
    initUploader();

    presenter.loadContent();
    setupTypeList();

    btnCommit.setOnClickListener(v -> {
      showLoading();
      // A non-empty coverUrl means a video was picked, so its cover is uploaded first and
      // onUploadSuccess goes on to submitComplain because submitStep is 1; without a video the
      // request is built at once.
      if (!TextUtils.isEmpty(coverUrl)) {
        submitStep = 1;//上传图片
        List<String> coverList = new ArrayList<>();
        coverList.add(coverUrl);
        initUploader();
        uploader.uploadImages(coverList, uploadPath);
      } else {
        submitComplain();
      }
    });
    // Level 2 is the resting state; AudioAnimHandler flips between levels 2 and 1 while playback
    // runs.
    tvRecord.getBackground().setLevel(2);
    timer = new Timer();
  }

  @SuppressLint("CheckResult")
  void openMedia(int type) {
    RxPermissions rxPermissions = new RxPermissions(getActivity());
    // Media picking waits for the storage permission request to be answered.
    rxPermissions.d("android.permission.WRITE_EXTERNAL_STORAGE")
        .subscribe(permission -> {
          if (permission.b) {
            switch (type) {
              case 1:
                PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .compress(true)// 是否压缩
                    .maxSelectNum(3 - imageUrls.size())
                    .loadImageEngine(ImageLoaderHelper.getInstance())
                    .theme(R.style.picture_default_style)
                    .forResult(REQUEST_SELECT_MEDIA);
                break;
              case 2:
                Intent intentVideo = new Intent(Intent.ACTION_GET_CONTENT);
                intentVideo.setType("video/*");
                intentVideo.addCategory(Intent.CATEGORY_OPENABLE);
                // The video result returns to onActivityResult under VIDEO_UPLOAD (2), apart from
                // REQUEST_SELECT_MEDIA (188) used for images.
                startActivityForResult(intentVideo, VIDEO_UPLOAD);
                break;
            }
          } else {
            if (permission.c) {
            }
          }
        });
  }

  private void setupTypeList() {
    // Ids start at 1, leaving 0 free as the not-chosen value checked in submitComplain.
    List<ComplainType> typeList = new ArrayList<>();
    typeList.add(new ComplainType(1, "清洁卫生"));
    typeList.add(new ComplainType(2, "保安"));
    typeList.add(new ComplainType(3, "电梯"));
    typeList.add(new ComplainType(4, "设施设备"));
    typeList.add(new ComplainType(5, "绿化"));
    typeList.add(new ComplainType(6, "房屋质量"));
    typeList.add(new ComplainType(7, "物业管理人员"));
    typeList.add(new ComplainType(8, "电梯"));
    typeList.add(new ComplainType(9, "其他"));
    typeAdapter = new TypeAdapter(getContext(), R.layout.item_complain_type, typeList);
    rvComplainType.setLayoutManager(new GridLayoutManager(getContext(), 3));
    rvComplainType.setAdapter(typeAdapter);
    typeAdapter.setOnSelectedListener(type -> {
      selectedType = type;
    });


    uploadAdapter = new UploadAdapter(getContext());
    // Capped at 3, matching the image limit used in openMedia.
    uploadAdapter.setMaxCount(3);
    rvComplainUpload.setLayoutManager(new GridLayoutManager(getContext(), 4));
    rvComplainUpload.setAdapter(uploadAdapter);
    uploadAdapter.setOnUploadActionListener(new UploadAdapter.UploadActionListener() {
      @Override
      public void onAddImage() {
        openMedia(1);
      }

      @Override
      public void onVideoClick(String url) {
        CallDialog.createVideoDialog(getActivity(), localPath, url).show(R.layout.fg_complain);
      }

      @Override
      public void onRecord() {
        startRecording();
      }

      @Override
      public void onAddVideo() {
        openMedia(2);
      }

      @Override
      public void onDeleteVideo() {
        // Clearing coverUrl as well as videoUrl makes the submit button skip the cover upload
        // step.
        uploadAdapter.setVideoCover("");
        videoUrl = "";
        coverUrl = "";
      }

      @Override
      public void onDeleteImage(int position) {
        // Adapter and imageUrls are trimmed at the same index to keep them aligned.
        uploadAdapter.removeImage(position);
        imageUrls.remove(position);
      }

      @Override
      public void onImageClick(List<String> urls, int position) {
        CallDialog.createImageDialog(getActivity(), urls.get(position)).show(R.layout.fg_complain);
      }
    });
  }

  @SuppressLint("CheckResult")
  void startRecording() {
    RxPermissions rxPermissions = new RxPermissions(getActivity());
    // Recording starts only once the microphone permission is granted, and the dialog opens after
    // recording has started.
    rxPermissions.d("android.permission.RECORD_AUDIO")
        .subscribe(permission -> {
          if (permission.b) {
            recorder = new AudioRecorder();
            recorder.setOnAudioStatusUpdateListener((db, time) -> {
            });
            Log.i("audiorecord", "开始录音");
            recorder.startRecord();
            showRecordDialog();
          } else {
            if (permission.c) {
            }
          }
        });
  }

  private void showRecordDialog() {
    AudioRecordDialog.AudioRecordDialogBuilder builder = new AudioRecordDialog.AudioRecordDialogBuilder(getActivity());
    //设置背景动画
    builder.setAnimation((R.anim.dialog_enter));
    //设置点击外部可关闭对话框
    builder.setCanceledOnTouchOutside(true);
    //设置点击返回键可关闭对话框
    builder.setCancelable(false);
    //设置宽度
    builder.setWidth(-1);
    //设置高度
    builder.setHeight(-1);
    //设置对话框xml布局
    builder.setLayout(R.layout.dialog_audio_record);
    AudioRecordDialog dialog = builder.build();
    RelativeLayout controller = (RelativeLayout) dialog.findView(R.id.mRoot);
    // Tapping the dialog's root stops recording and closes the dialog; with no recorder the tap
    // does nothing.
    controller.setOnClickListener(v -> {
      if (recorder != null) {
        recorder.stopRecord();
        dialog.dismiss();
      }
    });
    dialog.show(R.layout.fg_complain);
  }

  /**
   * On each message with what == 1 it flips tvRecord's background level, 2 becoming 1 and any
   * other level becoming 2, giving one blink per 500 ms tick. The null check covers messages
   * arriving after the binding has cleared tvRecord.
   */
  class AudioAnimHandler extends Handler {
    @Override
    public void handleMessage(@NonNull Message msg) {
      int what = msg.what;
      if (what == 1) {
        if (tvRecord != null) {
          tvRecord.getBackground().setLevel((tvRecord.getBackground().getLevel() == 2) ? 1 : 2);
        }
      }
    }
  }

  public static ComplainFragment newInstance() {
    Bundle args = new Bundle();
    ComplainFragment fragment = new ComplainFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void post(Runnable runnable) {

  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    // Dagger injection with ComplainModule holding this view, which fills presenter.
    DaggerComplainComponent.Builder builder = DaggerComplainComponent.builder();
    builder.appComponent(appComponent);
    builder.complainModule(new ComplainModule(this));
    builder.build().inject(this);
  }

  @Override
  public void onSubmitSuccess() {
    // Back to the idle step so a later upload result is not taken for the cover.
    submitStep = 0;
    showMessage("提交成功");
    // The 800 ms delay keeps the success message visible before the fragment closes itself.
    new Handler().postDelayed(this::killMyself, 800);
  }

  @Override
  public void onComplainList(List<ComplainListResult> data) {

  }

  @OnClick({R.id.ivRecodeDelete, R.id.tvRecord})
  void onViewClick(View v) {
    switch (v.getId()) {
      case R.id.ivRecodeDelete:
        voiceUrl = "";
        tvRecord.setVisibility(View.GONE);
        ivRecodeDelete.setVisibility(View.GONE);
        uploadAdapter.setHasVoice(false);
        break;
      case R.id.tvRecord:
        // Tap cycle: with no player, start playback; while playing, stop and drop the player so
        // the next tap starts over; with a player that has finished, play again through a new one.
        if (mediaPlayer == null) {
          playRecord(recordPath);
        } else {
          if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer = null;
          } else {
            playRecord(recordPath);
          }
        }
        break;
    }
  }

  private void playRecord(String recordingPath) {
    // The blink timer starts before the player is prepared and is cancelled by the completion
    // listener.
    startAudioAnim();
    try {
      this.mediaPlayer = new MediaPlayer();//重新设置要播放的音频
      mediaPlayer.setOnCompletionListener(mp -> {
        if (timer != null) {
          timer.cancel();
        }
      });
      try {
        mediaPlayer.setDataSource(recordingPath);//设置数据源
        if (!mediaPlayer.isPlaying()) {
          mediaPlayer.prepare();
          mediaPlayer.start();
        }
      } catch (IOException e) {
        // A failed source clears mediaPlayer, so the next tap on tvRecord takes the start-playback
        // path.
        mediaPlayer = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void startAudioAnim() {
    // Replaces the timer field, so onDestroyView and the completion listener cancel this newest
    // timer.
    timer = new Timer();
    TimerTask task = new TimerTask() {
      @Override
      public void run() {
        Utils.runOnUiThread(() -> {
          Message obtain = Message.obtain();
          obtain.what = 1;
          obtain.obj = "showAudioAnim";
          audioHandler.sendMessage(obtain);
        });
      }
    };
    // First tick at once, then one every 500 ms.
    timer.schedule(task, 0, 500);
  }

  @Override
  public void showLoading() {
    // Each call builds a new loading dialog and keeps only the latest in loadingDialog, which is
    // the one hideLoading dismisses.
    com.qmuiteam.qmui.widget.dialog.a.a_2 builder = new com.qmuiteam.qmui.widget.dialog.a.a_2(getActivity());
    builder.a(1);
    builder.a("上传中...");
    loadingDialog = builder.a();
    // Not cancelable, so it stays up until an upload or submit callback hides it.
    loadingDialog.setCancelable(false);
    loadingDialog.show();
  }

  @Override
  public void hideLoading() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  @Override
  public void onUploadSuccess(List<SubImageBean> urls) {
    if (submitStep == 1) {
      // At step 1 the only upload was the single cover, so its first result becomes coverUrl and
      // submission continues; loading stays up until the submit finishes or fails validation.
      coverUrl = urls.get(0).getImgUrl();
      submitComplain();
    } else {
      // Otherwise the results are a picked image batch, appended in order after earlier images.
      for (int i = 0; i < urls.size(); i++) {
        imageUrls.add(urls.get(i).getImgUrl());
      }
      hideLoading();
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_SELECT_MEDIA) {
      if (resultCode == Activity.RESULT_OK) {
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        // Reset so that only this pick is shown and uploaded.
        selectedPaths.clear();
        for (LocalMedia media : selectList) {
          // Only compressed files are collected, since compress(true) was requested in openMedia;
          // an item without a compressed file is skipped.
          if (media.isCompressed()) {
            selectedPaths.add(media.getCompressPath());
          }
        }
        uploadAdapter.setImages(selectedPaths);
        initUploader();
        uploader.uploadImages(selectedPaths, uploadPath);
        showLoading();
      }
    } else if (requestCode == VIDEO_UPLOAD) {
      if (resultCode == Activity.RESULT_OK) {
        Uri videoFileUrl = data.getData();
        String filePath = FileHelper.getPath(getActivity(), videoFileUrl);
        localPath = filePath;
        long length = 0;
        try {
          length = FileHelper.getFileSize(new File(filePath));
        } catch (Exception e) {
          e.printStackTrace();
        }
        // Files over 167772160 bytes are refused with a message and nothing is uploaded; a failed
        // size lookup leaves length at 0 and lets the file through.
        if (length > 167772160L) {
          showMessage("大小超出限制，最大20MB");
          return;
        }
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        mmr.setDataSource(new File(filePath).getAbsolutePath());
        // The first frame is saved as a JPEG named after the current time in milliseconds, and its
        // local path stays in coverUrl until submission uploads it.
        Bitmap firstBitmap = mmr.getFrameAtTime();
        coverUrl = FileHelper.saveBitmap(firstBitmap, System.currentTimeMillis() + ".jpg");
        uploadAdapter.setVideoCover(coverUrl);
        initUploader();
        uploader.uploadVideo(filePath, uploadPath);
        showLoading();
      }
    }
  }

  /**
   * 上传文件的路径
   */
  String uploadPath;

  void initUploader() {
    // Each call replaces uploader and wires its upload-path callback and its voice and video
    // listeners back to this fragment; every upload in this class calls it first.
    uploader = new ImageUploader(this::setUploadPath);
    uploader.setVoiceUploadListener((ImageUploader.VoiceUploadListener) this::onRecordSaved);
    uploader.setVideoUploadListener((ImageUploader.VideoUploadListener) this::onVideoUploaded);
  }

  @Override
  public void onVideoUploaded(String url) {
    videoUrl = url;
    hideLoading();
  }

  private List<String> selectedPaths = new ArrayList<>();

  @Override
  public void setUploadPath(String path) {
    uploadPath = path;
  }

  @Override
  public void onRecordSaved(String path) {
    // The playback and delete controls appear only once a recording result arrives.
    tvRecord.setVisibility(View.VISIBLE);
    ivRecodeDelete.setVisibility(View.VISIBLE);
    voiceUrl = path;
    hideLoading();
  }

  @Override
  public void onDestroyView() {
    // Stops the blink timer so its ticks do not outlive the view.
    if (timer != null) {
      timer.cancel();
    }
    super.onDestroyView();
  }

  private void submitComplain() {
    // Validation runs content first, then type; each failure hides the loading dialog opened by
    // the submit button and sends nothing.
    if (TextUtils.isEmpty(etContent.getText().toString())) {
      showMessage("请填写投诉详情");
      hideLoading();
      return;
    }
    if (selectedType == 0) {
      showMessage("请选择投诉类型");
      hideLoading();
      return;
    }
    ComplainRequest request = new ComplainRequest();
    // Anonymity is sent as 1 when checked and 0 otherwise.
    request.setAnonymous(cbAnonymity.isChecked() ? 1 : 0);
    request.setContent(etContent.getText().toString());
    //有图片
    StringBuilder imgStringBuilder = new StringBuilder();
    if (imageUrls.size() > 0) {
      for (int i = 0; i < imageUrls.size(); i++) {
        // URLs are trimmed and joined with commas, then the trailing comma is cut, so ["a.jpg",
        // "b.jpg"] becomes "a.jpg,b.jpg"; with no images the img field is left unset.
        imgStringBuilder.append(imageUrls.get(i).trim()).append(",");
      }
      request.setImg(imgStringBuilder.substring(0, imgStringBuilder.length() - 1));
    }
    // Video, voice and cover go out as they stand, which may be null or empty when nothing was
    // attached.
    request.setVideo(videoUrl);
    request.setVoice(voiceUrl);
    request.setCoverUrl(coverUrl);
    request.setType(selectedType);
    request.setCommunityId(getCommunity().getId());
    presenter.submitComplain(request);
  }
}
