/*
 * Captures a face photo from a camera preview and hands it to the presenter for upload, then
 * returns a result to the caller. initView builds the detector from the preview, the overlay view
 * and the listener created in the constructor; that listener enables the upload button only when
 * the reported light intensity is nonzero. Tapping upload takes a picture, stops the preview and
 * passes the JPEG bytes to saveAndUploadFace, which rotates, compresses and writes them to a cache
 * file before calling presenter.uploadFile. Task code 21 results then close the screen, and a
 * local save error restores the preview and the button.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.dagger.component.ActivityComponentBuilder;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.common.contract.EditMineInfoView;
import com.caldalia.android.ufamily.common.util.rx.RxTransformers;
import com.caldalia.android.ufamily.di.module.ViseFaceModule;
import com.caldalia.android.ufamily.mvp.http.entity.result.MineCollectionResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyAddressResult;
import com.caldalia.android.ufamily.mvp.presenter.EditMineInfoPresenter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.a;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.vise.face.CameraPreview;
import com.vise.face.FaceRectView;
import com.vise.face.b;
import com.vise.face.c_2;
import com.vise.face.e_2;
import com.vise.face.f_2;
import com.vise.face.h_2;

import debug.log.util.DebugLog;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;
import java.util.UUID;

/**
 * @Description 人脸采集
 */
@Route(path = "/activity/Vise/face")
public class ViseFaceActivity extends BaseMvpActivity<EditMineInfoPresenter> implements EditMineInfoView {

    @BindView(R.id.face_detector_preview)
    CameraPreview                       mFacePreview;
    @BindView(R.id.face_detector_view)
    FaceRectView                        mFaceView;
    @BindView(R.id.topbar)
    QMUITopBar                          mTopBar;
    @BindView(R.id.face_detector_distance)
    TextView                            mFace_detector_distance;
    @BindView(R.id.upload_btn)
    QMUIRoundButton                     mUploadBtn;
    private   a                         loadingDialog;
    /**
     * Built once in initView and null before that, so the lifecycle and click handlers check it
     * before each call.
     */
    private   c_2                       faceDetector;
    /**
     * Holds the latest value passed to faceListener; the posted UI task re-reads it, so the screen
     * shows whichever value is newest when that task runs.
     */
    private   b                         faceInfo;
    private   f_2                       faceListener;

    public ViseFaceActivity() {
        // Created in the constructor so it already exists when initView passes it to the detector
        // builder; UI changes are posted with runOnUiThread because views may only be touched on
        // the main thread.
        faceListener = faceInfo -> {
            this.faceInfo = faceInfo;
            runOnUiThread(() -> {
                b latestInfo = this.faceInfo;
                // A finishing activity is skipped so a closing screen's views are not updated; a
                // light intensity of exactly 0 disables upload and shows a hint, and any other
                // value enables it.
                if (!isFinishing() && latestInfo != null) {
                    if (latestInfo.getLightIntensity() == 0) {
                        mUploadBtn.setEnabled(false);
                        mFace_detector_distance.setText("请保证人脸清晰，光线充足情况下拍摄");
                    } else {
                        mUploadBtn.setEnabled(true);
                        mFace_detector_distance.setText("已检测到人脸");
                    }
                }
            });
        };
    }


    @Override
    public void killMyself() {
        // Returns RESULT_OK with IS_FACE_IMAGE false; reached from the top bar click and after a
        // successful task 21.
        Intent intent = new Intent();
        intent.putExtra("IS_FACE_IMAGE", false);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Waits 800 ms, then dismisses the loading UI and returns the given intent as the result
        // with IS_FACE_IMAGE true, instead of starting it.
        new Handler().postDelayed(() -> {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            hideLoading();
            intent.putExtra("IS_FACE_IMAGE", true);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }, 800L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The detector exists only after initView, so the pause and resume calls are guarded
        // against null.
        if (faceDetector != null) {
            faceDetector.e();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (faceDetector != null) {
            faceDetector.b();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The keep-screen-on flag is set only while the activity is started; onStop clears the
        // same flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onStop() {
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onTaskErr(int taskCode) {
        super.onTaskErr(taskCode);
        // Only task code 21 is handled; failure shows a message and leaves through
        // onBackPressedSupport, while success in onTaskSuccess leaves through killMyself.
        if (taskCode == 21) {
            hideLoading();
            showMessage("人脸采集失败");
            onBackPressedSupport();
        }
    }


    @Override
    public void onTaskSuccess(int taskCode) {
        super.onTaskSuccess(taskCode);
        if (taskCode == 21) {
            hideLoading();
            showMessage("人脸采集成功");
            killMyself();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injects this activity's dependencies, including the presenter, through the component
        // built with a module that receives this activity.
        ActivityComponentBuilder.builder()
                .appComponent(appComponent)
                .viseFaceModule(new ViseFaceModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vise_face;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The view returned by mTopBar.a() closes the screen through killMyself.
        mTopBar.a()
                .setOnClickListener(v -> killMyself());
        mTopBar.a("人脸照片");
        // Puts the overlay surface above the camera preview with a translucent pixel format so the
        // preview stays visible beneath it.
        mFaceView.setZOrderOnTop(true);
        mFaceView.getHolder()
                .setFormat(PixelFormat.TRANSLUCENT);
        //创建人脸检测追踪器
        h_2 tracker = new h_2<>();
        // Both methods are empty, so anything delivered through this callback has no effect on the
        // screen.
        e_2 callback = new e_2() {
            @Override
            public void a(boolean open) {
            }

            @Override
            public void a(long timestamp,
                          boolean isDetected) {
            }


        };

        //创建人脸检测器
        c_2.b faceDetectorBuilder = new c_2.b<>(mFacePreview);
        // The builder receives the callback, tracker, listener and overlay view, plus the
        // remaining settings, before a() produces the detector stored in faceDetector.
        faceDetectorBuilder.a(callback);
        faceDetectorBuilder.a(tracker);
        faceDetectorBuilder.a(faceListener);
        faceDetectorBuilder.a(mFaceView);
        faceDetectorBuilder.a(true);
        faceDetectorBuilder.a(1);
        faceDetectorBuilder.c(1);
        faceDetectorBuilder.b(false);
        faceDetectorBuilder.b(Color.rgb(255, 203, 15));
        faceDetector = faceDetectorBuilder.a();

        mFacePreview.setOnClickListener(v -> {
            // With one camera there is nothing to switch to, so taps are ignored; otherwise
            // faceDetector.c() is compared to the front facing and the opposite facing is passed
            // to a(int), e.g. front gives back and back gives front.
            if (Camera.getNumberOfCameras() == 1) {
                return;
            }
            if (faceDetector == null)
                return;
            faceDetector.a();
            if (Camera.CameraInfo.CAMERA_FACING_FRONT == faceDetector.c()) {
                faceDetector.a(Camera.CameraInfo.CAMERA_FACING_BACK);
            }
            else {
                faceDetector.a(Camera.CameraInfo.CAMERA_FACING_FRONT);
            }
            faceDetector.d();
        });
        mUploadBtn.setOnClickListener(v -> {
            // The button is disabled so a second capture cannot start while one is in progress;
            // takePicture uses an empty shutter callback and no raw callback, and the JPEG
            // callback stops the preview before saving.
            showLoading("正在采集...");
            mUploadBtn.setEnabled(false);
            mFacePreview.getCamera()
                    .takePicture(() -> {
                            }, null,
                            (bytes, camera) -> {
                                mFacePreview.getCamera()
                                        .stopPreview();
                                saveAndUploadFace(bytes);
                            });
        });
    }

    /**
     * 保存并上传人脸照片
     */
    private void saveAndUploadFace(byte[] bytes) {
        // Decoding, rotation and file writing run inside an Observable using the schedulers from
        // RxTransformers.applySchedulers, and the resulting subscription is handed to the
        // inherited subscribe.
        subscribe(
                Observable.create(
                        qEmitter -> {
                            Bitmap bitmap = ImageUtils.bytes2Bitmap(bytes);
                            byte[] compress;
                            // Front camera shots rotate by 360 minus the display orientation at
                            // JPEG quality 45, back camera shots by the orientation itself at
                            // quality 10; with orientation 90 that is 270 degrees for front and 90
                            // for back.
                            if (mFacePreview.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                                bitmap = rotateBitmap(360 - mFacePreview.getDisplayOrientation(), bitmap);
                                compress = ImageUtils.compressByQuality(bitmap, 45);
                            }
                            else {
                                bitmap = rotateBitmap(mFacePreview.getDisplayOrientation(), bitmap);
                                compress = ImageUtils.compressByQuality(bitmap, 10);
                            }
                            // A random UUID name under the "face" cache folder keeps repeated
                            // captures from overwriting each other; the file is emitted on
                            // success, and an error is raised when it cannot be created or
                            // written.
                            File file = createCacheFile(context, "face", UUID.randomUUID() + ".jpg");
                            if (FileUtils.createOrExistsFile(file)) {
                                LogUtils.d("path--------------->" + file.getAbsolutePath());
                                if (FileIOUtils.writeFileFromBytesByStream(file, compress)) {
                                    qEmitter.onNext(file);
                                }
                                else {
                                    qEmitter.onError(new Exception("file compress failed"));
                                }
                            }
                            else {
                                qEmitter.onError(new FileNotFoundException("face file not found"));
                            }
                        }
                ).compose(
                        RxTransformers.applySchedulers()
                )
                        .subscribe(
                                file -> presenter.uploadFile(file.getName(), file.getAbsolutePath()),
                                throwable -> {
                                    hideLoading();
                                    showMessage(throwable.getLocalizedMessage());
                                    mFacePreview.getCamera()
                                            .startPreview();
                                    mUploadBtn.setEnabled(true);
                                }
                        )
        );
    }

    private File createCacheFile(Context context, String fileName, String name) {
        // Creates the directory if missing and returns null when that fails; otherwise returns a
        // File for name inside it, which is not created on disk here.
        File tempFile = new File(getCacheDirPath(context, fileName));
        if (!tempFile.exists() && !tempFile.mkdirs()) {
            DebugLog.error("failed to create directory");
            return null;
        }
        return new File(tempFile.getPath() + File.separator
                                + name);
    }

    private String getCacheDirPath(Context context, String fileName) {
        String cacheDirPath;
        // Uses the internal cache when external storage is unmounted and removable, or when
        // context or its external cache dir is null; if the internal cache is also unavailable the
        // base is empty and the result becomes "/face".
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && Environment.isExternalStorageRemovable() ||
                    context == null || context.getExternalCacheDir() == null) {
            cacheDirPath = context == null || context.getCacheDir() == null ? "" : context.getCacheDir()
                    .getPath();
        }
        else {
            cacheDirPath = context.getExternalCacheDir()
                    .getPath();
        }
        return cacheDirPath + File.separator + fileName;
    }

    private Bitmap rotateBitmap(int orientation, Bitmap b) {
        // Rotates through a filtered Matrix transform and recycles the source when a new bitmap
        // was made, so callers must use only the returned bitmap.
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        Bitmap rotateBitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, true);
        if (rotateBitmap != b && b != null && !b.isRecycled()) {
            b.recycle();
        }
        return rotateBitmap;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }


    @Override
    public void showAddressList(List<? extends MyAddressResult> list) {

    }

    @Override
    public void showResult(String result) {

    }


    @Override
    public void showCollections(List<? extends MineCollectionResult> list) {

    }

    @Override
    public void post(Runnable runnable) {

    }

}
