/*
 * Connects DoorAccessOLActivity to its layout. The constructor looks up four views by id and
 * stores them in the activity's fields. It then gives each of six views a click listener that
 * calls the matching activity method. Those six views are kept in fields so that unbind can remove
 * their listeners and drop every reference; unbind may run once, and a second call throws.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.house.door;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.ui.widget.CircleProgressBar;

public class DoorAccessOLActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated unbind is detected.
     */
    private DoorAccessOLActivity target;

    private View backView;
    private View passGetOftenView;
    private View passGetTemporaryView;
    private View recordsView;
    private View faceSettingView;
    private View helpView;

    @UiThread
    public DoorAccessOLActivity_ViewBinding(DoorAccessOLActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing from the layout or the view has
        // another type. The quoted text names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_door_access_ol_title, "field 'tvTitle'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.circle_progress_bar_door_ol, "field 'progressBar'", CircleProgressBar.class);
        target.containerProgress = Utils.findRequiredViewAsType(source, R.id.container_progress_door_ol, "field 'containerProgress'", ViewGroup.class);
        target.tvCommunityLocation = Utils.findRequiredViewAsType(source, R.id.tv_door_access_ol_community_location, "field 'tvCommunityLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_door_access_ol_back_container, "method 'onBackClick'");
        backView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled. This keeps a double tap from sending two pass requests or opening a page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.container_pass_get_often_door_ol, "method 'onPassGetOften'");
        passGetOftenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPassGetOften();
            }
        });
        view = Utils.findRequiredView(source, R.id.container_pass_get_temporary_door_ol, "method 'onPassGetTemporary'");
        passGetTemporaryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPassGetTemporary();
            }
        });
        // The records, face and help icons all call onViewClick with the clicked view, so the
        // activity can switch on its id.
        view = Utils.findRequiredView(source, R.id.iv_door_access_ol_records_setting, "method 'onViewClick'");
        recordsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_door_access_ol_custom_face_setting, "method 'onViewClick'");
        faceSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_door_access_ol_help_setting, "method 'onViewClick'");
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DoorAccessOLActivity target = this.target;
        // Stops a second unbind, because target is already null by then.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.progressBar = null;
        target.containerProgress = null;
        target.tvCommunityLocation = null;

        // Listeners are removed so a click that arrives after unbind cannot reach the activity,
        // whose view fields are now null.
        backView.setOnClickListener(null);
        backView = null;
        passGetOftenView.setOnClickListener(null);
        passGetOftenView = null;
        passGetTemporaryView.setOnClickListener(null);
        passGetTemporaryView = null;
        recordsView.setOnClickListener(null);
        recordsView = null;
        faceSettingView.setOnClickListener(null);
        faceSettingView = null;
        helpView.setOnClickListener(null);
        helpView = null;
    }
}
