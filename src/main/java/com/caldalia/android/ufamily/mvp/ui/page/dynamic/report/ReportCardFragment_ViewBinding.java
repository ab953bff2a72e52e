/*
 * Links the four fields of ReportCardFragment that are marked with @BindView to their views in the
 * inflated layout, and clears them on unbind.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.report;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class ReportCardFragment_ViewBinding implements Unbinder {
    private ReportCardFragment target;

    /**
     * Each id is looked up under source and cast to the field's type. The quoted field name is
     * used in the error raised if a required view is absent.
     */
    @UiThread
    public ReportCardFragment_ViewBinding(ReportCardFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mQMUIRoundButton = Utils.findRequiredViewAsType(source, R.id.btn_report, "field 'mQMUIRoundButton'", QMUIRoundButton.class);
        target.tvReportUser = Utils.findRequiredViewAsType(source, R.id.tv_report_user, "field 'tvReportUser'", TextView.class);
        target.tvReportContent = Utils.findRequiredViewAsType(source, R.id.tv_report_content, "field 'tvReportContent'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // A second unbind throws, because target is nulled on the first call.
        ReportCardFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding views after its layout is gone.
        target.mRecyclerView = null;
        target.mQMUIRoundButton = null;
        target.tvReportUser = null;
        target.tvReportContent = null;
    }
}
