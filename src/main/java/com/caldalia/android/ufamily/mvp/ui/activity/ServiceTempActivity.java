/*
 * A plain screen that shows activity_service_temp. Its back icon calls onBackPressedSupport, and
 * its init hooks do nothing.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;

public class ServiceTempActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Wired to the iv_back view by ServiceTempActivity_ViewBinding.
     */
    @OnClick(R.id.iv_back)
    void onViewClick() {
        onBackPressedSupport();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_temp;
    }
}
