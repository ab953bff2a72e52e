/*
 * Shows the user's bound keeper and a grid of that keeper's services. initData shows a loading
 * view and asks the presenter for the keeper, which answers through showKeeper; pull-to-refresh
 * repeats the same request. showKeeper stores keeperId and hxName, which later grid taps and the
 * chat button read, then fills the profile and the grid with a complaint entry appended at the
 * end. A failed request with apiType 111 sends the user to the binding screen after a short delay.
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
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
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

@Route(path = "/keeper/index/activity")
public class KeeperIndexActivity extends BaseMvpActivity<KeeperPresenter> implements KeeperView {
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

    /**
     * Set by showKeeper and read when a grid item is tapped; hxName likewise feeds the chat button
     * and stays null until the first keeper arrives.
     */
    private int keeperId = 0;
    private String hxName;
    private KeeperServiceAdapter keeperAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_keeper_index;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // The loading view stays up until showKeeper or onTaskErr hides it.
        emptyView.show(true);
        presenter.loadKeeperDetail();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvKeeperDesc.setText("这是您的专属管家");
        containerRight.setVisibility(View.VISIBLE);
        containerRight.setOnClickListener(v -> {
            ARouter.getInstance().build("/keeper/order/history/activity").navigation();
        });
        tvTitle.setText("我的管家");
        tvRight.setText("历史记录");
        // Four items per row.
        rvList.setLayoutManager(new GridLayoutManager(this, 4));
        rvList.addItemDecoration(new GridSpaceItemDecoration(0, 35));
        keeperAdapter = new KeeperServiceAdapter();
        rvList.setAdapter(keeperAdapter);
        keeperAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // A refresh only re-requests the detail; showKeeper or onTaskErr ends the refresh
        // animation with success or failure.
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Takes the id the adapter reports for the row. The appended complaint entry has id -1, so
        // any id of 0 or less opens the report screen, and a positive id opens order creation with
        // that service's name and time range. Example: a service with id 7 opens order creation
        // with serviceId 7.
        int serviceId = (int) keeperAdapter.getItemId(position);
        if (serviceId <= 0) {
            ARouter.getInstance().build("/keeper/report/activity")
                    .withInt("keeperId", keeperId)
                    .navigation();
        } else {
            ARouter.getInstance().build("/keeper/order/create/activity")
                    .withInt("keeperId", keeperId)
                    .withInt("serviceId", serviceId)
                    .withString("serviceName", keeperAdapter.getItem(position).getServiceName())
                    .withString("startTime", keeperAdapter.getItem(position).getServiceTimeStart())
                    .withString("endTime", keeperAdapter.getItem(position).getServiceTimeStop())
                    .navigation();
        }
    }

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshlayout) {
        presenter.loadKeeperDetail();
    }

    @Override
    public void showKeeperList(List<KeeperResult> keepers) {

    }

    public void bindKeeper(KeeperResult keeper) {
        Glide.with(this).load(keeper.getHeadImg()).into(ivAvatar);
        tvName.setText(keeper.getName());
        // Age goes through %s, so an age of 30 renders as "30岁" whatever its numeric type.
        tvAge.setText(String.format("%s岁", keeper.getAge()));
        // Any keeper for whom isBoy is false gets the girl icon.
        ivGender.setImageResource(keeper.isBoy() ? R.mipmap.ic_gender_boy : R.mipmap.ic_gender_girl);
        tvPhone.setText(keeper.getPhone());

        List<KeeperResult.KeeperService> services = keeper.getServices();
        // A missing list becomes an empty one, so the complaint entry still appears on its own.
        if (services == null) {
            services = new ArrayList<>();
        }
        // 末尾追加投诉入口
        KeeperResult.KeeperService keeperService = new KeeperResult.KeeperService();
        // Id -1 routes taps on this entry to the report screen in onItemClick. The icon field
        // carries the drawable resource id as decimal text instead of an image address.
        keeperService.setId(-1);
        keeperService.setServiceIcon(String.valueOf(R.mipmap.ic_keeper_report));
        keeperService.setServiceName("投诉意见");
        // Added last, so the complaint entry always follows all real services in the grid.
        services.add(keeperService);
        keeperAdapter.setList(services);
    }

    @Override
    public void showKeeper(KeeperResult keeper) {
        emptyView.hide();
        // finishRefresh is called on every result, including the first load, which did not come
        // from a pull.
        refreshLayout.finishRefresh(true);
        keeperId = keeper.getHousekeeperId();
        hxName = keeper.getHxName();
        bindKeeper(keeper);
    }

    @Override
    public void showKeeperOrders(List<KeeperOrderResult> orders) {

    }

    @OnClick(R.id.chat)
    void intent2Chat() {
        // hxName is null if the button is tapped before any keeper has loaded.
        ChatActivity.startKeeperChat(this, hxName);
    }

    @OnClick(R.id.back)
    void onBackClick() {
        onBackPressedSupport();
    }

    @Override
    public void onTaskErr(int apiType) {
        super.onTaskErr(apiType);
        // Every failure ends the loading view and the refresh; only apiType 111 also redirects.
        emptyView.hide();
        refreshLayout.finishRefresh(false);
        if (apiType == 111) {
            showMessage("请先绑定管家");
            // The 1500 ms delay gives the message time to show before the binding screen opens.
            // The no-arg Handler posts to the looper of the calling thread.
            new Handler().postDelayed(() -> ARouter.getInstance().build("/mine/keeper/container").navigation(), 1500);
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        KeeperComponent.Builder builder = KeeperComponent.builder();
        builder.appComponent(appComponent);
        builder.keeperModule(new KeeperModule(this));
        // Wires the presenter the same way as the bind fragment, passing this activity to
        // KeeperModule.
        builder.build().inject(this);
    }
}
