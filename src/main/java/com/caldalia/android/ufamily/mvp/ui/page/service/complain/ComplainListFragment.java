/*
 * Shows the user's past complaints in a paged, pull-to-refresh list. initData and a pull-down both
 * request page 1, and a pull-up requests the next page. Results come back through showComplains
 * and failures through onTaskErr. The refreshing flag tells these callbacks whether to append or
 * replace the rows, and whether pageNum must be rolled back after a failed load-more.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.complain;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.community.ComplainView;
import com.caldalia.android.ufamily.di.component.DaggerServiceComponent;
import com.caldalia.android.ufamily.di.module.ServiceModule;
import com.caldalia.android.ufamily.mvp.http.entity.result.ComplainResult;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class ComplainListFragment extends BaseMvpFragment<ComplainPresenter> implements
    ComplainView {

  @BindView(R.id.rv_complain_list)
  RecyclerView rvComplainList;
  @BindView(R.id.refresh_layout)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.empty_view)
  QMUIEmptyView emptyView;

  private ComplainListAdapter showComplainList;

  /**
   * Pages start at 1, and pageNum holds the last page requested.
   */
  private int pageNum = 1;
  private int pageSize = 12;
  // Set while a load-more request is pending
  private boolean refreshing = false;

  private void initAdapter() {
    showComplainList = new ComplainListAdapter();
    showComplainList.setActivity(this.getActivity());
    rvComplainList.setLayoutManager(new LinearLayoutManager(getActivity()));
    rvComplainList.setAdapter(showComplainList);
  }

  public static ComplainListFragment newInstance() {
    Bundle args = new Bundle();
    ComplainListFragment fragment = new ComplainListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_complain_list;
  }

  @Override
  protected void initView() {
    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        refreshing = true;
        // The page number is advanced before the request, so onTaskErr can undo it if the request
        // fails.
        presenter.loadComplains(++pageNum, pageSize);
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // refreshing stays false here, so the response replaces the whole list.
        pageNum = 1;
        presenter.loadComplains(pageNum, pageSize);
      }
    });
    initAdapter();
  }

  /**
   * A load-more page shorter than pageSize ends paging. With 12 per page, a page of 5 items turns
   * off further load-more, while a full page of 12 leaves it on.
   */
  @Override
  public void showComplains(List<ComplainResult> complainResults) {
    emptyView.hide();
    if (refreshing) {
      refreshing = false;
      showComplainList.addData(complainResults);
      if (complainResults.size() < pageSize) {
        refreshLayout.finishLoadMoreWithNoMoreData();
      } else {
        refreshLayout.finishLoadMore(true);
      }
    } else {
      showComplainList.setList(complainResults);
      refreshLayout.finishRefresh(true);
    }
    // Checked after both paths, so the empty view appears only when the adapter holds no rows at
    // all.
    if (showComplainList.getItemCount() == 0) {
      emptyView.show("暂没有记录", "");
    }
  }

  @Override
  public void showUploadToken(String token) {
  }

  @Override
  public void onTaskErr(int code) {
    super.onTaskErr(code);
    emptyView.hide();
    // Rolls back the page advanced in onLoadMore, so the next pull-up asks for the same page
    // again.
    if (refreshing) {
      refreshing = false;
      pageNum--;
    }
    // Both refresh and load-more are finished, since the callback cannot tell which kind of
    // request failed.
    refreshLayout.finishRefresh(false);
    refreshLayout.finishLoadMore(false);
  }

  @Override
  public void initData(@Nullable Bundle savedInstanceState) {
    // Puts the empty view in its loading state until the first response arrives.
    emptyView.show(true);
    // Resets pageNum to 1 in the same statement that sends the first request.
    presenter.loadComplains(pageNum = 1, pageSize);
  }

  @Override
  public void setupFragmentComponent(@NonNull AppComponent appComponent) {
    // Supplies the presenter through the service component, passing this fragment to
    // ServiceModule.
    DaggerServiceComponent.builder()
        .appComponent(appComponent)
        .serviceModule(new ServiceModule(this))
        .build()
        .inject(this);
  }
}
