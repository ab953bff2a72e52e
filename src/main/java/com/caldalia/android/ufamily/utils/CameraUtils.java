package com.caldalia.android.ufamily.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.Surface;

import java.util.List;

/**
 * Camera1 helpers for the face capture screen: choosing a preview or picture size, turning the
 * preview to the screen's orientation, and turning a taken picture upright (mirrored for the front
 * camera).
 */
public final class CameraUtils {
    private static final CameraUtils INSTANCE = new CameraUtils();

    private CameraUtils() {
    }

    public static CameraUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The size whose width is closest to minWidth among those at least that wide; the largest size
     * when none is.
     */
    public Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int minWidth) {
        Camera.Size best = null;
        Camera.Size largest = null;
        for (Camera.Size size : sizes) {
            if (largest == null || size.width > largest.width) {
                largest = size;
            }
            if (size.width >= minWidth && (best == null || size.width < best.width)) {
                best = size;
            }
        }
        return best != null ? best : largest;
    }

    /** Rotates the preview of camera cameraId to match the activity's display rotation. */
    public void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        camera.setDisplayOrientation(getDisplayOrientation(activity, cameraId));
    }

    /** Turns a picture taken by camera cameraId upright; the front camera's is also mirrored. */
    public Bitmap correctBitmapOrientation(int cameraId, Bitmap bitmap) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        Matrix matrix = new Matrix();
        matrix.postRotate(info.orientation);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            matrix.postScale(-1, 1);
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    private int getDisplayOrientation(Activity activity, int cameraId) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }
}
