/*
 * Searches service team members by typed text and lists the matches. The search button sends the
 * trimmed text to the presenter, and the presenter answers through showTeam, which fills the list,
 * shows a not-found message when nothing matched and shows the bottom image only when there are
 * rows. It uses the same component, module and presenter type as TeamServiceActivity, both
 * implementing TeamServiceView.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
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

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/TeamServiceSearch")
public class TeamServiceSearchActivity extends BaseSwipeBackActivity<TeamPresenter> implements TeamServiceView {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.iv_bottom)
    ImageView ivBottom;

    /**
     * Empty list handed to the adapter; results arrive through setList and this field is not
     * touched afterwards.
     */
    private List<TeamResult> teamList = new ArrayList<>();
    private TeamEmpAdapter teamAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_service_search;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        teamAdapter = new TeamEmpAdapter(getContext(), teamList);
        rvView.setLayoutManager(new LinearLayoutManager(getContext()));
        rvView.setAdapter(teamAdapter);
        tvSearch.setOnClickListener(v -> {
            // Empty input is ignored; the check is made on the untrimmed text, so input of only
            // spaces passes it and is sent as an empty string after trimming.
            if (TextUtils.isEmpty(etSearch.getText().toString())) return;
            TeamRequest req = new TeamRequest(etSearch.getText().toString().trim(), 1, 10);
            presenter.loadTeam(req);
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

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
        // An empty result still goes on to setList after the message, clearing rows left from an
        // earlier search.
        if (list.size() <= 0) this.showMessage("未搜索到该成员");
        teamAdapter.setList(list);
        // Visibility follows the adapter's count after setList, so the bottom image appears only
        // under a non-empty result.
        if (teamAdapter.getItemCount() > 0) {
            ivBottom.setVisibility(View.VISIBLE);
        } else {
            ivBottom.setVisibility(View.GONE);
        }
    }
}
