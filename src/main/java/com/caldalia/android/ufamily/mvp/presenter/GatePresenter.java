package com.caldalia.android.ufamily.mvp.presenter;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.ufamily.report.EmptyModel;
import com.caldalia.android.ufamily.report.EmptyView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires GateModel (an EmptyModel) to a gate fragment (an EmptyView). This presenter defines no
 * requests of its own.
 */
@ActivityScope
public class GatePresenter extends BasePresenter<EmptyModel, EmptyView> {
	RxErrorHandler errorHandler;
	
	public GatePresenter(EmptyModel model, EmptyView rootView) {
		super(model, rootView);
	}
}
