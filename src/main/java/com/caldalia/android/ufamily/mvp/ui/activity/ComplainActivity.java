/*
 * Complaint screen with two tabs, one for filing a complaint and one for the complaint history. A
 * MagicIndicator tab strip is paired with a ViewPager. initView supplies the tab titles, and
 * initIndicator builds the strip, links it to the pager, and sets a pager adapter over a fragment
 * list kept in the same order as the titles. Dependencies come from a ComplainComponent built with
 * a ComplainModule around this activity.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackActivity;
import com.caldalia.android.ufamily.core.contract.ComplainView;
import com.caldalia.android.ufamily.di.module.ComplainModule;
import com.caldalia.android.ufamily.injection.component.ComplainComponent;
import com.caldalia.android.ufamily.mvp.http.entity.result.ComplainListResult;
import com.caldalia.android.ufamily.mvp.presenter.ComplainPresenter;
import com.caldalia.android.ufamily.mvp.ui.adapter.HomeViewPagerAdapter;
import com.caldalia.android.ufamily.mvp.ui.fragment.ComplainFragment;
import com.caldalia.android.ufamily.mvp.ui.fragment.ComplainListFragment;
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
 * @Description PS: 我要投诉
 */
@Route(path = "/activity/complain")
public class ComplainActivity extends BaseSwipeBackActivity<ComplainPresenter> implements ComplainView {

    /**
     * The top bar and the two paging views below are bound from activity_complain before initView
     * uses them.
     */
    @BindView(R.id.qtb_title)
    QMUITopBar qtbTitle;
    @BindView(R.id.mi_indicator)
    MagicIndicator miIndicator;
    @BindView(R.id.vp_container)
    ViewPager vpContainer;
    /**
     * Pages for the ViewPager. Index i must match titles index i, because tapping title i selects
     * page i.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void showComplainList(List<ComplainListResult> result) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The app component and a ComplainModule built on this activity are set before build(),
        // and inject then supplies the ComplainPresenter.
        ComplainComponent.Builder builder = ComplainComponent.builder();
        builder.appComponent(appComponent);
        builder.module(new ComplainModule(this));
        builder.build().inject(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        qtbTitle.a("我要投诉");
        qtbTitle.a().setOnClickListener(v -> finish());
        // The order here sets the tab order: index 0 is filing a complaint and index 1 is the
        // complaint record, matching the fragments added in initIndicator.
        List<String> titles = new ArrayList<>();
        titles.add("马上投诉");
        titles.add("投诉记录");
        initIndicator(titles);

    }

    /**
     * The indicator is given its navigator and bound to the pager before the pager adapter is set.
     * The strip's tab count comes from titles, not from fragments, so both lists must be the same
     * length.
     */
    public void initIndicator(List<String> titles) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Pads the tab strip's left edge.
        commonNavigator.setLeftPadding(10);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // With null titles the strip shows no tabs.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // One underline is shared by all tabs, drawn with rounded ends and offset from the
                // bottom, in the secondary colour.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                indicator.setRoundRadius(20.0f);
                indicator.setLineHeight(10.0f);
                indicator.setLineWidth(80.0f);
                indicator.setYOffset(60.0f);
                indicator.setColors(ContextCompat.getColor(context, R.color.colorSecondary));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                // Built once per tab position. The title scales between the default and secondary
                // text colours as that tab is selected or left.
                ScaleTransitionPagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20.0f);
                // position runs from 0 to getCount() minus 1, so with two titles it is 0 or 1.
                titleView.setText(titles.get(position));
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.colorTextDefault));
                titleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorSecondary));

                // Tapping a title switches the pager to the same index; ViewPagerHelper then moves
                // the indicator to match.
                titleView.setOnClickListener(v -> vpContainer.setCurrentItem(position));
                return titleView;
            }
        });
        // Order matches titles: position 0 is ComplainFragment and position 1 is
        // ComplainListFragment.
        fragments.add(ComplainFragment.newInstance());
        fragments.add(ComplainListFragment.newInstance());
        miIndicator.setNavigator(commonNavigator);

        // Keeps the indicator in step with pager swipes and page changes.
        ViewPagerHelper.bind(miIndicator, vpContainer);
        // Uses the support fragment manager to host the fragments as pager pages.
        HomeViewPagerAdapter pagerAdapter = new HomeViewPagerAdapter(getSupportFragmentManager(), fragments);
        vpContainer.setAdapter(pagerAdapter);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void showComplainResult(String message) {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void post(Runnable runnable) {

    }

    @Override
    public int getLayoutId() {
        // This layout must provide qtb_title, mi_indicator and vp_container for binding.
        return R.layout.activity_complain;
    }
}
