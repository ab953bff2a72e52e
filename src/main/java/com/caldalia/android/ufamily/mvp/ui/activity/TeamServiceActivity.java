/*
 * Lists the service team members, showing the first three in a separate top area when there are
 * more than three, and routes taps to a member's detail page or rating screen. initView sets up
 * the top bar, the adapter with its row click handling and the first load request; the presenter
 * replies through showTeam, which stores the list and splits it between the top area and the
 * adapter. initData makes the three top head images open their member's detail page. After a
 * successful rating, onActivityResult marks the rated row locally instead of reloading.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.injection.component.DaggerTeamServiceComponent;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackActivity;
import com.caldalia.android.ufamily.core.contract.TeamServiceView;
import com.caldalia.android.ufamily.di.module.TeamServiceModule;
import com.caldalia.android.ufamily.mvp.http.entity.request.TeamRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.TeamResult;
import com.caldalia.android.ufamily.mvp.presenter.TeamPresenter;
import com.caldalia.android.ufamily.mvp.ui.adapter.TeamEmpAdapter;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/TeamService")
public class TeamServiceActivity extends BaseSwipeBackActivity<TeamPresenter> implements TeamServiceView {
    @BindView(R.id.mTopBar)
    QMUITopBar mTopBar;
    @BindView(R.id.iv_first_head)
    QMUIRadiusImageView ivFirstHead;
    @BindView(R.id.tv_first_name)
    TextView tvFirstName;
    @BindView(R.id.tv_first_job)
    TextView tvFirstJob;
    @BindView(R.id.iv_second_head)
    QMUIRadiusImageView ivSecondHead;
    @BindView(R.id.tv_second_name)
    TextView tvSecondName;
    @BindView(R.id.tv_second_job)
    TextView tvSecondJob;
    @BindView(R.id.iv_third_head)
    QMUIRadiusImageView ivThirdHead;
    @BindView(R.id.tv_third_name)
    TextView tvThirdName;
    @BindView(R.id.tv_third_job)
    TextView tvThirdJob;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.rl_team_prize)
    ConstraintLayout rlTeamPrize;

    /**
     * Holds the last list passed to showTeam, including the top three; the head image handlers
     * index into it, while adapter positions do not line up with it when the top area is shown.
     */
    private List<TeamResult> teamList = new ArrayList<>();
    private TeamEmpAdapter teamAdapter;
    /**
     * Adapter position of the row whose rating screen was last opened; -1 until a rating is
     * started, which makes onActivityResult ignore any result.
     */
    private int clickedPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_service;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mTopBar.setTitle("服务团队成员");
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // The right-hand search button opens the member search screen.
        mTopBar.addRightImageButton(R.drawable.svg_location_search, R.id.team_topbar_search)
                .setOnClickListener(v -> ARouter.getInstance().build("/activity/TeamServiceSearch")
                        .navigation());
        teamAdapter = new TeamEmpAdapter(getContext(), teamList);
        teamAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            TeamResult result = teamAdapter.getItemOrNull(position);
            // getItemOrNull yields null for a position outside the data, so a stale click does
            // nothing.
            if (result == null) return;
            switch (view.getId()) {
                // open the member's detail page
                case R.id.team_emp_row:
                    ARouter.getInstance()
                            .build("/activity/TeamEmp")
                            .withInt("EXTRA_KEY_TEAM_EMP_ID", result.getEstateEmp().getId())
                            .navigation();
                    break;
                case R.id.btn_comments:
                    // A member already rated this month only gets a toast, and the rating screen
                    // is not opened.
                    if (result.getEstateEmp().hasComment()) {
                        ToastUtils.showShort("您本月已经评价过该员工，本月不能再进行评价");
                        return;
                    }
                    // Remembered before launching so onActivityResult knows which row to mark;
                    // request code 9001 ties the result to this launch.
                    clickedPosition = position;
                    ARouter.getInstance()
                            .build("/activity/TeamEmpComment")
                            .withInt("EXTRA_KEY_TEAM_EMP_ID", result.getEstateEmp().getId())
                            .navigation(this, 9001);
                    break;
                default:
                    break;
            }
        });
        rvView.setLayoutManager(new LinearLayoutManager(getContext()));
        rvView.setAdapter(teamAdapter);
        TeamRequest req = new TeamRequest("", 1, 10);
        presenter.loadTeam(req);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ivFirstHead.setOnClickListener(v -> {
            // Each head image checks that the list is long enough for its index, so a tap before
            // data arrives, or with a short list, does nothing.
            if (teamList == null || teamList.size() < 1) return;
            ARouter.getInstance().build("/activity/TeamEmp")
                    .withInt("EXTRA_KEY_TEAM_EMP_ID", teamList.get(0).getEstateEmp().getId())
                    .navigation();
        });
        ivSecondHead.setOnClickListener(v -> {
            if (teamList == null || teamList.size() < 2) return;
            ARouter.getInstance().build("/activity/TeamEmp")
                    .withInt("EXTRA_KEY_TEAM_EMP_ID", teamList.get(1).getEstateEmp().getId())
                    .navigation();
        });
        ivThirdHead.setOnClickListener(v -> {
            if (teamList == null || teamList.size() < 3) return;
            ARouter.getInstance().build("/activity/TeamEmp")
                    .withInt("EXTRA_KEY_TEAM_EMP_ID", teamList.get(2).getEstateEmp().getId())
                    .navigation();
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTeamServiceComponent
                .builder()
                .appComponent(appComponent)
                .teamServiceModule(new TeamServiceModule(this))
                .build()
                .inject(this);
    }

    public Context getContext() {
        return this;
    }

    public void post(Runnable runnable) {
    }

    @Override
    public void showTeam(List<TeamResult> list) {
        // Stored before splitting so the head image handlers see the full list.
        teamList = list;
        // Example: with 5 members, entries 0 to 2 fill the top area and the adapter gets the 2
        // entries from index 3; with exactly 3, all go to the adapter and the top area is hidden.
        if (list.size() > 3) {
            rlTeamPrize.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(list.get(0).getEstateEmp().getHeadImg()).into(ivFirstHead);
            Glide.with(getContext()).load(list.get(1).getEstateEmp().getHeadImg()).into(ivSecondHead);
            Glide.with(getContext()).load(list.get(2).getEstateEmp().getHeadImg()).into(ivThirdHead);
            tvFirstName.setText(list.get(0).getEstateEmp().getName());
            tvSecondName.setText(list.get(1).getEstateEmp().getName());
            tvThirdName.setText(list.get(2).getEstateEmp().getName());
            tvFirstJob.setText(list.get(0).getEstateEmp().getJob());
            tvSecondJob.setText(list.get(1).getEstateEmp().getJob());
            tvThirdJob.setText(list.get(2).getEstateEmp().getJob());
            // Adapter positions are therefore offset by 3 from teamList: adapter position 0 is
            // teamList index 3.
            teamAdapter.setList(list.subList(3, list.size()));
        } else {
            teamAdapter.setList(list);
            rlTeamPrize.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, cancelled ratings and results with no recorded row.
        if (requestCode != 9001
                || resultCode != RESULT_OK
                || clickedPosition < 0) return;
        // Updates the rated row in place with status 1 and redraws only that row, instead of
        // asking the presenter for the list again; it indexes the adapter's data, so the offset
        // from the top area does not matter.
        teamAdapter.getData().get(clickedPosition).getEstateEmp().setStatus(1);
        teamAdapter.notifyItemChanged(clickedPosition);
    }
}
