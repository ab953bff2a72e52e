/*
 * Binds the fragment's web view and refresh layout by id from the root view, and clears both
 * fields on unbind.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.mall;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.ui.widget.home.ShopWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MallContainerFragment_ViewBinding implements Unbinder {
    private MallContainerFragment target;
    
    @UiThread
    public MallContainerFragment_ViewBinding(MallContainerFragment target, View source) {
        this.target = target;
        
        // Each lookup fails at once if the id is missing or the view has another type, and names
        // the field in the error message.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", ShopWebView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        MallContainerFragment target = this.target;
        // A second unbind throws, because target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.mWebView = null;
        target.refreshLayout = null;
    }
}
