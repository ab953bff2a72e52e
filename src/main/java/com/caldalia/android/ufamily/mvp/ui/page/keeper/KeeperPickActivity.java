/*
 * Shows the keepers of the user's community and lets the user bind one. On start and on each
 * pull-to-refresh it calls KeeperPresenter.loadKeepers, and showKeeperList fills
 * KeeperPickerAdapter and switches the empty view and the description text. Tapping a row's bind
 * view calls presenter.bindKeeper with the row's item id. Tapping the phone button asks for
 * confirmation and then opens the dialer. When the task tagged 110 succeeds, the screen routes to
 * the keeper index page, then finishes and posts KeeperEvent(100) once that page is reached.
 */
package com.caldalia.android.ufamily.mvp.ui.page.keeper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.di.component.KeeperComponent;
import com.caldalia.android.ufamily.di.module.KeeperModule;
import com.caldalia.android.ufamily.mvp.http.entity.event.KeeperEvent;
import com.caldalia.android.ufamily.mvp.http.entity.result.KeeperOrderResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.KeeperResult;
import com.caldalia.android.ufamily.mvp.ui.widget.RefreshLayout;
import com.caldalia.android.ufamily.mvp.ui.widget.SpaceItemDecoration;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/keeper/pick/activity")
public class KeeperPickActivity extends BaseMvpActivity<KeeperPresenter> implements KeeperView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_keeper_desc)
    TextView tvKeeperDesc;
    @BindView(R.id.refresh_layout)
    RefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.empty_view)
    QMUIEmptyView emptyView;

    /**
     * Created in initView; both showKeeperList and the phone click read it, so it must exist
     * before the list arrives.
     */
    private KeeperPickerAdapter pickerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_keeper_pick;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This is the default text; showKeeperList overwrites it depending on whether any keeper
        // came back.
        tvKeeperDesc.setText("当前小区有以下管家");
        tvTitle.setText("我的管家");

        // Pull-to-refresh reloads the whole list. The refresh spinner is stopped either in
        // showKeeperList or in onTaskErr.
        refreshLayout.setOnRefreshListener(this::onRefresh);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        pickerAdapter = new KeeperPickerAdapter();
        rvList.setAdapter(pickerAdapter);
        rvList.addItemDecoration(new SpaceItemDecoration(18));

        // Only tv_bind and btn_phone reach this listener, because those are the ids
        // KeeperPickerAdapter registers.
        pickerAdapter.setOnItemChildClickListener(this::onItemChildClick);
    }

    private void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        presenter.loadKeepers();
    }

    private void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        int viewId = view.getId();
        if (viewId == R.id.tv_bind) {
            // getItemId returns the keeper's housekeeperId, or -1 for a null item. The id is sent
            // as text with isId true, so the presenter parses it back: for example, id 42 becomes
            // "42" and then housekeeperId=42.
            presenter.bindKeeper(String.valueOf(adapter.getItemId(position)), true);
        } else if (viewId == R.id.btn_phone) {
            // The number is shown in a confirm dialog first, and dialing happens only from the
            // dialog's callback.
            final String phoneNum = pickerAdapter.getItem(position).getPhone();
            if (!StringUtils.isEmpty(phoneNum)) {
                showDialog(KeeperPickActivity.this, String.format("拨打: %s", phoneNum),
                        v -> dialPhone(phoneNum, v));
            } else {
                showMessage("获取联系方式失败!");
            }
        }
    }

    private void dialPhone(String phoneNum, View v) {
        // ACTION_DIAL opens the dialer with the number filled in; the user still has to place the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void showKeeperList(List<KeeperResult> keepers) {
        // Hides the loading state that initData showed, and ends any pending refresh as
        // successful, before the list is replaced.
        emptyView.hide();
        refreshLayout.finishRefresh(true);
        pickerAdapter.setList(keepers);
        // The adapter's count is checked after setList, so the empty state matches what is
        // actually displayed.
        if (pickerAdapter.getItemCount() == 0) {
            emptyView.show("暂没有管家", "");
            tvKeeperDesc.setText("当前小区暂没有管家");
        } else {
            tvKeeperDesc.setText("当前小区有以下管家");
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Injects the presenter through KeeperComponent, with this activity passed to
        // KeeperModule.
        KeeperComponent.builder().appComponent(appComponent).keeperModule(new KeeperModule(this)).build().
                inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter.loadKeepers();
        // show(true) puts the empty view into its loading state until showKeeperList hides it.
        emptyView.show(true);
    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        onBackPressedSupport();
    }

    @Override
    public void onTaskErr(int tag) {
        super.onTaskErr(tag);
        // A failed task also ends the refresh, marked as unsuccessful, so the spinner does not
        // stay up.
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void onTaskSuccess(int tag) {
        super.onTaskSuccess(tag);
        // 110 is the tag that bindKeeper passes to its BaseObserver.
        if (tag == 110) {// 绑定管家
            ARouter.getInstance().build("/keeper/index/activity").
                    navigation(this, new NavigationCallback() {
                        @Override
                        public void onFound(Postcard postcard) {
                        }

                        @Override
                        public void onLost(Postcard postcard) {
                        }

                        @Override
                        public void onArrival(Postcard postcard) {
                            // The screen finishes only on arrival, so it stays open if navigation
                            // does not complete. The event is posted after finish is called.
                            finish();
                            EventBus.getDefault().post(new KeeperEvent(100));
                        }

                        @Override
                        public void onInterrupt(Postcard postcard) {
                        }
                    });
        }
    }

    /**
     * This screen only lists keepers, so the order and keeper-detail callbacks do nothing here.
     */
    @Override
    public void showKeeperOrders(List<KeeperOrderResult> list) {

    }

    @Override
    public void showKeeper(KeeperResult keeperResult) {

    }
}
