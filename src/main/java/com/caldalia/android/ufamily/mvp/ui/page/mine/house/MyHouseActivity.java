/*
 * Lists the user's houses through MyHouseAdapter, loading them from MyHousePresenter on start and
 * again on pull-to-refresh. When launched with isPick true, it acts as a picker: the adapter hides
 * each row's action button, and tapping a row returns that room's id and address to the caller and
 * closes. The QMUIEmptyView shows a loading state until the presenter answers with showHouses or
 * onTaskErr; both hide it and end any running refresh. Of the view callbacks, only showHouses does
 * any work here; the others are empty.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.house;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.di.component.MineComponent;
import com.caldalia.android.ufamily.di.module.MineModule;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.mvp.http.entity.result.DoorAccessDeviceResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.DoorAccessRecordResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyHouseMemberResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyHouseResult;
import com.caldalia.android.ufamily.mvp.ui.page.mine.MyHouseView;
import com.caldalia.android.ufamily.mvp.ui.widget.SpaceItemDecoration;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

@Route(path = "/mine/house/activity")
public class MyHouseActivity extends BaseMvpActivity<MyHousePresenter> implements MyHouseView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.emptyView)
    QMUIEmptyView emptyView;

    private MyHouseAdapter houseAdapter;
    /**
     * Defaults to false and is set true only by the "isPick" extra. initView reads it once, so
     * changing it later does not reach the adapter.
     */
    @Autowired
    boolean pickMode = false;

    @Override
    public void showHouses(List<MyHouseResult> houseResults) {
        // Hiding first clears the loading state from initData. The no-houses message comes back
        // only when the new list is empty.
        emptyView.hide();
        mRefreshLayout.finishRefresh(true);
        houseAdapter.setList(houseResults);
        if (houseAdapter.getItemCount() == 0){
            emptyView.show("您在该小区暂没有房屋", "");
        }
    }

    @Override
    public void onTaskErr(int what) {
        super.onTaskErr(what);
        emptyView.hide();
        mRefreshLayout.finishRefresh(false);
    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        onBackPressedSupport();
    }


    @Override
    protected int getLayoutId() {
        // Injection has to happen before initView builds the adapter from pickMode; otherwise the
        // picker flag would always read false.
        ARouter.getInstance().inject(this);
        return R.layout.activity_public_recyview;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.loadHouses();
        // show(true) puts the empty view in its loading state until a result or an error hides it.
        emptyView.show(true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("我的房屋");
        mRefreshLayout.setEnableLoadMore(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new SpaceItemDecoration(15));
        houseAdapter = new MyHouseAdapter(pickMode);
        houseAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        rvList.setAdapter(houseAdapter);

        mRefreshLayout.setOnRefreshListener(this::onRefresh);

    }


    /**
     * Outside pick mode a tap does nothing. In pick mode the caller receives RESULT_OK, with
     * EXTRA_KEY_HOUSE_ID holding the room id and EXTRA_KEY_HOUSE_NAME holding the group address.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (pickMode) {
            Intent intent = new Intent();
            intent.putExtra("EXTRA_KEY_HOUSE_ID", houseAdapter.getItem(position).getRoomId());
            intent.putExtra("EXTRA_KEY_HOUSE_NAME", houseAdapter.getItem(position).getGroupAddress());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * A refresh reloads the whole list; load-more is turned off, so there is no paging.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadHouses();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        MineComponent.Builder builder = MineComponent.builder();
        builder.appComponent(appComponent);
        builder.mineModule(new MineModule(this));
        builder.build().inject(this);
    }

    @Override
    public void showCount(Integer count) {

    }

    @Override
    public void showHouseMembers(List<MyHouseMemberResult> houseMembers) {

    }

    @Override
    public void showDoorAccessRecords(List<DoorAccessRecordResult> records) {

    }

    @Override
    public void showDoorAccessDevice(DoorAccessDeviceResult deviceResult) {

    }
}
