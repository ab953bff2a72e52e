/*
 * Shows the paged community notice list. initData requests page 1 of 12 through the presenter,
 * pull-to-refresh reloads page 1 and replaces the list, and load-more asks for the next page and
 * appends it. The refreshing flag marks a load-more in flight. The result and error callbacks read
 * it to choose between append and replace, and an error rolls pageNum back so that the failed page
 * is asked for again. Tapping a row opens that notice's detail fragment.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.property.notice;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackFragment;
import com.caldalia.android.ufamily.community.CommunityNoticeView;
import com.caldalia.android.ufamily.di.component.DaggerServiceComponent;
import com.caldalia.android.ufamily.di.module.ServiceModule;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityNoticeResult;
import com.caldalia.android.ufamily.mvp.ui.widget.SpaceItemDecoration;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class CommunityNoticeFragment extends BaseSwipeBackFragment<CommunityNoticePresenter> implements CommunityNoticeView {
    @BindView(R.id.topBar)
    QMUITopBar mQMUITopBar;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    private CommunityNoticeAdapter adapter;

    /****  分页变量 ******/
    private int pageNum = 1;
    /**
     * A response with fewer items than this ends load-more with the no-more-data state.
     */
    private int pageSize = 12;
    /**
     * True only while a load-more request is pending. A pull-to-refresh leaves it false, so that
     * response replaces the list.
     */
    private boolean refreshing = false;

    public static CommunityNoticeFragment newInstance() {
        return new CommunityNoticeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_communtity_notice;
    }

    @Override
    protected void initView() {
        mQMUITopBar.setTitle("物业公告");
        mQMUITopBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(10));
        adapter = new CommunityNoticeAdapter();
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.layout_no_data);
        adapter.setOnItemClickListener(this::onItemClick);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // pageNum is raised before the request, so from page 1 the first load-more asks
                // for page 2.
                refreshing = true;
                presenter.loadNotices(++pageNum, pageSize);//上拉加载
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset so that later load-mores continue from page 2.
                pageNum = 1;
                presenter.loadNotices(pageNum, pageSize);//下拉刷新
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        presenter.loadNotices(pageNum, pageSize);
        showLoading();
    }

    @Override
    public void onTaskErr(int code) {
        super.onTaskErr(code);
        hideLoading();
        if (refreshing) {
            refreshing = false;
            // Undoes the increment from onLoadMore. For example, a failed request for page 3
            // leaves pageNum at 2, so the next load-more retries page 3.
            pageNum--;
        }
        // Both indicators are closed as failed, whichever gesture started the request.
        mRefreshLayout.finishRefresh(false);
        mRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void showCommunityNotices(List<CommunityNoticeResult> notices) {
        hideLoading();
        if (refreshing) {
            refreshing = false;
            adapter.addData(notices);
            // A full page of 12 or more items may have more behind it. A shorter page, for example
            // 5 items, ends paging with the no-more-data state.
            if (notices.size() >= pageSize){
                mRefreshLayout.finishLoadMore(true);
            }else {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            mRefreshLayout.finishRefresh(true);
            // setList replaces the current rows, so a refresh drops pages loaded earlier.
            adapter.setList(notices);
        }
    }

    private void onBackClick(View v) {
        if (getActivity() != null)
            getActivity().onBackPressed();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks the notice up in the fragment's adapter field, not the parameter, and starts the
        // detail fragment from this fragment.
        start(CommunityNoticeDetailFragment.newInstance(this.adapter.getItem(position)));
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerServiceComponent.Builder builder = DaggerServiceComponent.builder();
        builder.appComponent(appComponent);
        builder.serviceModule(new ServiceModule(this));
        builder.build().inject(this);
    }

    /**
     * Inflates item_property_notice for each notice and fills its time, title and note texts. The
     * tv_item_detail child is registered for child clicks.
     */
    static class CommunityNoticeAdapter extends BaseQuickAdapter<CommunityNoticeResult, BaseViewHolder> {
        public CommunityNoticeAdapter() {
            // Starts from an empty mutable list so that addData and setList can change it.
            super(R.layout.item_property_notice, new ArrayList<>());
            addChildClickViewIds(R.id.tv_item_detail);
        }

        @Override
        protected void convert(BaseViewHolder holder, CommunityNoticeResult notice) {
            holder
                    .setText(R.id.tv_item_time, notice.getCreateTime())
                    .setText(R.id.tv_item_title, notice.getTitle())
                    .setText(R.id.tv_item_note, notice.getNote());
        }
    }
}
