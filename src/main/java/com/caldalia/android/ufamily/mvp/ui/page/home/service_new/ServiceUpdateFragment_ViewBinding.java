/*
 * Wires ServiceUpdateFragment to its layout. The constructor finds five title views, five icon
 * views and five cards by id and stores them in the fragment's fields. It then attaches debounced
 * click listeners to the five tab layouts, each calling one tab handler. unbind clears those
 * fields and listeners once, and a second call throws. The fragment's initTabViews reads these
 * fields, so they must be set before its initView runs.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.service_new;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class ServiceUpdateFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null means this binding has already been
     * released.
     */
    private ServiceUpdateFragment target;

    /**
     * The five tab layouts are not fields of the fragment; they are held only here so unbind can
     * remove their listeners.
     */
    private View layout1Click;
    private View layout2Click;
    private View layout3Click;
    private View layout4Click;
    private View layout5Click;

    @UiThread
    public ServiceUpdateFragment_ViewBinding(ServiceUpdateFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field when the id is
        // absent or the view has another type, so a layout change shows up at bind time rather
        // than as a later null.
        target.textView1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'textView1'", TextView.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.tv_title2, "field 'textView2'", TextView.class);
        target.textView3 = Utils.findRequiredViewAsType(source, R.id.tv_title3, "field 'textView3'", TextView.class);
        target.textView4 = Utils.findRequiredViewAsType(source, R.id.tv_title4, "field 'textView4'", TextView.class);
        target.textView5 = Utils.findRequiredViewAsType(source, R.id.tv_title5, "field 'textView5'", TextView.class);
        target.imageView1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'imageView1'", ImageView.class);
        target.imageView2 = Utils.findRequiredViewAsType(source, R.id.iv_image2, "field 'imageView2'", ImageView.class);
        target.imageView3 = Utils.findRequiredViewAsType(source, R.id.iv_image3, "field 'imageView3'", ImageView.class);
        target.imageView4 = Utils.findRequiredViewAsType(source, R.id.iv_image4, "field 'imageView4'", ImageView.class);
        target.imageView5 = Utils.findRequiredViewAsType(source, R.id.iv_image5, "field 'imageView5'", ImageView.class);
        target.cardView1 = Utils.findRequiredViewAsType(source, R.id.cardview1, "field 'cardView1'", CardView.class);
        target.cardView2 = Utils.findRequiredViewAsType(source, R.id.cardview2, "field 'cardView2'", CardView.class);
        target.cardView3 = Utils.findRequiredViewAsType(source, R.id.cardview3, "field 'cardView3'", CardView.class);
        target.cardView4 = Utils.findRequiredViewAsType(source, R.id.cardview4, "field 'cardView4'", CardView.class);
        target.cardView5 = Utils.findRequiredViewAsType(source, R.id.cardview5, "field 'cardView5'", CardView.class);

        // layout1 is the first tab, and its listener calls onKeeperTabClick, which selects index
        // 0; the same local variable is reused for each tab layout below.
        View view = Utils.findRequiredView(source, R.id.layout1, "method 'onKeeperTabClick'");
        layout1Click = view;
        // The debounce ignores a rapid second tap, so one tap plays the tab sound once and runs
        // one fragment transaction.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onKeeperTabClick();
            }
        });
        // layout2 leads to index 1, layout3 to 2, layout4 to 3 and layout5 to 4, matching the
        // order of the fragment's tab lists.
        view = Utils.findRequiredView(source, R.id.layout2, "method 'onCommitteeTabClick'");
        layout2Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCommitteeTabClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout3, "method 'onPropertyTabClick'");
        layout3Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onPropertyTabClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout4, "method 'onLifeTabClick'");
        layout4Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLifeTabClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout5, "method 'onCommunityTabClick'");
        layout5Click = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCommunityTabClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceUpdateFragment target = this.target;
        // Guarding on target makes a repeated unbind fail loudly instead of clearing fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first so that the guard above trips on any later call.
            this.target = null;
            // Nulling the fragment's view fields releases its references to the old view
            // hierarchy, and the fragment must not use these fields afterwards.
            target.textView1 = null;
            target.textView2 = null;
            target.textView3 = null;
            target.textView4 = null;
            target.textView5 = null;
            target.imageView1 = null;
            target.imageView2 = null;
            target.imageView3 = null;
            target.imageView4 = null;
            target.imageView5 = null;
            target.cardView1 = null;
            target.cardView2 = null;
            target.cardView3 = null;
            target.cardView4 = null;
            target.cardView5 = null;

            // Listeners are removed so the tab layouts no longer hold the anonymous listeners,
            // each of which captures the fragment.
            this.layout1Click.setOnClickListener(null);
            layout1Click = null;

            this.layout2Click.setOnClickListener(null);
            layout2Click = null;

            this.layout3Click.setOnClickListener(null);
            layout3Click = null;

            this.layout4Click.setOnClickListener(null);
            layout4Click = null;

            this.layout5Click.setOnClickListener(null);
            layout5Click = null;
        }
    }
}
