/*
 * Gate verification screen that reuses gate_fragment_gates, the same layout as
 * GateCommunityFragment, and binds the same rvGates and ivCancel ids. It is a BaseMvpFragment with
 * a GatePresenter and acts as an EmptyView. Only component setup and the layout id do anything;
 * the view, data and post hooks are empty.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.report.EmptyView;
import com.caldalia.android.ufamily.di.module.GateModule;
import com.caldalia.android.ufamily.inject.component.GateComponent;
import com.caldalia.android.ufamily.mvp.presenter.GatePresenter;

public class GateVerifyFragment extends BaseMvpFragment<GatePresenter> implements EmptyView {

    @BindView(R.id.rv_gates)
    RecyclerView rvGates;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;

    @Override
    public void onDestroy() {
        // Delegates straight to the superclass.
        super.onDestroy();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // GateModule receives this fragment as its view. GateCommunityFragment and
        // GateElementFragment use the same wiring.
        GateComponent.Builder builder = GateComponent.builder();
        builder.appComponent(appComponent);
        builder.gateModule(new GateModule(this));
        // Members are injected only after the module is set.
        builder.build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        // Shared with GateCommunityFragment, so a change to that layout affects both screens.
        return R.layout.gate_fragment_gates;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void post(Runnable runnable) {

    }
}
