/*
 * Binds each StaffCommentResult into one row of a quick-adapter list. Each row shows a
 * circle-cropped avatar, a nickname, the comment content, the creation time and a score.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.mcas.http.imageloader.glide.GlideArms;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.StaffCommentResult;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.List;

/**
 * 点评
 */
public class AppointmentCommentAdapter extends BaseQuickAdapter<StaffCommentResult, BaseViewHolder> {

    public AppointmentCommentAdapter(int layoutResId, @Nullable List<StaffCommentResult> data, Context context) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StaffCommentResult item) {
        QMUIRadiusImageView avatar = helper.getView(R.id.img_avatar);
        // Appending an empty string turns the head image value into a String before it is loaded,
        // so a null value becomes the text "null".
        GlideArms.with(getContext()).load(item.getHeadImg() + "").circleCrop().into(avatar);
        helper.setText(R.id.nick_name, item.getNickName())//昵称
                .setText(R.id.content, item.getContent())//评论内容
                .setText(R.id.time, item.getCreateTime())//创建时间
                .setText(R.id.count, String.format(getContext().getString(R.string.fen), item.getScore()));//得分
    }
}
