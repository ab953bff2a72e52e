/*
 * Lets the user write an evaluation of one repair, attach up to four gallery photos and submit
 * both through RepairsPresenter. initData asks the presenter to prepare and sets up the photo
 * grid; the grid's add tile requests storage permission before the picker opens. On commit the
 * photos are uploaded with the token from showUploadToken, their addresses are gathered and
 * submitEvaluation is called. A later onTaskSuccess with code 1 returns RESULT_OK and closes the
 * screen.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.repairs;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackActivity;
import com.caldalia.android.ufamily.community.RepairsView;
import com.caldalia.android.ufamily.di.component.DaggerServiceComponent;
import com.caldalia.android.ufamily.di.module.ServiceModule;
import com.caldalia.android.ufamily.mvp.helper.GlideImageEngine;
import com.caldalia.android.ufamily.mvp.http.entity.result.RepairsResult;
import com.caldalia.android.ufamily.mvp.ui.adapter.ImageAdapter;
import com.caldalia.android.ufamily.utils.upload.MediaItem;
import com.caldalia.android.ufamily.utils.upload.UploadHelper;
import com.caldalia.android.ufamily.utils.upload.UploadListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/repaireveluate")
public class RepairsEveluateActivity extends BaseSwipeBackActivity<RepairsPresenter> implements RepairsView {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_edit_count)
    TextView tvEditCount;
    @BindView(R.id.rv_upload)
    RecyclerView rvUpload;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.qtb_title)
    QMUITopBar qtbTitle;

    /**
     * Filled from the "repairId" intent extra when getLayoutId runs ARouter's inject; without that
     * extra it stays 0, and 0 is the value that gets submitted.
     */
    @Autowired
    int repairId;

    /**
     * Holds the picked image paths. It is the source both for the upload batch and for how many
     * more photos the picker may add.
     */
    ImageAdapter imageAdapter;

    /** The upload token, from presenter.prepare() through showUploadToken; null until it comes. */
    private String uploadKey;

    private void onBackClick(View view) {
        finish();
    }

    private void onCommitClick(View v){
        // The text is read once, at tap time; the upload callbacks submit this captured value, so
        // edits made while uploading are not sent.
        String content = etContent.getText().toString();
        // An empty box stops here with a prompt, before any upload starts.
        if (TextUtils.isEmpty(content)) {
            showMessage("请输入评价内容");
            return;
        }
        // The picked photos go up with the upload token first; the evaluation names their
        // addresses. With no photos it is sent at once, without pictures.
        UploadHelper.getInstance().uploadBatch(imageAdapter.getData(), uploadKey, new UploadListener() {
            @Override
            public void onUploaded(MediaItem item) {
            }

            @Override
            public void onAllUploaded(List<MediaItem> items) {
                // The addresses keep the order of the uploaded items; for example, three items
                // give three URLs, passed along with repairId and content.
                List<String> urls = new ArrayList<>();
                for (MediaItem item : items) {
                    urls.add(item.getNormalUrl());
                }
                presenter.submitEvaluation(repairId, content, urls);
            }

            @Override
            public void onError(int code, String message) {
                // A failed upload only shows the message and submits nothing; the commit listener
                // stays in place, so the user can tap again.
                showMessage(message);
            }
        });
    }

    /**
     * RxPermissions reports one Permission per requested name. If it is granted, the picker opens.
     * A denial that can still be asked about shows a hint. A denial with no further prompts sends
     * the user to the app's system settings page.
     */
    private void onPermissionResult(Permission permission) throws Exception {
        if (permission.granted) {
            // The picker limit is whatever remains of four; for example, one photo already chosen
            // allows three more.
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                    .isCompress(true).maxSelectNum(4 - imageAdapter.getDataSize())
                    .imageEngine(GlideImageEngine.getInstance())
                    .theme(R.style.picture_default_style)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // only compressed images are uploaded
                            List<String> imgUrl = new ArrayList<String>();
                            for (LocalMedia media : result) {
                                if (media.isCompressed()) {
                                    imgUrl.add(media.getCompressPath());
                                }
                            }
                            // New paths are appended after the photos already in the grid; a
                            // cancelled pick adds nothing.
                            imageAdapter.addData(imgUrl);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
        } else if (permission.shouldShowRequestPermissionRationale) {
            showMessage("无法获取图片,请确认开启权限");
        } else {
            showPermissionSettingsDialog(RepairsEveluateActivity.this, Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "去打开读取权限以获取图片");
        }
    }

    @SuppressLint("CheckResult")
    void requestStoragePermission() {
        RxPermissions rxPermission = new RxPermissions(RepairsEveluateActivity.this);
        // Only WRITE_EXTERNAL_STORAGE is requested, and the returned Disposable is handed to the
        // base class's subscribe.
        Disposable d = rxPermission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(this::onPermissionResult);
        subscribe(d);
    }


    @Override
    public void showRepairs(List<RepairsResult> list) {

    }

    /** Receives the upload token that prepare() fetched. */
    @Override
    public void showUploadToken(String token) {
        this.uploadKey = token;
    }

    @Override
    public void onTaskSuccess(int what) {
        // Code 1 closes the screen with RESULT_OK for the caller; any other code gets only the
        // base handling.
        super.onTaskSuccess(what);
        if (what == 1) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        // fills the @Autowired fields from the intent extras
        ARouter.getInstance().inject(this);
        return R.layout.activity_repairs_evaluate;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The token request starts before the grid and listeners are set up; its result is not
        // read here but arrives through showUploadToken.
        presenter.prepare();
        qtbTitle.setTitle("评价");
        qtbTitle.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        rvUpload.setLayoutManager(new GridLayoutManager(this, 3));
        ArrayList<String> imgUrls = new ArrayList<>();
        imageAdapter = new ImageAdapter(this, imgUrls);
        // This matches the 4 used for the picker limit, so both must change together.
        imageAdapter.setMaxCount(4);
        rvUpload.setAdapter(imageAdapter);
        imageAdapter.setListener(new ImageAdapter.OnImageActionListener() {
            @Override
            public void onAddClick() {
                requestStoragePermission();
            }

            @Override
            public void onItemClick(List<String> images, int position) {

            }

            @Override
            public void onDeleteClick(int position) {
                // Removing a photo frees a slot, so the next picker allows one more.
                imageAdapter.removeItem(position);
            }
        });
        tvCommit.setOnClickListener(this::onCommitClick);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 50, e.g. "12/50" after twelve characters; this
                // listener only displays the count and does not trim the text.
                tvEditCount.setText(String.format("%s/50", etContent.getText().toString().length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the service component with this activity as the module's view and injects into
        // it; this is where presenter comes from.
        DaggerServiceComponent.builder()
                .appComponent(appComponent)
                .serviceModule(new ServiceModule(this))
                .build()
                .inject(this);
    }
}
