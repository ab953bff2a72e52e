/*
 * Wires the annotated view fields of ViseFaceDetectActivity to views found under a source view,
 * and clears them again on unbind.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.face;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.vise.face.CameraPreview;
import com.vise.face.FaceRectView;

/**
 * Binds the five required views of ViseFaceDetectActivity. Each lookup throws if the id is missing or
 * the view has another type.
 */
public class ViseFaceDetectActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards, which marks the binding as cleared.
     */
    private ViseFaceDetectActivity target;

    @UiThread
    public ViseFaceDetectActivity_ViewBinding(ViseFaceDetectActivity target, View source) {
        this.target = target;

        // The description string names the field in the error Butter Knife raises when this lookup
        // fails.
        target.mFacePreview = Utils.findRequiredViewAsType(source, R.id.mFacePreview, "field 'mFacePreview'", CameraPreview.class);
        target.mFaceView = Utils.findRequiredViewAsType(source, R.id.mFaceView, "field 'mFaceView'", FaceRectView.class);
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.mTopBar, "field 'mTopBar'", QMUITopBar.class);
        target.mFace_detector_distance = Utils.findRequiredViewAsType(source, R.id.mFace_detector_distance, "field 'mFace_detector_distance'", TextView.class);
        target.mUploadBtn = Utils.findRequiredViewAsType(source, R.id.mUploadBtn, "field 'mUploadBtn'", QMUIRoundButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ViseFaceDetectActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity no longer refers to its views after unbinding.
        target.mFacePreview = null;
        target.mFaceView = null;
        target.mTopBar = null;
        target.mFace_detector_distance = null;
        target.mUploadBtn = null;
    }
}
