/*
 * Lists shops in pages: a favorites load fills the first page and hot-shop loads append later
 * pages, with the refresh layout driving both. The callbacks share paging state: currentPage and
 * totalPages decide whether more can load, and loadingMore marks a pending append so showHotShops
 * appends instead of replacing and onTaskErr can roll the page back. The first favorites result
 * also inserts three header rows into the adapter. The order and shares entries open a web route,
 * but only for VIP users.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.dagger.component.FavShopComponent;
import com.caldalia.android.ufamily.app.MyApplication;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.core.contract.FavShopView;
import com.caldalia.android.ufamily.di.module.FavShopFragmentModule;
import com.caldalia.android.ufamily.mvp.helper.ShopTypeItem;
import com.caldalia.android.ufamily.mvp.http.entity.base.ShopListResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.FavMainResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ShopFirstTypeResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ShopHotResult;
import com.caldalia.android.ufamily.mvp.presenter.FavShopPresenter;
import com.caldalia.android.ufamily.mvp.ui.adapter.FavShopAdapter;
import com.caldalia.android.ufamily.mvp.ui.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

@Route(path = "/shop/main")
public class ShopMainFragment extends BaseMvpFragment<FavShopPresenter> implements FavShopView {
    @BindView(R.id.swipe_target)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.swipe_layout)
    SmartRefreshLayout swipeLayout;

    private FavShopAdapter adapter;

    private boolean loadingMore = false;
    private boolean firstLoad = true;

    private int communityId;
    private int pageSize = 12;
    private int totalPages;
    private View emptyView;

    private int currentPage = 1;

    /**
     * Non-VIP users get an informational dialog and false; the caller then returns without
     * navigating.
     */
    private boolean checkVipAccess() {
        if (!MyApplication.getInstance().getUserInfo().isVip()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage("您没有入场资格!\n请微信关注\"示例社区\"公众号获取相关信息");
            builder.setPositiveButton("确认", null);
            builder.show();
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle.setText("商超");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new SpaceItemDecoration(20));
        adapter = new FavShopAdapter();
        emptyView = View.inflate(getContext(), R.layout.layout_empty_newhot, null);
        emptyView.setVisibility(View.GONE);
        // The empty view is added as a footer and kept hidden; showHotShops makes it visible once
        // the last page is reached.
        adapter.addFooterView(emptyView);
        recyclerView.setAdapter(adapter);

        communityId = getMyApplication().getUserInfo().getLastCommunityId();
        presenter.loadFavorites(currentPage, pageSize, communityId);

        swipeLayout.setOnRefreshListener(refreshLayout -> {
            // Refresh resets to page 1 and goes through the favorites load, so showHotShops later
            // replaces the list because loadingMore stays false.
            presenter.loadFavorites(currentPage = 1, pageSize, communityId);
        });

        swipeLayout.setOnLoadMoreListener(refreshLayout -> {
            // Example: on page 2 of 3, the flag is set and page 3 is requested; on page 3 of 3,
            // load-more is switched off and the footer animation ends after 1500 ms.
            if (currentPage < totalPages) {
                loadingMore = true;
                presenter.loadHotShops(++currentPage, pageSize, communityId);
            } else {
                swipeLayout.setEnableLoadMore(false);
                swipeLayout.finishLoadMore(1500);
            }
        });
    }

    @Override
    public void onTaskErr(int what) {
        super.onTaskErr(what);
        // A failed append undoes the page increment: a failed request for page 3 leaves
        // currentPage at 2, so the next load-more asks for page 3 again.
        if (loadingMore) {
            loadingMore = false;
            currentPage--;
        }
        swipeLayout.finishRefresh();
        swipeLayout.finishLoadMore();
    }

    @Override
    public void onTaskSuccess(int what) {
        super.onTaskSuccess(what);
        swipeLayout.finishRefresh();
        swipeLayout.finishLoadMore();
    }

    @OnClick({R.id.ll_order, R.id.ll_shares})
    void onViewClick(View view) {
        if (!checkVipAccess()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_order:
                // Both entries open the same route and differ only in the "way" value, 5 for
                // orders and 4 for shares.
                ARouter.getInstance().build("/activity/web/shop").withInt("way", 5).navigation();
                break;
            case R.id.ll_shares:
                ARouter.getInstance().build("/activity/web/shop").withInt("way", 4).navigation();
                break;
        }
    }


    public void showShopTypes(List<ShopFirstTypeResult> types) {
        adapter.setTypeData(types);
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        super.setupFragmentComponent(appComponent);
        FavShopComponent.builder()
                .appComponent(getAppComponent())
                .favShopFragmentModule(new FavShopFragmentModule(this))
                .build().inject(this);
    }

    @Override
    public void showFavMain(FavMainResult result) {
        // firstLoad keeps the three header rows, at positions 0 to 2, from being inserted again on
        // later refreshes.
        if (firstLoad) {
            firstLoad = false;
            adapter.addData(0, new ShopTypeItem(1));
            adapter.addData(1, new ShopTypeItem(2));
            adapter.addData(2, new ShopTypeItem(3));
        }

        // The Handler uses the calling thread's looper, and the 300 ms delay runs the hot-shop and
        // type updates after the header rows were inserted.
        new Handler().postDelayed(() -> {
            showHotShops(result.getHotList());
            showShopTypes(result.getTypeList());
        }, 300);
    }

    @Override
    public void showHotShops(ShopListResp<ShopHotResult> data) {
        totalPages = data.getPages();
        // Example: with 5 pages while on page 1, load-more is enabled and the footer hidden; with
        // 1 page while on page 1, the footer shows and load-more keeps its current setting.
        if (currentPage < totalPages) {
            swipeLayout.setEnableLoadMore(true);
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        // loadingMore chooses between addHotData and setHotData and is cleared here, so only one
        // result per load-more takes the append path.
        if (loadingMore) {
            loadingMore = false;
            adapter.addHotData(data.getList());
        } else {
            adapter.setHotData(data.getList());
        }
    }

    @Override
    public void showOrders(List<OrderResult> data) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_main;
    }

}
