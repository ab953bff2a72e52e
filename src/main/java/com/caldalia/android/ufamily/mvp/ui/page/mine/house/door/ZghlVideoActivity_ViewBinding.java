/*
 * Binds ZghlVideoActivity's annotated views by id and routes clicks on the left button, the right
 * button and the open-door container to the activity's handlers. Each click goes through a Butter
 * Knife debouncing listener. unbind clears every field and listener it set, and a second call
 * throws.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.house.door;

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
     * Set to null on unbind. That null is how a repeated unbind is detected.
     */
    private ZghlVideoActivity target;
    /**
     * The clickable views are kept so their listeners can be removed on unbind.
     */
    private View viewTvLeft;
    private View viewContainerOpenDoor;
    private View viewTvRight;

    @UiThread
    public ZghlVideoActivity_ViewBinding(final ZghlVideoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or has the wrong type. The description
        // string names the field in that message.
        target.tvDoorName = Utils.findRequiredViewAsType(source, R.id.tv_door_name, "field 'tvDoorName'", TextView.class);
        target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tvAreaName'", TextView.class);
        target.containerVideo = Utils.findRequiredViewAsType(source, R.id.container_video, "field 'containerVideo'", RelativeLayout.class);
        target.videoSurface = Utils.findRequiredViewAsType(source, R.id.video_surface, "field 'videoSurface'", LinearLayout.class);
        target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.img_photo, "field 'imgPhoto'", ImageView.class);
        target.tvPhotoHint = Utils.findRequiredViewAsType(source, R.id.tv_photo_hint, "field 'tvPhotoHint'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        // Looks the view up once and uses it both for the field and for the click listener.
        view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onLeftClick'");
        target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
        viewTvLeft = view;
        // The debouncing listener filters rapid repeat clicks before calling the activity's
        // handler.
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

    @CallSuper
    @Override
    public void unbind() {
        ZghlVideoActivity target = this.target;
        // Guards against a second unbind. target is cleared first so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's fields are null, which is why its delayed callbacks check
        // views for null.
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

        // Removing the listeners drops their references to the activity held by the views.
        viewTvLeft.setOnClickListener(null);
        viewTvLeft = null;
        viewContainerOpenDoor.setOnClickListener(null);
        viewContainerOpenDoor = null;
        viewTvRight.setOnClickListener(null);
        viewTvRight = null;
    }
}
