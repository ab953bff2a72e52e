/*
 * Collects a repair request and sends it through the presenter. The user picks one of seven fixed
 * types, writes details, picks a booking time and a house, and can attach gallery images, one
 * video and a voice recording. Picked media is uploaded at once through an ImageUploader, whose
 * callbacks store the returned URLs in fields and dismiss the loading dialog. On commit, a video
 * cover still held as a local file is uploaded first, and submitStep sends that upload's callback
 * on to submitComplaint; otherwise submitComplaint runs directly. The upload token arrives through
 * onTokenReceived and is passed to each upload call, so it is null for uploads made before then.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.Manifest;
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
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.contract.callback.ImageListCallback;
import com.caldalia.android.ufamily.contract.view.MvpView2;
import com.caldalia.android.ufamily.dagger.component.FragmentComponent4;
import com.caldalia.android.ufamily.di.module.FragmentModule2;
import com.caldalia.android.ufamily.mvp.helper.ImageLoaderHelper;
import com.caldalia.android.ufamily.mvp.http.entity.bean.SubImageBean;
import com.caldalia.android.ufamily.mvp.http.entity.request.ComplainRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.ComplainType;
import com.caldalia.android.ufamily.mvp.http.entity.result.RepairsListResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.StatisfactionSuerveyResult;
import com.caldalia.android.ufamily.mvp.presenter.RepairsPresenter;
import com.caldalia.android.ufamily.mvp.ui.adapter.TypeAdapter;
import com.caldalia.android.ufamily.mvp.ui.adapter.UploadAdapter;
import com.caldalia.android.ufamily.mvp.ui.widget.AudioRecordDialog;
import com.caldalia.android.ufamily.mvp.ui.widget.home.CallDialog;
import com.caldalia.android.ufamily.utils.Utils;
import com.caldalia.android.ufamily.utils.AudioRecorder;
import com.caldalia.android.ufamily.utils.FileHelper;
import com.caldalia.android.ufamily.utils.ImageUploader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RepairsFragment extends BaseMvpFragment<RepairsPresenter> implements MvpView2, ImageListCallback, ImageUploader.VideoUploadListener, ImageUploader.VoiceUploadListener {

    @BindView(R.id.rv_complain_type)
    RecyclerView rvComplainType;
    @BindView(R.id.rv_complain_upload)
    RecyclerView rvComplainUpload;
    @BindView(2131231369)
    ViewGroup llRootView;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.iv_record_delete)
    View ivRecordDelete;
    @BindView(R.id.ll_choose_time)
    LinearLayout llChooseTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    private TypeAdapter typeAdapter;
    private QMUITipDialog loadingDialog;
    String recordPath;
    /**
     * Remote URL of the uploaded video, set by onVideoUploaded and emptied when the video is
     * deleted; it is sent as the request's video.
     */
    private String videoPath;
    private String voiceUrl;
    /**
     * Holds the local path of the extracted first frame until commit uploads it, then the remote
     * URL returned for it; coverUploaded tells which of the two it holds.
     */
    private String coverUrl;
    private boolean coverUploaded = false;
    /**
     * Device path of the picked video, passed to the preview dialog together with the remote URL.
     */
    private String localVideoPath;
    /**
     * Remote URLs of uploaded images in upload order; onImageDeleteClick removes from here and
     * from the adapter by the same index.
     */
    private List<String> imageUrls = new ArrayList<>();
    /**
     * 0 means no type chosen, and submitComplaint refuses to send while it is 0; otherwise it
     * holds whatever position the type adapter reports.
     */
    private int complainType = 0;
    String uploadToken;
    UploadAdapter uploadAdapter;
    AudioRecorder audioRecorder;
    ImageUploader uploader;
    private MediaPlayer mediaPlayer;
    private Timer timer;
    /**
     * 0 while media is being added, 1 while the cover upload started by commit is pending. onImagesUploaded reads it to tell a
     * cover upload from a gallery upload.
     */
    private int submitStep = 0;
    /**
     * 0 until a house is picked; a house result without the id extra also leaves 0, which
     * submitComplaint treats as not chosen.
     */
    private int roomId = 0;
    private boolean timeSelected = false;
    private RecordAnimHandler audioHandler = new RecordAnimHandler();
    /**
     * Buffer of compressed image paths from the latest gallery pick, cleared before each fill.
     */
    private List<String> compressedPaths = new ArrayList<>();

    /**
     * Requests RECORD_AUDIO through RxPermissions and registers the subscription with addDispose.
     * In the branch on the result's b flag it creates a new AudioRecorder, starts recording and
     * shows the dialog whose tap stops it.
     */
    @SuppressLint("CheckResult")
    void startRecording() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        Disposable subscribe = rxPermissions
                .d(Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    if (granted.b) {
                        audioRecorder = new AudioRecorder();
                        audioRecorder.setOnAudioStatusUpdateListener(new AudioStatusListener(this));
                        Log.i("audiorecord", "开始录音");
                        audioRecorder.startRecord();
                        showAudioDialog();
                    } else if (granted.c) {
                    }
                });
        addDispose(subscribe);
    }

    /**
     * Fills the type grid with seven fixed entries (ids 1 to 7) in three columns, and wires the
     * four-column upload grid, whose callbacks map to picking, previewing and deleting media.
     */
    private void initAdapters() {
        List<ComplainType> typeList = new ArrayList<>();
        typeList.add(new ComplainType(1, "房屋质量"));
        typeList.add(new ComplainType(2, "电梯"));
        typeList.add(new ComplainType(3, "楼梯"));
        typeList.add(new ComplainType(4, "公共设施"));
        typeList.add(new ComplainType(5, "健身器材"));
        typeList.add(new ComplainType(6, "公共照明"));
        typeList.add(new ComplainType(7, "其他"));
        typeAdapter = new TypeAdapter(getContext(), R.layout.item_type_complain, typeList);
        rvComplainType.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvComplainType.setAdapter(typeAdapter);
        // The listener stores the adapter position as given, not the ComplainType id.
        typeAdapter.setOnSelectedListener(position -> {
            complainType = position;
        });


        uploadAdapter = new UploadAdapter(getContext());
        uploadAdapter.setMediaType(3);
        rvComplainUpload.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvComplainUpload.setAdapter(uploadAdapter);
        uploadAdapter.setOnUploadActionListener(new UploadAdapter.UploadActionListener() {
            @Override
            public void onVideoClick(String url) {
                CallDialog.createVideoDialog(getActivity(), localVideoPath, url).show(2131427517);
            }

            @Override
            public void onRecordClick() {
                startRecording();
            }

            @Override
            public void onAddVideoClick() {
                // Code 2 makes pickMedia open the system video chooser.
                pickMedia(2);
            }

            @Override
            public void onVideoDeleteClick() {
                // Emptying coverUrl also makes commit skip the cover upload, since commit tests it
                // with TextUtils.isEmpty.
                uploadAdapter.setVideoCover("");
                videoPath = "";
                coverUrl = "";
            }

            @Override
            public void onAddImageClick() {
                // Code 1 makes pickMedia open the image gallery.
                pickMedia(1);
            }

            @Override
            public void onImageDeleteClick(int position) {
                // The adapter and imageUrls drop the same index.
                uploadAdapter.removeImage(position);
                imageUrls.remove(position);
            }

            @Override
            public void onImageClick(List<String> images, int position) {
                CallDialog.createImageDialog(getActivity(), images.get(position)).show(2131427517);
            }
        });
    }


    /**
     * Builds a cancelable full-screen dialog; a tap on its inner layout stops the recorder and
     * dismisses the dialog, and does neither when no recorder exists.
     */
    private void showAudioDialog() {
        AudioRecordDialog.AudioRecordDialogBuilder builder = new AudioRecordDialog.AudioRecordDialogBuilder(getActivity());
        builder.setAnimation(R.anim.exit_dialog);
        builder.setCancelable(true);
        // Touches outside the content do not dismiss it.
        builder.setCanceledOnTouchOutside(false);
        builder.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        builder.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        builder.setLayout(2131427714);
        final AudioRecordDialog dialog = builder.build();
        RelativeLayout rl = (RelativeLayout) dialog.findView(2131231709);
        rl.setOnClickListener(view -> {
            if (audioRecorder != null) {
                audioRecorder.stopRecord();
                dialog.dismiss();
            }
        });
        dialog.show(2131427517);
    }

    /**
     * Starts the blink timer first, then plays path with a new MediaPlayer, prepared
     * synchronously. Completion cancels the timer. An IOException also cancels it and releases and
     * nulls the player, so the next tap on the record button builds a new one. Any other exception
     * is only printed.
     */
    private void playAudio(String path) {
        startAudioTimer();
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(mp -> {
                if (timer != null) {
                    timer.cancel();
                }
            });
            try {
                mediaPlayer.setDataSource(path);
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                }
            } catch (IOException ignored) {
                mediaPlayer.release();
                mediaPlayer = null;
                if (timer != null) {
                    timer.cancel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static RepairsFragment newInstance() {
        Bundle bundle = new Bundle();
        RepairsFragment fragment = new RepairsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Checks content, type, booking time and house in that order. It stops at the first missing
     * one with a message and hides the loading dialog that commit showed. Otherwise it builds the
     * request and hands it to the presenter.
     */
    private void submitComplaint() {
        if (TextUtils.isEmpty(etContent.getText().toString())) {
            showMessage("请填写报修详情");
            hideLoading();
            return;
        }

        if (complainType == 0) {
            showMessage("请选择报修类型");
            hideLoading();
            return;
        }

        if (!timeSelected) {
            showMessage("请选择预约时间");
            hideLoading();
            return;
        }

        if (roomId == 0) {
            showMessage("请选择报修房屋");
            hideLoading();
            return;
        }

        ComplainRequest data = new ComplainRequest();
        data.setContent(etContent.getText().toString());
        StringBuffer temp = new StringBuffer();
        // Image URLs are trimmed and joined with commas, and substring cuts the trailing comma: ["
        // a", "b "] gives "a,b". With no images, img is left unset.
        if (imageUrls.size() > 0) {
            for (int i = 0; i < imageUrls.size(); i++) {
                temp.append(imageUrls.get(i).trim() + ",");
            }
            data.setImg(temp.substring(0, temp.length() - 1));
        }
        data.setVideo(videoPath);
        data.setVoice(voiceUrl);
        // By now coverUrl is the uploaded cover's URL, or empty or null when there is no video.
        data.setCoverUrl(coverUrl);
        data.setType(complainType);
        // The booking time is read back from tvTime, which the picker fills as yyyy-MM-dd
        // HH:mm:ss.
        data.setBookingTime(tvTime.getText().toString());
        data.setRoomId(roomId);
        data.setCommunityId(getUserInfo().getCommunityId());
        mPresenter.submitComplaint(data);
    }

    /**
     * Toggles the record button's background level to animate voice playback.
     */
    class RecordAnimHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1: {
                    if (tvRecord != null) {
                        // Level 2 becomes 1 and any other level becomes 2; initData starts the
                        // button at 2, so ticks alternate 1, 2, 1.
                        tvRecord.getBackground().setLevel(tvRecord.getBackground().getLevel() == 2 ? 1 : 2);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Cancels any previous timer, because a cancelled Timer cannot be scheduled again. It then
     * sends message 1 every 500 ms, starting at once, so the button changes level twice a second.
     */
    private void startAudioTimer() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        TimerTask audioTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Each tick moves to the UI thread before sending what=1; the handler does not
                // read the obj string.
                Utils.runOnUiThread(() -> {
                    Message msg = Message.obtain();
                    msg.what = 1;
                    msg.obj = "showAudioAnim";
                    audioHandler.sendMessage(msg);
                });
            }
        };
        timer.schedule(audioTimerTask, 0, 500);
    }

    /**
     * Dismisses the dialog most recently built by showLoading; before the first call there is
     * none.
     */
    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Ignores any result other than OK, then branches on the request code: CHOOSE_REQUEST for the
     * gallery, 2 for the video chooser, 3 for the house picker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only media flagged as compressed are kept. The same paths go to the adapter for
            // preview and to the uploader, whose callback appends the URLs to imageUrls.
            compressedPaths.clear();
            for (LocalMedia localMedia :selectList) {
                if (localMedia.isCompressed()) {
                    compressedPaths.add(localMedia.getCompressPath());
                }
            }
            uploadAdapter.addImages(compressedPaths);
            initUploader();
            uploader.uploadImages(compressedPaths, uploadToken);
            showLoading();
        } else if (requestCode == 2) {
            //视频本地地址
            Uri uri = data.getData();
            String filePath = FileHelper.getPath(getActivity(), uri);
            localVideoPath = filePath;
            // If reading the size throws, d stays 0 and the size check passes.
            long d = 0;
            try {
                d = FileHelper.getFileSize(new File(filePath));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // 1024 * 1024 * 160 is 167,772,160 bytes; a larger file stops here before any cover or
            // upload, with localVideoPath already set.
            if (d > 1024 * 1024 * 160) {
                showMessage("大小超出限制，最大20MB");
                return;
            }
            //准备视频预览图
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            mmr.setDataSource(new File(filePath).getAbsolutePath());
            Bitmap bitmap = mmr.getFrameAtTime();
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            coverUrl = FileHelper.saveBitmap(bitmap, System.currentTimeMillis() + ".jpg");
            coverUploaded = false;
            uploadAdapter.setVideoCover(coverUrl);
            initUploader();
            uploader.uploadVideo(filePath, uploadToken);
            showLoading();
        } else if (requestCode == 3) {
            String roomStr = data.getStringExtra("EXTRA_KEY_HOUSE_NAME");
            tvHouse.setText(roomStr);
            roomId = data.getIntExtra("EXTRA_KEY_HOUSE_ID", 0);
        }

    }

    /**
     * Cancels the blink timer so that its ticks stop once the view is gone.
     */
    @Override
    public void onDestroyView() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * One handler for the five bound clicks, dispatched by view id.
     */
    @OnClick({R.id.tv_record, R.id.iv_record_delete, R.id.btn_commit, 2131231715, R.id.ll_choose_time})
    void onViewClick(View v) {
        switch (v.getId()) {
            // Loading shows first. With a cover not yet uploaded it is uploaded, and submission continues
            // in onImagesUploaded with submitStep 1; otherwise it submits at once.
            case R.id.btn_commit: {
                showLoading();
                if (!TextUtils.isEmpty(coverUrl) && !coverUploaded) {
                    submitStep = 1;
                    List<String> fileList = new ArrayList<>();
                    fileList.add(coverUrl);
                    initUploader();
                    uploader.uploadImages(fileList, uploadToken);
                } else {
                    submitComplaint();
                }
                break;
            }
            // Emptying voiceUrl drops the voice from the next request; the play and delete
            // controls are hidden, and the adapter is told there is no voice.
            case R.id.iv_record_delete: {
                voiceUrl = "";
                tvRecord.setVisibility(View.GONE);
                ivRecordDelete.setVisibility(View.GONE);
                uploadAdapter.setHasVoice(false);
                break;
            }
            // With no player, or with one that is not playing, playback starts anew. A playing
            // player is stopped, released and nulled, and its blink timer cancelled.
            case R.id.tv_record: {
                if (mediaPlayer == null) {
                    playAudio(recordPath);
                } else {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                        mediaPlayer.release();
                        mediaPlayer = null;
                        if (timer != null) {
                            timer.cancel();
                        }
                    } else {
                        playAudio(recordPath);
                    }
                }
                break;
            }
            // Opens the house list in pick mode with request code 3, which onActivityResult
            // handles.
            case 2131231715: {
                ARouter.getInstance().build("/activity/my/house")
                        .withBoolean("EXTRA_KEY_PICK_HOUSE", true)
                        .withString("EXTRA_KEY_FRAGMENT", "EXTRA_KEY_HOUSE")
                        .navigation(getActivity(), 3);
                break;
            }
            // The picker allows dates from now through one year ahead. A pick sets timeSelected
            // and writes the formatted date into tvTime, which submitComplaint sends as the
            // booking time.
            case R.id.ll_choose_time: {
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.YEAR, 1);
                TimePickerBuilder pvTime = new TimePickerBuilder(RepairsFragment.this.getActivity(), (date, clickedView) -> {
                    timeSelected = true;
                    @SuppressLint("SimpleDateFormat")
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    tvTime.setText(formatter.format(date.getTime()));
                });
                pvTime.setRangDate(Calendar.getInstance(), calendar);
                pvTime.b(true);
                pvTime.a(2131034224);
                pvTime.a(false);
                pvTime.setLineSpacingMultiplier(1.8f);
                pvTime.b(com.hyphenate.easeui.R.color.app_color_theme);
                // Year, month, day, hour and minute columns are shown; seconds are off.
                pvTime.setType(new boolean[]{true, true, true, true, true, false});
                pvTime.build().j();
            }
        }
    }

    /**
     * Injects this fragment's dependencies through FragmentComponent4, with a FragmentModule2
     * built around this view.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        FragmentComponent4
                .builder()
                .appComponent(appComponent)
                .fragmentModule2(new FragmentModule2(this))
                .build()
                .inject(this);
    }

    /**
     * Builds a new loading tip that cannot be cancelled on each call, and keeps it in
     * loadingDialog for hideLoading.
     */
    @Override
    public void showLoading() {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("上传中...");
        loadingDialog = builder.create();
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    protected int getLayoutId() {
        // ARouter field injection runs here as a side effect before the layout id is returned.
        ARouter.getInstance().inject(this);
        return R.layout.fragment_repairs;
    }

    /**
     * Replaces the uploader with a new one whose image, voice and video callbacks all land on this
     * fragment.
     */
    void initUploader() {
        uploader = new ImageUploader(this::onImagesUploaded);
        uploader.setVoiceUploadListener((ImageUploader.VoiceUploadListener) this::onVoiceUploaded);
        uploader.setVideoUploadListener((ImageUploader.VideoUploadListener) this::onVideoUploaded);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initUploader();
        mPresenter.loadRepairsNotice();
        initAdapters();
        // Level 2 is the starting point that RecordAnimHandler alternates with 1.
        tvRecord.getBackground().setLevel(2);
        timer = new Timer();
    }

    @Override
    public void onTokenReceived(String token) {
        uploadToken = token;
    }

    /**
     * Resets submitStep, shows the success message and calls killMyself 800 ms later.
     */
    @Override
    public void onSubmitSuccess() {
        submitStep = 0;
        showMessage("提交成功");
        Handler handler = new Handler();
        handler.postDelayed(this::killMyself, 800);
    }

    @Override
    public void setStatisfactionSurveyContent(StatisfactionSuerveyResult result) {

    }

    /**
     * With submitStep 1, the batch is the single cover uploaded by commit. Its first URL replaces
     * the local path, and submitComplaint continues the commit while loading still shows.
     * Otherwise the batch comes from the gallery: URLs are appended in order and loading is
     * hidden.
     */
    @Override
    public void onImagesUploaded(List<SubImageBean> images) {
        if (submitStep == 1) {
            submitStep = 0;
            coverUrl = images.get(0).getImgUrl();
            coverUploaded = true;
            submitComplaint();
        } else {
            for (int i = 0; i < images.size(); i++) {
                imageUrls.add(images.get(i).getImgUrl());
            }
            hideLoading();
        }
    }

    @Override
    public void onError(String errorCode) {

    }

    @Override
    public void onFinished() {

    }

    @Override
    public void onRepairsLoaded(List<RepairsListResult> listResult) {

    }

    @Override
    public void post(Runnable runnable) {

    }

    /**
     * Shows the play and delete controls only once the recording's URL is back.
     */
    @Override
    public void onVoiceUploaded(String url) {
        tvRecord.setVisibility(View.VISIBLE);
        ivRecordDelete.setVisibility(View.VISIBLE);
        voiceUrl = url;
        hideLoading();
    }

    @Override
    public void onVideoUploaded(String url) {
        // Only the video URL is stored here; the cover stays a local file until commit.
        videoPath = url;
        hideLoading();
    }


    /**
     * Requests storage write permission; in the branch on the result's b flag, type 1 opens the
     * image gallery with compression on, capped at nine minus the images already uploaded (3
     * uploaded leaves 6). Type 2 opens the system video chooser with request code 2, and any other
     * type does nothing.
     */
    private void pickMedia(int type) {
        RxPermissions rxPermissions = new RxPermissions(RepairsFragment.this);
        Disposable subscribe = rxPermissions
                .d(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted.b) {
                        switch (type) {
                            case 1:
                                PictureSelector.create(RepairsFragment.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .compress(true)
                                        .maxSelectNum(9 - imageUrls.size())
                                        .loadImageEngine(ImageLoaderHelper.createImageEngine())
                                        .theme(R.style.picture_default_style)
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                                break;
                            case 2:
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("video/*");
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                startActivityForResult(intent, 2);
                                break;
                        }
                    } else if (granted.c) {
                    }
                });
        addDispose(subscribe);
    }

}
