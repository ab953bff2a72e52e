package com.caldalia.android.ufamily.mvp.presenter;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.ufamily.report.EmptyModel;
import com.caldalia.android.ufamily.report.EmptyView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds only the model and the view (an EmptyView). This presenter issues no requests.
 */
@ActivityScope
public class FinancialPresenter extends BasePresenter<EmptyModel, EmptyView> {
	RxErrorHandler errorHandler;
	
	public FinancialPresenter(EmptyModel model, EmptyView rootView) {
		super(model, rootView);
	}
}
