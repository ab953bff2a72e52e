/*
 * Lists the user's saved addresses and lets them add, edit, delete or pick one. Add and edit open
 * the editor with request code 102, and a RESULT_OK reloads page 1 of 25. Delete asks for
 * confirmation and stores the row in deletePosition. The row is removed locally only when task
 * type 3 succeeds. When launched with isPick true, tapping an address returns it to the caller.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.di.component.MineComponent;
import com.caldalia.android.ufamily.di.module.MineModule;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyAddressResult;
import com.caldalia.android.ufamily.mvp.ui.page.mine.MyAddressView;
import com.caldalia.android.ufamily.mvp.ui.widget.SpaceItemDecoration;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

@Route(path = "/userinfo/address/activity")
public class MyAddressActivity extends BaseMvpActivity<MyAddressPresenter> implements MyAddressView {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.empty_view)
    QMUIEmptyView emptyView;

    private MyAddressAdapter adapter;
    /**
     * Row waiting for deletion, where -1 means none. It is set when the delete dialog is confirmed
     * and cleared on a type 3 success or error.
     */
    private int deletePosition = -1;
    /**
     * Filled from the intent by ARouter.inject in getLayoutId. When true, tapping a row returns
     * the address instead of doing nothing.
     */
    @Autowired
    boolean isPick = false;

    private void onRefresh(RefreshLayout refreshLayout) {
        // Always reloads page 1 with 25 items. Load-more is disabled in initView, so this screen
        // never asks for a second page.
        presenter.loadAddressList(1, 25);
    }

    @OnClick(R.id.btn_add)
    void intent2Add() {
        // Request code 102 links the editor's result to onActivityResult.
        ARouter.getInstance().build("/userinfo/address/edit/activity").navigation(this, 102);
    }

    @Override
    public void showAddresses(List<MyAddressResult> list) {
        // The empty view is hidden first and shown again only if the adapter ends with no items,
        // for example after an empty list arrives.
        emptyView.hide();
        adapter.setList(list);
        refreshLayout.finishRefresh(true);
        if (adapter.getItemCount() == 0) {
            emptyView.show("暂未添加地址", "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 102 && RESULT_OK == resultCode) {
            presenter.loadAddressList(1, 25);
        }
    }

    @OnClick(R.id.cl_fh)
    void onBackClick() {
        onBackPressedSupport();
    }

    @Override
    public void onTaskErr(int type) {
        super.onTaskErr(type);
        refreshLayout.finishRefresh();
        hideLoading();
        emptyView.hide();
        // Type 3 is the task tied to deletePosition. On its failure the pending row is cleared, so
        // a later type 3 success removes nothing.
        if (type == 3)
            deletePosition = -1;
    }

    @Override
    public void onTaskSuccess(int type) {
        super.onTaskSuccess(type);
        if (type == 3) {
            showMessage("操作成功");
            hideLoading();
            // Removes the row locally instead of reloading; for example, deleting position 2 of 5
            // rows leaves 4. The -1 check skips removal when no delete is pending.
            if (deletePosition != -1) {
                adapter.removeAt(deletePosition);
                deletePosition = -1;
            }
        }
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        // Shows the empty view in its loading state until showAddresses or onTaskErr hides it.
        emptyView.show(true);
        presenter.loadAddressList(1, 25);
    }

    @Override
    protected int getLayoutId() {
        // ARouter injection runs here, so isPick holds the intent value before any row click reads
        // it.
        ARouter.getInstance().inject(this);
        return R.layout.activity_my_address;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("我的地址");
        //刷新
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setEnableLoadMore(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new SpaceItemDecoration(1));

        adapter = new MyAddressAdapter();
        adapter.setOnItemChildClickListener(new MyAddressAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(View view, final int position) {
                switch (view.getId()) {
                    case R.id.item_edit:
                        ARouter.getInstance().build("/userinfo/address/edit/activity")
                                .withSerializable("addressResult", adapter.getItem(position))
                                .navigation(MyAddressActivity.this, 102);
                        break;

                    case R.id.item_delete:
                        showDialog(MyAddressActivity.this, "是否删除", v -> {
                            deletePosition = position;
                            // The id sent comes from the adapter's getItemId, which is the address
                            // id, cast here from long to int.
                            presenter.deleteAddress((int) adapter.getItemId(position));
                        });
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onItemClick(View v, int position) {
                // When not picking, a tap on the row body has no effect.
                if (isPick) {
                    Intent intent = new Intent();
                    intent.putExtra("addr", adapter.getItem(position));
                    // Returns the tapped address under the key addr with RESULT_OK, then closes
                    // the screen.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        rvList.setAdapter(adapter);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);

        // MineModule receives this activity, and inject fills the presenter field used throughout.
        MineComponent.builder()
                .appComponent(appComponent)
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
    }
}
