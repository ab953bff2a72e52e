/*
 * Connects RepairsActivity's three view fields to views in an inflated layout and later
 * disconnects them. The constructor looks up the top bar, indicator and pager by id, requiring
 * each to exist with the right type, and unbind clears the same fields.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.repairs;

import com.caldalia.android.ufamily.R;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class RepairsActivity_ViewBinding implements Unbinder {
    private RepairsActivity target;

    @UiThread
    public RepairsActivity_ViewBinding(RepairsActivity target, View source) {
        this.target = target;

        target.qtbTitle = Utils.findRequiredViewAsType(source, R.id.qtb_complain, "field 'qtbTitle'", QMUITopBar.class);
        target.miIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator_complain, "field 'miIndicator'", MagicIndicator.class);
        target.vpContainer = Utils.findRequiredViewAsType(source, R.id.view_pager_complain_container, "field 'vpContainer'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RepairsActivity target = this.target;
        // A second unbind fails here because target was cleared on the first call, so each binding
        // can be released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qtbTitle = null;
        target.miIndicator = null;
        target.vpContainer = null;
    }
}
