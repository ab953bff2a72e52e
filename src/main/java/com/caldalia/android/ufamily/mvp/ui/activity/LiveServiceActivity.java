/*
 * Declares an MVP activity that inflates layout_fragment_live and gets its LiveServicePresenter
 * from a Dagger LiveServiceDaggerComponent. setupActivityComponent hands the builder the app-wide
 * AppComponent and this activity as the view before injecting, so the presenter is tied to this
 * screen. Unlike the routed screens beside it, it carries no ARouter path.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.di.component.LiveServiceDaggerComponent;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.core.contract.LiveServiceView;
import com.caldalia.android.ufamily.mvp.presenter.LiveServicePresenter;

public class LiveServiceActivity extends BaseMvpActivity<LiveServicePresenter> implements LiveServiceView {

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_live;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        LiveServiceDaggerComponent.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    public void showEmpty() {

    }
}
