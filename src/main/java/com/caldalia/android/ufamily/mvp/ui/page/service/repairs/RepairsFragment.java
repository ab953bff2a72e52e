/*
 * Builds a repair-request form: a description, a repair type, a booking time, an optional house,
 * up to three photos, one video with a cover frame, and one voice clip. Each attachment is
 * uploaded as soon as it is chosen through one shared UploadListener, and the integer uploadStage
 * tells that listener which attachment the result belongs to. The remote URLs collected this way
 * are kept in fields and later copied into PostRepairParams by postRepair. A chosen video's cover
 * is saved locally first and uploaded only when the user presses submit, and that upload's
 * callback then runs the form checks. Voice playback uses a MediaPlayer plus a Timer that toggles
 * the record icon through a Handler on the UI thread.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.repairs;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.blankj.utilcode.util.LogUtils;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.community.RepairsView;
import com.caldalia.android.ufamily.di.component.DaggerServiceComponent;
import com.caldalia.android.ufamily.di.module.ServiceModule;
import com.caldalia.android.ufamily.text.ApiException;
import com.caldalia.android.ufamily.mvp.helper.GlideImageEngine;
import com.caldalia.android.ufamily.mvp.http.entity.params.PostRepairParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.RepairsResult;
import com.caldalia.android.ufamily.mvp.http.entity.resultbak.ComplainType;
import com.caldalia.android.ufamily.mvp.ui.adapter.TypeAdapter;
import com.caldalia.android.ufamily.mvp.ui.adapter.UploadAdapter;
import com.caldalia.android.ufamily.mvp.ui.widget.PopupWindowHelper;
import com.caldalia.android.ufamily.mvp.ui.widget.home.DialogHelper;
import com.caldalia.android.ufamily.utils.AudioDurationUtils;
import com.caldalia.android.ufamily.utils.AudioRecorder;
import com.caldalia.android.ufamily.utils.FileBitmapUtils;
import com.caldalia.android.ufamily.utils.LocalMediaUtils;
import com.caldalia.android.ufamily.utils.Utils;
import com.caldalia.android.ufamily.utils.VideoCompressor;
import com.caldalia.android.ufamily.utils.upload.MediaItem;
import com.caldalia.android.ufamily.utils.upload.UploadHelper;
import com.caldalia.android.ufamily.utils.upload.UploadListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Dagger injection in setupFragmentComponent supplies the presenter, which calls back through the
 * RepairsView methods: showUploadToken, showRepairs and onTaskSuccess.
 */
public class RepairsFragment extends BaseMvpFragment<RepairsPresenter> implements RepairsView {


    /**
     * Drives the blinking voice icon during playback; a cancelled Timer cannot take new tasks, so
     * each playback replaces it with a new one.
     */
    private Timer timer;
    /**
     * The only message code RecordIconHandler reacts to; any other code is ignored.
     */
    private final static int MESSAGE_CHANGE_RECORD_ICON = 1;
    @BindView(R.id.et_post_complain_content)
    EditText etContent;
    @BindView(R.id.rv_complain_type)
    RecyclerView rvComplainType;
    @BindView(R.id.rv_complain_upload)
    RecyclerView rvComplainUpload;
    @BindView(R.id.tv_complain_time)
    TextView tvTime;
    @BindView(R.id.tv_complain_house)
    TextView tvHouse;
    @BindView(R.id.ll_complain_choose_time)
    LinearLayout llChooseTime;
    @BindView(R.id.ll_complain_root_view)
    ViewGroup llRootView;
    @BindView(R.id.container_complain_house)
    ViewGroup containerHouse;
    @BindView(R.id.tv_complain_record)
    TextView tvRecord;
    @BindView(R.id.iv_complain_record_delete)
    View ivRecordDelete;

    /**
     * 报修类型
     */
    private TypeAdapter typeAdapter;
    /**
     * Holds the photo cells, the video cover cell and the record button; its image positions must
     * stay in step with imageUrls.
     */
    private UploadAdapter uploadAdapter;
    //录音
    private AudioRecorder audioRecorder;
    //音频播放
    private MediaPlayer mediaPlayer;
    //已上传图片地址
    private List<String> imageUrls = new ArrayList<>();

    //前端选中的类型
    private int selectedType = 0;

    //选择房屋id
    private int houseId = 0;
    //是否已选择预约时间
    private boolean timeSelected = false;
    //是否需要绑定房屋
    private boolean houseRequired = false;

    /**
     * Receives the timer ticks and flips the record icon, so view access happens only inside
     * handleMessage.
     */
    private RecordIconHandler recordHandler = new RecordIconHandler();

    /**
     * The local paths of the latest photo batch only; onError uses its size to know how many cells
     * to take back out of the grid.
     */
    private List<String> selectedPaths = new ArrayList<>();
    //上传使用的key
    private String uploadToken;

    /**
     * 封面
     */
    private String coverUrl;
    //视频地址
    private String videoPath;
    /**
     * 视频
     */
    private String videoUrl;
    /**
     * 音频地址
     */
    private String audioPath;

    //0:图片,1:封面,2:语音,3:视频
    private int uploadStage = 0;

    //语音
    private String voiceUrl;

    /**
     * One listener serves every upload, so only one upload should run at a time; a new upload
     * resets uploadStage and any late result from an earlier one is routed by the new stage.
     */
    private UploadListener uploadCallback = new UploadListener() {
        @Override
        public void onUploaded(MediaItem item) {
            // Cover upload, started from the submit button: coverUrl changes from a local path to
            // the remote URL, and then the form checks run and may submit.
            if (uploadStage == 1) {
                coverUrl = item.getNormalUrl();
                checkAndSubmit();
            } else if (uploadStage == 2) {//语音
                // The record label and delete icon become visible only once the clip is uploaded,
                // so a voice clip shown on screen always has a voiceUrl.
                tvRecord.setVisibility(View.VISIBLE);
                ivRecordDelete.setVisibility(View.VISIBLE);
                voiceUrl = item.getNormalUrl();
            } else if (uploadStage == 3) {//视频
                // The video cell already shows the local cover from uploadVideo; only the remote
                // video URL is stored here.
                videoUrl = item.getNormalUrl();
            }
            // Runs for every stage, including stage 0 where single-item results carry no other
            // work.
            hideLoading();
        }

        @Override
        public void onAllUploaded(List<MediaItem> list) {
            // URLs are appended in upload order after any earlier ones, which keeps imageUrls
            // index-aligned with the photo cells in the grid.
            for (MediaItem url : list) {
                imageUrls.add(url.getNormalUrl());
            }
            hideLoading();
        }

        @Override
        public void onError(int errCode, String errMsg) {
            // Errors are logged and shown. The field for the current stage keeps its previous value,
            // and a failed image batch is taken back out of the grid.
            LogUtils.e("errCode:" + errCode + "\nerrMsg:" + errMsg);
            // New photos sit right after the already uploaded ones, so removing at index
            // imageUrls.size() once per new path drops them all. Example: 1 uploaded and 2 new
            // gives removeImage(1) twice, and the second call removes the cell that slid down into
            // index 1.
            if (uploadStage == 0) {
                for (int i = 0; i < selectedPaths.size(); i++) {
                    uploadAdapter.removeImage(imageUrls.size());
                }
            } else if (uploadStage == 2) {
                // A failed voice upload unlocks the grid again, the same as deleting the clip.
                uploadAdapter.setReadOnly(false);
            }
            showMessage("上传失败");
            hideLoading();
        }
    };

    /**
     * The checks run in a fixed order and only the first failing one is shown. Photos, video and
     * voice are never required, so a form with only text, type and time gets through.
     */
    private void checkAndSubmit() {
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            showMessage("请填写报修详情");
            return;
        }
        if (selectedType == 0) {
            showMessage("请选择报修类型");
            return;
        }
        if (!timeSelected) {
            showMessage("请选择预约时间");
            return;
        }
        if (houseRequired && houseId == 0) {
            showMessage("请选择报修房屋");
            return;
        }
        // Reached only when every check above has passed.
        postRepair();
    }

    /**
     * 播放录音
     */
    private void playAudio(String path) {
        // The icon timer starts before the data source is set, so each failure path below must
        // cancel it.
        startAudioTimer();
        try {
            // Only one player is kept; the old one is released before a new one replaces it.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener((mp) -> {
                onPlayCompletion(mp);
            });
            try {
                mediaPlayer.setDataSource(path);
                if (mediaPlayer.isPlaying()) {
                    return;
                }
                mediaPlayer.prepare();
                mediaPlayer.start();

            } catch (IOException e) {

                // If the file cannot be opened or prepared, the timer stops and mediaPlayer goes
                // back to null, so the next tap on the label tries a fresh playback.
                if (timer != null) {
                    timer.cancel();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Schedules the icon toggle every 500 ms from now until the timer is cancelled by completion,
     * a stop tap, a failed prepare or onDestroyView.
     */
    private void startAudioTimer() {
        if (timer != null) {
            timer.cancel();
        }
        // A new Timer is needed because cancel() leaves the old one unable to schedule anything.
        timer = new Timer();
        TimerTask task = new TimerTask() {
            private void sendAudioAnimation() {
                Message message = Message.obtain();
                message.what = MESSAGE_CHANGE_RECORD_ICON;
                message.obj = "showAudioAnim";
                recordHandler.sendMessage(message);
            }

            @Override
            public void run() {
                // The tick runs on the Timer's background thread, so it hops to the UI thread
                // before posting to the handler.
                Utils.runOnUiThread(() -> sendAudioAnimation());
            }
        };
        // A zero delay makes the first toggle happen at once, then one every 500 ms.
        timer.schedule(task, 0, 500);
    }

    /**
     * Sets up the two grids: seven fixed repair types in three columns and the upload area in four
     * columns, with its click callbacks sent to the permission and upload methods.
     */
    private void initComplainViews() {

        List<ComplainType> types = new ArrayList<>();
        types.add(new ComplainType(1, "房屋质量"));
        types.add(new ComplainType(2, "电梯"));
        types.add(new ComplainType(3, "楼梯"));
        types.add(new ComplainType(4, "公共设施"));
        types.add(new ComplainType(5, "健身器材"));
        types.add(new ComplainType(6, "公共照明"));
        types.add(new ComplainType(7, "其他"));
        typeAdapter = new TypeAdapter(getContext(), R.layout.cell_post_complain_type, types);
        rvComplainType.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvComplainType.setAdapter(typeAdapter);
        typeAdapter.setOnSelectedListener(type -> {
            onTypeSelected(type);
        });
        // Selects the first cell as soon as the list is built; whatever the adapter reports is
        // handled by onTypeSelected.
        typeAdapter.selectPosition(0);

        uploadAdapter = new UploadAdapter(getContext());
        // The same limit of three appears in the gallery's maxSelectNum, which asks only for the
        // slots still free.
        uploadAdapter.setMaxCount(3);
        rvComplainUpload.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvComplainUpload.setAdapter(uploadAdapter);
        uploadAdapter.setListener(new UploadAdapter.OnUploadListener() {
            @Override
            public void onAddClick() {
                requestMedia(1);
            }

            @Override
            public void onImageClick(List<String> urls, int position) {
                DialogHelper.showImageDialog(getActivity(), urls.get(position))
                        .showAtCenter(R.layout.fragment_complain);
            }

            @Override
            public void onRecordClick() {
                requestRecordPermission();
            }

            @Override
            public void onVideoDeleteClick() {
                // Deleting the video clears both remote fields and the cover path, so a later
                // submit skips the cover upload and sends empty video and cover values.
                uploadAdapter.setVideoPath("");
                videoUrl = "";
                coverUrl = "";
            }

            @Override
            public void onVideoPlay(String url) {
                // The dialog gets both the local video file and the URL the adapter passes in.
                DialogHelper.showVideoDialog(getActivity(), videoPath, url)
                        .showAtCenter(R.layout.fragment_complain);
            }

            @Override
            public void onImageDelete(int position) {
                // The grid cell and the URL at the same index are removed together to keep the two
                // lists aligned.
                uploadAdapter.removeImage(position);
                imageUrls.remove(position);
            }

            @Override
            public void onVideoClick() {
                requestMedia(2);
            }
        });
    }

    /**
     * 播放结束，停止动画计时
     */
    private void onPlayCompletion(MediaPlayer player) {
        // The player is not released here; it stays non-null and not playing, so the next tap on
        // the label takes the replay branch.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void onTypeSelected(int type) {
        this.selectedType = type;
        // Only repair type 1 shows the house picker row; other types hide it but keep any houseId
        // already chosen.
        if (type == 1) {
            containerHouse.setVisibility(View.VISIBLE);
        } else {
            containerHouse.setVisibility(View.GONE);
        }
    }

    private void onTimeSelected(Date date, View v) {
        timeSelected = true;
        // The booking time is sent to the server as the label text, so this pattern is also the
        // submitted format.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String time = sdf.format(date.getTime());
        tvTime.setText(time);
    }

    @SuppressLint("CheckResult")
    void requestRecordPermission() {
        // Asks for the microphone permission and keeps the subscription with the fragment through
        // subscribe.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        subscribe(rxPermissions.requestEach(
                Manifest.permission.RECORD_AUDIO)
                .subscribe(this::onRecordPermission));
    }

    /**
     * Only a granted permission starts recording; both denied branches do nothing, so the tap is
     * simply ignored.
     */
    private void onRecordPermission(Permission permission) throws Exception {
        if (permission.granted) {
            audioRecorder = new AudioRecorder();
            audioRecorder.setOnAudioStatusUpdateListener(new AudioRecorder.AudioRecordListener() {
                //录制中回调
                @Override
                public void onRecording(double db, long time) {
                    Log.i("audiorecord", "录音中");
                }

                //录制结束回调
                @Override
                public void onRecordFinished(String audioPath) {
                    // The path given by the callback is kept for local playback, while the upload
                    // below reads the recorder's own file path.
                    RepairsFragment.this.audioPath = audioPath;
                    try {
                        tvRecord.setText(AudioDurationUtils.getFileDuration(new File(audioPath)) + "\"");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The grid is locked once a clip exists; deleting the clip or a failed upload
                    // unlocks it.
                    uploadAdapter.setReadOnly(true);
                    uploadStage = 2;
                    // Voice uploads pass type 1 with the token from showUploadToken; the clip
                    // becomes visible only in onUploaded.
                    UploadHelper.getInstance().uploadWithType(audioRecorder.getFilePath(), uploadToken, 1, uploadCallback);
                    showLoading();
                    Log.i("audiorecord", "录音结束");
                }
            });
            Log.i("audiorecord", "开始录音");
            // Recording starts before the full-screen dialog opens, and the dialog's stop button
            // ends it.
            audioRecorder.startRecording();
            showRecordDialog();
        } else {
            // At least one permission is denied
            if (permission.shouldShowRequestPermissionRationale) {
                // denied
            } else {
                // denied and Never ask again
            }
        }
    }

    /**
     * Opens the photo gallery for type 1 or the video gallery for type 2 once storage access is
     * granted, and shows the same message for either kind of denial.
     */
    private void onMediaPermission(int type, Permission permission) {
        if (permission.granted) {
            switch (type) {
                case 1:
                    // Photos are compressed at quality 75 and capped at the free slots; with one
                    // photo uploaded, at most two more can be picked.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .isCompress(true)
                            .compressQuality(75)
                            .maxSelectNum(3 - imageUrls.size())
                            .imageEngine(GlideImageEngine.getInstance())
                            .theme(R.style.picture_default_style)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    // The compressed file is used when there is one, otherwise the
                                    // original path.
                                    List<String> paths = new ArrayList<>();
                                    for (LocalMedia localMedia : result) {
                                        if (localMedia.isCompressed()) {
                                            paths.add(localMedia.getCompressPath());
                                        } else {
                                            paths.add(localMedia.getPath());
                                        }
                                    }
                                    // Cancelling the gallery uploads nothing, and neither does an
                                    // empty result.
                                    uploadImages(paths);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                    break;
                case 2:
                    // Only a single video of 3 to 15 seconds can be picked.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofVideo())
                            .imageEngine(GlideImageEngine.getInstance())
                            .videoMaxSecond(15)
                            .videoMinSecond(3)
                            .maxSelectNum(1)
                            .maxVideoSelectNum(1)
                            .theme(R.style.picture_default_style)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> list) {
                                    // Paths are fixed first because the compression and the
                                    // fallback upload below read getRealPath.
                                    LocalMediaUtils.fixRealPaths(list);
                                    // Only an item whose MIME type is exactly video/mp4 is
                                    // processed; any other choice is dropped without a message.
                                    if (list.get(0).getMimeType().equals("video/mp4")) {//视频
                                        // 先压缩视频，再上传
                                        subscribe(Observable.create(
                                                (ObservableEmitter<String> emitter) ->
                                                        VideoCompressor.getInstance().transcode(
                                                                getContext(),
                                                                list.get(0).getRealPath(),
                                                                -1,
                                                                new VideoCompressor.TranscodeCallback() {

                                                                    // Compression failures reach the error branch of the
                                                                    // subscriber as an ApiException that keeps the code.
                                                                    @Override
                                                                    public void onFailed(int errCode, String errMsg) {
                                                                        emitter.onError(
                                                                                new ApiException(errCode, errMsg)
                                                                        );
                                                                    }

                                                                    @Override
                                                                    public void onSuccess(String path) {
                                                                        // The compressed path is delivered on the main
                                                                        // thread to uploadVideo.
                                                                        emitter.onNext(path);
                                                                    }

                                                                    @Override
                                                                    public void onProgressUpdate(float progress) {
                                                                    }
                                                                }))
                                                .doOnSubscribe(
                                                        disposable ->
                                                                showLoading("正在处理...")
                                                )
                                                .doFinally(
                                                        () ->
                                                                hideLoading()
                                                )
                                                .subscribeOn(
                                                        Schedulers.io()
                                                )
                                                .observeOn(
                                                        AndroidSchedulers.mainThread()
                                                )
                                                .subscribe(
                                                        RepairsFragment.this::uploadVideo,
                                                        error -> {
                                                            // For error codes 8 and 9 the uncompressed original
                                                            // is uploaded instead; any other error only shows
                                                            // its message.
                                                            if (error instanceof ApiException) {
                                                                if (((ApiException) error).getErrCode() == 8
                                                                        || ((ApiException) error).getErrCode() == 9) {
                                                                    uploadVideo(list.get(0).getRealPath());
                                                                    return;
                                                                }
                                                            }
                                                            // requireNonNull throws if the error has no message.
                                                            showMessage(Objects.requireNonNull(error.getMessage()));
                                                        }
                                                ));
                                    }
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                    break;
            }
        } else {
            if (permission.shouldShowRequestPermissionRationale) {
                showMessage("权限未获取");
            } else {
                showMessage("权限未获取");
            }
        }
    }


    /**
     * Without a recorder the popup stays open, since dismiss is only called after stopping.
     */
    private void onRecordStopClick(PopupWindowHelper window, View v) {
        if (audioRecorder != null) {
            audioRecorder.stopRecording();
            window.dismiss();
        }
    }

    /**
     * No arguments are put into the bundle; the fragment needs none.
     */
    public static RepairsFragment newInstance() {
        Bundle args = new Bundle();
        RepairsFragment fragment = new RepairsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The combined request gives one result that is granted only when both storage permissions are
     * granted.
     */
    private void requestMedia(int type) {
        RxPermissions rxPermissions = new RxPermissions(this);
        subscribe(rxPermissions.requestEachCombined(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> onMediaPermission(type, permission)));
    }

    /**
     * A full-screen, focusable popup that ignores outside touches, so the stop button inside it is
     * the way it closes.
     */
    private void showRecordDialog() {
        PopupWindowHelper.Builder builder = new PopupWindowHelper.Builder(getActivity());
        builder.setAnimationStyle(R.anim.media_dialog_in);
        builder.setFocusable(true);
        builder.setOutsideTouchable(false);
        builder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        builder.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        builder.setLayoutRes(R.layout.dialog_record);
        PopupWindowHelper window = builder.build();

        // The stop view is cast to ViewGroup, so the layout must declare it as a container.
        ViewGroup content = (ViewGroup) window.findViewById(R.id.tv_dialog_record_stop);
        content.setOnClickListener(v -> onRecordStopClick(window, v));
        window.showWithLayout(R.layout.fragment_complain);
    }

    /**
     * Builds the request from the collected fields; fields that were never set are passed as null.
     */
    private void postRepair() {
        PostRepairParams params = new PostRepairParams();
        params.setContent(etContent.getText().toString());
        StringBuilder builder = new StringBuilder();
        // Trimmed URLs are joined with commas and the last comma is cut off, so ["a ", " b"]
        // becomes "a,b". With no photos, setImg is not called.
        if (imageUrls.size() > 0) {
            for (int i = 0; i < imageUrls.size(); i++) {
                builder.append(imageUrls.get(i).trim());
                builder.append(",");
            }
            params.setImg(builder.substring(0, builder.length() - 1));
        }
        params.setVideo(videoUrl);
        params.setVoice(voiceUrl);
        params.setCoverUrl(coverUrl);
        params.setType(selectedType);
        params.setBookingTime(tvTime.getText().toString());
        params.setRoomId(houseId);
        // The community comes from the signed-in user's last community.
        params.setCommunityId(getMyApplication().getUserInfo().getLastCommunityId());
        presenter.submit(params);
    }


    /**
     * The batch is shown in the grid before it is uploaded, and onError removes it again if the
     * batch fails.
     */
    private void uploadImages(List<String> paths) {
        selectedPaths.clear();
        selectedPaths.addAll(paths);
        uploadAdapter.addImages(selectedPaths);
        // Stage 0 sends the batch result to onAllUploaded and failures to the grid rollback.
        uploadStage = 0;
        UploadHelper.getInstance().uploadBatch(selectedPaths, uploadToken, uploadCallback);

        showLoading();
    }

    /**
     * Checks the size, takes a cover frame, shows it and uploads the video; the cover itself waits
     * for submit.
     */
    private void uploadVideo(String path) {
        videoPath = path;
        long fileLength = 0;
        try {
            // If the length cannot be read it stays 0, and the size check below lets the file
            // through.
            fileLength = FileBitmapUtils.getFileLength(new File(videoPath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Files over the limit stop here, before any cover is made or any upload starts.
        if (fileLength > 20 * 8 * 1024 * 1024) {
            showMessage("大小超出限制，最大20MB");
            hideLoading();
            return;
        }


        // The retriever picks the frame when no time is given; it is released at once because only
        // the bitmap is needed.
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        media.setDataSource(new File(videoPath).getAbsolutePath());
        Bitmap bitmap = media.getFrameAtTime();
        try {
            media.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // coverUrl now holds a local file path; the submit button detects this with File.exists
        // and uploads the cover first.
        coverUrl = FileBitmapUtils.saveBitmap(bitmap, System.currentTimeMillis() + ".jpg");
        uploadAdapter.setVideoPath(coverUrl);
        // The video is sent with type 2 and stage 3, so only videoUrl is set when it finishes.
        uploadStage = 3;
        UploadHelper.getInstance().uploadWithType(path, uploadToken, 2, uploadCallback);
        showLoading();
    }

    @Override
    public void showRepairs(List<RepairsResult> list) {

    }

    /**
     * Every upload call reads this token; if an upload starts before it arrives, it is passed as
     * null.
     */
    @Override
    public void showUploadToken(String token) {
        this.uploadToken = token;
    }

    @Override
    protected int getLayoutId() {
        // ARouter injection runs here, while the base class is asking for the layout.
        ARouter.getInstance().inject(this);
        return R.layout.act_post_complain;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, so the shown house and houseId stay as they were.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Request code 3 is the one passed to navigation for the house picker.
            case 3:
                tvHouse.setText(data.getStringExtra("EXTRA_KEY_HOUSE_NAME"));
                // A missing id extra gives 0, which checkAndSubmit treats as no house chosen.
                houseId = data.getIntExtra("EXTRA_KEY_HOUSE_ID", 0);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Playback resources are freed before the views go away, so no further ticks can reach the
        // handler for these views.
        if (timer != null) {
            timer.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroyView();
    }


    @Override
    public void onTaskSuccess(int code) {
        super.onTaskSuccess(code);
        // Code 1 closes the host activity; other codes only get the base handling.
        if (code == 1) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    @OnClick({R.id.tv_complain_record, R.id.iv_complain_record_delete, R.id.tv_post_complain, R.id.container_complain_house, R.id.ll_complain_choose_time})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_complain_record:
                // The label toggles playback: with no player, or a player that is not playing, it
                // starts the clip; while playing it stops, releases and resets.
                if (mediaPlayer == null) {
                    playAudio(audioPath);
                } else {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        if (timer != null) {
                            timer.cancel();
                        }
                        mediaPlayer = null;
                    } else {
                        playAudio(audioPath);
                    }
                }
                break;
            case R.id.iv_complain_record_delete:
                // Only the remote URL and the visible views are cleared; audioPath keeps the old
                // file.
                voiceUrl = "";
                tvRecord.setVisibility(View.GONE);
                ivRecordDelete.setVisibility(View.GONE);
                uploadAdapter.setReadOnly(false);
                break;
            case R.id.container_complain_house:
                // Opens the house list in pick mode; the choice comes back through
                // onActivityResult with code 3.
                ARouter.getInstance().build("/mine/house/activity")
                        .withBoolean("isPick", true)
                        .navigation(getActivity(), 3);
                break;
            case R.id.ll_complain_choose_time:
                // The picker allows times from now up to one year ahead.
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.YEAR, 1);
                TimePickerBuilder apBuilder = new TimePickerBuilder(getActivity(), (date, v) -> {//选中事件回调
                    onTimeSelected(date, v);
                });
                apBuilder.setRangDate(Calendar.getInstance(), calendar);
                apBuilder.isDialog(true);
                apBuilder.setCancelColor(ContextCompat.getColor(getActivity(), R.color.service_picker_cancel));
                apBuilder.isCyclic(false);
                apBuilder.setLineSpacingMultiplier(1.8f);
                apBuilder.setSubmitColor(ContextCompat.getColor(getActivity(), R.color.app_color_theme));
                // Year, month, day, hour and minute wheels are shown and the seconds wheel is
                // hidden.
                apBuilder.setType(new boolean[]{true, true, true, true, true, false});
                apBuilder.build().show();
                break;

            case R.id.tv_post_complain:
                // A coverUrl that is still a local file means a video was chosen and its cover is
                // not uploaded yet. The cover is uploaded first and the submit continues from the
                // upload callback. Otherwise, validation runs at once.
                if (!TextUtils.isEmpty(coverUrl) && new File(coverUrl).exists()) {
                    // Stage 1 makes the upload callback run checkAndSubmit after the cover URL is
                    // stored.
                    showLoading();
                    uploadStage = 1;
                    UploadHelper.getInstance().uploadWithType(coverUrl, uploadToken, 0, uploadCallback);
                } else {
                    checkAndSubmit();
                }
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The presenter load is started before the grids are built.
        presenter.loadData();
        initComplainViews();
        // Level 2 is the resting icon state that the handler toggles away from and back to.
        tvRecord.getBackground().setLevel(2);
        // This Timer has no tasks; startAudioTimer cancels and replaces it on first playback.
        timer = new Timer();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the service component with this fragment as the view, which supplies the
        // presenter.
        DaggerServiceComponent.builder()
                .appComponent(appComponent)
                .serviceModule(new ServiceModule(this))
                .build()
                .inject(this);
    }

    /**
     * Created with the fragment, so it handles messages on the looper of the thread that
     * constructs the fragment.
     */
    class RecordIconHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MESSAGE_CHANGE_RECORD_ICON:
                    if (tvRecord != null) {
                        // Flips the background level 2 to 1 and 1 to 2 on each tick; any other
                        // level goes to 2. The null check skips ticks that arrive after the views
                        // are unbound.
                        tvRecord.getBackground().setLevel(tvRecord.getBackground().getLevel() == 2 ? 1 : 2);
                    }
                    break;
            }
        }
    }
}
