/*
 * Hosts a two-tab pager of OrderEvaluateFragment pages under a title bar. initView creates the
 * fragments and wires them into the SlidingTabLayout. onActivityResult later uses that same list,
 * indexed by the selected tab, to route results back into one page.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.evaluate;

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
import com.caldalia.android.ufamily.mvp.http.entity.helper.TabEntity;

import java.util.ArrayList;

/**
 * 我的评价
 */
@Route(path = "/order/evaluate/activity")
public class OrderEvaluateActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    private ArrayList<Fragment> fragments;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the page on the currently selected tab receives the result, so the fragments list
        // must follow the tab order and must already have been built by initView.
        fragments.get(tabLayout.getCurrentTab()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_evaluate;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("我的评价");
        ArrayList<TabEntity> mTabEntities = new ArrayList<>();
        fragments = new ArrayList<>();
        mTabEntities.add(new TabEntity("待评价"));
        mTabEntities.add(new TabEntity("已评价"));
        // Indexes 0 and 1 line up with the titles array below, because the pager pairs titles and
        // fragments by position; reordering one list means reordering the other.
        fragments.add(OrderEvaluateFragment.newInstance(0));
        fragments.add(OrderEvaluateFragment.newInstance(1));
        String[] titles = new String[]{"待评价", "已评价"};

        tabLayout.setViewPager(vpContent, titles, this, fragments);
        // Opens on the first tab, which is the page created with index 0.
        tabLayout.setCurrentTab(0);
    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        onBackPressedSupport();
    }
}
