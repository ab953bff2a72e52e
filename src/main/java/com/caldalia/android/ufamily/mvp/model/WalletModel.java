/*
 * Wallet reads through UserApi: a paged bill list and the capital detail, each unwrapped from the
 * response by extractData. No request body is built and nothing is written.
 */
package com.caldalia.android.ufamily.mvp.model;

import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BaseModel;
import com.caldalia.android.ufamily.api.UserApi;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.BillPage;
import com.caldalia.android.ufamily.mvp.http.entity.result.CapitalResult;
import com.caldalia.android.ufamily.mvp.ui.page.account.wallet.IWalletModel;

public class WalletModel extends BaseModel implements IWalletModel {

    public WalletModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * page and pageSize pass to getBillPage unchanged, and each page comes back as a ListResp of
     * BillPage entries.
     */
    @Override
    public io.reactivex.Observable<ListResp<BillPage>> getBills(int page, int pageSize) {
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .getBillPage(page, pageSize)
                .compose(RxTransformers.extractData());
    }

    /**
     * Takes no arguments, and the single CapitalResult is the whole payload.
     */
    @Override
    public io.reactivex.Observable<CapitalResult> getCapital() {
        return mRepositoryManager.obtainRetrofitService(UserApi.class)
                .getCapitalDetail()
                .compose(RxTransformers.extractData());
    }
}
