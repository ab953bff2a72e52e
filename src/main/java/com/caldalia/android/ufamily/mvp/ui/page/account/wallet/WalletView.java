/*
 * Callbacks that WalletPresenter uses to deliver results: showCapital for the balance and
 * showBills for one bill page. WalletActivity fills in only the first, and BillPageActivity only
 * the second.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.wallet;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.BillPage;
import com.caldalia.android.ufamily.mvp.http.entity.result.CapitalResult;

public interface WalletView extends IView {

    void showCapital(CapitalResult result);

    void showBills(ListResp<BillPage> resp);

}
