/*
 * Hosts a single fragment. initData asks ARouter for the route "/favshop/join/edit_ok", casts the
 * result to ISupportFragment, and loads it as the root fragment in fl_content of
 * activity_fav_container.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;

import me.yokeyword.fragmentation.ISupportFragment;

@Route(path = "/favshop/container")
public class FavContainerActivity extends BaseActivity {

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The route must resolve to an ISupportFragment, otherwise this cast throws
        // ClassCastException.
        ISupportFragment fragment = (ISupportFragment) ARouter.getInstance().build("/favshop/join/edit_ok").navigation();
        loadRootFragment(R.id.fl_content, fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fav_container;
    }
}
