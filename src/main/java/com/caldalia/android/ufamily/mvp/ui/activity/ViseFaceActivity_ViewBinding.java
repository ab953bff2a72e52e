/*
 * Assigns the five annotated views of ViseFaceActivity by id from a source view, and clears them
 * again in unbind.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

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

public class ViseFaceActivity_ViewBinding implements Unbinder {
	private ViseFaceActivity target;

	@UiThread
	public ViseFaceActivity_ViewBinding(ViseFaceActivity target, View source) {
		this.target = target;

		// Each lookup throws, naming the field in its message, when the id is missing or the view
		// has a different type.
		target.mFacePreview = Utils.findRequiredViewAsType(source, R.id.face_detector_preview, "field 'mFacePreview'", CameraPreview.class);
		target.mFaceView = Utils.findRequiredViewAsType(source, R.id.face_detector_view, "field 'mFaceView'", FaceRectView.class);
		target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", QMUITopBar.class);
		target.mFace_detector_distance = Utils.findRequiredViewAsType(source, R.id.face_detector_distance, "field 'mFace_detector_distance'", TextView.class);
		target.mUploadBtn = Utils.findRequiredViewAsType(source, R.id.upload_btn, "field 'mUploadBtn'", QMUIRoundButton.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		ViseFaceActivity target = this.target;
		// unbind works only once: target is nulled right after this check, so a second call
		// throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mFacePreview = null;
		target.mFaceView = null;
		target.mTopBar = null;
		target.mFace_detector_distance = null;
		target.mUploadBtn = null;
	}
}
