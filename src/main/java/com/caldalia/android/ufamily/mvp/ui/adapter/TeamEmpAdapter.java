package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.TeamResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * One service-team member per row: photo, name and job. The row (team_emp_row) and the rating
 * button (btn_comments) are child-click views, handled by the screen.
 */
public class TeamEmpAdapter extends BaseQuickAdapter<TeamResult, BaseViewHolder> {
    private final Context context;

    public TeamEmpAdapter(Context context, @Nullable List<TeamResult> data) {
        super(R.layout.item_team_emp, data);
        this.context = context;
        addChildClickViewIds(R.id.team_emp_row, R.id.btn_comments);
    }

    @Override
    protected void convert(BaseViewHolder holder, TeamResult item) {
        TeamResult.EstateEmpBean emp = item.getEstateEmp();
        Glide.with(context).load(emp.getHeadImg()).into((ImageView) holder.getView(R.id.iv_head));
        holder.setText(R.id.tv_name, emp.getName())
                .setText(R.id.tv_job, emp.getJob());
    }
}
