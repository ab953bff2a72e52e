/*
 * Takes a face photo with the android.hardware.Camera API and hands the saved file path back to
 * the caller. The surface callbacks, onResume and switchCamera open or restart the preview through
 * startPreview, which first sizes the layout and picks preview and picture resolutions in
 * configureCamera; onPause and surfaceDestroyed release the camera. A capture tap runs
 * takePicture, whose callback shows the rotated bitmap, compresses it to a JPEG file on the IO
 * scheduler and then moves the screen into confirm mode (state 2). In that mode the back action
 * returns to live preview, and submit returns the path as the "face" extra with RESULT_OK.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.face;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;
import com.caldalia.android.ufamily.utils.CameraUtils;
import com.caldalia.android.ufamily.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

@Route(path = "/activity/Vise/face")
public class ViseFaceActivity extends BaseActivity implements View.OnClickListener, SurfaceHolder.Callback {

    private LinearLayout cameraLayout;
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private TextView actionButton;
    private ImageView captureButton;
    private ImageView previewImage;
    /**
     * Camera currently held; null after releaseCamera or when openCamera could not open one.
     */
    private Camera camera;
    private TextView submitButton;

    /**
     * Index passed to Camera.open; switchCamera advances it before opening, so its starting value
     * of 0 is never opened first on a device with more than one camera.
     */
    private int cameraId = 0;
    private boolean capturing;
    /**
     * Path of the last saved JPEG, in the app's external DCIM files directory and named by the
     * capture time in milliseconds so each capture gets its own file.
     */
    private String filePath;
    private int screenWidth;
    private Bitmap capturedBitmap = null;

    /**
     * Mode 1 shows live preview with the capture button; mode 2 shows the captured photo with
     * submit and a retake action.
     */
    private int state = 1;  // 1 拍照  2 确认照片


    /**
     * Camera.open throws when the camera is busy or the id is invalid; that is swallowed here and
     * null returned, which startPreview and takePicture treat as nothing to do.
     */
    private Camera openCamera(int id) {
        Camera result = null;
        try {
            result = Camera.open(id);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * The preview callback is cleared before stopping and releasing so no frame reaches a released
     * camera; nulling the field lets onResume reopen it.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * Uses continuous-picture focus when supported, stretches the camera layout to full screen
     * width at the preview's aspect ratio, then applies preview and picture sizes chosen by
     * CameraUtils.
     */
    private void configureCamera(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }

        // 调整预览布局大小
        float height = parameters.getPreviewSize().height;
        float width = parameters.getPreviewSize().width;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cameraLayout.getLayoutParams();
        // Width and height are crossed, as for a landscape preview shown in portrait: with
        // screenWidth 1080 and a 1920x1080 preview, height becomes 1080 / 1080 * 1920 = 1920
        // pixels.
        layoutParams.height = (int) (screenWidth / height * width);
        cameraLayout.setLayoutParams(layoutParams);

        // 预览分辨率
        Camera.Size previewSize = CameraUtils.getInstance().getOptimalPreviewSize(parameters.getSupportedPreviewSizes(), 1000);
        parameters.setPreviewSize(previewSize.width, previewSize.height);
        camera.setParameters(parameters);

        // 拍照照片分辨率
        Camera.Size pictureSize = CameraUtils.getInstance().getOptimalPreviewSize(parameters.getSupportedPictureSizes(), 1000);
        parameters.setPictureSize(pictureSize.width, pictureSize.height);
        camera.setParameters(parameters);
    }

    /**
     * An IOException from setPreviewDisplay is only printed, and the preview is then not started.
     */
    private void startPreview(Camera camera, SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            configureCamera(camera);
            camera.setPreviewDisplay(holder);
            CameraUtils.getInstance().setCameraDisplayOrientation(this, cameraId, camera);
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void takePicture() {
        if (camera == null) {
            return;
        }
        camera.takePicture(null, null, new Camera.PictureCallback() {
            @Override
            public void onPictureTaken(byte[] data, Camera camera) {
                camera.stopPreview();
                capturing = false;
                Bitmap origin = BitmapFactory.decodeByteArray(data, 0, data.length);
                capturedBitmap = null;
                // The decoded JPEG is rotated by CameraUtils according to cameraId before it is
                // shown and saved.
                capturedBitmap = CameraUtils.getInstance().correctBitmapOrientation(cameraId, origin);
                previewImage.setVisibility(View.VISIBLE);
                previewImage.setImageBitmap(capturedBitmap);
                filePath = getExternalFilesDir(Environment.DIRECTORY_DCIM).getPath() + File.separator + System.currentTimeMillis() + ".jpeg";

                // Compression and file writing run on the IO scheduler; the outcome returns on the
                // main thread, where the views are changed.
                subscribe(Observable.<File>create(emitter -> {
                            // ImageUtils lowers the JPEG quality to keep the output within 102400
                            // bytes.
                            byte[] buffer = ImageUtils.compressByQuality(capturedBitmap, 102400L);
                            File file = new File(filePath);
                            if (FileUtils.createOrExistsFile(file)) {
                                if (FileIOUtils.writeFileFromBytesByStream(file, buffer)) {
                                    emitter.onNext(file);
                                } else {
                                    emitter.onError(new Exception("file compress failed"));
                                }
                            } else {
                                emitter.onError(new FileNotFoundException("face file not found"));
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(file -> {
                            // Enter confirm mode: hide capture, show submit and relabel the back
                            // action as retake.
                            state = 2;
                            captureButton.setVisibility(View.INVISIBLE);
                            submitButton.setVisibility(View.VISIBLE);
                            actionButton.setText("重拍");
                        }, throwable -> {
                            // A failure to create or write the file shows a message and closes the
                            // screen without setting a result.
                            showMessage("图片处理异常");
                            finish();
                        }));
            }
        });
    }

    /**
     * The old camera is released before the next is opened; the modulo wraps the index, so from 0
     * with two cameras successive calls open 1, 0, 1.
     */
    public void switchCamera() {
        releaseCamera();
        cameraId = (cameraId + 1) % Camera.getNumberOfCameras();
        camera = openCamera(cameraId);
        if (surfaceHolder != null) {
            startPreview(camera, surfaceHolder);
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // In mode 1 the back action leaves the screen; in mode 2 it drops the displayed
                // photo and returns to live preview, keeping the file already written.
                if (state == 1) {
                    finish();
                } else if (state == 2) {
                    if (!capturedBitmap.isRecycled()) {
                        capturedBitmap.recycle();
                    }
                    state = 1;
                    captureButton.setVisibility(View.VISIBLE);
                    // Re-enabled because the capture tap disabled it.
                    captureButton.setEnabled(true);
                    submitButton.setVisibility(View.GONE);
                    actionButton.setText("取消");
                    previewImage.setVisibility(View.GONE);
                    camera.startPreview();
                }
                break;
            case R.id.iv_capture:
                takePicture();
                // Disabled right after the capture starts so repeated taps do not request another
                // picture.
                captureButton.setEnabled(false);
                break;
            case R.id.tv_submit:
                showLoading("");
                Intent intent = new Intent();
                intent.putExtra("face", filePath);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera is released whenever the activity leaves the foreground; onResume reopens it.
        releaseCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens only when released; the surface callbacks start the preview again if the surface
        // itself is recreated.
        if (camera == null) {
            camera = openCamera(cameraId);
            if (surfaceHolder != null) {
                startPreview(camera, surfaceHolder);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        return R.layout.activity_vise_face;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Opens the first camera: index 1 on a two-camera device, index 0 on a one-camera device.
        switchCamera();
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        surfaceView = findViewById(R.id.surfaceView);
        surfaceHolder = surfaceView.getHolder();
        // This activity becomes the surface callback, so the preview starts once the surface
        // exists.
        surfaceHolder.addCallback(this);
        cameraLayout = findViewById(R.id.layout_camera);
        actionButton = findViewById(R.id.iv_back);
        actionButton.setOnClickListener(this);
        captureButton = findViewById(R.id.iv_capture);
        captureButton.setOnClickListener(this);
        previewImage = findViewById(R.id.iv_img);
        submitButton = findViewById(R.id.tv_submit);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The running preview is stopped before startPreview changes preview and picture sizes and
        // reattaches the holder.
        if (camera != null) {
            camera.stopPreview();
        }
        startPreview(camera, holder);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startPreview(camera, holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }


}
