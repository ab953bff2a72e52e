/*
 * Static factory that builds a ShieldPresenter from a model and a view through its injectable
 * constructor, leaving errorHandler unset until ShieldPresenterMembersInjector runs.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.shield;

import com.caldalia.android.ufamily.mvp.ui.page.dynamic.IDynamicModel;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.ShieldReportView;

import dagger.internal.Factory;

public final class ShieldPresenterFactory {
	public static ShieldPresenter newInstance(IDynamicModel dynamicModel, ShieldReportView rootView) {
		return new ShieldPresenter(dynamicModel, rootView);
	}
}
