/*
 * Captures, registers and shows the user's face. The button opens a capture screen with request
 * 106. Its returned "face" path is registered through ZghlMClient, and on success the stored face
 * record is fetched; its face_image URL is uploaded through FacePresenter and shown in ivFace.
 * showResult then updates the button label. Once a face is registered during this visit, back
 * returns RESULT_OK to the caller instead of the default back handling.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.face;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.di.component.FaceComponentImpl;
import com.caldalia.android.ufamily.di.module.FaceModule;
import com.caldalia.android.ufamily.mvp.http.entity.params.FaceInfoParams;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.fenlanor.mclient.client.ZghlMClient;
import com.fenlanor.mclient.client.ZghlStateListener;
import com.fenlanor.mclient.client.beans.HttpDataType;
import com.fenlanor.mclient.client.utils.NetDataFormat;

import java.util.Map;

@Route(path = "/zg/face/prew")
public class FacePrewActivity extends BaseMvpActivity<FacePresenter> implements FaceView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_face)
    ImageView ivFace;
    @BindView(R.id.btn_submit)
    QMUIRoundButton btnSubmit;

    /**
     * Set only after a registration succeeds here; an existing face loaded at start leaves it
     * false.
     */
    private boolean faceCaptured = false;

    /**
     * 注册人脸
     */
    private void registerFace(String imagePath) {
        // Both listener callbacks switch to the UI thread before touching views, so either outcome
        // hides the loading dialog started here.
        showLoading("正在处理...");
        LogUtils.d("imagePath------------------>" + imagePath);
        ZghlMClient.getInstance().faceRegister(imagePath, new ZghlStateListener() {
            @Override
            public void onError(int code, String errMsg) {
                LogUtils.e("onError:" + code + ":" + errMsg);
                FacePrewActivity.this.runOnUiThread(() -> onRegisterFailed());
            }

            @Override
            public void onSuccess(int code, String msg) {
                FacePrewActivity.this.runOnUiThread(() -> onRegisterSucceeded());
            }

            private void onRegisterFailed() {
                hideLoading();
                showMessage("采集失败");
            }

            private void onRegisterSucceeded() {
                hideLoading();
                showMessage("采集成功");
                faceCaptured = true;
                loadFaceInfo();
            }
        });
    }

    /**
     * 打开人脸采集界面
     */
    private void openFaceCapture(View v) {
        // Request code 106 matches the check in onActivityResult.
        ARouter.getInstance().build("/activity/Vise/face").navigation(this, 106);
    }

    private void loadFaceInfo() {
        ZghlMClient.getInstance().getFaceMsg(new ZghlStateListener() {
            @Override
            public void onError(int code, String errMsg) {

            }

            @Override
            public void onSuccess(int code, String data) {
                // The reply is parsed into a map and only the face_image value is passed on; a
                // missing key gives null.
                Map<String, Object> listData = NetDataFormat.getDataByT(new HttpDataType<Map<String, Object>>() {
                }, data);
                String userId = (String) listData.get("uid");
                String uploadTime = (String) listData.get("update_time");
                String faceImgUrl = (String) listData.get("face_image");
                String source = (String) listData.get("source");
                showFaceImage(faceImgUrl);
            }
        });
    }

    private void showFaceImage(String faceImage) {
        //上传人脸
        FaceInfoParams faceInfoParams = new FaceInfoParams();
        faceInfoParams.setFaceImg(faceImage);
        presenter.uploadFaceInfo(faceInfoParams);
        if (isFinishing()) {
            return;
        }

        if (!StringUtils.isEmpty(faceImage)) {
            Glide.with(this)
                    .load(faceImage)
                    .placeholder(com.luck.picture.lib.R.drawable.picture_image_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(ivFace);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or a null intent leaves the screen as it is.
        if (requestCode == 106 && resultCode == RESULT_OK && data != null) {
            String faceImgUrl = data.getStringExtra("face");
            registerFace(faceImgUrl);
        }
    }

    @OnClick(R.id.container_left)
    void onBackClick() {
        onBackPressedSupport();
    }

    @Override
    public void onBackPressedSupport() {
        // After a successful registration the caller receives RESULT_OK; otherwise the base back
        // handling runs.
        if (faceCaptured) {
            setResult(RESULT_OK);
            finish();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("上传人脸");
        // With a face already on record, the stored face is fetched at start, which also uploads
        // its URL through showFaceImage.
        if (!ZghlMClient.getInstance().hasFace()) {
            btnSubmit.setText("去上传");
        } else {
            btnSubmit.setText("重新拍摄");
            loadFaceInfo();
        }
        btnSubmit.setOnClickListener(v -> openFaceCapture(v));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_prew;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the face component with this activity as the view in FaceModule, then injects it.
        FaceComponentImpl.Builder builder = FaceComponentImpl.builder();
        builder.setAppComponent(appComponent);
        builder.setFaceModule(new FaceModule(this));
        builder.build().inject(this);
    }

    @Override
    public void showResult(Integer integer) {
        // Sets the button as initView does after each upload result. The face is not loaded again
        // here: loading it uploads it, and that would upload it over and over.
        if (!ZghlMClient.getInstance().hasFace()) {
            btnSubmit.setText("去上传");
        } else {
            btnSubmit.setText("重新拍摄");
        }
    }
}
