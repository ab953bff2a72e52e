/*
 * Screen reached at "/activity/financial" whose only behaviour is a back icon that finishes it. It
 * is wired as a view for FinancialPresenter through BorrowMoneyComponent. None of its own methods
 * call the presenter, and initData and post do nothing.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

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

@Route(path = "/activity/financial")
public class FinancialActivity extends BaseMvpActivity<FinancialPresenter> implements EmptyView {

    @BindView(R.id.iv_back) ImageView ivBack;


    @Override public int getLayoutId() {
        // The layout must contain iv_back, because the binding requires it.
        return R.layout.activity_financial;
    }

    @Override protected void initData(Bundle savedInstanceState) {
    }

    @Override public void initView(@Nullable Bundle savedInstanceState) {
        // Finishing is the icon's only action; no result is set for the caller.
        ivBack.setOnClickListener(v -> finish());
    }

    @Override public void post(Runnable action) {

    }

    @Override public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module receives this activity as its EmptyView. FitmentActivity builds the same
        // component in the same way.
        BorrowMoneyComponent.Builder builder = BorrowMoneyComponent.builder();
        builder.appComponent(appComponent);
        builder.borrowMoneyModule(new BorrowMoneyModule(this));
        builder.build().inject(this);
    }
}
