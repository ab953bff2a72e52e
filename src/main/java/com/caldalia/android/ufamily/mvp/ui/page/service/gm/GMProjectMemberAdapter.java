/*
 * Binds project members into item_gm_project_member rows: the name, the desc field in the
 * phone-number view, and a Glide-loaded avatar with a default placeholder. The dial icon is
 * registered as a child click view, so taps on it go to the adapter's item-child click listener.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.gm;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.helper.GMProjectMemberResult;

import java.util.List;

public class GMProjectMemberAdapter extends BaseQuickAdapter<GMProjectMemberResult, BaseViewHolder> {

    public GMProjectMemberAdapter(List<GMProjectMemberResult> data) {
        super(R.layout.item_gm_project_member, data);
        addChildClickViewIds(R.id.ivDial);
    }

    @Override
    protected void convert(BaseViewHolder helper, GMProjectMemberResult item) {
        helper.setText(R.id.tvName, item.getName());
        helper.setText(R.id.tvPhoneNumber, item.getDesc());
        Glide.with(getContext()).load(item.getAvatar()).placeholder(R.mipmap.gm_ic_member_default_avatar).into((ImageView) helper.getView(R.id.ivAvatar));
    }
}
