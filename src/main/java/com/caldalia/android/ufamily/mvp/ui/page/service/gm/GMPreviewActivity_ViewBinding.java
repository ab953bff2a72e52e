/*
 * Wires GMPreviewActivity's views: the constructor looks up the title text, the QMUI web view and
 * the back view in the given root, and routes back clicks to onBackClick; unbind clears the fields
 * and the listener again, and only once.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.gm;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

public class GMPreviewActivity_ViewBinding implements Unbinder {
    private GMPreviewActivity target;

    private View backView;

    @UiThread
    public GMPreviewActivity_ViewBinding(GMPreviewActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", QMUIWebView.class);
        // The description string goes into the exception findRequiredView throws when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.backView, "method 'onBackClick'");
        backView = view;
        // DebouncingOnClickListener ignores repeated clicks fired in quick succession, so rapid
        // taps do not call onBackClick several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GMPreviewActivity target = this.target;
        // A second unbind throws, because the first one sets target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.webView = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
