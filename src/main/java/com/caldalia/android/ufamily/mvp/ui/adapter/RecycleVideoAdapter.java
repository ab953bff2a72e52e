/*
 * Shows full-height video posts, one per row, each with a poster, a looping player, author, text,
 * like count and comment count. Binding sets up the player and wires each tap area to a private
 * handler that forwards the bound position to the action listener; the like handler also updates
 * the item's count and praise flag and the row's views in place. setItems replaces the list and
 * redraws everything.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jzvd.JZDataSource;

import com.bumptech.glide.Glide;
import com.irozon.sneaker.widget.RoundedImageView;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicResult;
import com.caldalia.android.ufamily.mvp.ui.widget.RecycleJZVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class RecycleVideoAdapter extends RecyclerView.Adapter {

    /**
     * Starts empty so counting and binding work before setItems is called.
     */
    private  List<DynamicResult> items = new ArrayList<>();

    private Context context;

    private  OnVideoActionListener listener;

    public RecycleVideoAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecycleVideoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_video_player, parent, false);
        return new RecycleVideoHolder(view);
    }

    public void setItems(List<DynamicResult> items) {
        // The given list is held, not copied; the like handler writes its counts back into these
        // same items.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RecycleVideoHolder clHolder = (RecycleVideoHolder) holder;

        // The item's images value is loaded as the poster shown before playback.
        Glide.with(context).load(items.get(position).getImages()).into(clHolder.video.posterImageView);
        JZDataSource dataSource = new JZDataSource(items.get(position).getVideo());
        // Looping makes the clip restart on its own when it ends.
        dataSource.looping = true;
        clHolder.video.setUp(dataSource, 0);
        // Only the row at position 0 starts playing when bound.
        if (position == 0) {
            clHolder.video.startVideo();
        }

        clHolder.tvName.setText(items.get(position).getUserName());
        clHolder.tvContent.setText(items.get(position).getDynamicContent());

        Glide.with(context).load(items.get(position).getHeadImg()).into(clHolder.rivHead);
       if(!items.get(position).isPraise()) {
           //未点过赞
           clHolder.ivLike.setSelected(false);
       }else {
           //点过赞
           clHolder.ivLike.setSelected(true);
       }
        clHolder.tvLikeNum.setText(items.get(position).getThumbNum()+"");
        clHolder.tvCommentNum.setText(items.get(position).getCommentNum()+"");

        // Forces each row to fill the list's height, so one post takes the whole list area.
        clHolder.itemView.getLayoutParams().height = RecyclerView.LayoutParams.MATCH_PARENT;

        // The lambdas capture the position as bound, so each callback reports that index and not a
        // later one.
        clHolder.rivHead.setOnClickListener(view -> {
            onHeadClicked(position, view);
        });

        clHolder.llComment.setOnClickListener(view -> {
            onCommentClicked(position, view);
        });

        clHolder.llLike.setOnClickListener(view -> {
            onLikeClicked(position, clHolder, view);
        });

        clHolder.llTransmit.setOnClickListener(view -> {
            onTransmitClicked(position, view);
        });

        clHolder.ivFocus.setOnClickListener(view -> {
            onFocusClicked(position, view);
        });

        clHolder.tvSend.setOnClickListener(view -> {
            onSendClicked(position, clHolder, view);
        });
    }

    /**
     * Each click handler calls the listener without a null check, so setOnClickListener must be
     * called before rows can be tapped.
     */
    private void onHeadClicked(int position, View view) {
        listener.onHeadClick(position);
    }

    private void onCommentClicked(int position, View view) {
        listener.onCommentClick(position);
    }

    /**
     * The count moves by 1 against the current flag, the listener gets the flag before the toggle,
     * then the flag flips. Example: a post not praised with 5 likes becomes 6 likes,
     * onLike(position, false) fires, and praise is set to 1.
     */
    private void onLikeClicked(int position, RecycleVideoHolder clHolder, View view) {
        items.get(position).setThumbNum(items.get(position).getThumbNum() + (items.get(position).isPraise() ? -1 : 1));
        this.listener.onLike(position, items.get(position).isPraise());
        items.get(position).setPraise(!items.get(position).isPraise() ? 1 : 0);
        clHolder.tvLikeNum.setText(items.get(position).getThumbNum() + "");
        // The icon is toggled from its own state, which matches the flag because bind set both
        // from the same item.
        clHolder.ivLike.setSelected(!clHolder.ivLike.isSelected());
    }

    private void onTransmitClicked(int position, View view) {
        listener.onTransmit(position);
    }

    private void onFocusClicked(int position, View view) {
        listener.onFocus(position);
    }

    /**
     * Sends the edit box's current content, possibly empty, then clears the box.
     */
    private void onSendClicked(int position, RecycleVideoHolder clHolder, View view) {
        listener.onSendComment(position, clHolder.etEveluate.getText().toString());
        clHolder.etEveluate.setText("");
    }


    public void setOnClickListener(OnVideoActionListener listener) {
        this.listener = listener;
    }

    public interface OnVideoActionListener {
        void onTransmit(int position);
        void onFocus(int position);

        /**
         * The flag is the praise state before the tap, so true means the post is being unliked.
         */
        void onLike(int position, boolean noLikeOrLike);

        void onSendComment(int position, String content);
        void onCommentClick(int position);

        void onHeadClick(int position);
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor, so the layout must contain every
     * bound id.
     */
    public class RecycleVideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.video)
        public RecycleJZVideoPlayer video;

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.et_eveluate)
        EditText etEveluate;


        @BindView(R.id.riv_head)
        RoundedImageView rivHead;

        @BindView(R.id.iv_focus)
        ImageView ivFocus;

        @BindView(R.id.ll_like)
        LinearLayout llLike;

        @BindView(R.id.ll_comment)
        LinearLayout llComment;

        @BindView(R.id.ll_transmit)
        LinearLayout llTransmit;

        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;


        @BindView(R.id.tv_comment_num)
        public TextView tvCommentNum;

        @BindView(R.id.iv_like)
        ImageView ivLike;

        @BindView(R.id.tv_send)
        TextView tvSend;


        public RecycleVideoHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
