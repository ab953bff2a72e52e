/*
 * Success screen at the ARouter path /favshop/join/edit_ok; its one action, the back-home text,
 * navigates to /activity/main, and its setup hooks are empty.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.os.Bundle;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseFragment;

@Route(path = "/favshop/join/edit_ok")
public class FavSuccessFragment extends BaseFragment {

    /**
     * Called from the click listener that FavSuccessFragment_ViewBinding installs.
     */
    @OnClick(R.id.tv_fav_back_home)
    void backHome() {
        ARouter.getInstance().build("/activity/main").navigation();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fav_success;
    }
}
