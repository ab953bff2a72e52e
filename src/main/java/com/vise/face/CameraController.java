/*
 * Declares the camera operations an implementation exposes over android.hardware.Camera: preview
 * setup and start, focus, flash, exposure, white balance, scene and zoom settings, frame delivery
 * and release. Results go to a CameraCallback of type T.
 */
package com.vise.face;

import android.hardware.Camera;

/**
 * @Description: Camera控制接口
 */
public interface CameraController<T> {

    public void setFocusMode(int focusMode);

    public void setFlashMode(int flashMode);

    public void startPreview();

    public void setPreviewFormat(int previewFormat);

    public void setPreviewSize(int previewFormat);

    public void setAutoFocus(boolean isAutoFocus);

    public void setExposureCompensation(int exposureCompensation);

    public void setWhiteBalance(int whiteBalance);

    public void setSceneMode(int sceneMode);

    public void release();

    public void setZoomRatio(float zoomRatio);

    /**
     * Matches the signature of Camera.PreviewCallback.onPreviewFrame, so an implementation can
     * receive raw preview frames.
     */
    public void onPreviewFrame(byte[] pdata, Camera camera);

    public void setCallback(CameraCallback<T> callback);
}
