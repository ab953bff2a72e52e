/*
 * Hosts one of two routed screens in its container, chosen once when the view is set up:
 * "/favshop/join/main" when the user's favorite-shop count is zero, otherwise "/shop/main".
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseFragment;

import me.yokeyword.fragmentation.ISupportFragment;

@Route(path = "/favshop/main")
public class MainFavShopFragment extends BaseFragment {
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Any nonzero count, including a negative one, takes the "/shop/main" branch.
        if (getUserInfo().getFavShopCount() == 0) {
            loadRootFragment(R.id.container, (ISupportFragment) ARouter.getInstance().build("/favshop/join/main").navigation());
        } else {
            loadRootFragment(R.id.container, (ISupportFragment) ARouter.getInstance().build("/shop/main").navigation());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share_shop_main;
    }

}
