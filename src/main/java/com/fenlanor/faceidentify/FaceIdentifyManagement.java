/*
 * Counts faces in a Bitmap on a new background thread. The image is converted into a byte buffer,
 * a face-detection engine is set up with the static app id and key, and the engine is run on the
 * buffer. The face count, or a negative or zero code on failure, goes to an
 * OnHasfaceCallbackListener. The listener runs on that worker thread, not on the caller's thread.
 */
package com.fenlanor.faceidentify;

import android.graphics.Bitmap;
import android.util.Log;

import com.arcsoft.facedetection.AFD_FSDKEngine;
import com.arcsoft.facedetection.AFD_FSDKError;
import com.arcsoft.facedetection.AFD_FSDKFace;
import com.guo.android_extend.image.ImageConverter;

import java.util.ArrayList;
import java.util.List;

public class FaceIdentifyManagement{
    /**
     * Read on every IsHasFace call, so assigning new values before a call changes the credentials
     * passed to the engine.
     */
    public static String appid = "YOUR_APP_ID";
    public static String fd_key = "YOUR_FD_KEY";
    private String TAG = FaceIdentifyManagement.class.getSimpleName();

    /**
     * Returns at once; on each path that returns normally, listener.faceno is called once from the
     * worker thread. Codes: -1 for a null image or failed conversion, -404 for rejected
     * credentials, 0 for other engine setup errors, otherwise the face count.
     */
    public void IsHasFace(final Bitmap image, final OnHasfaceCallbackListener listener) {
        //new出来的线程要调用start才启用
        new Thread(new Runnable() {
            @Override
            public void run() {
                if(image == null){
                    if(listener != null){
                        listener.faceno(-1);
                    }
                    return;
                }
                // Sized at 1.5 bytes per pixel; a 640x480 image gives 640*480*3/2 = 460800 bytes.
                byte[] imgData = new byte[image.getWidth() * image.getHeight() * 3 / 2];
                ImageConverter convert = new ImageConverter();
                // 2050: NV21 pixel format
                convert.c(image.getWidth(),image.getHeight(),2050);
                if(convert.a(image,imgData)){
                    Log.d(TAG,"convert ok!");
                    convert.b();
                    /** Face Detection */

                    AFD_FSDKEngine engine = new AFD_FSDKEngine();
                    List<AFD_FSDKFace> result = new ArrayList<AFD_FSDKFace>();
                    AFD_FSDKError err = engine.a(appid, fd_key, 5,
                            16, 5);
                    Log.d(TAG, "AFD_FSDK_InitialFaceEngine = " + err.a());
                    // 28677: the app id / key was rejected
                    if(err.a() == 28677){
                        if(listener != null){
                            // -404 lets callers tell rejected credentials apart from the generic
                            // setup error below.
                            listener.faceno(-404);
                        }
                        return;
                    }
                    if(err.a() != 0){
                        if(listener != null){
                            // 0 is also what a successful run with no faces reports, so callers
                            // cannot tell this setup error from an empty result.
                            listener.faceno(0);
                        }
                        return;
                    }
                    engine.b(imgData, image.getWidth(), image.getHeight(),
                            2050, result);
                    if(listener != null){
                        // The count is the size of result after it was handed to engine.b.
                        listener.faceno(result.size());
                    }
                    return;
                }
                // Reached only when the conversion returned false; convert.b() is also called on
                // that path before reporting -1.
                convert.b();
                if(listener != null){
                    listener.faceno(-1);
                }

            }
        }).start();
    }


    public interface OnHasfaceCallbackListener {
        void faceno(int number);
    }


}
