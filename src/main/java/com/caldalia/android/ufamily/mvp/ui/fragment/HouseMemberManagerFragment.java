/*
 * Lists the members of one room in a RecyclerView and switches between an add mode and a delete
 * mode. editMode drives both the right top-bar button that showLoading installs and the action of
 * the bottom add_member_rl row. In mode 0 that row opens HouseAddMemberFragment, and in mode 1 it
 * deletes the member at the adapter's selected position. needRefresh starts true and is set again
 * by OnMemberAddEvent, so onSupportVisible reloads through loadMembers on first display and after
 * each add event. memberList and adapter are not assigned in this class and must be set before
 * initData and onSupportVisible use them.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.mcas.utils.McaUtils;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.di.component.ComponentBuilders;
import com.caldalia.android.ufamily.di.component.MyHouseComponent;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackFragment;
import com.caldalia.android.ufamily.contract.view.MyHouseView;
import com.caldalia.android.ufamily.mvp.http.entity.event.HouseMemberAddEvent;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyHouseMemberResult;
import com.caldalia.android.ufamily.mvp.presenter.MyHousePresenter;
import com.caldalia.android.ufamily.mvp.ui.adapter.HouseMemberListAdapter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 功    能: 房屋成员管理
 */
public class HouseMemberManagerFragment extends BaseSwipeBackFragment<MyHousePresenter> implements MyHouseView {

    @BindView(R.id.member_manager_topbar)
    QMUITopBar mQMUITopBar;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.add_member_rl)
    RelativeLayout mAddRl;
    @BindView(R.id.bottom_tv)
    TextView mBottomTv;

    List<MyHouseMemberResult> memberList;
    HouseMemberListAdapter adapter;
    private int roomId;
    private String communityName;
    /**
     * 0 is the normal mode and 1 is the delete mode. No other value is assigned in this class.
     */
    private int editMode = 0;
    /**
     * Starts true so the first onSupportVisible loads the members.
     */
    private boolean needRefresh = true;

    /**
     * The room id and community name are also kept in the arguments bundle.
     */
    public static HouseMemberManagerFragment newInstance(int roomId, String communityName) {
        HouseMemberManagerFragment fragment = new HouseMemberManagerFragment();
        // The fields give values right away. onCreate reads the arguments back so the values
        // survive recreation by the system.
        fragment.roomId = roomId;
        fragment.communityName = communityName;
        Bundle args = new Bundle();
        args.putInt("roomId", roomId);
        args.putString("communityName", communityName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The current field values are only the fallback for missing keys.
            roomId = args.getInt("roomId", roomId);
            communityName = args.getString("communityName", communityName);
        }
    }

    @Subscribe
    public void OnMemberAddEvent(HouseMemberAddEvent event) {
        // Only marks the list as stale. The reload happens in onSupportVisible once this screen is
        // visible again.
        needRefresh = true;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds a MyHouseComponent with the app component and this fragment as its view, then
        // injects into this fragment.
        MyHouseComponent.Builder builder = ComponentBuilders.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_member_manager;
    }

    /**
     * Does nothing. The top-bar back button in initData calls the activity's back handling
     * directly.
     */
    @Override
    public void killMyself() {

    }

    @Override
    public void showLoading() {
        // Despite its name, this shows no progress. It makes mAddRl visible and installs the right
        // top-bar button that matches the current editMode.
        mQMUITopBar.e();
        mAddRl.setVisibility(View.VISIBLE);
        switch (editMode) {
            case 0:
                // In mode 0 the button shows every member's checkbox, switches editMode to 1 and
                // calls showLoading again so the button flips to its cancel form. It also relabels
                // the bottom text for deleting.
                mQMUITopBar.a("编辑", R.id.topbar_right_bt1).setOnClickListener(v -> {
                    for (MyHouseMemberResult result : memberList) {
                        result.setVisibleCb(true);
                    }
                    adapter.notifyDataSetChanged();
                    editMode = 1;
                    showLoading();
                    mBottomTv.setText("删除成员");
                    mBottomTv.setTextColor(McaUtils.getColor(mContext, com.hyphenate.easeui.R.color.app_color_theme));
                });
                break;
            case 1:
                // Mode 1 reverses this: checkboxes are hidden, editMode goes back to 0, the button
                // is rebuilt, and the bottom text is relabelled for adding in blue.
                mQMUITopBar.a("取消", R.id.topbar_right_bt1).setOnClickListener(v -> {
                    for (MyHouseMemberResult result : memberList) {
                        result.setVisibleCb(false);
                    }
                    adapter.notifyDataSetChanged();
                    editMode = 0;
                    showLoading();
                    mBottomTv.setText("添加成员");
                    mBottomTv.setTextColor(McaUtils.getColor(mContext, R.color.app_color_blue));
                });
                break;
        }
    }

    @Override
    public void onDataChanged(int size, int position) {
        // Both arguments are ignored, and the adapter's own selected position is passed to it
        // instead.
        adapter.c(adapter.getSelectedPosition());
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void post(Runnable runnable) {

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void hideLoading() {
        // Inflates a new empty view on every call and gives it to the adapter, then hides the
        // bottom row. The empty view's button opens the add screen for the same room and
        // community.
        View emptyView = LayoutInflater.from(getSafeContext()).inflate(R.layout.adapter_empty_view, null);
        QMUIRoundButton mEmptyBtn = emptyView.findViewById(R.id.quickly_add_household_btn);
        adapter.d(emptyView);
        mAddRl.setVisibility(View.GONE);
        mEmptyBtn.setOnClickListener(view -> start(HouseAddMemberFragment.newInstance(roomId,communityName)));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        LogUtils.d("------------initData--------------");
        mQMUITopBar.a("成员管理");
        // Back goes through the activity here because killMyself does nothing on this screen.
        mQMUITopBar.a().setOnClickListener(v -> getActivity().onBackPressed());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(adapter);
        mAddRl.setOnClickListener(view -> {
            switch (editMode) {
                case 0:
                    start(HouseAddMemberFragment.newInstance(roomId,communityName));
                    break;
                case 1:
                    // A position of -1 is treated as no member selected and only shows a prompt.
                    int position = adapter.getSelectedPosition();
                    if (position == -1) {
                        showMessage("请选择成员");
                    } else {
                        // The long item id is narrowed to int for deleteHouse, so an id of 42L
                        // arrives as 42.
                        mPresenter.deleteHouse((int) adapter.getItemId(position));
                    }
                    break;
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // The flag is reset before loading, so repeated visibility changes trigger only one load
        // per add event.
        if (needRefresh) {
            needRefresh = false;
            // Entries from the previous load are dropped before loadMembers(roomId) runs.
            memberList.clear();
            mPresenter.loadMembers(roomId);
        }
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    /**
     * Returns getContext() unchanged, which is null while the fragment is not attached.
     */
    public Context getSafeContext() {
        return getContext();
    }
}
