/*
 * Shows the user's repair requests in a pull-to-refresh list and lets each one be marked finished.
 * initData asks the presenter for the list and registers a refresh callback that asks again;
 * onRepairsLoaded replaces the adapter's data. A finish action stores the item's id in repairId
 * and sends a finish request. onFinished then opens the evaluation screen with that id and request
 * code 100, and onActivityResult acts only on an OK result from it.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.contract.view.MvpView2;
import com.caldalia.android.ufamily.dagger.component.FragmentComponent4;
import com.caldalia.android.ufamily.di.module.FragmentModule2;
import com.caldalia.android.ufamily.mvp.http.entity.request.RepairsFinishRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.RepairsListResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.StatisfactionSuerveyResult;
import com.caldalia.android.ufamily.mvp.presenter.RepairsPresenter;
import com.caldalia.android.ufamily.mvp.ui.adapter.RepairsListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.d_2;

import java.util.ArrayList;
import java.util.List;

public class RepairsListFragment extends BaseMvpFragment<RepairsPresenter> implements MvpView2 {

    @BindView(R.id.rv_repairs_list)
    RecyclerView rvRepairsList;
    @BindView(R.id.srl_root)
    SmartRefreshLayout srlRoot;
    private RepairsListAdapter listAdapter;
    /**
     * Id of the item last marked finished, kept for onFinished to pass to the evaluation screen.
     */
    private int repairId;

    public static RepairsListFragment newInstance() {
        Bundle bundle = new Bundle();
        RepairsListFragment fragment = new RepairsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * onRepairsLoaded uses listAdapter, so it relies on this having run first.
     */
    private void initList() {
        rvRepairsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        listAdapter = new RepairsListAdapter(getActivity(), R.layout.item_repairs_post, new ArrayList<>());
        listAdapter.setActivity(getActivity());
        rvRepairsList.setAdapter(listAdapter);
        // The position indexes the adapter's current items, so the id comes from the list as last
        // loaded.
        listAdapter.setOnFinishListener(position -> {
            repairId = listAdapter.getItems().get(position).getId();
            RepairsFinishRequest data = new RepairsFinishRequest();
            data.setRepairId(repairId);
            mPresenter.finishRepairs(data);
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Requests the list at once; the callback registered below requests it again on each pull.
        mPresenter.loadRepairsList();
        srlRoot.a((d_2) refreshLayout -> {
            mPresenter.loadRepairsList();
        });
        initList();
    }

    @Override
    public void hideLoading() {
        if (srlRoot != null) srlRoot.d();
    }

    @Override
    public void onTokenReceived(String token) {

    }

    @Override
    public void onSubmitSuccess() {

    }

    @Override
    public void onFinished() {
        // Request code 100 here is the one onActivityResult checks.
        ARouter.getInstance()
                .build("/activity/repaireveluate")
                .withInt("repairId", repairId)
                .navigation(getActivity(), 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the evaluation screen is acted on; every other result is ignored.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            srlRoot.a();
        }
    }

    @Override
    public void onError(String errorCode) {

    }

    @Override
    public void post(Runnable runnable) {

    }

    @Override
    public void setStatisfactionSurveyContent(StatisfactionSuerveyResult result) {

    }

    @Override
    public void onRepairsLoaded(List<RepairsListResult> listResult) {
        // Replaces the whole list on each load, refreshes included.
        listAdapter.setNewData(listResult);
    }

    /**
     * Injects dependencies through the same FragmentComponent4 and FragmentModule2 wiring as the
     * form fragment.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        FragmentComponent4
                .builder()
                .appComponent(appComponent)
                .fragmentModule2(new FragmentModule2(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_repairs_list;
    }
}
