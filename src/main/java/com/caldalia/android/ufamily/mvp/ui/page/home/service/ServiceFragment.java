/*
 * Builds the home-screen service page, a left list of group headings kept in step with a right
 * list of group contents, from one combined network result plus locally cached history. initData,
 * pull-to-refresh and a pending global event all call ServicePresenter.loadServiceHelper, whose
 * result arrives in showServiceHelper. That method assembles one ordered list of group entities
 * and gives it to both adapters, so index i means the same group in each. The content list's
 * scroll position drives the highlighted heading, and tapping a heading scrolls the content list.
 * Event-bus subscribers patch the history group in place or mark the page for reload on its next
 * visible moment.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.service;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.mcas.utils.LogUtils;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.MyApplication;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.community.ServiceHelperView;
import com.caldalia.android.ufamily.di.component.DaggerServiceComponent;
import com.caldalia.android.ufamily.di.module.ServiceModule;
import com.caldalia.android.ufamily.mvp.http.entity.event.GlobalEvent;
import com.caldalia.android.ufamily.mvp.http.entity.event.ServiceEvent;
import com.caldalia.android.ufamily.mvp.http.entity.helper.ServiceHelperResult;
import com.caldalia.android.ufamily.mvp.http.entity.helper.ServiceHistoryEntry;
import com.caldalia.android.ufamily.mvp.http.entity.multi.ServiceItemMultiEntity;
import com.caldalia.android.ufamily.mvp.http.entity.result.ServiceGroupResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ServiceResult;
import com.caldalia.android.ufamily.utils.CacheUtils;
import com.caldalia.android.ufamily.utils.SpUtils;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 服务助手.
 */
public class ServiceFragment extends BaseMvpFragment<ServicePresenter> implements ServiceHelperView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.container_left)
    ViewGroup containerLeft;
    @BindView(R.id.container_right)
    ViewGroup containerRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_service_subject)
    RecyclerView rvServiceSubject;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    @BindView(R.id.empty_view)
    QMUIEmptyView emptyView;

    /**
     * Holds the headings list; it and contentAdapter get the same ordered list, so a heading's
     * position is also its group's position in rvContent.
     */
    private ServiceSubjectAdapter subjectAdapter;

    private ServiceContentAdapter contentAdapter;

    /**
     * Set by onGlobalEvent and consumed by onSupportVisible, so a reload waits until the page is
     * shown again rather than running while hidden.
     */
    private boolean needRefresh = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_helper;
    }

    /**
     * Sets up both lists and links them in both directions: a heading click scrolls the content
     * list, and scrolling the content list moves the heading highlight.
     */
    @Override
    protected void initView() {
        tvTitle.setText("服务");
        containerLeft.setVisibility(View.GONE);

        rvServiceSubject.setLayoutManager(new LinearLayoutManager(getContext()));
        subjectAdapter = new ServiceSubjectAdapter();
        rvServiceSubject.setAdapter(subjectAdapter);

        // Kept in a local so the heading click handler can scroll this exact content layout
        // manager.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvContent.setLayoutManager(linearLayoutManager);
        contentAdapter = new ServiceContentAdapter();
        rvContent.setAdapter(contentAdapter);

        subjectAdapter.setOnItemClickListener((adapter, view, position) ->
                onSubjectSelected(linearLayoutManager, adapter, view, position));

        // Highlights the first heading before any data arrives, matching the content list's
        // starting scroll position.
        subjectAdapter.selectPosition(0);

        rvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Highlights the heading at the first visible content index; this relies on both
                // adapters holding the same group order, and it falls back to 0 if the layout
                // manager is not linear.
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int position = 0;
                if (layoutManager instanceof LinearLayoutManager) {
                    position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                }
                subjectAdapter.selectPosition(position);
            }
        });

        refreshLayout.setOnRefreshListener(this::onRefresh);
    }


    /**
     * Shows the empty view's loading state and requests data for the user's last community.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        emptyView.show(true);
        presenter.loadServiceHelper(getMyApplication().getUserInfo().getLastCommunityId());
    }

    /**
     * Brings the chosen group's top to the top edge of the content list with offset 0. The scroll
     * listener then re-highlights from the first visible item, which is normally this same
     * position.
     */
    private void onSubjectSelected(LinearLayoutManager linearLayoutManager,
                                   BaseQuickAdapter adapter,
                                   View view,
                                   int position) {
        linearLayoutManager.scrollToPositionWithOffset(position, 0);
        subjectAdapter.selectPosition(position);
    }

    /**
     * Pull-to-refresh reloads the same community; the spinner is closed in showServiceHelper or
     * onTaskErr.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadServiceHelper(getMyApplication().getUserInfo().getLastCommunityId());
    }

    /**
     * Assembles groups in a fixed order: history (only if cached entries exist), property (owners
     * only), community, home service, then one entry per server group. For example, an owner with
     * two cached history entries and three server groups gets 1 + 1 + 1 + 1 + 3 = 7 entries. A
     * non-owner with no history and no server groups gets 2.
     */
    @Override
    public void showServiceHelper(ServiceHelperResult result) {
        LogUtils.debugInfo("ServiceFragmentServiceHelperResult=" + result);
        emptyView.hide();
        // The device type is kept both in the application object and in the "ufamily" preferences
        // under "device_type", so it is available after a restart.
        MyApplication.getInstance().activityCount = result.getDeviceType().getType();
        SpUtils.get("ufamily").put("device_type", result.getDeviceType().getType());

        LogUtils.debugInfo("ServiceFragmentresult.getDeviceType().getType()=" + result.getDeviceType().getType());
        List<ServiceItemMultiEntity> serviceItemMultiEntityList = new ArrayList<>();

        // Reports the pull-to-refresh as successful; this is called on the first load too, when no
        // refresh is running.
        refreshLayout.finishRefresh(true);
        //历史服务
        final ServiceItemMultiEntity historyItemMultiEntity = buildHistoryGroup();
        LogUtils.debugInfo("ServiceFragmentgetHistoryData()" + buildHistoryGroup());
        // A null or empty history list is left out, so index 0 then holds the property or
        // community group instead.
        if (historyItemMultiEntity.getHistoryEntry() != null && historyItemMultiEntity.getHistoryEntry().size() > 0) {
            serviceItemMultiEntityList.add(historyItemMultiEntity);
        }

        //物业服务（如果是业主）
        if (result.getStatus().isOwner()) {
            serviceItemMultiEntityList.add(buildPropertyGroup());
        }
        //社区服务
        serviceItemMultiEntityList.add(buildCommunityGroup());
        //家装服务
        serviceItemMultiEntityList.add(buildHomeServiceGroup());

        //自主服务
        List<ServiceGroupResult> groupResults = result.getGroupResults();
        for (ServiceGroupResult serviceGroupResult : groupResults) {
            LogUtils.debugInfo("ServiceFragmentServiceGroupResult=" + serviceGroupResult);

            // Server-supplied groups use entity type 4; the fixed groups use 1, 2, 5 and 3.
            ServiceItemMultiEntity multiEntity = new ServiceItemMultiEntity(4);
            multiEntity.setServiceResult(serviceGroupResult);
            LogUtils.debugInfo("ServiceFragmentmultiEntity=" + multiEntity);
            serviceItemMultiEntityList.add(multiEntity);
        }
        LogUtils.debugInfo("ServiceFragmentServiceGroupResult=" + serviceItemMultiEntityList);
        // Both adapters get the same list so their positions line up for scroll syncing and
        // heading clicks.
        subjectAdapter.setList(serviceItemMultiEntityList);
        contentAdapter.setList(serviceItemMultiEntityList);

        // Shows a text message instead of the lists when no headings ended up in the adapter;
        // otherwise makes sure the empty view is hidden.
        if (subjectAdapter.getItemCount() == 0) {
            emptyView.show("该小区未找到服务项目", "");
        } else {
            emptyView.hide();
        }
    }

    /**
     * Picks one of two routes by the sign of the user's hkeeper id: a negative id opens
     * "/mine/keeper/container", any other value opens "/keeper/index/activity".
     */
    @OnClick({R.id.container_right})
    void onRightClick() {
        if (getMyApplication().getUserInfo().getHkeeperId() < 0) {
            ARouter.getInstance().build("/mine/keeper/container").navigation();
        } else {
            ARouter.getInstance().build("/keeper/index/activity").navigation();
        }
    }

    /**
     * Code 1 rebuilds the history group from the cache. If the content list already shows history,
     * it is updated in place. Otherwise the group is inserted at index 0 of both adapters, so
     * every later index still matches across the two lists.
     */
    @Subscribe
    public void onServiceEvent(ServiceEvent serviceEvent) {
        if (serviceEvent.getCode() == 1) {
            ServiceItemMultiEntity historyEntity = buildHistoryGroup();
            if (contentAdapter.hasHistoryItems()) {
                contentAdapter.updateHistory(historyEntity.getHistoryEntry());
            } else {
                contentAdapter.addData(0, historyEntity);
                subjectAdapter.addData(0, historyEntity);
            }
        }
    }

    /**
     * Reads the cached history and reverses that list in place, so the entry stored last is shown
     * first; the result is wrapped as entity type 1.
     */
    private ServiceItemMultiEntity buildHistoryGroup() {
        List<ServiceHistoryEntry> cacheList = CacheUtils.getServiceHistory();
        ServiceItemMultiEntity multiEntity = new ServiceItemMultiEntity(1);
        Collections.reverse(cacheList);
        multiEntity.setHistoryEntry(cacheList);
        return multiEntity;
    }

    /**
     * Fixed property group: group type -1, a drawable id as its id, and six entries numbered 1 to
     * 6, wrapped as entity type 2.
     */
    private ServiceItemMultiEntity buildPropertyGroup() {
        ServiceGroupResult propertyServiceGroup = new ServiceGroupResult();
        propertyServiceGroup.setType(-1);
        propertyServiceGroup.setLabel("物业服务");
        propertyServiceGroup.setId(R.drawable.id_service);

        List<ServiceResult> serviceResultList = new ArrayList<>();
        serviceResultList.add(new ServiceResult(R.drawable.ic_service_3v2, 1, "开门"));
        serviceResultList.add(new ServiceResult(R.drawable.ic_service_3v5, 2, "报修"));
        serviceResultList.add(new ServiceResult(R.drawable.ic_service_3v6, 3, "缴费"));
        serviceResultList.add(new ServiceResult(R.drawable.ic_service_3v4, 4, "停车"));
        serviceResultList.add(new ServiceResult(R.drawable.ic_service_3v3, 5, "物业公告"));
        serviceResultList.add(new ServiceResult(R.drawable.ic_service_3v1, 6, "投诉"));

        propertyServiceGroup.setChildren(serviceResultList);
        ServiceItemMultiEntity serviceItemMultiEntity = new ServiceItemMultiEntity(2);
        serviceItemMultiEntity.setServiceResult(propertyServiceGroup);
        return serviceItemMultiEntity;
    }

    /**
     * Fixed community group: group type -2 and no id set, with three entries numbered 31 to 33,
     * wrapped as entity type 5.
     */
    private ServiceItemMultiEntity buildCommunityGroup() {
        ServiceGroupResult communityServiceGroup = new ServiceGroupResult();
        communityServiceGroup.setType(-2);
        communityServiceGroup.setLabel("社区服务");
        List<ServiceResult> serviceResultList = new ArrayList<>();
        serviceResultList.add(new ServiceResult(R.drawable.ic_service_2v3, 31, "社区资讯"));
        serviceResultList.add(new ServiceResult(R.drawable.ic_service_2v4, 32, "志愿招募"));
        serviceResultList.add(new ServiceResult(R.drawable.ic_service_2v2, 33, "办事指南"));

        communityServiceGroup.setChildren(serviceResultList);
        ServiceItemMultiEntity serviceItemMultiEntity = new ServiceItemMultiEntity(5);
        serviceItemMultiEntity.setServiceResult(communityServiceGroup);
        return serviceItemMultiEntity;
    }


    /**
     * Fixed home-service group: it also uses group type -2, sets a drawable id and has five
     * entries numbered 1 to 5, wrapped as entity type 3.
     */
    private ServiceItemMultiEntity buildHomeServiceGroup() {
        ServiceGroupResult homeService = new ServiceGroupResult();
        homeService.setType(-2);
        homeService.setLabel("家装服务");
        homeService.setId(R.drawable.id_home_service);
        List<ServiceResult> homeServiceResultList = new ArrayList<>();
        homeServiceResultList.add(new ServiceResult(R.drawable.ic_service_4v1, 1, "免费设计"));
        homeServiceResultList.add(new ServiceResult(R.drawable.ic_service_4v2, 2, "新房装修"));
        homeServiceResultList.add(new ServiceResult(R.drawable.ic_service_4v3, 3, "旧房改造"));
        homeServiceResultList.add(new ServiceResult(R.drawable.ic_service_4v4, 4, "免费报价"));
        homeServiceResultList.add(new ServiceResult(R.drawable.ic_service_4v5, 5, "装修直播"));
        homeService.setChildren(homeServiceResultList);
        ServiceItemMultiEntity serviceItemMultiEntity = new ServiceItemMultiEntity(3);
        serviceItemMultiEntity.setServiceResult(homeService);
        return serviceItemMultiEntity;
    }

    /**
     * On a failed load the loading view is hidden and the pull-to-refresh is closed as failed;
     * lists that were already shown keep their contents.
     */
    @Override
    public void onTaskErr(int errCode) {
        super.onTaskErr(errCode);
        emptyView.hide();
        refreshLayout.finishRefresh(false);
    }

    /**
     * Runs the reload that onGlobalEvent postponed. The flag is cleared first, so one event causes
     * only one reload.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        if (needRefresh) {
            needRefresh = false;
            emptyView.show(true);
            presenter.loadServiceHelper(getMyApplication().getUserInfo().getLastCommunityId());
        }
    }

    /**
     * Only code 1 marks the page for reload; other codes are ignored.
     */
    @Subscribe
    public void onGlobalEvent(GlobalEvent event) {
        if (event.getCode() == 1) {
            needRefresh = true;
        }
    }

    /**
     * Builds the Dagger component with a ServiceModule wrapping this fragment as the view, then
     * injects the presenter; this must happen before initData calls the presenter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        super.setupFragmentComponent(appComponent);
        DaggerServiceComponent
                .builder()
                .appComponent(appComponent)
                .serviceModule(new ServiceModule(this))
                .build()
                .inject(this);
    }
}
