/*
 * Renders ShieldResult rows from item_shield: Glide loads the avatar from getHeadImg, and the
 * signature and nickname fill two text views. The tv_remove view is registered as a child click
 * target, so taps on it reach the listener that ShieldListActivity sets, which uses the row
 * position to unshield.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.shield;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.ShieldResult;

import java.util.ArrayList;

public class ShieldListAdapter extends BaseQuickAdapter<ShieldResult, BaseViewHolder> {

	public ShieldListAdapter() {
		super(R.layout.item_shield, new ArrayList<>());
		addChildClickViewIds(R.id.tv_remove);
	}

	@Override
	protected void convert(BaseViewHolder helper, ShieldResult item) {
		ImageView imageView = helper.getView(R.id.iv_avatar_shield);
		Glide.with(getContext())
			.load(item.getHeadImg())
			.into(imageView);
		helper.setText(R.id.tv_person_signature_shield, item.getSignature());
		helper.setText(R.id.tv_person_name_shield, item.getNickname());
	}
}
