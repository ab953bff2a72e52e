/*
 * Connects DoorAccessPassActivity to its layout. Five text views are looked up by id into the
 * activity's fields. Four clickable views get listeners that call onBackClick, onCopyInfo, or
 * onShareEvent with the clicked view. unbind clears those fields and listeners and may run once; a
 * second call throws.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.house.door;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class DoorAccessPassActivity_ViewBinding implements Unbinder {
    private DoorAccessPassActivity target;

    private View backView;
    private View shareSystemView;
    private View shareWxView;
    private View copyInfoView;

    @UiThread
    public DoorAccessPassActivity_ViewBinding(DoorAccessPassActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong view type fails here with an error that names the field.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_door_access_ol_title, "field 'tvTitle'", TextView.class);
        target.tvLayoutTitle = Utils.findRequiredViewAsType(source, R.id.tv_layout_title, "field 'tvLayoutTitle'", TextView.class);
        target.tvAccessPass = Utils.findRequiredViewAsType(source, R.id.tv_door_pass_code, "field 'tvAccessPass'", TextView.class);
        target.tvValidDate = Utils.findRequiredViewAsType(source, R.id.tv_door_pass_valid, "field 'tvValidDate'", TextView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_door_pass_hint, "field 'tvHint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_door_access_ol_back_container, "method 'onBackClick'");
        backView = view;
        // Debounced, so a quick double tap does not navigate, share or copy twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        // Both share buttons pass the clicked view so that onShareEvent can choose the system or
        // WeChat path by id.
        view = Utils.findRequiredView(source, R.id.ll_share_system_door_pass, "method 'onShareEvent'");
        shareSystemView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_share_wx_door_pass, "method 'onShareEvent'");
        shareWxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onShareEvent(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_door_access_ol_copy_pass, "method 'onCopyInfo'");
        copyInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCopyInfo();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DoorAccessPassActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvLayoutTitle = null;
        target.tvAccessPass = null;
        target.tvValidDate = null;
        target.tvHint = null;

        // Listeners are removed so a late click cannot reach the activity after its view fields
        // were set to null.
        backView.setOnClickListener(null);
        backView = null;
        shareSystemView.setOnClickListener(null);
        shareSystemView = null;
        shareWxView.setOnClickListener(null);
        shareWxView = null;
        copyInfoView.setOnClickListener(null);
        copyInfoView = null;
    }
}
