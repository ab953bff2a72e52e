/*
 * Binds ShieldListActivity's annotated views from a source view and wires its back button, then
 * releases them in unbind. The constructor looks up each required view by id, cast to the field's
 * type, and puts a debouncing click listener on tv_back that calls onBackClick. unbind clears
 * target first, so a second call throws, then drops the view references and the listener.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.shield;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShieldListActivity_ViewBinding implements Unbinder {
	private ShieldListActivity target;

	/**
	 * Kept so unbind can detach the click listener it installed.
	 */
	private View backView;

	@UiThread
	public ShieldListActivity_ViewBinding(final ShieldListActivity target, View source) {
		this.target = target;

		View view;
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
		target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.tv_back, "method 'onBackClick'");
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onBackClick();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		ShieldListActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvTitle = null;
		target.refreshLayout = null;
		target.rvList = null;

		backView.setOnClickListener(null);
		backView = null;
	}
}
