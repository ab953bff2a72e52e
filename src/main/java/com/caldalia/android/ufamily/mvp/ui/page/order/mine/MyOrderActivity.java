/*
 * Shows the user's orders in four tabs. Each tab is a MyOrderFragment created with a status code
 * and paged by a ViewPager that is linked to a SlidingTabLayout. Order events from the event bus
 * and activity results go only to the fragment of the selected tab. Both handlers rely on the
 * fragment list that initView builds.
 */
package com.caldalia.android.ufamily.mvp.ui.page.order.mine;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;
import com.caldalia.android.ufamily.mvp.http.entity.event.OrderEvent;
import com.caldalia.android.ufamily.mvp.http.entity.helper.TabEntity;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/order/list/activity")
public class MyOrderActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    /**
     * Entry i backs tab i; it is filled in initView and indexed by the current tab elsewhere.
     */
    private ArrayList<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * Runs on the main thread and casts the current tab's fragment to MyOrderFragment, so every
     * entry in fragments must be of that type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderEvent(OrderEvent event) {
        ((MyOrderFragment) fragments.get(tabLayout.getCurrentTab())).onOrderEvent(event);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("我的订单");
        ArrayList<TabEntity> mTabEntities = new ArrayList<>();
        mTabEntities.add(new TabEntity("全部"));
        mTabEntities.add(new TabEntity("待付款"));
        mTabEntities.add(new TabEntity("待服务"));
        mTabEntities.add(new TabEntity("已完成"));

        String[] titles = new String[]{"全部", "待付款", "待服务", "已完成"};
        // Parallel to titles, so tab i gets statusList[i]: for example "待付款" at index 1 gets 0,
        // and "全部" gets -1.
        int statusList[] = new int[]{-1, 0, 1, 4};

        fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            fragments.add(MyOrderFragment.newInstance(statusList[i]));
        }

        // Pairs titles with fragments by index, so the two must have the same length.
        tabLayout.setViewPager(vpContent, titles, this, fragments);

        tabLayout.setCurrentTab(0);
    }

    @OnClick(R.id.back_click)
    void onBackClick() {
        onBackPressedSupport();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The activity handles the result first, then only the visible tab's fragment receives it.
        fragments.get(tabLayout.getCurrentTab()).onActivityResult(requestCode, resultCode, data);
    }
}
