/*
 * Lets the user write an evaluation of a repair, optionally with up to nine images, and submit it.
 * ARouter fills repairId, and Dagger wires in the presenter. Picked images are added to the grid
 * adapter and uploaded through ImageUploader with uploadKey, which arrives through setUploadKey.
 * onImagesLoaded then swaps the local paths for the returned image URLs. Commit joins imagePaths
 * with commas into a RepairsEveluateRequest for the presenter. On success the screen broadcasts
 * ACTION_REFRESH, sets result -1 and finishes.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.dagger.component.DaggerRepairsEveluateComponent;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackActivity;
import com.caldalia.android.ufamily.contract.view.RepairsEveluateView;
import com.caldalia.android.ufamily.contract.callback.ImageListCallback;
import com.caldalia.android.ufamily.di.module.RepairsEveluateModule;
import com.caldalia.android.ufamily.mvp.helper.ImageLoaderHelper;
import com.caldalia.android.ufamily.mvp.http.entity.bean.SubImageBean;
import com.caldalia.android.ufamily.mvp.http.entity.request.RepairsEveluateRequest;
import com.caldalia.android.ufamily.mvp.presenter.RepairsEveluatePresenter;
import com.caldalia.android.ufamily.mvp.ui.adapter.ImageAdapter;
import com.caldalia.android.ufamily.utils.ImageUploader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/repaireveluate")
public class RepairsEveluateActivity extends BaseSwipeBackActivity<RepairsEveluatePresenter> implements RepairsEveluateView, ImageListCallback {

    /**
     * Filled from the launching intent by the ARouter inject call in getLayoutId, and copied into
     * the request on commit.
     */
    @Autowired
    int repairId;

    @BindView(R.id.qtb_title)
    QMUITopBar qtbTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_upload)
    RecyclerView rvUpload;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Replaced by a new dialog on each showLoading call, so hideLoading only dismisses the most
     * recent one.
     */
    private QMUITipDialog loadingDialog;


    /**
     * Holds local paths of all picked images, then the uploaded URLs once onImagesLoaded
     * runs; commit sends whatever it holds then.
     */
    private List<String> imagePaths=new ArrayList<>();

    ImageAdapter imageAdapter;
    /**
     * Stays null until setUploadKey runs, and is passed unchanged to every upload.
     */
    private String uploadKey;

    @Override
    protected int getLayoutId() {
        // Injecting here fills repairId as part of the layout lookup, before any commit click can
        // read it.
        ARouter.getInstance().inject(this);
        return R.layout.activity_repairs_eveluate;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other failed result leaves the list and the grid unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only compressed picks are kept, so a media item without a compressed path is skipped
            // rather than added with a null path.
            imagePaths.clear();
            for (LocalMedia media : selectList) {
                if (media.isCompressed()) {
                    imagePaths.add(media.getCompressPath());
                }
            }
            // The adapter appends to what it already shows, and imagePaths is rebuilt as a copy of
            // all adapter data so both lists match. For example, 2 shown plus 3 picked gives 5
            // entries in each.
            imageAdapter.addData(imagePaths);
            imagePaths = new ArrayList<>(imageAdapter.getData());
            ImageUploader imageuploader=new ImageUploader(this);
            // The whole adapter list is uploaded again, earlier images included, so onImagesLoaded
            // can replace imagePaths with a complete URL list.
            imageuploader.upload(imageAdapter.getData(),uploadKey);
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mPresenter.onStart();
        qtbTitle.setTitle("评价");
        qtbTitle.addLeftBackImageButton().setOnClickListener(v -> finish());
        // Three columns, so up to nine images fill three rows.
        rvUpload.setLayoutManager(new GridLayoutManager(this, 3));
        ArrayList<String> list = new ArrayList<>();
        imageAdapter = new ImageAdapter(this, list);
        rvUpload.setAdapter(imageAdapter);
        imageAdapter.setOnImageListener(new ImageAdapter.OnImageListener() {
            @Override
            public void onDeleteClick(int pos) {
                // The same position is removed from both lists, which keeps them aligned only
                // while they hold the same items in the same order.
                imageAdapter.removeItem(pos);
                imagePaths.remove(pos);
            }

            @Override
            public void onImageClick(List<String> images, int position) {

            }

            @Override
            public void onAddClick() {
                selectImages();
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The text is required, but images are optional.
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    showMessage("请输入评价内容");
                    return;
                }
                RepairsEveluateRequest request=new RepairsEveluateRequest();
                request.setRepairId(repairId);
                request.setFinishReply(etContent.getText().toString());
                // Each entry is trimmed and followed by a comma, and the last comma is cut off
                // below. For example, ["a ", "b"] becomes "a,b".
                StringBuilder stringBuilder=new StringBuilder();
                if(imagePaths.size()>0) {
                    for (int i = 0; i < imagePaths.size(); i++) {
                        stringBuilder.append(imagePaths.get(i).trim());
                        stringBuilder.append(",");
                    }
                    String resultStr = stringBuilder.substring(0, stringBuilder.length() - 1);
                    request.setFinishImg(resultStr);
                }else{
                    // With no images, an empty string is sent rather than leaving the field unset.
                    request.setFinishImg("");
                }
                mPresenter.submitEvaluate(request);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showLoading() {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(this);
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        builder.setTipWord("上传中...");
        loadingDialog = builder.create();
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void post(Runnable r) {

    }

    @SuppressLint("CheckResult")
    void selectImages() {
        RxPermissions rxPermissions = new RxPermissions(this);
        subscribe(rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // Only the remaining slots up to nine can be picked. With 4 images
                            // already held, up to 5 more are allowed. A denied permission opens
                            // nothing.
                            PictureSelector.create(RepairsEveluateActivity.this)
                                    .openGallery(PictureMimeType.ofImage())
                                    .compress(true)
                                    .maxSelectNum(9-imagePaths.size())
                                    .loadImageEngine(ImageLoaderHelper.createEngine())
                                    .theme(R.style.picture_white_style)
                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Permission denied; nothing is done here.
                        }
                    }
                }));

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component and a module given this activity as its
        // view, then injects this activity's members.
        DaggerRepairsEveluateComponent
                .builder()
                .appComponent(appComponent)
                .repairsEveluateModule(new RepairsEveluateModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void setUploadKey(String key) {
        this.uploadKey=key;
    }

    @Override
    public void onSubmitSuccess() {
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        // The ACTION_REFRESH broadcast lets any registered receiver reload. The result -1 equals
        // RESULT_OK for the caller.
        Intent intent = new Intent();
        intent.setAction("ACTION_REFRESH");
        this.sendBroadcast(intent);
        setResult(-1);
        finish();
    }

    @Override
    public void onImagesLoaded(List<SubImageBean> imageBeanList) {
        // Ends the upload spinner opened by showLoading.
        hideLoading();
        // A fresh list holds the URLs in the order returned, so a later commit sends URLs instead
        // of local paths.
        imagePaths = new ArrayList<>();
        for(int i=0; i<imageBeanList.size(); i++) {
            String url=imageBeanList.get(i).getImgUrl();
            imagePaths.add(url);
        }
    }
}
