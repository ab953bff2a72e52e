/*
 * Connects RepairsEveluateActivity's five view fields (top bar, text box, counter, photo grid and
 * commit button) to views in an inflated layout, and clears them again on unbind. Each lookup
 * requires a view with that id and type, so a layout missing one fails at binding time rather than
 * later in initView or initData.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.repairs;

import com.caldalia.android.ufamily.R;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

public class RepairsEveluateActivity_ViewBinding implements Unbinder {
    private RepairsEveluateActivity target;

    @UiThread
    public RepairsEveluateActivity_ViewBinding(RepairsEveluateActivity target, View source) {
        this.target = target;

        target.qtbTitle = Utils.findRequiredViewAsType(source, R.id.qtb_title, "field 'qtbTitle'", QMUITopBar.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.tvEditCount = Utils.findRequiredViewAsType(source, R.id.tv_edit_count, "field 'tvEditCount'", TextView.class);
        target.rvUpload = Utils.findRequiredViewAsType(source, R.id.rv_upload, "field 'rvUpload'", RecyclerView.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RepairsEveluateActivity target = this.target;
        // This is checked before any field is cleared, so releasing the same binding twice throws
        // instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qtbTitle = null;
        target.etContent = null;
        target.tvEditCount = null;
        target.rvUpload = null;
        target.tvCommit = null;
    }
}
