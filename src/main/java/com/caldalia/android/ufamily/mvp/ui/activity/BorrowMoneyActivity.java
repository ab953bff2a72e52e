/*
 * Screen shown at the borrow-money route. It only builds its dependency graph and sets up a titled
 * top bar whose back button closes the screen. setupActivityComponent injects the
 * FinancialPresenter through a BorrowMoneyComponent. initData then configures qtbBorrowMoney,
 * which is bound from the layout named by getLayoutId.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.report.EmptyView;
import com.caldalia.android.ufamily.di.module.BorrowMoneyModule;
import com.caldalia.android.ufamily.di.component.BorrowMoneyComponent;
import com.caldalia.android.ufamily.mvp.presenter.FinancialPresenter;
import com.qmuiteam.qmui.widget.QMUITopBar;

/**
 * @Description PS: 借款
 */
@Route(path = "/activity/financial/borrowmoney")
public class BorrowMoneyActivity extends BaseMvpActivity<FinancialPresenter> implements EmptyView {

    /**
     * Bound from R.id.qtb_borrow_money in activity_borrow_money; initData uses it, so it must be
     * bound before initData runs.
     */
    @BindView(R.id.qtb_borrow_money)
    QMUITopBar qtbBorrowMoney;

    /**
     * The app component and a BorrowMoneyModule built around this activity must both be set before
     * build(). inject then fills this activity's injected fields, the presenter included.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        BorrowMoneyComponent.Builder builder = BorrowMoneyComponent.builder();
        builder.appComponent(appComponent);
        builder.borrowMoneyModule(new BorrowMoneyModule(this));
        builder.build().inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The title is set in code, so it does not depend on anything in the layout.
        qtbBorrowMoney.setTitle("借款");
        // The listener set on the view returned by addLeftBackImageButton() closes the screen.
        qtbBorrowMoney.addLeftBackImageButton().setOnClickListener(v -> finish());

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void post(Runnable runnable) {

    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the qtb_borrow_money view, or binding qtbBorrowMoney fails.
        return R.layout.activity_borrow_money;
    }

}
