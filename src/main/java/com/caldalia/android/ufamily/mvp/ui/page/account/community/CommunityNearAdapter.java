/*
 * Binds CommunityResult entries to rows of the item_community layout, showing name, address and an
 * optional distance. It starts with an empty list that the screen later replaces, and reports each
 * row's community id as its item id.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.community;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityResult;

import java.util.ArrayList;

public class CommunityNearAdapter extends BaseQuickAdapter<CommunityResult, BaseViewHolder> {

    public CommunityNearAdapter() {
        super(R.layout.item_community, new ArrayList<>());
    }

    @Override
    public long getItemId(int position) {
        // getItem yields null for a position without data, and such rows get -1; otherwise the row
        // id is the community id, so id 42 gives 42.
        CommunityResult item = getItem(position);
        if (item == null) return -1;

        return item.getId();
    }


    @Override
    protected void convert(BaseViewHolder helper, CommunityResult item) {
        helper.setText(R.id.community_title_tv, item.getCommunityName());
        helper.setText(R.id.community_address_tv, item.getAddress());
        // Zero or missing distance clears the distance view. For example, distanceStr
        // "1.2" shows as "1.2km".
        if (item.getDistance() != null && item.getDistance() > 0) {
            helper.setText(R.id.community_distance_tv, String.format("%skm", item.getDistanceStr()));
        } else {
            helper.setText(R.id.community_distance_tv, "");
        }
    }
}
