/*
 * Hosts the keeper-binding flow: it hides the shared title and loads KeeperBindFragment in mode 0
 * as the root page. The back button uses the activity's support back handling. A KeeperEvent
 * carrying code 100 finishes the activity.
 */
package com.caldalia.android.ufamily.mvp.ui.page.keeper;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;
import com.caldalia.android.ufamily.mvp.http.entity.event.KeeperEvent;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/mine/keeper/container")
public class KeeperContainerActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_keeper_container;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setVisibility(View.GONE);
        // Mode 0 starts on the picker view; the fragment itself pushes the mode-1 code page on
        // top.
        loadRootFragment(R.id.container_fragment, KeeperBindFragment.newInstance(0));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.back)
    void onBackClick() {
        onBackPressedSupport();
    }

    @Subscribe
    public void onKeeperEvent(KeeperEvent keeperEvent) {
        // Any other code is ignored. This method receives events only while the activity is
        // registered with the event bus.
        if (keeperEvent.getCode() == 100) {
            finish();
        }
    }
}
