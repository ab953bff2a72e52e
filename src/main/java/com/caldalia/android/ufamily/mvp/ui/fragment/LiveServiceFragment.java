/*
 * Shows the life-service screen: a row of recently used services, a grid of basic services, a grid
 * of fixed money services and four featured home-service images. All three grids share one click
 * listener. It routes by the tapped bean's type, records the bean in a four-entry LRU cache and
 * redraws the recently used row from that cache, newest first. The cache is saved as JSON to the
 * "service" preferences store in onStop and read back in initViews, which also builds the adapters
 * before wiring listeners. showLoading and hideLoading swap the scroll content and the empty view
 * while data loads.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.os.Bundle;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.dagger.component.LiveServiceComponent;
import com.caldalia.android.ufamily.dagger.component.LiveServiceDaggerComponent;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackFragment;
import com.caldalia.android.ufamily.contract.view.LiveServiceView;
import com.caldalia.android.ufamily.mvp.http.entity.bean.LiveServiceBean;
import com.caldalia.android.ufamily.mvp.http.entity.bean.LiveServiceCache;
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeServiceEntity;
import com.caldalia.android.ufamily.mvp.presenter.LiveServicePresenter;
import com.caldalia.android.ufamily.utils.UserStore;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LiveServiceFragment extends BaseSwipeBackFragment<LiveServicePresenter> implements LiveServiceView {

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static LiveServiceFragment newInstance() {
        final Bundle args = new Bundle();
        final LiveServiceFragment fragment = new LiveServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @BindView(R.id.container_lru)
    ViewGroup containerLru;
    @BindView(R.id.ll_live_recently_used)
    RecyclerView mLiveRecentlyUsedRv;
    @BindView(R.id.rv_live_basics_service)
    RecyclerView mLiveBasicsServiceRv;
    @BindView(R.id.rv_live_money_service)
    RecyclerView mLiveMoneyServiceRv;

    @BindView(R.id.iv_home_moon_woman_service)
    ImageView iv_home_moon_woman_service;
    @BindView(R.id.qbtn_home_hot_service_appointment)
    QMUIRoundButton qbtn_home_hot_service_appointment;
    @BindView(R.id.iv_home_carer)
    ImageView iv_home_carer;
    @BindView(R.id.iv_home_child_rearing)
    ImageView iv_home_child_rearing;
    @BindView(R.id.iv_home_prolactin)
    ImageView iv_home_prolactin;
    @BindView(R.id.qmui_empty_view_live_service)
    QMUIEmptyView qmui_empty_view_live_service;
    @BindView(R.id.ns_live_service)
    NestedScrollView nsLiveService;
    @BindView(R.id.container_money)
    View containerMoney;
    /**
     * Keyed by service type and capped at four entries; putting a fifth type evicts the least
     * recently used one, and putting an existing type moves it to the most recent end.
     */
    private LruCache<Integer, LiveServiceBean> recentCache = new LruCache<>(4);
    /**
     * Mirror of the cache in least-to-most-recent order; this is the list onStop serialises and
     * initViews restores.
     */
    private List<LiveServiceCache> cacheList = new ArrayList<>();
    /**
     * Beans shown in the recently used row, most recent first, so the reverse of cacheList.
     */
    private List<LiveServiceBean> recentBeans = new ArrayList<>();
    private ServiceListAdapter recentlyUsedAdapter;
    ServiceListAdapter basicsAdapter;
    private ServiceListAdapter moneyAdapter;
    RecyclerView.LayoutManager layoutManager;
    List<LiveServiceBean> liveServices;
    List<HomeServiceEntity> homeServices;
    /**
     * Shared by all three grids; the switch keys on the bean type returned by
     * ServiceListAdapter.getItemId, not on the position, so one handler serves every list. Types
     * 1, 2, 4 and 5 need at least one house from UserStore and show a prompt instead of navigating
     * when there is none; types 3, 6, 11, 12 and 13 skip that check.
     */
    private BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, position) -> {
        int compareCount = UserStore.getHouseCount();
        switch ((int) adapter.getItemId(position)) {
            case 1:
                // 报修报事
                if (compareCount < 1){
                    showMessage("当前还未添加房屋");
                }else {
                    ARouter.getInstance()
                            .build("/activity/complain")
                            .navigation();
                }
                break;
            case 2:
                // 在线报修
                if (compareCount < 1){
                    showMessage("当前还未添加房屋");
                }else {
                    ARouter.getInstance()
                            .build("/activity/repairs")
                            .navigation();
                }
                break;
            case 3:
                // 社区公告
                ARouter.getInstance()
                        .build("/activity/community/notice")
                        .withString("EXTRA_KEY_FRAGMENT", "EXTRA_KEY_LIST")
                        .navigation();
                break;
            case 4:
                // 物业评价
                if (compareCount == 0){
                    showMessage("当前还未添加房屋");
                } else {
                    ARouter.getInstance()
                            .build("/activity/property/evaluation")
                            .navigation();
                }
                break;
            case 5:
                // 在线缴费
                if (compareCount < 1){
                    showMessage("当前还未添加房屋");
                }else {
                    ARouter.getInstance()
                            .build("/activity/payfeehome")
                            .navigation();
                }
                break;
            case 6:
                showMessage(getMyApplication().getString(2131755234));
                break;
            case 11:
                // Types 11 to 13 are the three fixed money entries built in initViews; each opens
                // the web page activity with an empty title and its own page.
                ARouter.getInstance()
                        .build("/activity/web")
                        .withString("EXTRA_KEY_WEB_TITLE", "")
                        .withString("EXTRA_KEY_WEB_URL", "http://www.service.example/finance/renovation.html")
                        .navigation();
                break;

            case 12:
                ARouter.getInstance()
                        .build("/activity/web")
                        .withString("EXTRA_KEY_WEB_TITLE", "")
                        .withString("EXTRA_KEY_WEB_URL", "http://www.service.example/finance/quota.html")
                        .navigation();
                break;
            case 13:
                ARouter.getInstance()
                        .build("/activity/web")
                        .withString("EXTRA_KEY_WEB_TITLE", "")
                        .withString("EXTRA_KEY_WEB_URL", "http://www.service.example/finance/insurance.html")
                        .navigation();
                break;
        }
        // Runs after the switch whatever it did, so a tap that only showed the no-house prompt, or
        // an unlisted type, still enters the recent list.
        recentCache.put((int)adapter.getItemId(position), (LiveServiceBean) adapter.getItem(position));
        // Both lists are rebuilt from a snapshot, which comes ordered least to most recently used.
        // Example: tapping types 1, 2, 3, 4, 5 in turn evicts 1, leaving cacheList as 2, 3, 4, 5
        // and recentBeans as 5, 4, 3, 2.
        cacheList.clear();
        recentBeans.clear();
        for (Map.Entry<Integer, LiveServiceBean> entry : recentCache.snapshot().entrySet()) {
            cacheList.add(new LiveServiceCache(entry.getKey(), entry.getValue()));
            recentBeans.add(entry.getValue());
        }
        // Reversing puts the latest tap first in the row; cacheList keeps the unreversed order so
        // a restore replays puts from oldest to newest.
        Collections.reverse(recentBeans);
        recentlyUsedAdapter.setNewData(recentBeans);
    };

    private void initListeners(){
        // The images map to fixed indexes 0 to 3 of homeServices, and both the first image and the
        // appointment button use index 0; the list is read at tap time, so it needs at least four
        // entries by then.
        iv_home_moon_woman_service.setOnClickListener(v -> navigateToHouseKeep(homeServices.get(0)));
        qbtn_home_hot_service_appointment.setOnClickListener(v -> navigateToHouseKeep(homeServices.get(0)));
        iv_home_carer.setOnClickListener(v -> navigateToHouseKeep(homeServices.get(1)));
        iv_home_child_rearing.setOnClickListener(v -> navigateToHouseKeep(homeServices.get(2)));
        iv_home_prolactin.setOnClickListener(v -> navigateToHouseKeep(homeServices.get(3)));

        // Needs all three adapters to exist, which is why initViews calls this last.
        recentlyUsedAdapter.setOnItemClickListener(itemClickListener);
        basicsAdapter.setOnItemClickListener(itemClickListener);
        moneyAdapter.setOnItemClickListener(itemClickListener);
    }

    @Override
    public void hideLoading() {
        // The null checks let this run after unbinding has cleared the bound views, unlike
        // showLoading, which assumes they are bound.
        if (nsLiveService != null) {
            nsLiveService.setVisibility(View.VISIBLE);
        }
        if (qmui_empty_view_live_service != null) {
            qmui_empty_view_live_service.a();
        }

    }



    @Override
    public void onStop() {
        super.onStop();
        // Saves the least-to-most-recent list under a fixed key; initViews reads the same store
        // and key.
        SPUtils.getInstance("service").put("", GsonUtils.toJson(cacheList));
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this fragment as the view, then
        // injects this fragment's fields.
        LiveServiceComponent.Builder builder = LiveServiceDaggerComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return 2131427533;
    }

    @Override
    public void showLoading() {
        nsLiveService.setVisibility(View.GONE);
        qmui_empty_view_live_service.setLoadingShowing(true);
    }

    @Override
    public void post(Runnable runnable) {
    }

    @Override
    public void showMessage(@NonNull String message) {
        super.showMessage(message);
        // Besides the base-class display, the text is posted as a String event on the default
        // EventBus; onHttpEvent below takes String events but does nothing with them.
        EventBus.getDefault().post(message);
    }

    @Override
    public void onDataLoaded() {
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Only the money section's container is hidden; its grid and adapter are still set up
        // below.
        if (getMyApplication().isMoneyServiceHidden()) {
            containerMoney.setVisibility(View.GONE);
        }
        mLiveRecentlyUsedRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        recentlyUsedAdapter = new ServiceListAdapter(new ArrayList<>());
        mLiveRecentlyUsedRv.setAdapter(recentlyUsedAdapter);
        // Registered before the first setNewData so the row's container is shown or hidden from
        // the start; a full data change lands in onChanged, so an empty recent list hides the
        // whole section.
        recentlyUsedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (recentlyUsedAdapter.getItemCount() > 0) {
                    containerLru.setVisibility(View.VISIBLE);
                } else {
                    containerLru.setVisibility(View.GONE);
                }
            }
        });
        String recent = SPUtils.getInstance("service").getString("");
        // With nothing saved, cacheList stays the empty list from its initialiser and the recent
        // row starts empty.
        if (!StringUtils.isEmpty(recent)) {
            cacheList = GsonUtils.fromJson(recent, new TypeToken<List<LiveServiceCache>>() {
            }.getType());
        }
        // Saved entries run from least to most recently used; restore them in that order to keep the cache's access order
        for (int i = 0; i < cacheList.size(); i++) {
            recentCache.put(cacheList.get(i).getKey(), cacheList.get(i).getValue());
        }
        // Filled newest first, the same order the click handler produces after its reverse.
        for (int i = cacheList.size() - 1; i >= 0; i--) {
            recentBeans.add(cacheList.get(i).getValue());
        }
        recentlyUsedAdapter.setNewData(recentBeans);
        List<LiveServiceBean> moneyDatas = new ArrayList<>();
        // The types 11, 12 and 13 here match the money cases in the click handler.
        moneyDatas.add(new LiveServiceBean(11, "", 2131558492));
        moneyDatas.add(new LiveServiceBean(12, "", 2131558494));
        moneyDatas.add(new LiveServiceBean(13, "", 2131558493));
        moneyAdapter = new ServiceListAdapter(moneyDatas);
        mPresenter.loadData();
        mLiveBasicsServiceRv.setLayoutManager(layoutManager);
        mLiveBasicsServiceRv.setAdapter(basicsAdapter);
        mLiveMoneyServiceRv.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        mLiveMoneyServiceRv.setAdapter(moneyAdapter);
        // Called last since the listeners reference the adapters created above.
        initListeners();

    }

    /**
     * Opens the home-service activity for one entity, passing its id as a string together with a
     * fixed key that selects the list fragment.
     */
    private void navigateToHouseKeep(HomeServiceEntity entity) {
        ARouter.getInstance()
                .build("/activity/house/keep")
                .withString("EXTRA_KEY_HOUSE_KEEP_ENTITY", String.valueOf(entity.getId()))
                .withString("EXTRA_KEY_HOUSE_KEEP", "HOUSE_KEEP_LIST_FRAGMENT")
                .navigation();
    }

    @Subscribe
    public void onHttpEvent(String event) {
    }

    /**
     * Grid adapter used by all three service rows; every cell uses the same item layout.
     */
    public static class ServiceListAdapter extends BaseQuickAdapter<LiveServiceBean, BaseViewHolder> {

        public ServiceListAdapter(@Nullable List<LiveServiceBean> item) {
            super(2131427732, item);
        }

        @Override
        public long getItemId(int position) {
            // Returns the bean type as the item id, which is the value the shared click listener
            // switches on and the key of the recent cache.
            return mData.get(position).getType();
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveServiceBean item) {
            // Passes the bean's image resource id and title to the holder for the cell's two
            // views.
            helper.b(R.id.iv_item_service_type_pic, item.getResourceId())
                    .a(R.id.tv_item_service_type_name, item.getTitleName());
        }
    }

}
