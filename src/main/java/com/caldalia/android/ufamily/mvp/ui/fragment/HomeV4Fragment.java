/*
 * Home screen acting as the HomeView of a HomePresenter. It reloads the first page of home data
 * when the lambda passed to refreshLayout.a runs, and whenever a task reports success with code
 * 101. A task result with code 100, success or error, calls refreshLayout.d(). Returning from a
 * request with code 1001 and RESULT_OK shows the chosen community name and passes its id and name
 * to the presenter's enterCommunity. The show methods are empty, so this class draws no results.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.contract.view.HomeView;
import com.caldalia.android.ufamily.mvp.http.entity.request.CircleHomeRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeBannerResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyDeviceListResult;
import com.caldalia.android.ufamily.mvp.presenter.HomePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.d_2;

import java.util.ArrayList;

public class HomeV4Fragment extends BaseMvpFragment<HomePresenter> implements HomeView {

    @BindView(R.id.tv_community)
    TextView tvCommunity;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(2131231849)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_home)
    RecyclerView rvHome;

    private void requestHomeData() {
        CircleHomeRequest circleHomeRequest = new CircleHomeRequest();
        // Always type 0 and page 1, so each reload asks for the first page.
        circleHomeRequest.setType(0);
        circleHomeRequest.setPageNum(1);
        presenter.loadHomeData(true, circleHomeRequest);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initData itself loads nothing; the first request comes from this lambda or from a code
        // 101 success.
        refreshLayout.a((d_2) layout -> requestHomeData());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            if (data != null && data.getExtras() != null) {
                // getInt yields 0 when the id extra is absent, and getString yields null for a
                // missing name.
                int id = data.getExtras().getInt("EXTRA_KEY_COMMUNITY_ID");
                String name = data.getExtras().getString("EXTRA_KEY_COMMUNITY_NAME");
                tvCommunity.setText(name);
                presenter.enterCommunity(id, name);
            }
        }
    }

    @Override
    public void onTaskErr(int code) {
        super.onTaskErr(code);
        // Code 100 gets the same call on error as it does in onTaskSuccess.
        if (code == 100) {
            refreshLayout.d();
        }
    }

    @Override
    public void onTaskSuccess(int code) {
        super.onTaskSuccess(code);
        if (code == 100) {
            refreshLayout.d();
        }
        else if (code == 101) {
            requestHomeData();
        }
    }

    @Override
    public void showDeviceList(MyDeviceListResult result) {

    }

    @Override
    public void showHomeData(HomeDataResult result) {

    }

    @Override
    public void showBanners(ArrayList<HomeBannerResult> results) {

    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return 2131427526;
    }
}
