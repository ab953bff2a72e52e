/*
 * Page that shows the community layout with two buttons, which CommunityFragment_ViewBinding
 * connects to onClick. Each tap only shows a short toast, and the view and data hooks are empty.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.service_new;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseFragment;

public class CommunityFragment extends BaseFragment {
    public static CommunityFragment newInstance() {
        return new CommunityFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.button_volunteer, R.id.button_guide})
    public void onClick(View view) {
        // A view id not listed here matches no case and does nothing.
        switch (view.getId()) {
            case R.id.button_volunteer:
                ToastUtils.showShort("志愿者招募");
                break;
            case R.id.button_guide:
                ToastUtils.showShort("办事指南");
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
