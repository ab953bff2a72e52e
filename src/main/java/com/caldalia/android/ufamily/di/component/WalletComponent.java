/*
 * Declares the activity-scoped injection contract for the wallet and bill-page activities; one
 * component instance can inject both.
 */
package com.caldalia.android.ufamily.di.component;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.mvp.ui.page.account.wallet.BillPageActivity;
import com.caldalia.android.ufamily.mvp.ui.page.account.wallet.WalletActivity;

@ActivityScope
public interface WalletComponent {
    void injectBillPageActivity(BillPageActivity billPageActivity);

    void injectWalletActivity(WalletActivity walletActivity);

}
