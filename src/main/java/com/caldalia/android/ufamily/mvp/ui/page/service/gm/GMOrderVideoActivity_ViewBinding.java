/*
 * Binds the activity's view fields by id and wires the back, voice, capture and playback views to
 * its click handlers; unbind undoes all of it. The constructor needs a view tree that already
 * holds every listed id, since each required lookup throws when one is missing. The four listener
 * views are kept in fields so unbind can detach them, and calling unbind twice throws
 * IllegalStateException.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.gm;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class GMOrderVideoActivity_ViewBinding implements Unbinder {
    private GMOrderVideoActivity target;

    /**
     * Stored only so unbind can remove the click listeners set in the constructor.
     */
    private View viewBack;
    private View viewVoice;
    private View viewCapture;
    private View viewPlayback;

    @UiThread
    public GMOrderVideoActivity_ViewBinding(final GMOrderVideoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view has the
        // wrong type.
        target.containerHeader = Utils.findRequiredViewAsType(source, R.id.container_header, "field 'containerHeader'", ViewGroup.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.containerVideo = Utils.findRequiredViewAsType(source, R.id.container_video, "field 'containerVideo'", ViewGroup.class);
        target.containerVideoLoading = Utils.findRequiredViewAsType(source, R.id.container_video_loading, "field 'containerVideoLoading'", ViewGroup.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.mVideoView, "field 'mVideoView'", SurfaceView.class);
        // Bound as a plain View; the activity casts it to CheckTextButton when it builds its video
        // control helper.
        target.ivVideoFull = Utils.findRequiredView(source, R.id.iv_video_full, "field 'ivVideoFull'");
        target.rvVideoPos = Utils.findRequiredViewAsType(source, R.id.rv_video_pos, "field 'rvVideoPos'", RecyclerView.class);
        target.viewControllerLeft = Utils.findRequiredView(source, R.id.view_controller_left, "field 'viewControllerLeft'");
        target.viewControllerUp = Utils.findRequiredView(source, R.id.view_controller_up, "field 'viewControllerUp'");
        target.viewControllerRight = Utils.findRequiredView(source, R.id.view_controller_right, "field 'viewControllerRight'");
        target.viewControllerDown = Utils.findRequiredView(source, R.id.view_controller_down, "field 'viewControllerDown'");
        target.tvControllerVoice = Utils.findRequiredView(source, R.id.tv_controller_voice, "field 'tvControllerVoice'");
        view = Utils.findRequiredView(source, R.id.iv_ic_back, "method 'onBackClick'");
        viewBack = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap does not fire the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
        // The voice, capture and playback views all route to onVideoController, which switches on
        // the clicked view's id.
        view = Utils.findRequiredView(source, R.id.tv_video_voice, "method 'onVideoController'");
        viewVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVideoController(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_video_capture, "method 'onVideoController'");
        viewCapture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVideoController(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_video_playback, "method 'onVideoController'");
        viewPlayback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onVideoController(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GMOrderVideoActivity target = this.target;
        // target is cleared on the first call, which makes a second unbind fail here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        // After this the activity's view fields are null, so code that runs later, such as
        // hideVideoLoading, has to check them.
        target.containerHeader = null;
        target.tvTitle = null;
        target.containerVideo = null;
        target.containerVideoLoading = null;
        target.mVideoView = null;
        target.ivVideoFull = null;
        target.rvVideoPos = null;
        target.viewControllerLeft = null;
        target.viewControllerUp = null;
        target.viewControllerRight = null;
        target.viewControllerDown = null;
        target.tvControllerVoice = null;

        viewBack.setOnClickListener(null);
        viewBack = null;
        viewVoice.setOnClickListener(null);
        viewVoice = null;
        viewCapture.setOnClickListener(null);
        viewCapture = null;
        viewPlayback.setOnClickListener(null);
        viewPlayback = null;
    }
}
