/*
 * Lists the user's houses and, in select mode, reports the tapped room back to a caller.
 * newInstance stores the mode and listener in fields, and initView asks MyHousePresenter to load
 * houses into the injected adapter. Two click paths read rows from the injected houseList by
 * position. The tv_gl child opens HouseMemberManagerFragment for that room. A row tap in select
 * mode passes the room id and a short address to RoomSelectListener. Positions only line up when
 * houseList holds the adapter's rows.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.dagger.component.ComponentBuilders;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackFragment;
import com.caldalia.android.ufamily.contract.view.MyHouseView;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyHouseResult;
import com.caldalia.android.ufamily.mvp.presenter.MyHousePresenter;
import com.caldalia.android.ufamily.mvp.ui.adapter.MyHouseListAdapter;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.List;

import javax.inject.Inject;

public class MyHouseFragment extends BaseSwipeBackFragment<MyHousePresenter> implements MyHouseView {
    /**
     * These ids must equal the ones MyHouseFragment_ViewBinding looks up, since both use the raw
     * numbers.
     */
    @BindView(2131231624)
    QMUITopBar mQMUITopBar;
    @BindView(2131231756)
    RecyclerView mRecyclerView;

    /**
     * Set only through newInstance; when false, row taps do nothing and selectListener is never
     * called.
     */
    private boolean selectMode;
    private RoomSelectListener selectListener;

    public static MyHouseFragment newInstance(boolean selectMode, RoomSelectListener selectListener) {
        MyHouseFragment fragment = new MyHouseFragment();
        fragment.selectMode = selectMode;
        fragment.selectListener = selectListener;
        return fragment;
    }

    @Inject
    MyHouseListAdapter houseAdapter;
    @Inject
    List<MyHouseResult> houseList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        ComponentBuilders.builder()
                .appComponent(appComponent)
                .fragment(this)
                .build()
                .inject(this);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mQMUITopBar.a("房屋管理");
        mQMUITopBar.a().setOnClickListener(v -> getActivity().finish());

        mPresenter.loadHouses();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(houseAdapter);

        houseAdapter.b(R.layout.empty_house, mRecyclerView);

        houseAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            switch (view.getId()) {
                case R.id.tv_gl:
                    // The member manager gets the tapped row's room id and community name and is
                    // opened with start.
                    start(HouseMemberManagerFragment.newInstance(houseList.get(i).getRoomId(), houseList.get(i).getCommunityName()));
                    break;
                // Any other child view id falls through with no action.
                default:
                    break;
            }

        });

        houseAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            if (selectMode) {
                // The short address joins building name, unit number and room number with no
                // separator and ends with 室 (room): building "A", unit "2", room "501" gives
                // "A2501室".
                selectListener.onRoomSelected(houseList.get(i).getRoomId(), String.format("%s%s%s室",
                        houseList.get(i).getBuildingName(),
                        houseList.get(i).getUnitNum(),
                        houseList.get(i).getRoomNum()));
            }
        });
    }

    @Override
    public void onPageLoaded(int total, int size) {

    }

    /**
     * Callback for select mode; it receives the tapped row's room id and its formatted short
     * address.
     */
    public interface RoomSelectListener {
        void onRoomSelected(int roomId, String shortAddress);
    }

    @Override
    public void post(Runnable task) {

    }
}
