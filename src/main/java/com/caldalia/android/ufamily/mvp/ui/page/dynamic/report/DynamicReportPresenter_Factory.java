/*
 * Creates a DynamicReportPresenter from a model and a view. The error handler is not set here;
 * DynamicReportPresenter_MembersInjector sets it.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.report;

import com.caldalia.android.ufamily.mvp.ui.page.dynamic.IDynamicModel;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.ShieldReportView;

import dagger.internal.Factory;

public final class DynamicReportPresenter_Factory {

  public static DynamicReportPresenter newInstance(IDynamicModel model, ShieldReportView rootView) {
    return new DynamicReportPresenter(model, rootView);
  }
}
