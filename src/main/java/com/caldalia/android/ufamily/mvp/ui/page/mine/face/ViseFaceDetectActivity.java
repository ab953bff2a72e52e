/*
 * Shows a live camera preview with face detection, lets the user capture a photo, and returns the
 * saved JPEG path as the "face" extra with RESULT_OK. initData builds the detector of type c from
 * the CameraPreview and the overlay FaceRectView, and onResume and onPause call into it.
 * onFaceInfo, handed to the builder as the f_2 callback, stores each face update and refreshes the
 * hint and the capture button on the UI thread. A capture tap takes a picture whose JPEG bytes
 * uploadPhoto rotates to match the display, compresses and writes to a cache file before the
 * result is returned.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.face;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.utils.FileBitmapUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.vise.face.CameraPreview;
import com.vise.face.FaceRectView;
import com.vise.face.b;
import com.vise.face.c;
import com.vise.face.e_2;
import com.vise.face.f_2;
import com.vise.face.h_2;

import g.j.a.a;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.UUID;

public class ViseFaceDetectActivity extends BaseActivity {

    @BindView(R.id.mFacePreview)
    CameraPreview mFacePreview;
    @BindView(R.id.mFaceView)
    FaceRectView mFaceView;
    @BindView(R.id.mTopBar)
    QMUITopBar mTopBar;
    @BindView(R.id.mFace_detector_distance)
    TextView mFace_detector_distance;
    @BindView(R.id.mUploadBtn)
    QMUIRoundButton mUploadBtn;
    /**
     * Built in initData; null before then, which onPause, onResume and the camera switch check.
     */
    private c faceDetector;
    /**
     * Latest value from onFaceInfo, read by updateFaceHint on the UI thread.
     */
    private b faceInfo;
    private f_2 faceCallback = faceInfo -> onFaceInfo(faceInfo);


    private void uploadPhoto(byte[] data) {
        subscribe(Observable.<File>create(emitter -> {
            Bitmap bitmap = ImageUtils.bytes2Bitmap(data);
            byte[] buffer;
            Bitmap face;
            // Rotation follows the preview's display orientation, reversed for the front camera:
            // with a display orientation of 90 the front camera turns 270 degrees and the back
            // camera 90.
            if (mFacePreview.getCameraId() == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                face = rotateBitmap(360 - mFacePreview.getDisplayOrientation(), bitmap);
            } else {
                face = rotateBitmap(mFacePreview.getDisplayOrientation(), bitmap);
            }
            buffer = ImageUtils.compressByQuality(face, 102400L);

            // A random UUID name under cacheDir/face keeps captures from overwriting each other.
            File file = createCacheFile(context, "face", UUID.randomUUID() + ".jpg");
            if (FileUtils.createOrExistsFile(file)) {
                if (FileIOUtils.writeFileFromBytesByStream(file, buffer)) {
                    emitter.onNext(file);
                    // onComplete follows the single file so the stream ends and doFinally hides
                    // the loading dialog.
                    emitter.onComplete();
                } else {
                    emitter.onError(new Exception("file compress failed"));
                }
            } else {
                emitter.onError(new FileNotFoundException("face file not found"));
            }

        })
                .doOnSubscribe(d -> {
                    showLoading("正在处理...");
                })
                .doFinally(() -> {
                    hideLoading();
                })
                .compose(RxTransformers.applySchedulers())
                .subscribe(res -> {
                    LogUtils.d("size--------------->" + FileBitmapUtils.getFileLength(res));
                    // The returned path is the UUID-named file, not the copy named a.jpg.
                    File newFile = createCacheFile(null, "face", "a.jpg");
                    FileUtils.copy(res, newFile);
                    returnFacePath(res.getPath());
                }, throwable -> {
                    // Any processing error shows a message and closes without setting a result.
                    showMessage("图片处理异常");
                    finish();
                }));
    }

    /**
     * Returns the activity's cache directory joined with dir, for example cacheDir/face.
     */
    private String getCachePath(Context context, String dir) {
        return getCacheDir().getPath() + File.separator + dir;
    }

    //获取缓存目录
    private File createCacheFile(Context context, String dir, String filename) {
        // Creates the directory when missing and returns a File for filename inside it without
        // creating the file; returns null when the directory cannot be made.
        File fileDir = new File(getCachePath(context, dir));
        //Make sure the path directory exist.
        if (!fileDir.exists()) {
            //Make it, if it doesn't exit
            boolean success = fileDir.mkdirs();
            if (!success) {
                a.a("failed to create directory");
                return null;
            }
        }

        File file = new File(fileDir.getPath() + File.separator + filename);
        return file;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mTopBar.f()
                .setOnClickListener(v -> onBackClick(v));
        mTopBar.y("人脸照片");
        //设置视图为半透明效果
        mFaceView.setZOrderOnTop(true);
        mFaceView.getHolder().setFormat(PixelFormat.TRANSLUCENT);

        h_2 faceHelper = new h_2<>();

        e_2 compareCallback = new e_2() {
            @Override
            public void a(long trackId, boolean isAdded) {


            }

            @Override
            public void b(boolean isSuccess) {


            }
        };

        //配置人脸检测器
        c.b builder = new c.b<>(mFacePreview);
        builder.c(compareCallback);
        builder.f(faceHelper);
        builder.d(faceCallback);
        builder.i(mFaceView);
        builder.e(true);
        builder.b(1);
        builder.j(1);
        builder.g(false);
        builder.h(Color.rgb(255, 203, 15));
        faceDetector = builder.a();

        // Tapping the preview switches cameras; the upload button captures a photo.
        mFacePreview.setOnClickListener(this::onSwitchCameraClick);
        mUploadBtn.setOnClickListener(this::onCaptureClick);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Keeps the screen on while the activity is visible; onStop clears the flag.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (faceDetector != null) {
            faceDetector.g();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (faceDetector != null) {
            faceDetector.d();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_bak;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }


    private void onBackClick(View v) {
        onBackPressedSupport();
    }

    /**
     * The button is disabled before the shot; updateFaceHint may enable it again on the next face
     * update. An exception from getCamera or takePicture shows an error message.
     */
    private void onCaptureClick(View v) {
        mUploadBtn.setEnabled(false);
        try {
            mFacePreview.getCamera().takePicture(() -> {
            }, null, (data, camera) -> onPictureTaken(data, camera));
        } catch (Exception e) {
            showMessage("获取照片失败!");
        }
    }

    private void onSwitchCameraClick(View v) {
        // Nothing to switch to with a single camera.
        if (Camera.getNumberOfCameras() == 1) {
            return;// only one camera
        }

        if (faceDetector == null) {
            return;
        }

        // The detector calls run in order c(), h() with the new facing, then f(); h gets the back
        // facing when e() returned the front facing, and the front facing otherwise.
        faceDetector.c();
        if (Camera.CameraInfo.CAMERA_FACING_FRONT == faceDetector.e()) {
            faceDetector.h(Camera.CameraInfo.CAMERA_FACING_BACK);
        } else {
            faceDetector.h(Camera.CameraInfo.CAMERA_FACING_FRONT);
        }
        faceDetector.f();
    }

    /**
     * 人脸信息改变
     */
    private void onFaceInfo(b faceInfo) {
        // The update is stored first, and the hint refresh is then posted to the UI thread, where
        // views may be changed.
        this.faceInfo = faceInfo;
        runOnUiThread(this::updateFaceHint);
    }

    private void updateFaceHint() {
        if (isFinishing() || faceInfo == null) {
            return;
        }
        // A light intensity of 0 disables capture and asks for a clear, well-lit face; any other
        // value enables it.
        if (faceInfo != null && faceInfo.getLightIntensity() == 0) {
            mUploadBtn.setEnabled(false);
            mFace_detector_distance.setText("请保证人脸清晰，光线充足情况下拍摄");
        } else {
            mUploadBtn.setEnabled(true);
            mFace_detector_distance.setText("已检测到人脸");
        }
    }

    /**
     * 照片获取
     */
    private void onPictureTaken(byte[] data, Camera camera) {
        // The preview is stopped so it stays still while the photo is processed.
        mFacePreview.getCamera().stopPreview();
        uploadPhoto(data);
    }


    /**
     * Returns a rotated copy and recycles the source whenever createBitmap produced a new bitmap,
     * so callers must not use the source afterwards.
     */
    private Bitmap rotateBitmap(int degree, Bitmap source) {
        Bitmap bmp = null;
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        bmp = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        if (bmp != source && source != null && !source.isRecycled()) {
            source.recycle();
        }
        return bmp;
    }

    /**
     * Same result contract as ViseFaceActivity: the path under the "face" extra with RESULT_OK,
     * then finish.
     */
    private void returnFacePath(String path) {
        Intent intent = new Intent();
        intent.putExtra("face", path);
        setResult(RESULT_OK, intent);
        finish();
    }

}
