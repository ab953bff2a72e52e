/*
 * Screen registered with ARouter at /favshop/join/main whose only behaviour is the join button,
 * which opens the route /favshop/join/edit; its view and data setup hooks do nothing.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.os.Bundle;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseFragment;

@Route(path = "/favshop/join/main")
public class FavJoinFragment extends BaseFragment {

    /**
     * Wired by FavJoinFragment_ViewBinding, not by a listener set here.
     */
    @OnClick(R.id.btn_fav_join)
    void onJoinClick() {
        ARouter.getInstance().build("/favshop/join/edit").navigation();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fav_join;
    }
}
