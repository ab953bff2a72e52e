/*
 * Lists the user's activities. initView asks MyHousePresenter to load them, attaches the injected
 * adapter to a RecyclerView, and opens the event detail route for a tapped row. The adapter and
 * activityList are both injected. The click handler reads activity ids from activityList by
 * position, so positions only match when activityList holds the rows the adapter shows.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.dagger.component.ComponentBuilders;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackFragment;
import com.caldalia.android.ufamily.contract.view.MyHouseView;
import com.caldalia.android.ufamily.mvp.http.entity.request.HomeNoticeBoardRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyActiveEntity;
import com.caldalia.android.ufamily.mvp.presenter.MyHousePresenter;
import com.caldalia.android.ufamily.mvp.ui.adapter.MyActiveListAdapter;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.List;

import javax.inject.Inject;

public class MyActiveFragment extends BaseSwipeBackFragment<MyHousePresenter> implements MyHouseView {
    @BindView(R.id.qmui_topbar)
    QMUITopBar mQMUITopBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Created once per fragment instance and passed to loadActivities each time initView runs.
     */
    private HomeNoticeBoardRequest request = new HomeNoticeBoardRequest(1, 5);
    @Inject
    MyActiveListAdapter activityAdapter;
    /**
     * The item click looks up the tapped position in this list, not in the adapter.
     */
    @Inject
    List<MyActiveEntity> activityList;

    public static MyActiveFragment newInstance() {
        return new MyActiveFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_active;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mQMUITopBar.a("我的活动");
        mQMUITopBar.a().setOnClickListener(v -> getActivity().finish());


        mPresenter.loadActivities(request);
        // LinearLayoutManager lays the rows out as a vertical list by default.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(activityAdapter);
        activityAdapter.b(R.layout.empty_normal, mRecyclerView);

        // A tap at position 2 sends activityList.get(2).getActivityId() as the int extra "id" to
        // "/activity/eventdetail".
        activityAdapter.setOnItemClickListener((adapter, view, position) -> {
            ARouter.getInstance()
                    .build("/activity/eventdetail")
                    .withInt("id", activityList.get(position).getActivityId())
                    .navigation();
        });
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger fills activityAdapter and activityList here; initView dereferences both, so
        // injection must happen first.
        ComponentBuilders.builder()
                .appComponent(appComponent)
                .fragment(this)
                .build()
                .inject(this);
    }

    @Override
    public void onPageLoaded(int total, int size) {

    }

    @Override
    public void post(Runnable task) {

    }
}
