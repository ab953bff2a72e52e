/*
 * Shows address rows with swipe-revealed edit and delete buttons, and forwards taps to a single
 * listener with the row's layout position. convert fills the name, phone and address and shows the
 * default tag only for the default address. It also binds the swipe layout under the address id
 * and sets click handlers on the content, edit and delete views. Body taps go to onItemClick. Edit
 * and delete both go to onItemChildClick with the tapped view, so the listener tells them apart by
 * id.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.address;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyAddressResult;

import java.util.ArrayList;

public class MyAddressAdapter extends BaseQuickAdapter<MyAddressResult, BaseViewHolder> {

	/**
	 * Keeps swipe open or closed state keyed by the string passed to bind, here the address id.
	 */
	private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();
	private OnItemChildClickListener itemChildClickListener;


	public MyAddressAdapter() {
		super(R.layout.item_my_address, new ArrayList<>());

		//同一时间只展开一个侧滑菜单
		viewBinderHelper.setOpenOnlyOne(true);

	}

	@Override
	public long getItemId(int position) {
		// Uses the address id as the item id; the activity casts it to int for deletion.
		return getItem(position).getId();
	}

	@Override
	protected void convert(BaseViewHolder helper, MyAddressResult item) {
		helper.setText(R.id.item_name, item.getConsigneeName())
				.setText(R.id.item_mobile, item.getPhone())
				.setText(R.id.item_address, item.getDetailAddress());

		//默认地址
		View itemTag = helper.getView(R.id.item_tag);
		//bind
		viewBinderHelper.bind(helper.getView(R.id.swipe_layout), String.valueOf(item.getId()));
		// Both branches are needed because rows are recycled; without GONE, a reused row would
		// keep a previous item's default tag.
		if (item.isDefault()) {
			itemTag.setVisibility(View.VISIBLE);
		} else {
			itemTag.setVisibility(View.GONE);
		}

		//点击事件
		View itemEdit = helper.getView(R.id.item_edit);
		View itemDelete = helper.getView(R.id.item_delete);
		// Listeners are set on every bind and read the holder's layout position at click time, so
		// they follow the row's current place.
		helper.getView(R.id.item_content).setOnClickListener(v -> onItemContentClick(helper, v));
		itemEdit.setOnClickListener(v -> onItemChildClick(itemEdit, helper, v));
		itemDelete.setOnClickListener(v -> onItemChildClickAction(itemDelete, helper, v));
	}

	private void onItemContentClick(BaseViewHolder helper, View view) {
		// Clicks are ignored while no listener has been set.
		if (itemChildClickListener != null) {
			itemChildClickListener.onItemClick(helper.itemView, helper.getLayoutPosition());
		}
	}

	private void onItemChildClick(View view, BaseViewHolder helper, View v) {
		if (itemChildClickListener != null) {
			itemChildClickListener.onItemChildClick(view, helper.getLayoutPosition());
		}
	}

	/**
	 * Same forwarding as onItemChildClick. The delete view is passed so the listener can match its
	 * id.
	 */
	private void onItemChildClickAction(View itemDelete, BaseViewHolder helper, View v) {
		if (itemChildClickListener != null) {
			itemChildClickListener.onItemChildClick(itemDelete, helper.getLayoutPosition());
		}
	}

	public void setOnItemChildClickListener(OnItemChildClickListener itemChildClickListener) {
		this.itemChildClickListener = itemChildClickListener;
	}

	public interface OnItemChildClickListener {
		void onItemChildClick(View view, int position);

		void onItemClick(View itemView, int layoutPosition);
	}
}
