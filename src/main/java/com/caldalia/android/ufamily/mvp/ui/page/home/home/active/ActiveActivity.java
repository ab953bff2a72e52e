/*
 * Screen routed at "/active/container" that shows a titled bar with a back button and hosts an
 * ActiveFragment built from the routed activity type.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.home.active;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;

@Route(path = "/active/container")
public class ActiveActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Autowired
    int activityType = 2;

    @Override
    protected int getLayoutId() {
        // Injection runs here because getLayoutId is called before initView reads activityType.
        // Without it the fragment would always receive the default 2.
        ARouter.getInstance().inject(this);
        return R.layout.home_container_active_fragment;
    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        onBackPressedSupport();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("活动");
        loadRootFragment(R.id.fragmentContainer, ActiveFragment.newInstance(activityType));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
