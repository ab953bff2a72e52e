/*
 * Shows one team member's profile and comments, and lets the user open the rating screen for that
 * member. ARouter injection sets teamEmpId, initView wires the comment list and asks the presenter
 * for the member, and the presenter answers through showTeamEmp, which fills the header and list
 * and stores the result. The comments button reads that stored result to refuse a second rating
 * this month, and a successful return from the rating screen repeats the load so the page shows
 * the new comment.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.injection.component.DaggerTeamEmpComponent;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackActivity;
import com.caldalia.android.ufamily.core.contract.TeamEmpView;
import com.caldalia.android.ufamily.di.module.TeamEmpModule;
import com.caldalia.android.ufamily.mvp.http.entity.request.TeamEmpRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.TeamEmpResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.TeamResult;
import com.caldalia.android.ufamily.mvp.presenter.TeamEmpPresenter;
import com.caldalia.android.ufamily.mvp.ui.adapter.TeamCommentAdapter;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/TeamEmp")
public class TeamEmpActivity extends BaseSwipeBackActivity<TeamEmpPresenter> implements TeamEmpView {
    @Autowired(name = "EXTRA_KEY_TEAM_EMP_ID")
    public int teamEmpId;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_head)
    QMUIRadiusImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_rating)
    TextView tvRating;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.btn_comments)
    TextView btnComments;

    /**
     * Empty list handed to the adapter in initView; later content arrives through the adapter's
     * setList, and this field is not touched again.
     */
    private List<TeamResult.CommentListBean> commentList = new ArrayList<>();
    private TeamCommentAdapter commentAdapter;
    /**
     * Null until the first showTeamEmp; the comments button reads it for the already-rated check.
     */
    private TeamEmpResult teamEmp;

    @Override
    protected int getLayoutId() {
        // initView builds its request from teamEmpId, so this injection must have run before
        // initView; without the extra the field stays 0.
        ARouter.getInstance().inject(this);
        return R.layout.activity_team_emp;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ivBack.setOnClickListener(v -> finish());
        commentAdapter = new TeamCommentAdapter(getContext(), commentList);
        rvView.setLayoutManager(new LinearLayoutManager(getContext()));
        rvView.setAdapter(commentAdapter);
        TeamEmpRequest req = new TeamEmpRequest(teamEmpId, 1, 10);
        presenter.loadTeamEmp(req);
        btnComments.setOnClickListener(v -> {
            // Before the first result arrives teamEmp is null, so the check is skipped and the
            // rating screen opens; once loaded, an already-rated member gets the this-month
            // message instead.
            if (teamEmp != null && teamEmp.getEstateEmp().hasComment()) {
                showMessage("您本月已经评价过该员工，本月不能再进行评价");
                return;
            }
            // Starts the rating screen for a result with request code 0x2329, which
            // onActivityResult matches to decide whether to reload.
            ARouter.getInstance()
                    .build("/activity/TeamEmpComment")
                    .withInt("EXTRA_KEY_TEAM_EMP_ID", teamEmpId)
                    .navigation(this, 0x2329);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the rating screen returns RESULT_OK; a cancelled rating leaves the
        // page as it was.
        if (requestCode == 0x2329 && resultCode == RESULT_OK) {
            presenter.loadTeamEmp(new TeamEmpRequest(teamEmpId, 1, 10));
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerTeamEmpComponent
                .builder()
                .appComponent(appComponent)
                .teamEmpModule(new TeamEmpModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showTeamEmp(TeamEmpResult result) {
        this.teamEmp = result;
        Glide.with(getContext()).load(result.getEstateEmp().getHeadImg()).error(2131558449).into(ivHead);
        tvName.setText(result.getEstateEmp().getName());
        tvJob.setText(result.getEstateEmp().getJob());
        // Appends the 分 suffix to the score, so a score of 4.5 shows as "4.5分".
        tvRating.setText(String.format("%s分", result.getEstateEmp().getScore()));
        // Replaces the list rows with the comments of the returned page.
        commentAdapter.setList(result.getCommentPage().getList());
    }

    public Context getContext() {
        return TeamEmpActivity.this;
    }

    public void post(Runnable runnable) {

    }
}
