/*
 * Binds DynamicFragment's recyclerView from rv_list in the source view, failing if that view is
 * missing or of another type, and nulls it in unbind. A second unbind throws, because the first
 * one clears target.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.topic;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caldalia.android.ufamily.R;

public class DynamicFragment_ViewBinding implements Unbinder {
	private DynamicFragment target;

	@UiThread
	public DynamicFragment_ViewBinding(DynamicFragment target, View source) {
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		DynamicFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
	}
}
