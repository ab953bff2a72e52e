/*
 * Hosts the complaint screen: a top bar whose back button finishes the activity, and two swipeable
 * pages switched by a tab strip. initData sets the title and passes the two tab titles to
 * initTabs. initTabs builds the tab title views and the line indicator, then creates the two page
 * fragments in the same order as the titles. Last, it binds the indicator to the ViewPager and
 * gives the pager its adapter.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.complain;

import android.content.Context;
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

/**
 * ARouter maps this path to the activity, so other code can open it by the path string rather than
 * by the class.
 */
@Route(path = "/activity/complain")
public class ComplainActivity extends BaseActivity {

    @BindView(R.id.vp_container)
    ViewPager vpContainer;
    @BindView(R.id.mi_indicator)
    MagicIndicator miIndicator;
    @BindView(R.id.qtb_title)
    QMUITopBar qtbTitle;

    /**
     * Pages for the ViewPager; page i is shown under tab title i, so entries must be added in the
     * same order as the titles list.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Back button handler wired in initData; finishing the activity takes both tab pages with it.
     */
    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        qtbTitle.setTitle("我要投诉");
        // addLeftBackImageButton returns the new button, so the listener is attached directly to
        // it.
        qtbTitle.addLeftBackImageButton().setOnClickListener(this::onBackClicked);

        List<String> titles = new ArrayList<>();
        titles.add("马上投诉");
        titles.add("投诉记录");
        initTabs(titles);
    }

    /**
     * Each entry of titles gets a scaling title view, gray when idle and orange when selected.
     * Clicking a title moves the pager to that index, and ViewPagerHelper.bind carries pager
     * scrolls back to the indicator, so both sides stay in step.
     */
    public void initTabs(List<String> titles) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setLeftPadding(10);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero tabs instead of throwing; getTitleView reads titles by
                // index, so it is only asked for indices below this count.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                titleView.setText(titles.get(index));
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.gray_cc));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.orange_width_color));
                titleView.setOnClickListener(v -> selectTab(index, v));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed setLineWidth value (80) instead of
                // stretching it to the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(20);
                indicator.setLineHeight(10);
                indicator.setLineWidth(80);
                indicator.setYOffset(60);
                indicator.setColors(ContextCompat.getColor(context, R.color.orange_width_color));
                return indicator;
            }

            private void selectTab(int index, View view) {
                vpContainer.setCurrentItem(index);
            }
        });

        // Index 0 holds ComplainFragment and index 1 ComplainListFragment, matching the first and
        // second titles.
        fragments.add(ComplainFragment.newInstance());
        fragments.add(ComplainListFragment.newInstance());

        miIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(miIndicator, vpContainer);
        // The adapter gets the list after both fragments are added, so the pager has two pages to
        // match the two titles.
        HomeViewPagerAdapter adapter = new HomeViewPagerAdapter(getSupportFragmentManager(), fragments);
        vpContainer.setAdapter(adapter);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complain;
    }
}
