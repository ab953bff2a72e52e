/*
 * Repair request screen with two swipeable tabs: index 0 holds a RepairsFragment and index 1 a
 * RepairsListFragment. They sit in a ViewPager whose tab strip is a MagicIndicator. initView sets
 * the top bar and passes the two tab titles to initIndicator. initIndicator builds the strip,
 * creates the fragments in the same order as the titles and binds strip and pager together.
 * Activity results go only to the first fragment, and the presenter comes from FragmentComponent4.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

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
import com.caldalia.android.ufamily.contract.view.MvpView2;
import com.caldalia.android.ufamily.di.module.FragmentModule2;
import com.caldalia.android.ufamily.injection.component.FragmentComponent4;
import com.caldalia.android.ufamily.mvp.http.entity.result.RepairsListResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.StatisfactionSuerveyResult;
import com.caldalia.android.ufamily.mvp.presenter.RepairsPresenter;
import com.caldalia.android.ufamily.mvp.ui.adapter.HomeViewPagerAdapter;
import com.caldalia.android.ufamily.mvp.ui.fragment.RepairsFragment;
import com.caldalia.android.ufamily.mvp.ui.fragment.RepairsListFragment;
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
 * 物业报修主页
 */
@Route(path = "/activity/repairs")
public class RepairsActivity extends BaseSwipeBackActivity<RepairsPresenter> implements MvpView2 {

    @BindView(R.id.qtb_title)
    QMUITopBar qtbTitle;
    @BindView(R.id.mi_tab)
    MagicIndicator miIndicator;
    @BindView(R.id.vp_container)
    ViewPager vpContainer;

    /**
     * Order must match the titles list. Index 0 must be the RepairsFragment because
     * onActivityResult forwards there. The list stays empty until initIndicator runs.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repairs;
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        qtbTitle.a("物业报修");
        qtbTitle.a().setOnClickListener(v -> finish());
        List<String> categories = new ArrayList<>();
        categories.add("我要报修");
        categories.add("报修记录");
        initIndicator(categories);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first tab's fragment receives results; get(0) would throw if a result arrived
        // before initIndicator filled the list.
        fragments.get(0).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Each call appends two more fragments to the list, so it is called once, from initView.
     */
    public void initIndicator(List<String> titles) {

        CommonNavigator commonNavigator = new CommonNavigator(this);
        int margin = 10;
        commonNavigator.setLeftPadding(margin);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null title list yields zero tabs; otherwise there is one tab per title, two
                // here.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width from setLineWidth instead of the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setRoundRadius(20);
                indicator.setLineHeight(10);
                indicator.setLineWidth(80);
                indicator.setYOffset(60);
                indicator.setColors(ContextCompat.getColor(context, R.color.ff3667f0));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView pagerTitleView = new ScaleTransitionPagerTitleView(context);
                pagerTitleView.setTextSize(2, 20);
                pagerTitleView.setText(titles.get(index));
                pagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.ff999999));
                pagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.ff3667f0));
                // Tapping a title switches the pager to that index; swipes update the strip
                // through ViewPagerHelper.bind below.
                pagerTitleView.setOnClickListener(v -> vpContainer.setCurrentItem(index));
                return pagerTitleView;
            }
        });

        fragments.add(RepairsFragment.newInstance());
        fragments.add(RepairsListFragment.newInstance());


        miIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(miIndicator, vpContainer);

        // The adapter uses the activity's fragment manager and the same list, so page positions
        // equal list indexes.
        HomeViewPagerAdapter adapter = new HomeViewPagerAdapter(
                getSupportFragmentManager(), fragments);
        vpContainer.setAdapter(adapter);

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with this activity passed to FragmentModule2, then
        // injects this activity.
        FragmentComponent4.PropertyEvaluationComponentBuilder builder = FragmentComponent4.builder();
        builder.appComponent(appComponent);
        builder.fragmentModule2(new FragmentModule2(this));
        builder.build().inject(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showBannerList(List<RepairsListResult> banners) {
    }

    @Override
    public void showSurveyResult(StatisfactionSuerveyResult result) {

    }

    @Override
    public void showError(String str) {
    }

    @Override
    public void showSuccess(String str) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public void post(Runnable runnable) {

    }

}
