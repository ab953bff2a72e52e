/*
 * List adapter for the topic picker that shows each TopicResult's title in a one-row layout.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.topic;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.TopicResult;

import java.util.ArrayList;

public class TopicPickAdapter extends BaseQuickAdapter<TopicResult, BaseViewHolder> {

	public TopicPickAdapter() {
		// Starts with an empty mutable list that setList and addData then fill.
		super(R.layout.item_topic_pick, new ArrayList<>());
	}

	@Override
	protected void convert(BaseViewHolder helper, TopicResult topic) {
		helper.setText(R.id.tv_title, topic.getTopicTitle());
	}
}
