/*
 * An activity on the shared BaseActivity whose layout lookup returns 0 and whose view and data
 * setup steps are empty.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.order;

import android.os.Bundle;

import com.caldalia.android.ufamily.app.base.review.BaseActivity;

public class OrderTimePickActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
