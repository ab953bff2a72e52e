/*
 * Adapter for recommended-friend cards in item_reco_friend_child, showing the nickname, a fixed
 * hint text and the head image loaded by Glide. Taps on btnFollow are reported as child clicks,
 * which the owning adapter can route to a follow request. removeByUserId deletes the first entry
 * whose user id matches and does nothing when none matches.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.home;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.FriendRecoResult;

import java.util.ArrayList;
import java.util.List;

public class RecoFriendChildAdapter extends BaseQuickAdapter<FriendRecoResult, BaseViewHolder> {


    public RecoFriendChildAdapter() {
        this(new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendRecoResult item) {
        helper.setText(R.id.tvNickName, item.getNickName());
        ImageView imageView = helper.getView(R.id.ivAvatar);
        helper.setText(R.id.tvHint, "来自家院里");
        Glide.with(getContext())
                .load(item.getHeadImg())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);

    }


    public RecoFriendChildAdapter(List<FriendRecoResult> data) {
        super(R.layout.item_reco_friend_child, data);
        addChildClickViewIds(R.id.btnFollow);
    }

    public void removeByUserId(int userId) {
        // Stops after the first match, so later entries with the same user id stay in place.
        for (int i = 0; i < getData().size(); i++) {
            if (userId == getData().get(i).getUserId()) {
                removeAt(i);
                break;
            }
        }
    }
}
