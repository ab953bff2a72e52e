/*
 * Renders the home service page as a list of sections, choosing a layout by item type. Type 1 is a
 * horizontal strip of recently opened services. Types 2 to 5 each bind a three-column grid of
 * child services, and each type sends taps to its own open method. Most open methods record a
 * ServiceHistoryEntry through CacheUtils before they navigate through ARouter. The entry's type (1
 * home, 2 property, 3 detail) lets onHistoryItemClick replay the same method later. The
 * historyAdapter field is shared state that is set when a type-1 row binds, and both history taps
 * and updateHistory use it.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.service;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.mcas.utils.UToast;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.MyApplication;
import com.caldalia.android.ufamily.app.constant.AppUrls;
import com.caldalia.android.ufamily.mvp.http.entity.helper.ServiceHistoryEntry;
import com.caldalia.android.ufamily.mvp.http.entity.multi.ServiceItemMultiEntity;
import com.caldalia.android.ufamily.mvp.ui.widget.GridSpaceItemDecoration;
import com.caldalia.android.ufamily.mvp.ui.widget.SpaceItemDecoration;
import com.caldalia.android.ufamily.utils.CacheUtils;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class ServiceContentAdapter extends BaseMultiItemQuickAdapter<ServiceItemMultiEntity, BaseViewHolder> {

    /**
     * Adapter of the most recently bound history row. It stays null until convert binds a type-1
     * item, and a rebind replaces it.
     */
    private ServiceHistoryAdapter historyAdapter;

    public ServiceContentAdapter() {
        this(new ArrayList<>());
    }

    /**
     * The type numbers must match what ServiceItemMultiEntity.getItemType returns. Types 4 and 5
     * share one layout and differ only in how convert wires their clicks.
     */
    public ServiceContentAdapter(List<ServiceItemMultiEntity> data) {
        super(data);
        addItemType(1, R.layout.list_item_service_history);
        addItemType(2, R.layout.list_item_home_service);
        addItemType(3, R.layout.list_item_property_service);
        addItemType(4, R.layout.list_item_provider_service);
        addItemType(5, R.layout.list_item_provider_service);
    }

    /**
     * The entry's type picks the method that first saved it, so an entry with type 2 and id 3
     * calls openPropertyService(3). Any type other than 1 or 2 opens the detail screen with the
     * stored label. Replaying a tap saves the entry again.
     */
    private void onHistoryItemClick(BaseQuickAdapter adapter1, View view, int position) {
        ServiceHistoryEntry entry = historyAdapter.getItem(position);
        if (entry.getType() == 1) {
            openHomeService(entry.getId());
        } else if (entry.getType() == 2) {
            openPropertyService(entry.getId());
        } else {
            openServiceDetail(entry.getId(), entry.getLabel());
        }
    }

    /**
     * The tapped child's parentId, not its id, is used as the home service number, so it must be 1
     * to 6 for openHomeService to do anything.
     */
    private void onPrimaryItemClick(ServiceItemAdapter adapter, BaseQuickAdapter adapter1, View view, int position) {
        openHomeService(adapter.getItem(position).getParentId());
    }

    private void onSecondaryItemClick(ServiceItemAdapter adapter, BaseQuickAdapter adapter1, View view, int position) {
        openPropertyService(adapter.getItem(position).getParentId());
    }

    private void onCommunityItemClick(ServiceItemAdapter adapter, BaseQuickAdapter adapter1, View view, int position) {
        openCommunityService(adapter.getItem(position).getParentId());
    }

    /**
     * Only a child with a positive provider count opens the detail screen. A count of zero or less
     * shows a short toast and saves no history.
     */
    private void onProviderItemClick(ServiceItemAdapter adapter, BaseQuickAdapter adapter1, View view, int position) {
        if (adapter.getItem(position).getProviderNum() > 0) {
            openServiceDetail(adapter.getItem(position).getId(), adapter.getItem(position).getLabel());
        } else {
            UToast.showShort(getContext(),"该小区暂未开通此服务");
        }
    }


    /**
     * The visit is saved as history type 3 together with its label, but the route receives only
     * serviceId.
     */
    private void openServiceDetail(int serviceId, String label) {
        CacheUtils.saveHistory(new ServiceHistoryEntry(3, serviceId, label));
        ARouter.getInstance().build("/service/detail/activity")
                .withSerializable("serviceId", serviceId)
                .navigation();
    }

    /**
     * Ids 31 to 33 map to fixed routes. Ids 32 and 33 share the web route and differ in the type
     * extra (2 or 3) and the AppUrls address. Nothing is saved to history here, and any other id
     * does nothing.
     */
    private void openCommunityService(int serviceId) {
        switch (serviceId) {
            case 31:
                ARouter.getInstance().build("/community/news/list").navigation();
                break;
            case 32:
                ARouter.getInstance().build("/community/service/web")
                        .withInt("type", 2)
                        .withString("url", AppUrls.volunteerUrl)
                        .navigation();
                break;
            case 33:
                ARouter.getInstance().build("/community/service/web")
                        .withInt("type", 3)
                        .withString("url", AppUrls.guideUrl)
                        .navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Each id from 1 to 5 saves history type 2 under a fixed label. The serviceType passed on is
     * not the id: 1 becomes 4, 2 becomes 1, 3 becomes 2 and 4 becomes 3. Id 5 opens the
     * working-order route with type 1 instead. Other ids are ignored and save nothing.
     */
    private void openPropertyService(int serviceId) {
        switch (serviceId) {
            case 1:
                CacheUtils.saveHistory(new ServiceHistoryEntry(2, 1, "免费设计"));
                ARouter.getInstance().build("/service/detail/activity")
                        .withInt("serviceType", 4).navigation();
                break;
            case 2:
                CacheUtils.saveHistory(new ServiceHistoryEntry(2, 2, "新房装修"));
                ARouter.getInstance().build("/service/detail/activity").withInt("serviceType", 1).navigation();
                break;
            case 3:
                CacheUtils.saveHistory(new ServiceHistoryEntry(2, 3, "旧房改造"));
                ARouter.getInstance().build("/service/detail/activity").withInt("serviceType", 2).navigation();
                break;
            case 4:
                CacheUtils.saveHistory(new ServiceHistoryEntry(2, 4, "免费报价"));
                ARouter.getInstance().build("/service/detail/activity").withInt("serviceType", 3).navigation();
                break;
            case 5:
                CacheUtils.saveHistory(new ServiceHistoryEntry(2, 5, "装修直播"));
                ARouter.getInstance().build("/order/gm/working/activity").withInt("type", 1).navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Ids 1 to 6 each save history type 1 under a fixed label before acting. Other ids do nothing.
     */
    private void openHomeService(int serviceId) {
        switch (serviceId) {
            case 1:
                CacheUtils.saveHistory(new ServiceHistoryEntry(1, 1, "开门"));
                // The door route depends on MyApplication's activityCount: 2 opens the zg route
                // and 1 the ol route. Any other count still saves the history entry but navigates
                // nowhere.
                if (MyApplication.getInstance().activityCount == 2) {
                    ARouter.getInstance().build("/door/access/activity/zg").navigation();
                } else if (MyApplication.getInstance().activityCount == 1) {
                    ARouter.getInstance().build("/door/access/activity/ol").navigation();
                }
                break;
            case 2:
                CacheUtils.saveHistory(new ServiceHistoryEntry(1, 2, "报修"));
                ARouter.getInstance().build("/activity/repairs").navigation();
                break;
            case 3:
                CacheUtils.saveHistory(new ServiceHistoryEntry(1, 3, "缴费"));
                ARouter.getInstance().build("/activity/payfee").navigation();
                break;
            case 4:
                CacheUtils.saveHistory(new ServiceHistoryEntry(1, 4, "停车"));
                // Id 4 only shows a toast, yet its history entry has already been saved.
                UToast.showShort(getContext(),"停车");
                break;
            case 5:
                CacheUtils.saveHistory(new ServiceHistoryEntry(1, 5, "物业公告"));
                ARouter.getInstance().build("/activity/community/notice")
                        .withString("EXTRA_KEY_FRAGMENT", "EXTRA_KEY_LIST")
                        .navigation();
                break;
            case 6:
                CacheUtils.saveHistory(new ServiceHistoryEntry(1, 6, "投诉"));
                ARouter.getInstance().build("/activity/complain").navigation();
                break;
            default:
                break;
        }
    }

    /**
     * Each bind builds a fresh nested adapter and layout manager on a view that may be recycled
     * from another position of the same type. That is why item decorations are added only when
     * none exist; without the check, the spacing would stack on every rebind.
     */
    @Override
    protected void convert(BaseViewHolder helper, ServiceItemMultiEntity item) {
        switch (item.getItemType()) {
            case 1:
                helper.setText(R.id.tv_title, "最近浏览");
                RecyclerView historyRecycler = helper.getView(R.id.recycler_view);
                historyRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                // Every bind of a history row replaces the field, so later history taps and
                // updateHistory act on the last bound strip.
                historyAdapter = new ServiceHistoryAdapter();
                if (historyRecycler.getItemDecorationCount() == 0) {
                    historyRecycler.addItemDecoration(new SpaceItemDecoration(6));
                }
                historyRecycler.setAdapter(historyAdapter);
                historyAdapter.setList(item.getHistoryEntry());
                // This listens for child-view clicks, not whole-item clicks, and resolves the
                // entry through the historyAdapter field.
                historyAdapter.setOnItemChildClickListener((adapt, v, position) -> onHistoryItemClick(adapt,v,position));
                // The observer is registered after setList, so the first list is not logged. Later
                // full-data changes on this adapter log its whole data as JSON.
                historyAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {

                    @Override
                    public void onChanged() {
                        super.onChanged();
                        LogUtils.d("onDataChanged---------------------->" + GsonUtils.toJson(historyAdapter.getData()));
                    }
                });
                break;
            case 2:
                helper.setText(R.id.tv_title, item.getServiceResult().getLabel());
                // The service result's id is used directly as a drawable resource id, so it must
                // name a valid resource.
                helper.setImageResource(R.id.image_item, item.getServiceResult().getId());
                RecyclerView recyclerView = helper.getView(R.id.recycler_view);
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
                ServiceItemAdapter adapter = new ServiceItemAdapter();
                recyclerView.setAdapter(adapter);
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new GridSpaceItemDecoration(10, 10));
                }
                adapter.setNewData(item.getServiceResult().getChildren());
                // Type-2 grids use view type 1, as type-5 grids do. Type-3 grids use 2, and type-4
                // grids set none, which leaves ServiceItemAdapter's default.
                adapter.setViewType(1);
                adapter.setOnItemClickListener((ada, view, p) -> onPrimaryItemClick(adapter,ada,view,p));

                break;
            case 3:
                helper.setImageResource(R.id.image_item, item.getServiceResult().getId());
                QMUIRoundLinearLayout layoutImg = (QMUIRoundLinearLayout) helper.getView(R.id.round_layout_img);
                QMUIRoundRelativeLayout layoutTitle = (QMUIRoundRelativeLayout) helper.getView(R.id.round_layout_title);
                // The eight radii are x/y pairs for top-left, top-right, bottom-right and
                // bottom-left. With 10dp at density 3 (30px), allRadius rounds top-left and
                // bottom-left, bottomRadius rounds bottom-left only, and topRadius rounds top-left
                // only.
                float radius10dp = SizeUtils.dp2px(10);
                float[] allRadius = new float[]{radius10dp, radius10dp, 0, 0, 0, 0, radius10dp, radius10dp};
                float[] bottomRadius = new float[]{0, 0, 0, 0, 0, 0, radius10dp, radius10dp};
                float[] topRadius = new float[]{radius10dp, radius10dp, 0, 0, 0, 0, 0, 0};

                QMUIRoundButtonDrawable dr1 = (QMUIRoundButtonDrawable) layoutImg.getBackground();
                QMUIRoundButtonDrawable dr2 = (QMUIRoundButtonDrawable) layoutTitle.getBackground();

                // When any type-2 section is in the data, the image block gets both left corners
                // and the title gets its top-left corner. Otherwise the image keeps only its
                // bottom-left corner and the title is square.
                if (hasRoundedItems()) {
                    dr1.setCornerRadii(allRadius);
                    dr2.setCornerRadii(topRadius);
                } else {
                    dr1.setCornerRadii(bottomRadius);
                    dr2.setCornerRadius(0f);
                }
                // Both drawables are invalidated so the changed radii are redrawn.
                dr1.invalidateSelf();
                dr2.invalidateSelf();
                RecyclerView recyclerView2 = helper.getView(R.id.recycler_view);
                recyclerView2.setLayoutManager(new GridLayoutManager(getContext(), 3));
                ServiceItemAdapter adapter2 = new ServiceItemAdapter();
                recyclerView2.setAdapter(adapter2);
                if (recyclerView2.getItemDecorationCount() == 0) {
                    recyclerView2.addItemDecoration(new GridSpaceItemDecoration(10, 10));
                }
                adapter2.setNewData(item.getServiceResult().getChildren());
                adapter2.setViewType(2);
                adapter2.setOnItemClickListener((ada, view, p) -> onSecondaryItemClick(adapter2,ada,view,p));
                break;
            case 4:
                helper.setText(R.id.tv_title, item.getServiceResult().getLabel());
                RecyclerView recyclerView3 = helper.getView(R.id.recycler_view);
                recyclerView3.setLayoutManager(new GridLayoutManager(getContext(), 3));
                ServiceItemAdapter adapter3 = new ServiceItemAdapter();
                recyclerView3.setAdapter(adapter3);
                if (recyclerView3.getItemDecorationCount() == 0) {
                    recyclerView3.addItemDecoration(new GridSpaceItemDecoration(10, 10));
                }
                adapter3.setNewData(item.getServiceResult().getChildren());
                adapter3.setOnItemClickListener((ada, view, p) -> onProviderItemClick(adapter3,ada,view,p));
                break;
            case 5:
                helper.setText(R.id.tv_title, item.getServiceResult().getLabel());
                RecyclerView recyclerView4 = helper.getView(R.id.recycler_view);
                recyclerView4.setLayoutManager(new GridLayoutManager(getContext(), 3));
                ServiceItemAdapter adapter4 = new ServiceItemAdapter();
                adapter4.setViewType(1);
                recyclerView4.setAdapter(adapter4);
                if (recyclerView4.getItemDecorationCount() == 0) {
                    recyclerView4.addItemDecoration(new GridSpaceItemDecoration(10, 10));
                }
                adapter4.setNewData(item.getServiceResult().getChildren());
                adapter4.setOnItemClickListener((ada, view, p) -> onCommunityItemClick(adapter4,ada,view,p));

                break;
            default:
                break;
        }
    }

    /**
     * Nothing happens until a history row has been bound. After that, the list goes to the live
     * strip and is also stored in every type-1 entity, so a later rebind, which calls setList with
     * item.getHistoryEntry(), shows this list and not the old one.
     */
    public void updateHistory(List<ServiceHistoryEntry> list) {
        if (historyAdapter != null) {
            historyAdapter.setList(list);
            for (ServiceItemMultiEntity itemMultiEntity : getData()) {
                if (itemMultiEntity.getItemType() == 1) {
                    itemMultiEntity.setHistoryEntry(list);
                }
            }
        }
    }

    /**
     * Returns true as soon as any item has type 1. Empty data gives false.
     */
    public boolean hasHistoryItems() {
        for (ServiceItemMultiEntity itemMultiEntity : getData()) {
            if (itemMultiEntity.getItemType() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if any item has type 2. Each bind of a type-3 row runs this scan over the whole
     * list to pick its corner shapes.
     */
    public boolean hasRoundedItems() {
        for (ServiceItemMultiEntity itemMultiEntity : getData()) {
            if (itemMultiEntity.getItemType() == 2) {
                return true;
            }
        }
        return false;
    }


}
