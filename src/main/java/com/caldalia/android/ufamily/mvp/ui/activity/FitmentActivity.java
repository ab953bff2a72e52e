/*
 * Screen at "/activity/financial/borrowmoney" whose top bar gets a title and a back button that
 * finishes the screen. Like FinancialActivity, it is an EmptyView backed by FinancialPresenter and
 * injected through BorrowMoneyComponent. It has no other behaviour; initData and post are empty.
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
public class FitmentActivity extends BaseMvpActivity<FinancialPresenter> implements EmptyView {
    /**
     * initView reads this field directly, so the layout must contain a QMUITopBar with id
     * qtb_borrow_money.
     */
    @BindView(R.id.qtb_borrow_money) QMUITopBar qtbBorrowMoney;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fitment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The title comes from code rather than from the layout, and the back button is created
        // here instead of being declared in the layout.
        qtbBorrowMoney.setTitle("0首付装修");
        qtbBorrowMoney.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @Override
    public void post(Runnable action) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Same wiring as FinancialActivity: the module gets this activity as its view, then this
        // activity is injected.
        BorrowMoneyComponent.Builder builder = BorrowMoneyComponent.builder();
        builder.appComponent(appComponent);
        builder.borrowMoneyModule(new BorrowMoneyModule(this));
        builder.build().inject(this);
    }

}
