/*
 * Shows the user's own keeper: a card with avatar, name, age, gender and phone, plus a four-column
 * grid of the keeper's services followed by a complaint entry. initData and pull-to-refresh both
 * ask the presenter for the keeper detail. The presenter answers through showKeeper, which stores
 * keeperId and hxName and fills the card, or through onTaskErr. Grid taps and the chat button read
 * those two stored fields, so before the first successful load they still hold 0 and null. Tapping
 * the right side of the title bar opens the order history.
 */
package com.caldalia.android.ufamily.mvp.ui.page.keeper;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.di.component.KeeperComponent;
import com.caldalia.android.ufamily.di.module.KeeperModule;
import com.caldalia.android.ufamily.mvp.http.entity.result.KeeperOrderResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.KeeperResult;
import com.caldalia.android.ufamily.mvp.ui.page.home.message.ChatActivity;
import com.caldalia.android.ufamily.mvp.ui.widget.GridSpaceItemDecoration;
import com.caldalia.android.ufamily.mvp.ui.widget.RefreshLayout;
import com.caldalia.android.ufamily.mvp.ui.widget.order.CustomRatingBar;
import com.qmuiteam.qmui.widget.QMUIEmptyView;


import java.util.ArrayList;
import java.util.List;

public class KeeperIndexFragment extends BaseMvpFragment<KeeperPresenter> implements KeeperView {

    @BindView(R.id.container_left)
    ViewGroup containerLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.container_right)
    ViewGroup containerRight;
    @BindView(R.id.empty_view)
    QMUIEmptyView emptyView;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.tv_keeper_desc)
    TextView tvKeeperDesc;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.rating_keeper)
    CustomRatingBar ratingKeeper;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private KeeperServiceAdapter adapter;
    /**
     * Stays 0 until showKeeper runs. A grid tap before that passes 0 on, and the order creation
     * screen's submit rejects it because it requires a positive keeper id.
     */
    private int keeperId = 0;
    /**
     * Chat account name used by the chat button; only showKeeper sets it.
     */
    private String hxName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_keeper_index;
    }

    @Override
    protected void initView() {
        containerLeft.setVisibility(View.GONE);
        tvKeeperDesc.setText("这是您的专属管家");

        containerRight.setVisibility(View.VISIBLE);
        containerRight.setOnClickListener(view -> ARouter.getInstance().build("/keeper/order/history/activity").navigation());
        tvTitle.setText("我的管家");
        tvRight.setText("历史记录");

        // Four columns: five services plus the appended complaint entry make six items, which fill
        // one row of four and a second row of two.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvList.addItemDecoration(new GridSpaceItemDecoration(0, 35));
        adapter = new KeeperServiceAdapter();
        rvList.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            onServiceItemClick(adapter, view, position);
        });

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefresh(refreshLayout);
        });
    }

    /**
     * 点击子项处理
     */
    private void onServiceItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's item id for the tapped position is used as the service id. A non-positive
        // value opens the report page; the complaint entry added in bindKeeper has id -1. Any
        // other value opens order creation with the service name and its time window, and that
        // screen shows the window only when both times are non-empty.
        int serviceId = (int) this.adapter.getItemId(position);
        if (serviceId <= 0) {
            ARouter.getInstance().build("/keeper/report/activity").withInt("keeperId", keeperId).navigation();
        } else {
            ARouter.getInstance().build("/keeper/order/create/activity").withInt("keeperId", keeperId).withInt("serviceId", serviceId)
                    .withString("serviceName", this.adapter.getItem(position).getServiceName())
                    .withString("startTime", this.adapter.getItem(position).getServiceTimeStart())
                    .withString("endTime", this.adapter.getItem(position).getServiceTimeStop()).navigation();
        }
    }

    @OnClick(R.id.btn_chat)
    void intent2Chat() {
        ChatActivity.startKeeperChat(getContext(), hxName);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Shows the loading state of the empty view; showKeeper or onTaskErr hides it again.
        emptyView.show(true);

        presenter.loadKeeperDetail();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The base setup runs first. Then the keeper component injects this fragment, with the
        // fragment also handed to KeeperModule.
        super.setupFragmentComponent(appComponent);
        KeeperComponent
                .builder()
                .appComponent(appComponent)
                .keeperModule(new KeeperModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showKeeperList(List<KeeperResult> keepers) {

    }


    @Override
    public void showKeeperOrders(List<KeeperOrderResult> orders) {

    }

    @Override
    public void showKeeper(KeeperResult keeper) {
        // Also ends a pending pull-to-refresh as successful; on the first load no refresh is
        // running.
        emptyView.hide();
        refreshLayout.finishRefresh(true);
        keeperId = keeper.getHousekeeperId();
        hxName = keeper.getHxName();
        bindKeeper(keeper);
    }

    public void bindKeeper(KeeperResult keeper) {
        Glide.with(this)
                .load(keeper.getHeadImg())
                .into(ivAvatar);
        tvName.setText(keeper.getName());
        // The age is formatted with %s, so an age of 30 shows as 30岁.
        tvAge.setText(String.format("%s岁", keeper.getAge()));
        // isBoy true picks the boy icon; false picks the girl icon.
        ivGender.setImageResource(keeper.isBoy() ? R.mipmap.ic_gender_boy : R.mipmap.ic_gender_girl);
        tvPhone.setText(keeper.getPhone());
        List<KeeperResult.KeeperService> list = keeper.getServices();
        // A null service list is replaced so the complaint entry can still be appended and the
        // grid is never left without it.
        if (list == null) {
            list = new ArrayList<>();
        }
        // Trailing entry that opens the complaint page
        KeeperResult.KeeperService service = new KeeperResult.KeeperService();
        // Id -1 sends a tap on this entry down the serviceId <= 0 branch of onServiceItemClick.
        service.setId(-1);
        // The icon is stored as the text form of a drawable resource id rather than an image
        // address.
        service.setServiceIcon(R.mipmap.ic_keeper_report + "");
        service.setServiceName("投诉意见");
        // Appended to the list from getServices after all services, so the complaint entry is
        // always the last cell.
        list.add(service);
        adapter.setList(list);
    }

    @Override
    public void onTaskErr(int action) {
        super.onTaskErr(action);
        // Any failure ends the loading state and marks the refresh as failed; only action 111 adds
        // a message and navigation.
        emptyView.hide();
        refreshLayout.finishRefresh(false);
        if (action == 111) {
            showMessage("请先绑定管家");
            // Waits 1.5 seconds so the message can be read before the keeper container route
            // opens.
            new Handler().postDelayed(() -> {
                ARouter.getInstance().build("/mine/keeper/container").navigation();
            }, 1500);
        }
    }

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Pull-to-refresh repeats the same detail request, and showKeeper or onTaskErr finishes
        // the refresh.
        presenter.loadKeeperDetail();
    }

}
