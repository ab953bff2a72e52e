/*
 * Data source for the wallet screens. It supplies one page of bill records by page index and page
 * size, and the account's capital figures, each as an RxJava Observable.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.wallet;

import com.caldalia.android.mcas.mvp.IModel;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.BillPage;
import com.caldalia.android.ufamily.mvp.http.entity.result.CapitalResult;

import io.reactivex.Observable;

public interface IWalletModel extends IModel {

    Observable<ListResp<BillPage>> getBills(int pageIndex, int pageSize);

    Observable<CapitalResult> getCapital();

}
