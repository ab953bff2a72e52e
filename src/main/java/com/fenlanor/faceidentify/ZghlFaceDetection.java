/*
 * Keeps one shared FaceIdentifyManagement behind a lazily created singleton and passes its face
 * count to the caller's listener unchanged.
 */
package com.fenlanor.faceidentify;

import android.graphics.Bitmap;

public class ZghlFaceDetection {
    private static FaceIdentifyManagement mFaceIdentifyManagement;

    /**
     * Public, but only getInstance creates mFaceIdentifyManagement, so call getInstance at least
     * once before checkFaceNumber.
     */
    public ZghlFaceDetection() {
    }

    private static volatile ZghlFaceDetection client;
    /**
     * Double-checked locking on the volatile client gives a single instance;
     * mFaceIdentifyManagement is set outside the lock.
     */
    public static ZghlFaceDetection getInstance() {
        if (client == null) {
            synchronized (ZghlFaceDetection.class) {
                if (client == null) {
                    client = new ZghlFaceDetection();
                }
            }
        }

        if (mFaceIdentifyManagement == null) {
            mFaceIdentifyManagement = new FaceIdentifyManagement();
        }

        return client;
    }

    public void checkFaceNumber(Bitmap bitmap, final OnFaceNumberCallbackListener listener) {
        mFaceIdentifyManagement.IsHasFace(bitmap, new FaceIdentifyManagement.OnHasfaceCallbackListener() {
            @Override
            public void faceno(int number) {
                // listener must be non-null; this runs on FaceIdentifyManagement's worker thread.
                listener.faceNumber(number);
            }
        });
    }

    public interface OnFaceNumberCallbackListener {
        void faceNumber(int number);
    }
}
