/*
 * Shows one of three paged user lists, chosen by type, and reloads it through
 * DynamicAboutMePresenter, which answers through the AboutGoodsView callbacks. The first resume
 * loads page 1 and pull-to-refresh reloads page 1. Load-more raises page and sets loadingMore so
 * that showAboutGoods appends the reply instead of replacing the list. Tapping the follow control
 * either follows at once or, for a user already followed, asks for confirmation before
 * unfollowing. pendingPosition keeps the tapped row so onTaskSuccess can update it when task 10 or
 * 11 reports back, and onTaskErr resets the refresh layout and undoes a failed page bump.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.about;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseFragment;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.di.component.DynamicComponentImpl;
import com.caldalia.android.ufamily.di.module.DynamicModule;
import com.caldalia.android.ufamily.mvp.http.entity.result.AboutGoodsResult;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.AboutGoodsView;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class DynamicAboutMeFragment extends BaseMvpFragment<DynamicAboutMePresenter> implements AboutGoodsView {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.empty_view)
    QMUIEmptyView emptyView;

    /**
     * Created in initView with the current type, so it stays null until initView has run.
     */
    private DynamicAboutAdapter aboutAdapter = null;
    /**
     * Selects both the list and the tap behaviour: 0 loads through loadAboutMe, 1 through
     * loadFollowList, and any other value through loadFansList. Only newInstance sets it, so it
     * must be set before initView builds the adapter.
     */
    private int type = 0;
    /**
     * 1-based page sent with each request; onRefresh resets it to 1, onLoadMore raises it, and a
     * failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Sent as the page size and also used as the last-page threshold in showAboutGoods.
     */
    private int pageSize = 12;
    /**
     * Tells showAboutGoods whether the next result is appended or replaces the list. A result
     * arriving or a failed load clears it.
     */
    private boolean loadingMore = false;
    // Position of the item whose follow state is being changed, -1 if none
    private int pendingPosition = -1;

    public static DynamicAboutMeFragment newInstance(int type) {
        DynamicAboutMeFragment fragment = new DynamicAboutMeFragment();
        fragment.type = type;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_about_goods;
    }

    @Override
    protected void initView() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        aboutAdapter = new DynamicAboutAdapter(type);
        rvList.setAdapter(aboutAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The flag is set before requestData so the reply is appended, and page is raised
                // first, so after page 2 the request asks for page 3.
                loadingMore = true;
                page++;
                requestData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // With loadingMore false, the page-1 reply replaces the whole list in
                // showAboutGoods.
                page = 1;
                requestData();
            }
        });
        aboutAdapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
        aboutAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            onItemChildClick(adapter, view, position);
        });
    }


    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // For every type except 2, a row tap opens the detail screen with that row's dynamic id;
        // type 2 rows do nothing on tap.
        if (type != 2) {
            ARouter.getInstance()
                    .build("/activity/social/circle")
                    .withString("FRAGMENT_KEY", "CIRCLE_CARD_DETAIL_ID")
                    .withInt("dynamicId", aboutAdapter.getDynamicIdAt(position))
                    .navigation();
            return;
        }
    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_attention: {
                AboutGoodsResult result = aboutAdapter.getItem(position);
                // An already-followed user needs confirmation first; the dialog's callback runs
                // doUnfollow with the same position and item.
                if (result.isConcern()) {
                    BaseFragment.showDialog(getActivity(), "\u662f\u5426\u4e0d\u518d\u5173\u6ce8TA", view1 -> doUnfollow(position, result, view1));
                    return;
                }
                // Stored before the request so that the task 10 result marks this row as followed.
                pendingPosition = position;
                presenter.follow(result.getUserId());
                return;
            }
            // An avatar tap opens the person page for that row's user id, whatever the type.
            case R.id.iv_user_head:
                ARouter.getInstance()
                        .build("/activity/dynamic/person")
                        .withInt("userId", aboutAdapter.getItem(position).getUserId())
                        .navigation();
                return;
            default:
                return;
        }
    }

    /**
     * Records the row, then asks for unfollow; task 11 later marks the row unfollowed, or a
     * failure just clears pendingPosition.
     */
    private void doUnfollow(int position, AboutGoodsResult result, View view1) {
        pendingPosition = position;
        presenter.unfollow(result.getUserId());
    }

    /**
     * Reads the current page on each call, so callers adjust page before calling.
     */
    private void requestData() {
        if (type == 0) {
            presenter.loadAboutMe(page, pageSize);
        } else if (type == 1) {
            presenter.loadFollowList(page, pageSize);
        } else {
            presenter.loadFansList(page, pageSize);
        }
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        super.setupFragmentComponent(appComponent);
        DynamicComponentImpl.builder()
                .setAppComponent(appComponent)
                .setDynamicModule(new DynamicModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showAboutGoods(List<AboutGoodsResult> list) {
        emptyView.hide();
        // A load-more reply is appended and the flag cleared. A short page ends paging: 7 items
        // with pageSize 12 calls finishLoadMoreWithNoMoreData, while exactly 12 items leaves
        // load-more available.
        if (loadingMore) {
            loadingMore = false;
            aboutAdapter.addData(list);
            if (list.size() < pageSize) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore(true);
            }
        } else {
            // First-load and refresh replies replace all rows.
            aboutAdapter.setList(list);
            refreshLayout.finishRefresh(true);
        }
        // Checked after either branch, so an empty first page or an empty refresh shows the empty
        // message.
        if (aboutAdapter.getItemCount() == 0) {
            emptyView.show("\u6682\u6ca1\u6709\u5185\u5bb9", "");
        }
    }

    @Override
    protected void onFirstResume() {
        super.onFirstResume();
        // Puts the empty view into its loading state before the first request; showAboutGoods
        // hides it when data arrives.
        emptyView.show(true);
        requestData();
    }

    // Task 10: follow succeeded, task 11: unfollow succeeded
    @Override
    public void onTaskSuccess(int taskId) {
        super.onTaskSuccess(taskId);
        // Both branches need a recorded row; afterwards pendingPosition returns to -1 so a later
        // result touches no row.
        if (taskId == 10) {
            if (pendingPosition != -1) {
                aboutAdapter.markConcerned(pendingPosition);
                pendingPosition = -1;
            }
        } else if (taskId == 11 && pendingPosition != -1) {
            aboutAdapter.markUnconcerned(pendingPosition);
            pendingPosition = -1;
        }
    }

    @Override
    public void onTaskErr(int taskId) {
        super.onTaskErr(taskId);
        // Both indicators are finished as failed on every error, whichever one was running.
        refreshLayout.finishRefresh(false);
        refreshLayout.finishLoadMore(false);
        // Follow and unfollow failures leave the list and page as they are and only forget the
        // pending row.
        if (taskId == 10 || taskId == 11) {
            pendingPosition = -1;
            return;
        }
        // Undoes the bump from onLoadMore so the retry asks for the same page: a failed page 3
        // sets page back to 2, and the next load-more requests 3 again.
        if (loadingMore) {
            loadingMore = false;
            page--;
        }
        // Any other failure shows the error text on the empty view.
        emptyView.show("\u8bf7\u6c42\u5931\u8d25!!!", "");
    }
}
