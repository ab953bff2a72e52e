/*
 * Hosts three tabs titled reply, like and follow, backed in that order by DynamicAboutMeFragment
 * instances created with index 0, 1 and 2. The tab layout ties them to the ViewPager. The back
 * button goes through onBackPressedSupport.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.about;

import android.os.Bundle;
import android.widget.TextView;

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

@Route(path = "/dynamic/aboutme/activity")
public class DynamicAboutMeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager vpContent;

    private ArrayList<Fragment> fragments;

    @OnClick(R.id.layout_back)
    void onBackClick() {
        // Uses the fragment-aware back handling instead of finishing the activity directly.
        onBackPressedSupport();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("与我相关");

        ArrayList<TabEntity> tabInfoList = new ArrayList<>();
        tabInfoList.add(new TabEntity("回复"));
        tabInfoList.add(new TabEntity("点赞"));
        tabInfoList.add(new TabEntity("关注"));

        // Titles must stay in the same order as the fragments added below, since each title is
        // paired with the fragment at the same position.
        String[] mTitles = {"回复", "点赞", "关注"};
        fragments = new ArrayList<>();

        fragments.add(DynamicAboutMeFragment.newInstance(0));
        fragments.add(DynamicAboutMeFragment.newInstance(1));
        fragments.add(DynamicAboutMeFragment.newInstance(2));
        tabLayout.setViewPager(vpContent, mTitles, this, fragments);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_activity_about_me;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }
}
