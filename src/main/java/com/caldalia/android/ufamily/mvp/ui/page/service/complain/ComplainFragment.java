/*
 * Runs the complaint form. The user picks a category, writes text, may mark the complaint
 * anonymous, and can attach up to three images, a video and a voice recording. Each attachment is
 * uploaded as soon as it is chosen or recorded, using a token the presenter fetches in initData.
 * The shared uploadStep field tells the single uploadCallback which kind of upload just finished,
 * so the result lands in the matching URL field. On commit, a local video cover is uploaded first,
 * and its callback calls submitComplaint, which checks the form, packs the URLs into
 * PostComplainParams and hands them to the presenter; onTaskSuccess then closes the page.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.complain;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.community.ComplainView;
import com.caldalia.android.ufamily.di.component.DaggerServiceComponent;
import com.caldalia.android.ufamily.di.module.ServiceModule;
import com.caldalia.android.ufamily.text.ApiException;
import com.caldalia.android.ufamily.mvp.helper.GlideImageEngine;
import com.caldalia.android.ufamily.mvp.http.entity.params.PostComplainParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.ComplainResult;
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
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 我要投诉
 */
public class ComplainFragment extends BaseMvpFragment<ComplainPresenter> implements ComplainView {

    @BindView(R.id.rv_complain_type)
    RecyclerView rvComplainType;
    @BindView(R.id.rv_complain_upload)
    RecyclerView rvComplainUpload;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.cb_anonymity)
    CheckBox cbAnonymity;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.iv_recode_delete)
    ImageView ivRecodeDelete;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Category grid adapter; its selection listener writes the chosen id into complainType.
     */
    private TypeAdapter typeAdapter;
    /**
     * Attachment grid adapter; its callbacks, set in initRecyclerViews, route to the permission
     * requests, the preview dialogs and the delete handlers.
     */
    private UploadAdapter uploadAdapter;
    /**
     * Remote URLs of images whose batch finished uploading. Its size also limits the picker to 3
     * minus this count.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * Id of the selected category; 0 means none is chosen, and submitComplaint refuses to send in
     * that case.
     */
    private int complainType = 0;
    /**
     * Remote URL of the uploaded video: null until an upload succeeds, and an empty string after
     * the video is deleted.
     */
    private String videoUrl;
    /**
     * Holds the local path of the saved video frame until commit uploads it, then the frame's
     * remote URL. onCommitClick tells the two apart by checking whether a file exists at this
     * path.
     */
    private String coverUrl;
    /**
     * Remote URL of the uploaded recording; set to an empty string when the recording is deleted.
     */
    private String voiceUrl;
    /**
     * Local path of the video last passed to uploadVideo; it is given to the video dialog for
     * playback.
     */
    private String filePath;
    /**
     * 上传类型 0：图片 1：视频封面 2：语音 3：视频
     */
    private int uploadStep = 0;
    /**
     * Local file of the finished recording, played when the duration label is tapped.
     */
    private String recordPath;
    private AudioRecorder audioRecorder;
    /**
     * Paths of the most recent image batch; onError uses its size to take that batch off the grid.
     */
    private List<String> selectedPaths = new ArrayList<>();

    /**
     * Drives the blinking of the duration label while a recording plays.
     */
    private Timer timer;
    /**
     * Player for the recording; null when nothing is loaded. It is released before a new one is
     * created and in onDestroyView.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Set by showUploadToken when the presenter's token request returns. Every upload call passes
     * this field, so an upload started before then passes null.
     */
    private String uploadToken;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static ComplainFragment newInstance() {
        Bundle args = new Bundle();
        ComplainFragment fragment = new ComplainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_complain;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Asks for the upload token first; it arrives later through showUploadToken.
        presenter.fetchQiniuToken();

        initRecyclerViews();
        btnCommit.setOnClickListener(this::onCommitClick);
        // Starts the label's background at level 2, one of the two levels the blink timer
        // alternates between.
        tvRecord.getBackground().setLevel(2);
        // startBlinkTimer cancels and replaces this instance.
        timer = new Timer();
    }

    /**
     * Fills the category grid with eight fixed categories, ids 1 to 8, in three columns. Sets up
     * the attachment grid with four columns, at most three images, and handlers for adding,
     * viewing and deleting attachments.
     */
    private void initRecyclerViews() {
        List<ComplainType> types = new ArrayList<>();
        types.add(new ComplainType(1, "清洁卫生"));
        types.add(new ComplainType(2, "保安"));
        types.add(new ComplainType(3, "电梯"));
        types.add(new ComplainType(4, "设施设备"));
        types.add(new ComplainType(5, "绿化"));
        types.add(new ComplainType(6, "房屋质量"));
        types.add(new ComplainType(7, "物业管理人员"));
        types.add(new ComplainType(8, "其他"));

        typeAdapter = new TypeAdapter(getContext(), R.layout.item_complain_type, types);
        rvComplainType.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvComplainType.setAdapter(typeAdapter);
        typeAdapter.setOnSelectedListener(this::setComplainType);
        typeAdapter.selectPosition(0);

        uploadAdapter = new UploadAdapter(getContext());
        uploadAdapter.setMaxCount(3);
        rvComplainUpload.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvComplainUpload.setAdapter(uploadAdapter);

        uploadAdapter.setListener(new UploadAdapter.OnUploadListener() {
            @Override
            public void onAddClick() {
                // Type 1 opens the image picker once storage and camera permissions are granted.
                requestMediaPermission(1);
            }

            @Override
            public void onImageClick(List<String> data, int position) {
                DialogHelper.showImageDialog(getActivity(), data.get(position)).showAtCenter(R.layout.fragment_complain);
            }

            @Override
            public void onVideoClick() {
                // Type 2 opens the video picker.
                requestMediaPermission(2);
            }

            @Override
            public void onVideoPlay(String url) {
                DialogHelper.showVideoDialog(getActivity(), filePath, url).showAtCenter(R.layout.fragment_complain);
            }

            @Override
            public void onVideoDeleteClick() {
                // Deleting the video clears the grid's cover and both URLs. Commit then skips the
                // cover upload and sends empty video and cover values.
                uploadAdapter.setVideoPath("");
                videoUrl = "";
                coverUrl = "";
            }

            @Override
            public void onRecordClick() {
                requestRecordPermission();
            }

            @Override
            public void onImageDelete(int position) {
                // The adapter's images and imageUrls are kept index-aligned, so both drop the same
                // position. An image whose upload has not finished has no URL yet and stays until
                // its batch ends.
                if (position >= imageUrls.size()) return;
                uploadAdapter.removeImage(position);
                imageUrls.remove(position);
            }
        });
    }

    private void setComplainType(int complainType) {
        this.complainType = complainType;
    }

    /**
     * 上传图片
     */
    private void uploadImages(List<String> images) {
        // Step 0 marks an image batch for uploadCallback. The images go into the grid before
        // uploading so they show at once, and onError removes them again if the batch fails.
        uploadStep = 0;
        selectedPaths = images;
        uploadAdapter.addImages(selectedPaths);
        UploadHelper.getInstance().uploadBatch(selectedPaths, uploadToken, uploadCallback);
        showLoading("正在处理...");
    }

    /**
     * 上传语音
     */
    @SuppressLint("CheckResult")
    void requestRecordPermission() {
        subscribe(new RxPermissions(getActivity())
                .requestEach(Manifest.permission.RECORD_AUDIO)
                .subscribe(this::onRecordPermissionResult));
    }

    /**
     * 上传图片或视频
     */
    @SuppressLint("CheckResult")
    void requestMediaPermission(int type) {
        // requestEachCombined emits one Permission for both storage and camera, which is granted
        // only when both are granted.
        subscribe(new RxPermissions(getActivity())
                .requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(permission -> onMediaPermissionResult(type, permission)));
    }

    private void onMediaPermissionResult(int type, Permission permission) throws Exception {
        if (permission.granted) {
            if (type == 1) {
                // Image picker with compression on. The limit shrinks with images already
                // uploaded: with 1 URL stored, at most 2 more can be picked, keeping the total at
                // 3.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .isCompress(true)
                        .maxSelectNum(3 - imageUrls.size())
                        .imageEngine(GlideImageEngine.getInstance())
                        .theme(R.style.picture_default_style)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                List<String> paths = new ArrayList<>();
                                for (LocalMedia media : result) {
                                    // Uses the compressed copy when the picker made one, otherwise
                                    // the original path.
                                    if (media.isCompressed()) {
                                        paths.add(media.getCompressPath());
                                    } else {
                                        paths.add(media.getPath());
                                    }
                                }
                                uploadImages(paths);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });

            } else if (type == 2) {
                // Video picker: a single video of at most 15 seconds, with a size cap passed to
                // queryMaxFileSize.
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofVideo())
                        .maxVideoSelectNum(1)
                        .videoMaxSecond(15)
                        .queryMaxFileSize(50)
                        .isPreviewVideo(true)
                        .maxSelectNum(1)
                        .imageEngine(GlideImageEngine.getInstance())
                        .theme(R.style.picture_default_style)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                // Paths are fixed up before getRealPath is read, both for
                                // transcoding and for the fallback upload.
                                LocalMediaUtils.fixRealPaths(result);
                                // Transcoding runs inside an Observable on the computation
                                // scheduler. The transcoder's success callback emits the output
                                // path, and its failure callback emits an ApiException carrying
                                // the code and message. Results come back on the main thread,
                                // where uploadVideo touches views.
                                subscribe(Observable.<String>create(emitter -> {
                                            VideoCompressor.getInstance().transcode(getContext(), result.get(0).getRealPath(), -1, new VideoCompressor.TranscodeCallback() {
                                                @Override
                                                public void onSuccess(String path) {
                                                    emitter.onNext(path);
                                                }

                                                @Override
                                                public void onProgressUpdate(float progress) {

                                                }

                                                @Override
                                                public void onFailed(int code, String error) {
                                                    emitter.onError(new ApiException(code, error));
                                                }
                                            });
                                        }).doOnSubscribe(disposable -> showLoading("正在处理..."))
                                                .doFinally(() -> hideLoading())
                                                .subscribeOn(Schedulers.computation())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .subscribe(path -> uploadVideo(path),
                                                        throwable -> {
                                                            // Transcode errors with code 8 or 9 fall back to
                                                            // uploading the untranscoded video from its real
                                                            // path. Any other error is shown to the user as its
                                                            // message.
                                                            if (throwable instanceof ApiException) {
                                                                ApiException ex = (ApiException) throwable;
                                                                if (ex.getErrCode() == 8 || ex.getErrCode() == 9) {
                                                                    uploadVideo(result.get(0).getRealPath());
                                                                    return;
                                                                }
                                                            }
                                                            showMessage(Objects.requireNonNull(throwable.getMessage()));
                                                        }));
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }

        } else {
            boolean showRationale = permission.shouldShowRequestPermissionRationale;
        }
    }

    /**
     * 上传视频
     */
    private void uploadVideo(String path) {
        // The path is stored before any check, so it is set even if the size check below rejects
        // the file.
        filePath = path;
        long length = 0;
        try {
            // If the length can't be read, length stays 0 and the size check passes.
            length = FileBitmapUtils.getFileLength(new File(path));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The limit is 1024 × 1024 × 160 = 167,772,160 bytes. A larger file stops here with a
        // message, the loading indicator is hidden and nothing is uploaded.
        if (length > (1024 * 1024 * 160)) {
            showMessage("大小超出限制，最大20MB");
            hideLoading();
            return;
        }

        // Grabs a frame with MediaMetadataRetriever to serve as the cover. The retriever is
        // released right after, and a release failure is only logged.
        MediaMetadataRetriever med = new MediaMetadataRetriever();
        File file = new File(path);
        med.setDataSource(file.getAbsolutePath());
        Bitmap bitmap = med.getFrameAtTime();
        try {
            med.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The frame is saved as a JPEG named after the current time in milliseconds, and coverUrl
        // holds this local path until commit uploads it.
        coverUrl = FileBitmapUtils.saveBitmap(bitmap, System.currentTimeMillis() + ".jpg");
        uploadAdapter.setVideoPath(coverUrl);

        // Step 3 makes uploadCallback store the result in videoUrl.
        uploadStep = 3;
        UploadHelper.getInstance().uploadWithType(path, uploadToken, 2, uploadCallback);
        showLoading("正在处理...");
    }

    /**
     * On grant, creates a recorder whose finish callback shows the clip length, locks the
     * attachment grid and uploads the file as step 2. It then starts recording and opens the
     * full-screen popup. On denial nothing is recorded.
     */
    private void onRecordPermissionResult(Permission permission) throws Exception {
        if (permission.granted) {
            audioRecorder = new AudioRecorder();
            audioRecorder.setOnAudioStatusUpdateListener(new AudioRecorder.AudioRecordListener() {
                @Override
                public void onRecording(double vol, long time) {
                    LogUtils.i("录音中");
                }

                @Override
                public void onRecordFinished(String recordPath) {
                    // This path is kept for playback. The upload below reads
                    // audioRecorder.getFilePath() instead.
                    ComplainFragment.this.recordPath = recordPath;
                    try {
                        // The label shows the duration followed by a double quote mark. If the
                        // duration can't be read, the label keeps its old text.
                        tvRecord.setText(AudioDurationUtils.getFileDuration(new File(recordPath)) + "\"");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The grid is read-only while a recording exists; onError for step 2 and the
                    // delete button both undo this.
                    uploadAdapter.setReadOnly(true);
                    uploadStep = 2;
                    UploadHelper.getInstance().uploadWithType(audioRecorder.getFilePath(), uploadToken, 1, uploadCallback);
                    showLoading();
                    LogUtils.i("录音结束");
                }
            });

            LogUtils.i("开始录音");
            // Recording starts before the popup opens. Tapping the popup's rl_record area stops
            // it.
            audioRecorder.startRecording();
            showRecordDialog();
        } else {
            boolean showRationale = permission.shouldShowRequestPermissionRationale;
        }
    }

    /**
     * Builds a full-screen, focusable popup that outside touches do not close. Tapping rl_record
     * stops the recording and dismisses it.
     */
    private void showRecordDialog() {
        PopupWindowHelper.Builder builder = new PopupWindowHelper.Builder(getActivity());
        builder.setAnimationStyle(R.anim.media_dialog_in);
        builder.setFocusable(true);
        builder.setOutsideTouchable(false);
        builder.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        builder.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        builder.setLayoutRes(R.layout.popup_record_layout);
        PopupWindowHelper popupWindow = builder.build();
        ViewGroup viewGroup = (ViewGroup) popupWindow.findViewById(R.id.rl_record);
        viewGroup.setOnClickListener(view -> onRecordCancelClick(popupWindow, view));
        popupWindow.showWithLayout(R.layout.fragment_complain);
    }

    private void onRecordCancelClick(PopupWindowHelper popupWindow, View view) {
        // Without a recorder nothing is stopped and the popup stays open.
        if (audioRecorder != null) {
            audioRecorder.stopRecording();
            popupWindow.dismiss();
        }
    }

    /**
     * 播放语音
     *
     * @param audioPath String
     */
    private void playRecord(String audioPath) {
        // The blink starts before loading. Playback is prepared synchronously and started on the
        // calling thread, and an IOException while loading leaves mediaPlayer null.
        startBlinkTimer();
        try {
            // Releases any earlier player so only one holds the audio resources.
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(mp -> onPlayCompletion(mp));
            try {
                mediaPlayer.setDataSource(audioPath);
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                }
            } catch (IOException e) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startBlinkTimer() {
        // Each call cancels and replaces the stored timer, so only one blink task runs at a time.
        if (timer != null) {
            // A cancelled java.util.Timer can't take new tasks, which is why a fresh one is
            // created right after.
            timer.cancel();
        }
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            private void toggleBackground() {
                // The null check skips the tick when tvRecord is no longer bound.
                if (tvRecord != null) {
                    // Flips between levels 2 and 1. Starting from 2, the first tick at delay 0
                    // shows 1, and it swaps back every 500 ms after that.
                    tvRecord.getBackground().setLevel(tvRecord.getBackground().getLevel() == 2 ? 1 : 2);
                }
            }

            @Override
            public void run() {
                // TimerTask runs on the Timer's background thread, so the view change is posted to
                // the UI thread.
                Utils.runOnUiThread(() -> toggleBackground());
            }
        };
        timer.schedule(timerTask, 0, 500);
    }

    private void onPlayCompletion(MediaPlayer mp) {
        // Stops the blinking when playback ends; the label keeps whichever level the last tick
        // set.
        if (timer != null) {
            timer.cancel();
        }
    }

    private void onCommitClick(View view) {
        // A cover that still exists as a local file has not been uploaded yet, so step 1 uploads
        // it and uploadCallback then calls submitComplaint with the remote URL. Once coverUrl
        // holds a URL, File.exists is false and commit submits directly.
        if (!TextUtils.isEmpty(coverUrl) && new File(coverUrl).exists()) {
            uploadStep = 1;
            showLoading("正在上传...");
            UploadHelper.getInstance().uploadWithType(coverUrl, uploadToken, 0, uploadCallback);
        } else {
            submitComplaint();
        }
    }

    private void submitComplaint() {
        // Checks run in order: empty text is reported before a missing category, and neither case
        // sends anything.
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            showMessage("请填写投诉详情");
            return;
        }
        if (complainType == 0) {
            showMessage("请选择投诉类型");
            return;
        }

        PostComplainParams params = new PostComplainParams();
        params.setAnonymous(cbAnonymity.isChecked() ? 1 : 0);
        params.setContent(etContent.getText().toString());
        StringBuilder builder = new StringBuilder();
        String imgUrl;
        // Joins image URLs with commas after trimming each: ["a ", "b"] becomes "a,b", with the
        // substring dropping the trailing comma. With no images, setImg is never called.
        if (imageUrls.size() > 0) {
            for (int i = 0; i < imageUrls.size(); i++) {
                builder.append(imageUrls.get(i).trim());
                builder.append(",");
            }
            imgUrl = builder.substring(0, builder.length() - 1);
            params.setImg(imgUrl);
        }
        // Video, voice and cover values are sent as they stand: null if never set, empty if
        // deleted.
        params.setVideo(videoUrl);
        params.setVoice(voiceUrl);
        params.setCoverUrl(coverUrl);
        params.setType(complainType);
        // The community id comes from the application.
        params.setCommunityId(getMyApplication().getUserInfo().getLastCommunityId());

        showLoading("正在提交");
        presenter.submitComplain(params);
    }

    /**
     * A single listener is shared by every upload. uploadStep, set just before each upload starts,
     * decides where a result goes.
     */
    private UploadListener uploadCallback = new UploadListener() {
        @Override
        public void onUploaded(MediaItem result) {
            // Step 1 (cover) stores the remote cover URL and goes straight on to submitComplaint.
            // Step 2 (voice) shows the duration label and delete button, and step 3 stores the
            // video URL. Step 0 takes none of these branches, so only the loading indicator is
            // hidden.
            if (uploadStep == 1) {
                coverUrl = result.getNormalUrl();
                submitComplaint();
            } else if (uploadStep == 2) {
                tvRecord.setVisibility(View.VISIBLE);
                ivRecodeDelete.setVisibility(View.VISIBLE);
                voiceUrl = result.getNormalUrl();
            } else if (uploadStep == 3) {
                videoUrl = result.getNormalUrl();
            }
            hideLoading();
        }

        @Override
        public void onAllUploaded(List<MediaItem> result) {
            // Appends each item's URL, in result order, after the URLs from earlier batches.
            for (MediaItem item :
                    result) {
                imageUrls.add(item.getNormalUrl());
            }
            hideLoading();
        }

        @Override
        public void onError(int errCode, String errMsg) {
            // Errors are logged, and a failed voice upload makes the grid editable again. No URL
            // field changes.
            LogUtils.e("errCode:" + errCode + "\n" + "errMsg:" + errMsg);
            // Removes the failed batch from the grid. Its images sit right after the uploaded
            // ones, so removing at index imageUrls.size() once per path drops them. For example, 1
            // uploaded image plus a batch of 2 gives 3 grid images, and removing index 1 twice
            // leaves only the first.
            if (uploadStep == 0) {
                for (int i = 0; i < selectedPaths.size(); i++) {
                    uploadAdapter.removeImage(imageUrls.size());
                }
            } else if (uploadStep == 2) {
                uploadAdapter.setReadOnly(false);
            }
            hideLoading();
        }
    };

    @Override
    public void onDestroyView() {
        // Stops the blink timer and frees the player before the views go away.
        if (timer != null) {
            timer.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroyView();
    }

    @OnClick({R.id.iv_recode_delete, R.id.tv_record})
    void onViewClick(View view) {
        // Tapping the duration label plays the recording when no player exists or the last one has
        // stopped. If one is playing, it stops and frees that player and stops the blinking.
        switch (view.getId()) {
            case R.id.tv_record:
                if (mediaPlayer == null) {
                    playRecord(recordPath);
                } else {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                        if (timer != null) {
                            timer.cancel();
                        }
                    } else {
                        playRecord(recordPath);
                    }
                }
                break;
            case R.id.iv_recode_delete:
                // Deleting the recording clears its URL, hides its controls and unlocks the grid;
                // recordPath is left as it was.
                voiceUrl = "";
                tvRecord.setVisibility(View.GONE);
                ivRecodeDelete.setVisibility(View.GONE);
                uploadAdapter.setReadOnly(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onTaskSuccess(int taskFlag) {
        super.onTaskSuccess(taskFlag);
        // Flag 1 resets uploadStep, shows the success message and closes the page 800 ms later
        // through killMyself.
        if (taskFlag == 1) {
            uploadStep = 0;
            showMessage("提交成功");
            new Handler()
                    .postDelayed(this::killMyself, 800);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and a ServiceModule created with this
        // view, then injects this fragment.
        DaggerServiceComponent.Builder builder = DaggerServiceComponent.builder();
        builder.appComponent(appComponent);
        builder.serviceModule(new ServiceModule(this));
        builder.build().inject(this);
    }

    @Override
    public void showUploadToken(String token) {
        // Stores the token from the presenter; later uploads read it from this field.
        this.uploadToken = token;
    }

    @Override
    public void showComplains(List<ComplainResult> list) {

    }
}
