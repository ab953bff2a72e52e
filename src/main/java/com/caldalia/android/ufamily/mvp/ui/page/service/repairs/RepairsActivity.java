/*
 * Hosts the repair screen's two pages in a ViewPager under a MagicIndicator tab bar. initData sets
 * the top bar title and back button, builds a two-item title list and passes it to setupTabs.
 * setupTabs creates the tab navigator, appends the two page fragments in the same order as the
 * titles, binds the indicator to the pager and installs the pager adapter. Activity results are
 * forwarded to whichever fragment is the current page.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.repairs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;
import com.caldalia.android.ufamily.mvp.ui.adapter.HomeViewPagerAdapter;
import com.caldalia.android.ufamily.mvp.ui.widget.home.ScaleTransitionPagerTitleView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

@Route(path = "/activity/repairs")
public class RepairsActivity extends BaseActivity {
    @BindView(R.id.qtb_complain)
    QMUITopBar qtbTitle;

    @BindView(R.id.magic_indicator_complain)
    MagicIndicator miIndicator;

    @BindView(R.id.view_pager_complain_container)
    ViewPager vpContainer;

    /**
     * Pages in pager order: index 0 is RepairsFragment and index 1 is RepairsListFragment,
     * matching the titles at the same indexes, so tab clicks and onActivityResult can use one
     * index for both.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private void onBackClick(View view) {
        finish();
    }

    /**
     * The tab count comes from titles, while the pages come from the two fragments added below, so
     * titles needs exactly two entries for each tab to map to a page.
     */
    public void setupTabs(final List<String> titles) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setLeftPadding(10);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            // A tab tap moves the pager to that index; ViewPagerHelper.bind below carries the
            // pager's position back into the indicator.
            private void selectTab(int index, View v) {
                vpContainer.setCurrentItem(index);
            }

            @Override
            public int getCount() {
                // A null title list yields zero tabs rather than failing.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below instead of following
                // the title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(20f);
                indicator.setLineHeight(10);
                indicator.setLineWidth(80);
                indicator.setYOffset(30);
                indicator.setColors(ContextCompat.getColor(context, R.color.red));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                titleView.setText(titles.get(index));
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.service_tab_normal));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.service_tab_selected));
                // index is final, so each listener keeps its own tab position; for example, the
                // second title always selects page 1.
                titleView.setOnClickListener(v -> selectTab(index, v));
                return titleView;
            }
        });
        fragments.add(RepairsFragment.newInstance());
        fragments.add(RepairsListFragment.newInstance());
        miIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(miIndicator, vpContainer);
        HomeViewPagerAdapter pagerAdapter = new HomeViewPagerAdapter(getSupportFragmentManager(), fragments);
        vpContainer.setAdapter(pagerAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the page currently shown receives the result; getCurrentItem gives its index into
        // fragments, so this relies on the list order and the pager order matching.
        fragments.get(vpContainer.getCurrentItem()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repairs;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        qtbTitle.setTitle("物业报修");
        qtbTitle.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        List<String> titles = new ArrayList<>();
        titles.add("我要报修");
        titles.add("报修记录");
        setupTabs(titles);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void post(Runnable runnable) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
