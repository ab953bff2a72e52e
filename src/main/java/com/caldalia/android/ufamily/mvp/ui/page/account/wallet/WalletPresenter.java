/*
 * Connects IWalletModel to WalletView. Each load method runs the model's Observable through the
 * shared scheduler transformer and ties it to the view's lifecycle. On success it passes the
 * result to the matching view callback.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.wallet;

import androidx.annotation.NonNull;

import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.BillPage;
import com.caldalia.android.ufamily.mvp.http.entity.result.CapitalResult;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class WalletPresenter extends BasePresenter<IWalletModel, WalletView> {
    /**
     * Can be set after construction by WalletPresenterMembersInjector; loadBalance hands it to its
     * observer.
     */
    RxErrorHandler errorHandler;

    public WalletPresenter(IWalletModel model, WalletView rootView) {
        super(model, rootView);
    }

    public void loadBills(int pageIndex, int pageSize) {
        (mModel).getBills(pageIndex, pageSize)
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<ListResp<BillPage>>() {
                    @Override
                    public void onSuccess(@NonNull ListResp<BillPage> response) {
                        // Passes the whole page response on, and BillPageActivity decides whether
                        // to append or replace.
                        mRootView.showBills(response);
                    }
                });
    }

    public void loadBalance() {
        mModel.getCapital()
                .compose(RxTransformers.applySchedulers())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new BaseObserver<CapitalResult>(errorHandler, mRootView) {
                    @Override
                    public void onSuccess(@NonNull CapitalResult response) {
                        // WalletActivity reads the amount it displays from this result.
                        mRootView.showCapital(response);
                    }
                });
    }

}
