/*
 * Gate element screen on gate_fragment_element: a BaseMvpFragment with a GatePresenter that acts
 * as an EmptyView and binds a lock TextView and a cancel ImageView. Only component setup and the
 * layout id carry behaviour. The view, data and post hooks are empty, so no code here sets
 * tvLock's text.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.report.EmptyView;
import com.caldalia.android.ufamily.di.module.GateModule;
import com.caldalia.android.ufamily.inject.component.GateComponent;
import com.caldalia.android.ufamily.mvp.presenter.GatePresenter;

public class GateElementFragment extends BaseMvpFragment<GatePresenter> implements EmptyView {

    @BindView(R.id.tv_lock)
    TextView tvLock;
    @BindView(R.id.iv_cancel)
    ImageView ivCancel;

    @Override
    public void onDestroy() {
        // Only delegates to the base teardown.
        super.onDestroy();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // GateModule receives this fragment as its view.
        GateComponent.Builder builder = GateComponent.builder();
        builder.appComponent(appComponent);
        builder.gateModule(new GateModule(this));
        // Runs on the component built from both settings above; nothing in this fragment reads the
        // injected members afterwards.
        builder.build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.gate_fragment_element;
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
