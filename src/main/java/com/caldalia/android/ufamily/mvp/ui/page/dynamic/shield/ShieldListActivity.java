/*
 * Shows the user's shield list as a paged RecyclerView inside a SmartRefreshLayout and lets each
 * row be removed. Pull-to-refresh resets page to 1 and load-more increments it; both ask the
 * presenter, whose result returns through showShieldList or, on failure, through onTaskErr. The
 * loadingMore flag, set only by load-more, decides whether a result is appended or replaces the
 * list. Removing a row records its index in clickedPosition, and the row leaves the adapter only
 * when onTaskSuccess reports type 1.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.shield;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.di.component.DynamicComponentImpl;
import com.caldalia.android.ufamily.di.module.DynamicModule;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicReportTypeResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ShieldResult;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.ShieldReportView;
import com.caldalia.android.ufamily.mvp.ui.widget.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

@Route(path = "/shield/list/activity")
public class ShieldListActivity extends BaseMvpActivity<ShieldPresenter> implements ShieldReportView {

	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.refreshlayout)
	SmartRefreshLayout refreshLayout;
	@BindView(R.id.rv_list)
	RecyclerView rvList;

	/**
	 * Created in initView; showShieldList and onItemChildClick rely on it already existing.
	 */
	private ShieldListAdapter adapter;
	private int page = 1;
	private int pageSize = 15;
	private boolean loadingMore = false;
	/**
	 * Adapter index of the row whose removal is pending, or -1 when none is pending.
	 */
	private int clickedPosition = -1;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_dynamic_list;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		loadData();
	}


	@Override
	public void showReportTypes(List<DynamicReportTypeResult> list) {

	}

	@Override
	public void showShieldList(List<ShieldResult> shieldList) {
		hideLoading();
		// A page shorter than pageSize ends paging: with pageSize 15, a reply of 9 rows marks no
		// more data, while a reply of 15 leaves load-more enabled.
		if (loadingMore) {
			loadingMore = false;
			adapter.addData(shieldList);
			if (shieldList.size() < pageSize) {
				refreshLayout.finishLoadMoreWithNoMoreData();
			} else {
				refreshLayout.finishLoadMore(true);
			}
		} else {
			// A refresh or first load replaces every row instead of appending.
			adapter.setList(shieldList);
			refreshLayout.finishRefresh(true);
		}
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		tvTitle.setText("屏蔽列表");
		adapter = new ShieldListAdapter();
		rvList.setLayoutManager(new LinearLayoutManager(this));
		rvList.addItemDecoration(new SpaceItemDecoration(1));
		adapter.setOnItemChildClickListener(this::onItemChildClick);
		rvList.setAdapter(adapter);
		adapter.setEmptyView(R.layout.frg_empty);
		refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			// load more
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
				// Set before page is raised so the reply is appended and so onTaskErr can undo the
				// increment.
				loadingMore = true;
				page++;
				loadData();
			}

			// refresh
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshlayout) {
				page = 1;
				loadData();
			}
		});
	}

	@OnClick(R.id.tv_back)
	void onBackClick() {
		onBackPressedSupport();
	}

	private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// Read back in onTaskSuccess so the row is dropped only after the server confirms.
		clickedPosition = position;
		// The row's resourceId is the value sent to removeShield.
		presenter.removeShield(this.adapter.getData().get(position).getResourceId());
	}

	@Override
	public void setupActivityComponent(@NonNull AppComponent appComponent) {
		super.setupActivityComponent(appComponent);
		DynamicComponentImpl.builder()
			.setAppComponent(appComponent)
			.setDynamicModule(new DynamicModule(this))
			.build()
			.inject(this);
	}

	private void loadData() {
		presenter.loadShields(page, pageSize);
	}

	@Override
	public void onTaskErr(int type) {
		super.onTaskErr(type);
		// Both indicators are closed because the failed call may have come from either gesture.
		refreshLayout.finishRefresh(false);
		refreshLayout.finishLoadMore(false);
		// Type 1 is the tag given to the removeShield observer, so only a failed page load rolls
		// back: a failed page 3 returns page to 2 and the next load-more asks for 3 again.
		if (type != 1 && loadingMore) {
			loadingMore = false;
			page--;
		}
		hideLoading();
	}

	@Override
	public void onTaskSuccess(int type) {
		super.onTaskSuccess(type);
		if (type == 1) {
			showMessage("操作成功");
			// The guard stops a success with no pending click from removing a row, and resetting
			// to -1 keeps a later success from removing a second row.
			if (clickedPosition >= 0) {
				adapter.removeAt(clickedPosition);
				clickedPosition = -1;
			}
		}
	}
}
