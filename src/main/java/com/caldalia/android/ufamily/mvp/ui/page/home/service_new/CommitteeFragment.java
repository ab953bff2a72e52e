/*
 * Page that only supplies the fragment_neighborhood_committee layout to BaseFragment; initView and
 * initData do nothing, and newInstance takes no arguments.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.service_new;

import android.os.Bundle;

import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseFragment;

public class CommitteeFragment extends BaseFragment {
    public static CommitteeFragment newInstance() {
        return new CommitteeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_neighborhood_committee;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
