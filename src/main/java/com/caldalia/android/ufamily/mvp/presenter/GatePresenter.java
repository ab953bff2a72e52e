package com.caldalia.android.ufamily.mvp.presenter;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.ufamily.core.contract.GateView;
import com.caldalia.android.ufamily.core.contract.IGateModel;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires GateModel to GateView. This presenter defines no requests of its own.
 */
@ActivityScope
public class GatePresenter extends BasePresenter<IGateModel, GateView> {
	RxErrorHandler errorHandler;
	
	public GatePresenter(IGateModel model, GateView rootView) {
		super(model, rootView);
	}
}
