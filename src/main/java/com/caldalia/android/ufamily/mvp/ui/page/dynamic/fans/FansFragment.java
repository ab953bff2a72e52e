/*
 * Shows one paged list of follow or fan rows for userId, loaded through FansPresenter and drawn by
 * FansAdapter. A refresh starts from cursor 0 and replaces the list. A load-more sends the last
 * item's id and appends, and isRefreshing tells showFans and onTaskErr which finish call to make.
 * A follow or unfollow records its row in pendingPosition; success codes 101 and 102 arrive in
 * onTaskSuccess, which restyles that row and reports counts to attentionChangedListener.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.fans;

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
import com.caldalia.android.ufamily.mvp.http.entity.result.FansResult;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.FansView;
import com.caldalia.android.ufamily.mvp.ui.widget.SpaceItemDecoration;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class FansFragment extends BaseMvpFragment<FansPresenter> implements FansView {

    @BindView(R.id.rvList)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.emptyView)
    QMUIEmptyView emptyView;
    private FansAdapter adapter;
    private int listType;
    private int userId;
    private int pageSize = 12;
    // set while the next page is being loaded
    private boolean isRefreshing = false;
    /**
     * Row awaiting a follow or unfollow result, or -1 when none is pending. Only one row is
     * tracked, so a second tap before the result arrives replaces the first.
     */
    private int pendingPosition = -1;

    public OnAttentionChangedListener attentionChangedListener;

    private void onConfirmUnfollow(int position, int itemUserId, View v) {
        pendingPosition = position;
        presenter.unfollowUser(itemUserId);
    }

    /**
     * Type 2 calls loadMutualList and any other type calls loadFansList. Both send cursor 0 on
     * refresh and otherwise the last item's id, cast to int.
     */
    private void loadData(boolean isRefresh) {
        if (listType == 2) {
            presenter.loadMutualList(userId, isRefresh ? 0 : (int) adapter.getLastItemId(), pageSize);
        } else {
            presenter.loadFansList(userId, isRefresh ? 0 : (int) adapter.getLastItemId(), pageSize);
        }
    }

    /**
     * Sets the fields directly and also stores them in the arguments, so initView can restore them
     * when the fragment is recreated from its arguments alone.
     */
    public static FansFragment newInstance(int listType, int userId) {
        FansFragment fragment = new FansFragment();
        fragment.listType = listType;
        fragment.userId = userId;
        Bundle args = new Bundle();
        args.putInt("listType", listType);
        args.putInt("userId", userId);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Shows the empty message only when the adapter exists and has no rows; this method never
     * hides the view.
     */
    private void updateEmptyView() {
        if (adapter != null && adapter.getItemCount() == 0) {
            emptyView.show("暂没有数据", "");
        }
    }

    /**
     * Always reports type 1 with the signed-in user's follow count, so the host rewrites its first
     * tab after any follow or unfollow, whichever list this fragment shows.
     */
    private void notifyCountChanged() {
        if (attentionChangedListener != null)
            attentionChangedListener.onCountChanged(getMyApplication().getUserInfo().getConcernNum(), 1);
    }

    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Type 1 rows identify the other user by getBeConcernId, and other types by getConcernId;
        // onAttentionClick repeats the same choice.
        int itemUserId = listType == 1
                ? this.adapter.getItem(position).getBeConcernId()
                : this.adapter.getItem(position).getConcernId();
        if (view.getId() == R.id.ivAvatar) {
            ARouter.getInstance().build("/activity/dynamic/person")
                    .withInt("userId", itemUserId)
                    .navigation();
        }
    }

    /**
     * follow carries the item's isFans flag. false sends a follow request at once; true shows a
     * confirmation dialog and unfollows only if confirmed.
     */
    private void onAttentionClick(int position, boolean follow) {
        int itemUserId = listType == 1
                ? adapter.getItem(position).getBeConcernId()
                : adapter.getItem(position).getConcernId();
        if (!follow) {
            pendingPosition = position;
            presenter.followUser(itemUserId);
        } else {
            BaseFragment.showDialog(getActivity(), "是否不再关注TA", v -> {
                onConfirmUnfollow(position, itemUserId, v);
            });
        }
    }

    @Override
    public void showFans(List<FansResult> fansList, int totalCount) {
        emptyView.hide();
        // When isRefreshing is true, the response answers a load-more and its rows are appended;
        // otherwise it replaces the whole list and ends the refresh.
        if (isRefreshing) {
            isRefreshing = false;
            adapter.addData(fansList);
            // For example, 7 rows against pageSize 12 end paging, while exactly 12 rows allow one
            // more request, which may come back empty.
            if (pageSize > fansList.size()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        } else {
            refreshLayout.finishRefresh();
            adapter.setList(fansList);
        }
        // Passes the response's totalCount to the host, tagged with this fragment's own listType.
        if (attentionChangedListener != null) {
            attentionChangedListener.onCountChanged(totalCount, listType);
        }
        updateEmptyView();
    }

    @Override
    protected void initView() {
        // Argument values override the fields set by newInstance; if an argument is missing, the
        // field keeps its current value.
        Bundle args = getArguments();
        if (args != null) {
            listType = args.getInt("listType", listType);
            userId = args.getInt("userId", userId);
        }
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefreshing = true;
                loadData(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.addItemDecoration(new SpaceItemDecoration(1));
        adapter = new FansAdapter();
        // A negative userId, such as the host's default of -1, selects the signed-in user's own
        // lists.
        if (userId < 0) {
            userId = getMyApplication().getUserInfo().getId();
            adapter.setSelfMode(true);
        }
        adapter.setOnItemChildClickListener((adapter, view, position) -> onChildClick(adapter, view, position));
        adapter.setOnAttentionListener((position, fans) -> onAttentionClick(position, fans));
        rvList.setAdapter(adapter);
        // Type 1 switches the adapter to mode 1; type 2 keeps mode 0.
        if (listType == 1) {
            adapter.enableMutualMode();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fans;
    }

    /**
     * Ends whichever load was running as failed, shows the empty message if no rows remain, and
     * clears any pending row.
     */
    @Override
    public void onTaskErr(int id) {
        super.onTaskErr(id);
        emptyView.hide();
        if (isRefreshing) {
            isRefreshing = false;
            refreshLayout.finishLoadMore(false);
        } else {
            refreshLayout.finishRefresh(false);
        }
        updateEmptyView();
        pendingPosition = -1;
    }

    /**
     * 101 and 102 match the codes FansPresenter gives BaseObserver for follow and unfollow; any
     * other code changes nothing here.
     */
    @Override
    public void onTaskSuccess(int code) {
        super.onTaskSuccess(code);
        // 102: unfollow done, 101: follow done
        if (code == 102) {
            adapter.setUnfollowed(pendingPosition);
            notifyCountChanged();
            pendingPosition = -1;
        } else if (code == 101) {
            adapter.setFollowed(pendingPosition);
            pendingPosition = -1;
            notifyCountChanged();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    /**
     * The first load waits for the first resume, and the empty view shows its loading state until
     * showFans or onTaskErr hides it.
     */
    @Override
    protected void onFirstResume() {
        super.onFirstResume();
        loadData(true);
        emptyView.show(true);

    }

    public void setOnAttentionChangedEvent(OnAttentionChangedListener listener) {
        attentionChangedListener = listener;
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

    public interface OnAttentionChangedListener {
        void onCountChanged(int totalCount, int type);
    }
}
