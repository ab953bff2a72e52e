/*
 * Binds comment rows. Each row shows the commentator's avatar, nickname, comment text and creation
 * time, all read from the comment and its commentator user info.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldalia.android.mcas.http.imageloader.glide.GlideArms;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.CircleCardCommentResult;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

public class SocialCardCommentAdapter extends BaseQuickAdapter<CircleCardCommentResult, BaseViewHolder> {
    public SocialCardCommentAdapter(int layoutResId, List<CircleCardCommentResult> data, Context context) {
        super(layoutResId, data);
        // Assigns the mContext field inherited from BaseQuickAdapter. convert uses it for
        // GlideArms.
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CircleCardCommentResult resultBean) {
        QMUIRadiusImageView qmuiRadiusImageView = (QMUIRadiusImageView) baseViewHolder.getView(2131231671);
        // The commentator user info is read for both avatar and nickname, so every comment needs
        // it to be non-null.
        GlideArms.with(mContext).load(resultBean.getCommentatorUserInfo().getHeadImg()).into(qmuiRadiusImageView);
        baseViewHolder.setText(R.id.tv_name, resultBean.getCommentatorUserInfo().getNickName())
                .setText(R.id.tv_comment, resultBean.getComment())
                .setText(R.id.tv_time, resultBean.getCreateTime());
        baseViewHolder.a(R.id.ll_parent);
    }
}
