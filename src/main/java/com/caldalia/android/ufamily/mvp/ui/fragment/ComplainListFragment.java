/*
 * Shows the complaint list in a RecyclerView inside a SmartRefreshLayout, acting as the
 * ComplainView for a ComplainPresenter. setupFragmentComponent injects the fragment through a
 * ComplainComponent whose ComplainModule holds this fragment. initData then asks the presenter for
 * the list at once, and again each time the lambda handed to srlRoot.a runs. Each showComplainList
 * call wraps the given results in a fresh adapter and attaches it.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.contract.view.ComplainView;
import com.caldalia.android.ufamily.di.module.ComplainModule;
import com.caldalia.android.ufamily.inject.component.ComplainComponent;
import com.caldalia.android.ufamily.mvp.http.entity.result.ComplainListResult;
import com.caldalia.android.ufamily.mvp.presenter.ComplainPresenter;
import com.caldalia.android.ufamily.mvp.ui.adapter.ComplainListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.d_2;

import java.util.List;

public class ComplainListFragment extends BaseMvpFragment<ComplainPresenter> implements ComplainView {

    @BindView(R.id.srl_root)
    SmartRefreshLayout srlRoot;
    @BindView(R.id.rv_complain_list)
    RecyclerView rvComplainList;
    /**
     * Replaced, not updated, on every showComplainList call, and null until the first one.
     */
    ComplainListAdapter adapter;

    public static ComplainListFragment newInstance() {
        // An empty Bundle, so getArguments() is non-null for this fragment.
        Bundle args = new Bundle();
        ComplainListFragment fragment = new ComplainListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void setupRecyclerView() {
        rvComplainList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvComplainList.setAdapter(adapter);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ComplainComponent.Builder builder = ComplainComponent.builder();
        builder.appComponent(appComponent);
        builder.complainModule(new ComplainModule(this));
        builder.build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return 2131427518;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        presenter.loadComplainList();
        // The first load runs here without waiting for the lambda, and later runs of the lambda
        // make the same presenter call.
        srlRoot.a((d_2) layout -> presenter.loadComplainList());
    }


    @Override
    public void hideLoading() {
        // The binding's unbind nulls srlRoot, so this call can arrive after the views are gone.
        if (srlRoot != null) {
            srlRoot.d();
        }
    }

    @Override
    public void showComplainList(List<ComplainListResult> results) {

        adapter = new ComplainListAdapter(getActivity(), 2131427588, results);
        adapter.setActivity(getActivity());
        setupRecyclerView();

    }

    @Override
    public void onComplete() {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void killMyself() {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
    }

    @Override
    public void post(Runnable runnable) {
    }

    @Override
    public void showLoading() {
    }

}
