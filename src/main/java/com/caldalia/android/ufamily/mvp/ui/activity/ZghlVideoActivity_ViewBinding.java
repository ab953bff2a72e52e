/*
 * Connects ZghlVideoActivity's annotated fields and click handlers to its layout: the constructor
 * finds each view by id and assigns it into the activity, and unbind reverses that. Every lookup
 * is required, so a missing view or a wrong type fails at bind time instead of leaving a null
 * field. The three clickable views are also kept here so unbind can detach their listeners after
 * the activity's fields are nulled.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class ZghlVideoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which reads a null value as a sign that bindings
     * were already cleared.
     */
    private ZghlVideoActivity target;

    private View viewTvLeft;
    private View viewContainerOpenDoor;
    private View viewTvRight;

    @UiThread
    public ZghlVideoActivity_ViewBinding(final ZghlVideoActivity target, View source) {
        this.target = target;

        View view;
        target.tvDoorName = Utils.findRequiredViewAsType(source, R.id.tv_door_name, "field 'tvDoorName'", TextView.class);
        target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tvAreaName'", TextView.class);
        target.containerVideo = Utils.findRequiredViewAsType(source, R.id.container_video, "field 'containerVideo'", RelativeLayout.class);
        target.videoSurface = Utils.findRequiredViewAsType(source, R.id.video_surface, "field 'videoSurface'", LinearLayout.class);
        target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
        target.tvPhotoHint = Utils.findRequiredViewAsType(source, R.id.tv_photo_hint, "field 'tvPhotoHint'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        // tv_left, container_open_door and tv_right are first found as plain views, so one
        // reference serves both the typed field and the click listener and is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onLeftClick'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        viewTvLeft = view;
        // DebouncingOnClickListener collapses rapid repeated taps into one handler call. This adds
        // to the activity's own disabling of the open-door and right buttons.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLeftClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.container_open_door, "field 'containerOpenDoor' and method 'openDoorClick'");
        target.containerOpenDoor = Utils.castView(view, R.id.container_open_door, "field 'containerOpenDoor'", ViewGroup.class);
        viewContainerOpenDoor = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openDoorClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onRightClick'");
        target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
        viewTvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRightClick();
            }
        });
        target.mImgShake = Utils.findRequiredViewAsType(source, R.id.img_shake, "field 'mImgShake'", ImageView.class);
    }

    /**
     * Throws on a second call. After this, the activity's null checks on mImgShake,
     * containerOpenDoor and imgPhoto are what keep late callbacks from touching cleared fields.
     * Removing the listeners stops the views from calling back into the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        ZghlVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDoorName = null;
        target.tvAreaName = null;
        target.containerVideo = null;
        target.videoSurface = null;
        target.imgPhoto = null;
        target.tvPhotoHint = null;
        target.tvState = null;
        target.tvLeft = null;
        target.containerOpenDoor = null;
        target.tvRight = null;
        target.mImgShake = null;

        viewTvLeft.setOnClickListener(null);
        viewTvLeft = null;
        viewContainerOpenDoor.setOnClickListener(null);
        viewContainerOpenDoor = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
    }
}
