package com.caldalia.android.ufamily.mvp.presenter;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.ufamily.core.contract.FinancialModel;
import com.caldalia.android.ufamily.core.contract.BorrowMoneyView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds only the model and a BorrowMoneyView. This presenter issues no requests.
 */
@ActivityScope
public class FinancialPresenter extends BasePresenter<FinancialModel, BorrowMoneyView> {
	RxErrorHandler errorHandler;
	
	public FinancialPresenter(FinancialModel model, BorrowMoneyView rootView) {
		super(model, rootView);
	}
}
