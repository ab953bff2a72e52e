/*
 * Builds a screen for composing a post from text, an optional topic and either images or one
 * video, then hands it to the presenter to upload and publish. Media starts from the list given to
 * newInstance, which initData reads. More media comes from the add tile, the bottom sheet or the
 * image and video buttons, each of which asks for storage permission before opening the picture
 * selector. Picked videos are transcoded on an io thread and only enter the adapter back on the
 * main thread. An adapter observer keeps the grid and its add tile shown or hidden as the media
 * count changes. The top bar's upload button fills DynamicPubParams and chooses between video
 * upload, image upload and a text-only publish.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.publish;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackFragment;
import com.caldalia.android.ufamily.di.component.DynamicComponentImpl;
import com.caldalia.android.ufamily.di.module.DynamicModule;
import com.caldalia.android.ufamily.text.ApiException;
import com.caldalia.android.ufamily.mvp.helper.GlideImageEngine;
import com.caldalia.android.ufamily.mvp.http.entity.event.HomeEvent;
import com.caldalia.android.ufamily.mvp.http.entity.params.DynamicPubParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.TopicResult;
import com.caldalia.android.ufamily.mvp.ui.adapter.PostCardPickImageAdapter;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.DynamicBaseView;
import com.caldalia.android.ufamily.mvp.ui.widget.GridSpaceItemDecoration;
import com.caldalia.android.ufamily.utils.FileBitmapUtils;
import com.caldalia.android.ufamily.utils.LocalMediaUtils;
import com.caldalia.android.ufamily.utils.VideoCompressor;
import com.luck.picture.lib.PictureSelector;
import com.caldalia.android.ufamily.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

import org.greenrobot.eventbus.EventBus;

public class DynamicPublishFragment extends BaseSwipeBackFragment<DynamicPublishPresenter> implements DynamicBaseView {

    /**
     * These values match the bottom sheet positions (0 is the image item, 1 the video item), so
     * onSheetItemClick passes the tapped position straight through as the request id.
     */
    private static final int REQ_IMAGE = 0;
    private static final int REQ_VIDEO = 1;
    @BindView(R.id.rv_social_circle_card_imgs)
    RecyclerView mPostCardImageRv;
    @BindView(R.id.et_social_circle_card_content)
    EditText mContentEt;
    @BindView(R.id.tv_topic)
    TextView tvTopic;

    private PostCardPickImageAdapter imageAdapter;
    /**
     * Set only by newInstance and may be null. initData treats it as the initial media, and its
     * first item decides whether the whole list is handled as a video.
     */
    private List<LocalMedia> selectedMedia;
    private TopicResult topic;
    /**
     * One instance lives for the whole fragment: onActivityResult fills the topic fields, and
     * submit adds the content and, for a video, the cover image path.
     */
    private DynamicPubParams dynamicParams = new DynamicPubParams();


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic_publish;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initView() {
        if (getActivity() != null) {
            QMUITopBar topBar = getActivity().findViewById(R.id.qtb_social_circle);
            if (topBar != null) {
                initTopBar(topBar);
            }
        }
        // While a finger is down, the parent is told not to intercept, so the EditText can scroll
        // its own text. The block is lifted on ACTION_UP, and returning false keeps the EditText's
        // normal touch handling.
        mContentEt.setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });
        initImageList();
    }

    /**
     * 初始化topBar操作
     */
    private void initTopBar(QMUITopBar topBar) {
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        topBar.setTitle(getString(R.string.dynamic_publish_title));
        // The upload button comes from its own layout and is placed in the top bar under the id
        // qmui_top_right_btn. onTaskErr later finds it by R.id.btn_release through the activity.
        View view = View.inflate(getContext(), R.layout.layout_publish_upload, null);
        View ivUpload = view.findViewById(R.id.btn_release);
        topBar.addRightView(view, R.id.qmui_top_right_btn, topBar.generateTopBarImageButtonLayoutParams());
        ivUpload.setOnClickListener(v -> onSubmitClick(v));
    }

    private void onBackClick(View v) {
        killMyself();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result that carries extras is read, whatever its request code. The topic picker
        // is started with request code 1 and returns its choice under the key "topic".
        if (resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null) {
            topic = (TopicResult) data.getExtras().getSerializable("topic");
            if (topic != null) {
                tvTopic.setText(topic.getTopicTitle());
                dynamicParams.setTopicId(topic.getId());
                dynamicParams.setTopicTitle(topic.getTopicTitle());
            }
        }
    }

    /**
     * 初始化图片资源列表
     */
    private void initImageList() {
        imageAdapter = new PostCardPickImageAdapter();
        // The add tile is the adapter's header rather than a data item, so positions given to item
        // listeners count media items only, and updateImageVisibility can hide the tile on its
        // own.
        QMUIRelativeLayout qmuiRL = (QMUIRelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_publish_add, null);
        qmuiRL.setRadius(SizeUtils.dp2px(3));
        qmuiRL.setOnClickListener(v -> onAddImageClick(v));
        imageAdapter.setHeaderWithEmptyEnable(true);
        imageAdapter.addHeaderView(qmuiRL);
        // The grid has three columns, so a full set of nine images fills three rows.
        mPostCardImageRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mPostCardImageRv.addItemDecoration(new GridSpaceItemDecoration(5, 10));
        mPostCardImageRv.setAdapter(imageAdapter);
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> onImageChildClick(adapter, view, position));
        imageAdapter.registerAdapterDataObserver(adapterDataObserver);
    }

    private void onImageChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only a tap on the delete badge removes an item. Other child views in the item do nothing
        // here.
        if (view.getId() == R.id.fl_deletethumb) {
            imageAdapter.removeAt(position);
        }
    }

    /**
     * Re-checks visibility after a full change, a range change or an insert, which covers setList,
     * addData and item updates.
     */
    private RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateImageVisibility();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            updateImageVisibility();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            updateImageVisibility();
        }
    };

    /**
     * Three images leave the grid and the add tile shown. Nine images, or any video, hide the tile
     * so nothing more can be added. Zero items hide the whole grid.
     */
    private void updateImageVisibility() {
        if (imageAdapter.getMediaCount() > 0) {
            mPostCardImageRv.setVisibility(View.VISIBLE);
            ViewGroup header = imageAdapter.getHeaderLayout();
            if (header != null) {
                if (!imageAdapter.containsVideo() && imageAdapter.getMediaCount() != 9) {
                    header.setVisibility(View.VISIBLE);
                } else {
                    header.setVisibility(View.GONE);
                }
            }
        } else {
            mPostCardImageRv.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Depends on imageAdapter already existing, which initView creates.
        bindItemClickListener();
        if (selectedMedia != null && selectedMedia.size() > 0) {
            // Only the first item's MIME type is tested, and only the exact string "video/mp4"
            // counts as video. Anything else goes to the image branch unchanged.
            if (selectedMedia.get(0).getMimeType().equals("video/mp4")) {
                // Real paths are fixed first because compressVideo reads getRealPath of item 0.
                LocalMediaUtils.fixRealPaths(selectedMedia);
                // Transcoding runs on the io scheduler and results arrive on the main thread. The
                // loading dialog is shown on subscribe and hidden by doFinally after success or
                // error.
                subscribe(
                        Observable.<String>create(emitter -> compressVideo(emitter))
                                .doOnSubscribe(disposable -> onCompressStart(disposable))
                                .doFinally(this::hideLoading)
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(s -> onCompressSuccess(s), e -> onCompressError(e))
                );
            } else {
                imageAdapter.setList(selectedMedia);
            }
        }
    }

    /**
     * Bridges the compressor's callbacks to the emitter. Success emits the output path and
     * completes, and failure becomes an ApiException carrying the compressor's code and message.
     * Progress updates are dropped.
     */
    private void compressVideo(ObservableEmitter<String> emitter) throws Exception {
        VideoCompressor.getInstance().transcode(getContext(), selectedMedia.get(0).getRealPath(), -1, new VideoCompressor.TranscodeCallback() {
            @Override
            public void onProgressUpdate(float progress) {
            }
            @Override
            public void onSuccess(String outputPath) {
                emitter.onNext(outputPath);
                emitter.onComplete();
            }
            @Override
            public void onFailed(int code, String msg) {
                emitter.onError(new ApiException(code, msg));
            }
        });
    }

    private void onCompressStart(Disposable disposable) throws Exception {
        showLoading("正在处理...");
    }

    /**
     * The first item's real path is swapped for the transcoded file, so submit later uploads the
     * compressed video.
     */
    private void onCompressSuccess(String s) throws Exception {
        selectedMedia.get(0).setRealPath(s);
        imageAdapter.setList(selectedMedia);
    }

    /**
     * Error codes 8 and 9 keep the original, untranscoded media and show it as if it had
     * succeeded. Any other error only shows its message, and requireNonNull throws if that message
     * is null.
     */
    private void onCompressError(Throwable e) throws Exception {
        if (e instanceof ApiException) {
            ApiException ex = (ApiException) e;
            if (ex.getErrCode() == 8 || ex.getErrCode() == 9) {
                imageAdapter.setList(selectedMedia);
                return;
            }
        }
        showMessage(Objects.requireNonNull(e.getMessage()));
    }

    private void onAddImageClick(View v) {
        showMediaTypeSheet();
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Unregisters the observer that initView registered, but only when the adapter still
        // reports observers.
        if (imageAdapter != null && imageAdapter.hasObservers()) {
            imageAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
    }

    @OnClick({R.id.iv_image, R.id.iv_video, R.id.iv_topic, R.id.container_topic})
    void onMediaClick(View view) {
        switch (view.getId()) {
            case R.id.iv_image:
                requestPermissionAndPick(REQ_IMAGE);
                break;
            case R.id.iv_video:
                requestPermissionAndPick(REQ_VIDEO);
                break;
            case R.id.container_topic:
            case R.id.iv_topic:
                // Opens the topic picker with request code 1. The chosen topic comes back through
                // onActivityResult.
                ARouter.getInstance().build("/topic/pick/activity").navigation(getActivity(), 1);
                break;
        }
    }

    @OnClick(R.id.root_view)
    public void onRootViewClick() {
        // A tap on the empty area moves focus to the text field.
        mContentEt.requestFocus();
    }

    private void onSubmitClick(View v) {
        String content = mContentEt.getText().toString();
        // The post is refused only when it has neither media nor text. Text alone goes to
        // publishDynamic, and any media goes through an upload first.
        if (imageAdapter.getMediaCount() == 0 && StringUtils.isEmpty(content)) {
            showMessage(getString(R.string.dynamic_publish_empty));
        } else {
            dynamicParams.setDynamicContent(content);
            List<String> imagePaths = new ArrayList<>();
            List<String> videoPaths = new ArrayList<>();
            if (imageAdapter.getMediaCount() > 0) {
                // For a video, its real path is queued for upload. For an image, its compressed
                // path is used, which the image picker produces because compression is turned on
                // there.
                for (LocalMedia localMedia : imageAdapter.getData()) {
                    if (localMedia.getMimeType().equals("video/mp4")) {
                        videoPaths.add(localMedia.getRealPath());
                        // A frame from the video, taken at the retriever's default time, is saved
                        // as a JPEG named after the current millisecond. That file's path becomes
                        // the post's image.
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(localMedia.getRealPath());
                        Bitmap bitmap = retriever.getFrameAtTime();
                        try {
                            retriever.release();
                        } catch (Exception ignored) {
                        }
                        String URL = FileBitmapUtils.saveBitmap(bitmap, System.currentTimeMillis() + ".jpg");
                        dynamicParams.setImages(URL);
                    } else {
                        imagePaths.add(localMedia.getCompressPath());
                    }
                }
                // If any video path was collected, the upload is for video (flag true). Otherwise
                // the image paths are uploaded (flag false).
                if (videoPaths.size() != 0) {
                    presenter.uploadImagesAndPublish(dynamicParams, videoPaths, true);
                } else {
                    presenter.uploadImagesAndPublish(dynamicParams, imagePaths, false);
                }
            } else {
                presenter.publishDynamic(dynamicParams);
            }
            // The submit button stays disabled while a request runs, so repeated taps cannot
            // publish twice. onTaskErr enables it again after a failure.
            v.setEnabled(false);
        }
    }

    @Override
    public void onTaskSuccess(int type) {
        super.onTaskSuccess(type);
        // Only task type 1 posts a HomeEvent and closes the activity. The close is delayed by 1500
        // ms on a Handler tied to the calling thread's looper.
        if (type == 1) {
            EventBus.getDefault().post(new HomeEvent(1));
            Handler handler = new Handler();
            handler.postDelayed(this::finishActivity, 1500);
        }
    }

    /**
     * A failed upload or publish gives the submit button back, so the post can be sent again.
     */
    @Override
    public void onTaskErr(int type) {
        super.onTaskErr(type);
        // The upload button sits in the top bar in the activity's view tree, not in this
        // fragment's layout, so it is looked up through the activity.
        getActivity().findViewById(R.id.btn_release).setEnabled(true);
    }

    private void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The injection here is how the presenter field gets its value, through a component built
        // from the app component and a module bound to this view.
        DynamicComponentImpl.builder()
                .setAppComponent(appComponent)
                .setDynamicModule(new DynamicModule(this))
                .build()
                .inject(this);
    }

    /**
     * Image item click to preview.<br/>
     * 播放图片
     */
    private void onImageItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Item 0, not the tapped item, decides the mode. A video is played from its path, while
        // images open a preview of every media item starting at the tapped position.
        LocalMedia media = imageAdapter.getItem(0);
        if (media == null) {
            return;
        }
        if (media.getMimeType().equals("video/mp4")) {
            PictureSelector.create(this).externalPictureVideo(media.getPath());
        } else {
            List<LocalMedia> mediaList = new ArrayList<>();
            for (int i = 0; i < imageAdapter.getMediaCount(); i++) {
                if (i != imageAdapter.getMediaCount()) {
                    mediaList.add(imageAdapter.getItem(i));
                }
            }
            PictureSelector.create(this)
                    .themeStyle(R.style.DynamicPictureStyle)
                    .openExternalPreview(position, mediaList);
        }
    }

    /**
     * bind image item click listener to adapter.<br/>
     * 绑定监听事件
     */
    private void bindItemClickListener() {
        // Item clicks open a preview, while child clicks (onImageChildClick) handle delete.
        imageAdapter.setOnItemClickListener((adapter, view, position) -> onImageItemClick(adapter, view, position));
    }


    private void showMediaTypeSheet() {
        // The order of the sheet items gives the positions 0 and 1 that map onto REQ_IMAGE and
        // REQ_VIDEO.
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(getContext());
        builder.addItem("图片");
        builder.addItem("视频");
        builder.setGravityCenter(true);
        builder.setOnSheetItemClickListener(((dialog, itemView, position, tag) -> onSheetItemClick(dialog, itemView, position, tag)));
        builder.build().show();
    }

    private void onSheetItemClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
        requestPermissionAndPick(position);
        dialog.dismiss();
    }

    @SuppressLint("CheckResult")
    private void requestPermissionAndPick(int reqId) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEachCombined emits one Permission for both storage permissions, and it is granted
        // only when both are granted.
        subscribe(rxPermissions
                .requestEachCombined(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
                .subscribe(permission -> handlePermissionResult(reqId, permission) ));
    }

    private void handlePermissionResult(int reqId, Permission permission) throws Exception {
        if (permission.granted) {
            if (reqId == REQ_IMAGE) {
                // Images are refused while the adapter holds a video. The picker cap is 9 minus
                // the current count, so with 4 images present, up to 5 more can be picked.
                if (imageAdapter.containsVideo()) {
                    showMessage("不能同时选择图片和视频");
                } else {
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideImageEngine.getInstance())
                            .isCompress(true)
                            .compressQuality(75)
                            .maxSelectNum(9 - imageAdapter.getMediaCount())
                            .minimumCompressSize(100)
                            .theme(R.style.DynamicPictureStyle)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    // addData fires an insert, so the observer updates the add
                                    // tile. When the count reaches 9, the tile is hidden.
                                    imageAdapter.addData(result);
                                }
                                @Override
                                public void onCancel() {
                                }
                            });
                }
            } else {
                // Video picking is refused while isFirstImage reports true, keeping images and
                // video out of one post.
                if (imageAdapter.isFirstImage()) {
                    showMessage("不能同时选择图片和视频");
                } else {
                    // Limits the pick to one video of 3 to 15 seconds, within the queryMaxFileSize
                    // bound of 50.
                    PictureSelector.create(this)
                            .openGallery(PictureMimeType.ofVideo())
                            .imageEngine(GlideImageEngine.getInstance())
                            .videoMaxSecond(15)
                            .videoMinSecond(3)
                            .maxSelectNum(1)
                            .maxVideoSelectNum(1)
                            .queryMaxFileSize(50)
                            .minimumCompressSize(100)
                            .theme(R.style.DynamicPictureStyle)
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                /**
                                 * 压缩视频，耗时操作
                                 */
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    // Follows the same transcode pipeline as initData, but on the
                                    // freshly picked list. On success, setList replaces the
                                    // adapter's contents with that list.
                                    LocalMediaUtils.fixRealPaths(result);
                                    subscribe(
                                            Observable.<String>create(emitter -> compressAndEmit(result, emitter))
                                                    .doOnSubscribe(disposable -> onProcessingStart(disposable))
                                                    .doFinally(() -> onProcessingEnd())
                                                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                                    .subscribe(s -> onCompressDone(result, s), e -> onCompressFailed(result, e))
                                    );
                                }
                                @Override
                                public void onCancel() {
                                }
                            });
                    // Runs right after the gallery opens, before any result arrives. The
                    // processing dialog for the transcode is handled by onProcessingStart and
                    // onProcessingEnd instead.
                    hideLoading();
                }
            }
        } else {
            boolean goSettings = permission.shouldShowRequestPermissionRationale;
        }
    }

    private void onProcessingStart(Disposable disposable) throws Exception {
        showLoading("正在处理...");
    }

    private void onProcessingEnd() throws Exception {
        hideLoading();
    }

    private void compressAndEmit(List<LocalMedia> result, ObservableEmitter<String> emitter) throws Exception {
        // Success only emits the output path, so the stream ends through doFinally only when an
        // error or disposal happens.
        VideoCompressor.getInstance().transcode(getContext(), result.get(0).getRealPath(), -1, new VideoCompressor.TranscodeCallback() {
            @Override
            public void onSuccess(String outputPath) {
                emitter.onNext(outputPath);
            }
            @Override
            public void onProgressUpdate(float percent) {
            }
            @Override
            public void onFailed(int code, String message) {
                emitter.onError(new ApiException(code, message));
            }
        });
    }

    /**
     * Hides loading here as well, because the stream is not completed on success, so doFinally
     * does not run at that point.
     */
    private void onCompressDone(List<LocalMedia> data, String s) throws Exception {
        hideLoading();
        data.get(0).setRealPath(s);
        imageAdapter.setList(data);
    }

    private void onCompressFailed(List<LocalMedia> data, Throwable e) throws Exception {
        if (e instanceof ApiException) {
            ApiException ex = (ApiException) e;
            // Matches onCompressError: codes 8 and 9 fall back to the untranscoded picked list,
            // and other errors show their message.
            if (ex.getErrCode() == 8 || ex.getErrCode() == 9) {
                imageAdapter.setList(data);
                return;
            }
        }
        showMessage(Objects.requireNonNull(e.getMessage()));
    }

    /**
     * The list is kept in a field, not in the fragment's arguments Bundle. The caller's list
     * object is used as given.
     */
    public static DynamicPublishFragment newInstance(List<LocalMedia> selected) {
        DynamicPublishFragment fragment = new DynamicPublishFragment();
        fragment.selectedMedia = selected;
        return fragment;
    }
}
