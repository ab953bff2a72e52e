/*
 * Connects KeeperOrderCreateActivity to its layout. The constructor finds the five annotated views
 * by id, casts them and stores them in the activity. It then sends clicks on the back area, the
 * time row and the submit button to onBackClick, pickTime and submit. unbind nulls those fields
 * and detaches all three listeners, and a second unbind throws.
 */
package com.caldalia.android.ufamily.mvp.ui.page.keeper;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class KeeperOrderCreateActivity_ViewBinding implements Unbinder {
    private KeeperOrderCreateActivity target;

    /**
     * The three clickable views are held so unbind can remove their listeners.
     */
    private View backView;
    private View timeView;
    private View submitView;

    @UiThread
    public KeeperOrderCreateActivity_ViewBinding(final KeeperOrderCreateActivity target, View source) {
        this.target = target;

        // The layout must contain each id with a view of the named class; otherwise the quoted
        // field name goes into the error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
        target.tvAppointTime = Utils.findRequiredViewAsType(source, R.id.tv_appoint_time, "field 'tvAppointTime'", TextView.class);
        target.tvTimeMsg = Utils.findRequiredViewAsType(source, R.id.tv_time_msg, "field 'tvTimeMsg'", TextView.class);

        backView = Utils.findRequiredView(source, R.id.container_left, "method 'onBackClick'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });

        timeView = Utils.findRequiredView(source, R.id.container_time, "method 'pickTime'");
        timeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pickTime();
            }
        });

        // The debounce on submit keeps a quick double tap from calling submit twice in a row,
        // which with valid input would send two order requests.
        submitView = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        KeeperOrderCreateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so any later unbind hits the exception above.
        this.target = null;

        target.tvTitle = null;
        target.tvServiceName = null;
        target.etInput = null;
        target.tvAppointTime = null;
        target.tvTimeMsg = null;

        backView.setOnClickListener(null);
        backView = null;
        timeView.setOnClickListener(null);
        timeView = null;
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
