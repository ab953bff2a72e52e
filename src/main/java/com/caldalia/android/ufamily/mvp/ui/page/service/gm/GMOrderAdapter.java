/*
 * Binds each renovation-order result into a row of item_gm_order. A row shows a coloured
 * project-type tag, the title, phase, start date, address and a nested flow-layout list of tags
 * built by GMOrderTagAdapter. Rows are recycled, so convert sets every view it touches again each
 * time, including a fresh adapter for the nested tag list.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.gm;

import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.GMOrderResult;
import com.caldalia.android.ufamily.mvp.ui.widget.FlowLayoutManager;
import com.caldalia.android.ufamily.mvp.ui.widget.TeamSpaceItemDecoration;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;

public class GMOrderAdapter extends BaseQuickAdapter<GMOrderResult, BaseViewHolder> {

    public GMOrderAdapter() {
        super(R.layout.item_gm_order, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, GMOrderResult item) {
        QMUIRoundButton qmuiTagView = helper.getView(R.id.qmui_tag_view);
        // projectType 1 and 2 each get their own label and background colour. Any other value,
        // including 0, falls back to "其它" with the theme colour.
        if (item.getProjectType() == 1) {
            qmuiTagView.setText("新房装修");
            qmuiTagView.setBackgroundColor(ContextCompat.getColor(getContext(), com.caldalia.android.ufamily.R.color.app_color_theme));
        } else if (item.getProjectType() == 2) {
            qmuiTagView.setText("旧房改造");
            qmuiTagView.setBackgroundColor(Color.parseColor("#FFFDB832"));
        } else {
            qmuiTagView.setText("其它");
            qmuiTagView.setBackgroundColor(ContextCompat.getColor(getContext(), com.caldalia.android.ufamily.R.color.app_color_theme));
        }
        helper.setText(R.id.tv_title, item.getProjectName());
        helper.setText(R.id.tv_project_phase, String.format("项目阶段:     %s", item.getProjectPhaseStr()));
        helper.setText(R.id.tv_open_date, String.format("开工日期:     %s", item.getStartDate()));
        helper.setText(R.id.tv_order_address, item.getDecorationAddress());
        RecyclerView rvTags = helper.getView(R.id.rv_tags);
        rvTags.setLayoutManager(new FlowLayoutManager());
        // A recycled row keeps its nested list's decorations, so this check stops a further 5dp
        // spacing decoration from being stacked on each rebind.
        if (rvTags.getItemDecorationCount() == 0) {
            rvTags.addItemDecoration(new TeamSpaceItemDecoration(SizeUtils.dp2px(5)));
        }
        // A new tag adapter per bind keeps a recycled row from showing the previous order's tags.
        rvTags.setAdapter(new GMOrderTagAdapter(item.getTagList()));
    }
}
