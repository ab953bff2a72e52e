/*
 * Binds EventDetailActivity's view fields to the views in its layout, and clears them again. The
 * constructor looks up each id under source, checks the view's type, and stores it in the matching
 * field. A missing or wrongly typed view fails right there, and the quoted field name appears in
 * the error. unbind nulls every field and the stored target, and a second call throws
 * IllegalStateException, so it may run only once.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.youth.banner.Banner;

public class EventDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind. A null value here marks the bindings as already cleared.
     */
    private EventDetailActivity target;


    @UiThread
    public EventDetailActivity_ViewBinding(EventDetailActivity target, View source) {
        this.target = target;

        // Every lookup uses the required variant, so each of these ids must exist in the hierarchy
        // under source.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);

        target.tvJoinNum = Utils.findRequiredViewAsType(source, R.id.tv_join_num, "field 'tvJoinNum'", TextView.class);
        target.tvMaxNum = Utils.findRequiredViewAsType(source, R.id.tv_max_num, "field 'tvMaxNum'", TextView.class);
        target.tvLatestApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_latest_apply_time, "field 'tvLatestApplyTime'", TextView.class);
        target.tvEventDetail = Utils.findRequiredViewAsType(source, R.id.tv_event_detail, "field 'tvEventDetail'", TextView.class);
        target.tvEventTime = Utils.findRequiredViewAsType(source, R.id.tv_event_time, "field 'tvEventTime'", TextView.class);
        target.tvEventAddress = Utils.findRequiredViewAsType(source, R.id.tv_event_address, "field 'tvEventAddress'", TextView.class);
        target.tvEventContactName = Utils.findRequiredViewAsType(source, R.id.tv_event_contact_name, "field 'tvEventContactName'", TextView.class);
        target.tvEventContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_event_contact_phone, "field 'tvEventContactPhone'", TextView.class);
        target.btnApply = Utils.findRequiredViewAsType(source, R.id.btn_apply, "field 'btnApply'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EventDetailActivity target = this.target;
        // A second unbind reaches this check, because the first call nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to its view hierarchy. Any use of
        // them after unbind throws NullPointerException.
        target.ivBack = null;
        target.banner = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvJoinNum = null;
        target.tvMaxNum = null;
        target.tvLatestApplyTime = null;
        target.tvEventDetail = null;
        target.tvEventTime = null;
        target.tvEventAddress = null;
        target.tvEventContactName = null;
        target.tvEventContactPhone = null;
        target.btnApply = null;
    }
}
