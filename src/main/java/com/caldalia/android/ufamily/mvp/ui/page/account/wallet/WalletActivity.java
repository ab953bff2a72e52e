/*
 * Shows the wallet balance and links to the bill list. initData sets the header texts, reveals the
 * right-hand header button and asks the presenter for the balance, which arrives in showCapital.
 * Tapping that button opens the bill list route. The bill callback from WalletView is left empty
 * here.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.di.component.DaggerWalletComponent;
import com.caldalia.android.ufamily.di.module.WalletModule;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.BillPage;
import com.caldalia.android.ufamily.mvp.http.entity.result.CapitalResult;

@Route(path = "/userinfo/wallet/activity")
public class WalletActivity extends BaseMvpActivity<WalletPresenter> implements WalletView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.container_right)
    RelativeLayout containerRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_balance)
    TextView tvBalance;

    @Override
    public void showCapital(CapitalResult result) {
        // Shows the capital result's amount as plain text through String.valueOf, with no
        // formatting.
        tvBalance.setText(String.valueOf(result.getJylAmout()));
    }

    @Override
    public void showBills(ListResp<BillPage> resp) {

    }

    @Override
    protected int getLayoutId() {
        ARouter.getInstance().inject(this);
        return R.layout.activity_wallet;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle.setText("钱包");
        tvRight.setText("明细");
        // The right-hand container is what opens the bill list, so it is made visible here.
        containerRight.setVisibility(View.VISIBLE);
        // Without an injected presenter the balance is never requested, and tvBalance keeps
        // whatever it already shows.
        if (null != presenter) {
            presenter.loadBalance();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        onBackPressedSupport();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerWalletComponent
                .builder()
                .appComponent(appComponent)
                .walletModule(new WalletModule(this))
                .build()
                .injectWalletActivity(this);
    }

    @OnClick(R.id.container_right)
    void toWalletNote() {
        // Opens BillPageActivity by its route path, so this string must match that class's Route
        // annotation.
        ARouter.getInstance().build("/userinfo/wallet/note/activity").navigation();
    }

}
