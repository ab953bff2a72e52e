/*
 * Manages the members of one room. It reads roomId and address from the launch, loads the members
 * through MyHousePresenter, and shows them in MyHouseManagerAdapter under a header. Two add
 * entries, the title-bar button and the header's button, open the add-member screen with request
 * 101, and a successful return reloads the list. Tapping a row's delete icon queues that member
 * and asks the presenter to delete it by owner-room id. Each task-2 result then pops the queue in
 * order, and a success removes that member's row.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.house;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * This is the same path that MyHouseAdapter's manage button builds, passing roomId and address.
 */
@Route(path = "/house/member/activity")
public class MyHouseManagerActivity extends BaseMvpActivity<MyHousePresenter> implements MyHouseView {

    @BindView(R.id.container_right)
    ViewGroup containerRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    @Autowired
    String address;
    /**
     * Sent unchanged to every load and to the add screen; it is 0 when the launch carried no
     * roomId.
     */
    @Autowired
    int roomId;

    private MyHouseManagerAdapter memberAdapter;

    /**
     * Adapter position of the member whose deletion just succeeded; -1 means none.
     */
    private int pendingPosition = -1;

    /**
     * Members whose deletion is in flight, in the order the requests were sent.
     */
    private final Deque<MyHouseMemberResult> pendingMembers = new ArrayDeque<>();

    @OnClick(R.id.iv_back)
    void onBackClick() {
        onBackPressedSupport();
    }

    @Override
    protected int getLayoutId() {
        // Injection must happen before initData, which sends roomId, and before initView, which
        // hands address to the adapter.
        ARouter.getInstance().inject(this);
        return R.layout.activity_public_recyview;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The loading indicator is hidden again in showHouseMembers.
        showLoading();
        presenter.loadMembers(roomId);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The right-hand container is shown here so it can act as the title-bar add button.
        containerRight.setVisibility(View.VISIBLE);
        tvTitle.setText("成员管理");
        tvRight.setText("添加");
        tvRight.setTextColor(ContextCompat.getColor(this, org.linphone.core.R.color.colorAccent));
        containerRight.setOnClickListener(view -> {
            onAddClick(view);
        });

        // Pull-to-refresh reloads the whole member list; load-more is off.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> {
            presenter.loadMembers(roomId);
        });
        mRefreshLayout.setEnableLoadMore(false);

        memberAdapter = new MyHouseManagerAdapter();
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.addItemDecoration(new SpaceItemDecoration(15));
        mRvList.setAdapter(memberAdapter);
        // 设置房号地址
        memberAdapter.setRoomAddress(address);

        // Inflated without a parent. Its tv_add button opens the same add screen as the title-bar
        // button.
        View headerView = View.inflate(this, R.layout.header_my_house_member, null);
        headerView.findViewById(R.id.tv_add).setOnClickListener(view -> {
            onAddMemberClick(view);
        });

        memberAdapter.setHeaderView(headerView);

        // The row is not removed here. It goes only once task 2 succeeds. Each tap queues its
        // member, so every success removes its own row.
        memberAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MyHouseMemberResult member = memberAdapter.getItem(position);
            pendingMembers.add(member);
            // The server receives the member's owner-room id, not this screen's roomId.
            presenter.deleteMember(member.getOwnerRoomId());
        });
    }

    private void onAddClick(View view) {
        ARouter.getInstance().build("/house/member/add/activity")
                .withInt("roomId", roomId)
                .navigation(this, 101);
    }

    /**
     * Uses the same route and request code as onAddClick, so onActivityResult treats both the same
     * way.
     */
    private void onAddMemberClick(View view) {
        ARouter.getInstance().build("/house/member/add/activity")
                .withInt("roomId", roomId)
                .navigation(this, 101);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101: a member was added, reload the list
        if (101 == requestCode && RESULT_OK == resultCode) {
            presenter.loadMembers(roomId);
        }
    }

    @Override
    public void showHouseMembers(List<MyHouseMemberResult> houseMembers) {
        // Replaces every row with the server's list and ends any running refresh as successful.
        hideLoading();
        mRefreshLayout.finishRefresh(true);
        memberAdapter.setList(houseMembers);

    }

    @Override
    public void onTaskSuccess(int what) {
        super.onTaskSuccess(what);
        // task 2: the member picked for deletion was removed
        if (what == 2) {
            // The queue head is the member of the oldest unanswered delete, so this relies on
            // results arriving in the order the requests were sent. For example, with rows A, B, C
            // and deletes sent for A then C, the first success removes A at index 0. C has then
            // moved from 2 to 1, and the second success finds it at 1, because each index is
            // looked up fresh. If the member is no longer in the data, or the queue was empty,
            // indexOf gives -1 and nothing is removed.
            pendingPosition = memberAdapter.getData().indexOf(pendingMembers.poll());
            if (pendingPosition >= 0) {
                memberAdapter.removeAt(pendingPosition);
                pendingPosition = -1;
            }
        }
    }

    @Override
    public void onTaskErr(int what) {
        super.onTaskErr(what);
        // A refused deletion leaves its row and its place in the queue.
        if (what == 2) {
            // Dropping the head keeps the next task-2 result paired with the next request in the
            // queue.
            pendingMembers.poll();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the MineComponent with this activity as MineModule's view and injects into it,
        // which supplies the presenter that initData and the listeners call.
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
    public void showHouses(List<MyHouseResult> houseResults) {

    }

    @Override
    public void showDoorAccessRecords(List<DoorAccessRecordResult> records) {

    }

    @Override
    public void showDoorAccessDevice(DoorAccessDeviceResult deviceResult) {

    }
}
