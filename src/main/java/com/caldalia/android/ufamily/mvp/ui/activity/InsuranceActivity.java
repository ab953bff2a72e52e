/*
 * Shows a screen with a QMUI top bar whose title is set in initView and whose back button finishes
 * the activity, reached through the ARouter path on the class. Its presenter comes from a Dagger
 * BorrowMoneyComponent built in setupActivityComponent, with this activity passed to
 * BorrowMoneyModule as the view. The layout returned by getLayoutId must contain qtb_borrow_money,
 * because the generated binding looks the bar up by that id.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.di.component.BorrowMoneyComponent;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.report.EmptyView;
import com.caldalia.android.ufamily.di.module.BorrowMoneyModule;
import com.caldalia.android.ufamily.mvp.presenter.FinancialPresenter;
import com.qmuiteam.qmui.widget.QMUITopBar;

@Route(path = "/activity/financial/borrowmoney")
public class InsuranceActivity extends BaseMvpActivity<FinancialPresenter> implements EmptyView {
    @BindView(R.id.qtb_borrow_money)
    QMUITopBar qtbBorrowMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_insurance;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        qtbBorrowMoney.setTitle("0首付装修");
        // addLeftBackImageButton returns the new button, so the listener attaches to that button
        // and closes only this screen.
        qtbBorrowMoney.addLeftBackImageButton().setOnClickListener(view -> {
            finish();
        });

    }

    @Override
    public void post(Runnable runnable) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        BorrowMoneyComponent.builder().appComponent(appComponent)
                .borrowMoneyModule(new BorrowMoneyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }
}
