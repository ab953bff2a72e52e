/*
 * Fills each fan row with a nickname, a circle-cropped avatar and one action button. The button's
 * label and visibility come from two flags on the fan entry. The context given to the constructor
 * is kept in the base adapter's mContext field, and convert uses it for image loading and string
 * lookup.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldalia.android.mcas.http.imageloader.glide.GlideArms;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyFansListResult;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

/**
 * 我的粉丝
 */
public class CirclePersonMyFansAdapter extends BaseQuickAdapter<MyFansListResult, BaseViewHolder> {

    public CirclePersonMyFansAdapter(int layoutResId, @Nullable List<MyFansListResult> data, Context context) {
        super(layoutResId, data);
        // convert reads mContext for Glide and for string resources, so the field must be set here
        // before any row is bound.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFansListResult item) {
        helper.setText(R.id.name, item.getNickName());
        QMUIRadiusImageView circleImageView = helper.getView(R.id.img);
        // The view is cast to QMUIRoundButton, so the layout's button id must hold that widget or
        // a ClassCastException is thrown.
        Button b = (QMUIRoundButton) helper.getView(R.id.button);
        GlideArms.with(mContext).load(item.getHeadImg()).circleCrop().into(circleImageView);
        // With the fans flag set, the label is message_focus, otherwise add_focus. The user flag
        // then decides whether the button appears at all, hiding it when true.
        if (item.isFansFlag()) {
            b.setText(mContext.getString(R.string.message_focus));
        } else {
            b.setText(mContext.getString(R.string.add_focus));
        }
        if (item.isUserFlag()) {
            b.setVisibility(View.GONE);
        } else {
            b.setVisibility(View.VISIBLE);
        }
        helper.a(R.id.button);
    }
}
