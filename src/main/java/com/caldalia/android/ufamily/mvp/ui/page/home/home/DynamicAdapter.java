/*
 * Feeds a list of DynamicResult posts into home_item_dynamic rows. convert does the full bind:
 * author and avatar, a relative time followed by the community name in its own color, expandable
 * text, the topic button, either a video cover or an image grid, and the praise and comment
 * counts, with taps routed through ARouter. setPraiseState, addCommentItem, removeCommentItem and
 * setAttentionState change the item first and then notify with a payload string, so the payload
 * overload of convert updates only the views that string names. Rows are found by post id through
 * getPositionById, and getItemId reports the same id.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.home;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.caldalia.android.mcas.http.imageloader.glide.GlideArms;
import com.caldalia.android.mcas.utils.McaUtils;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.MyApplication;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommentResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicResult;
import com.caldalia.android.ufamily.mvp.ui.adapter.ImageGridAdapter;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DynamicAdapter extends BaseQuickAdapter<DynamicResult, DynamicAdapter.ViewHolder> {
    /**
     * Set to 1 by hideTopicEntry and never reset in this class. convert reads it to hide the topic
     * button on every row it binds from then on.
     */
    private int topicEntryHidden = 0;

    public DynamicAdapter(@Nullable List<DynamicResult> data) {
        super(R.layout.home_item_dynamic, data);
        // Taps on these five child views go to the adapter's child-click listener. Row, avatar,
        // topic and play taps are handled inside convert instead.
        addChildClickViewIds(R.id.btn_more, R.id.btn_comment, R.id.btn_praise, R.id.btn_bottom_item, R.id.btn_follow_expand);
    }

    public void setAttentionState(int position,boolean isAttention){
        getItem(position).attention(isAttention);
        this.notifyItemChanged(position,"postAttention");
    }

    /**
     * Every post by that user is updated, not just the first, and each gets its own
     * "postAttention" notification.
     */
    public void setAttentionByUserId(int userId,boolean isAttention){
        for (int i = 0; i < getData().size(); i++) {
            if(userId==getItem(i).getUserId()){
                setAttentionState(i,isAttention);
            }
        }

    }

    public void addCommentItem(int position, CommentResult item) {
        // findViewHolderForAdapterPosition returns null for a row that is off screen; then only
        // the count changes, and the row picks that up when it is next bound. The cast holds
        // because createBaseViewHolder builds this type.
        ViewHolder viewHolder = (ViewHolder) getRecyclerView().findViewHolderForAdapterPosition(position);
        if (viewHolder != null) {
            viewHolder.addComment(item);
        }
        int count = getItem(position).getCommentNum();
        getItem(position).setCommentNum(count + 1);
        this.notifyItemChanged(position, "postComment");
    }
    public void setPraiseState(boolean isPraise, int position) {
        getItem(position).praise(isPraise);
        int thumbNum = getItem(position).getThumbNum();
        // The count rises by one on praise and falls by one on unpraise, stopping at 0, so a count
        // of 0 stays 0.
        if (isPraise) {
            getItem(position).setThumbNum(thumbNum + 1);
        } else {
            if (thumbNum > 0) {
                getItem(position).setThumbNum(thumbNum - 1);
            }
        }
        this.notifyItemChanged(position, "postLike");
    }

    public void hideTopicEntry() {
        this.topicEntryHidden = 1;
    }

    public void removeCommentItem(int position, List<CommentResult> results) {
        ViewHolder viewHolder = (ViewHolder) getRecyclerView().findViewHolderForAdapterPosition(position);
        if (viewHolder != null) {
            viewHolder.showComments(results);
        }
        // The same floor as the praise count applies: a count of 0 is left at 0.
        int count = getItem(position).getCommentNum();
        if (count > 0) {
            getItem(position).setCommentNum(count - 1);
        }
        this.notifyItemChanged(position, "postComment");
    }

    @Override
    public long getItemId(int position) {
        DynamicResult item = getItem(position);
        if (item == null) {
            return -1;
        } else {
            return item.getId();
        }
    }

    @Override
    protected void convert(ViewHolder holder, DynamicResult item) {
        ImageView imgPraise = holder.getView(R.id.img_praise);

        if (item.isPraise()) {
            imgPraise.setImageResource(R.drawable.ic_praise);
        } else {
            imgPraise.setImageResource(R.drawable.unlike_icon);
        }
        // The follow button shows only for authors the viewer doesn't already follow, and never on
        // the viewer's own posts, which are matched by the logged-in user's id.
        holder.setVisible(R.id.btn_follow_expand,!item.isAttention()&&!item.getUserId().equals(MyApplication.getInstance().getUserInfo().getId()));

        QMUIRoundButton btnTopic = holder.getView(R.id.btn_topic);
        holder.itemView.setOnClickListener(v -> {
            ARouter.getInstance().build("/activity/social/circle")
                    .withString("FRAGMENT_KEY", "CIRCLE_CARD_DETAIL")
                    .withInt("dynamicId", item.getId())
                    .navigation();
        });

        ImageView imgHead = holder.getView(R.id.img_avatar);
        imgHead.setOnClickListener(v -> {
            ARouter.getInstance().build("/activity/dynamic/person")
                    .withInt("userId", item.getUserId()).navigation();
        });
        ViewGroup containerTopic = holder.getView(R.id.container_topic);
        // The hidden flag is checked first. An empty topic title then hides the button even when
        // topics are shown.
        if (topicEntryHidden == 1) {
            btnTopic.setVisibility(View.GONE);
        } else {
            btnTopic.setVisibility(View.VISIBLE);
            btnTopic.setOnClickListener(v -> {
                ARouter.getInstance().build("/topic/index/activity")
                        .withInt("topicId", item.getTopicId())
                        .navigation();
            });
        }
        if (StringUtils.isEmpty(item.getTopicTitle())) {
            btnTopic.setVisibility(View.GONE);
        }
        Glide.with(getContext()).load(item.getHeadImg()).into(imgHead);

        holder.setText(R.id.tv_name, item.getUserName());
        String timeDesc = TimeUtils.getFriendlyTimeSpanByNow(item.getCreateTime());
        String community = item.getCommunityName();
        // The community name sits at the end, so its span starts at the total length minus the
        // name's length. For example, a 3-character time and "Park" give a 10-character string
        // whose last 4 characters, indexes 6 to 10, take the color.
        SpannableString span = new SpannableString(String.format("%s 来自%s", timeDesc, community));
        span.setSpan(new ForegroundColorSpan(Color.parseColor("#3A82C4")), span.length() - community.length(),
                span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.setText(R.id.tv_time, span);
        ExpandableTextView tvContent = holder.getView(R.id.tv_content);
        tvContent.setContent(item.getDynamicContent());
        holder.setText(R.id.btn_topic, item.getTopicTitle());
        holder.setText(R.id.tv_comment_text, item.getCommentNumText());
        holder.setText(R.id.tv_praise_num, item.getThumbNumText());


        ViewGroup containerMedia = holder.getView(R.id.container_media);
        final NineGridView gridView = holder.getView(R.id.images_gridView);
        ViewGroup containerVideo = holder.getView(R.id.container_video);
        // Media is hidden only when both images and video are empty. A video takes precedence over
        // images, and in that case the images field is used as the cover URL rather than as a
        // gallery.
        if (StringUtils.isEmpty(item.getImages()) &&
                StringUtils.isEmpty(item.getVideo())) {
            containerMedia.setVisibility(View.GONE);
        } else {
            containerMedia.setVisibility(View.VISIBLE);
            if (!StringUtils.isEmpty(item.getVideo())) {
                final ImageView videoCover = holder.getView(R.id.img_video_cover);
                GlideArms.with(getContext())
                        .load(item.getImages())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(videoCover);
                gridView.setVisibility(View.GONE);
                containerVideo.setVisibility(View.VISIBLE);
                View imgPlay = holder.getView(R.id.btn_video_play);
                imgPlay.setOnClickListener(v -> {
                    openVideo(item, v);
                });
            } else {
                // The images field is a comma-separated list, so "a,b,c" becomes three grid cells.
                final List<String> imageUrls = Arrays.asList(item.getImages().split(","));
                bindImageGrid(imageUrls, gridView);
                containerVideo.setVisibility(View.GONE);
                gridView.setVisibility(View.VISIBLE);
            }
        }
        holder.bindComments(getContext(), item.getCommentList());

    }

    @Override
    protected void convert(ViewHolder helper, DynamicResult item, List<?> payloads) {
        LogUtils.d("payLoads------------------>" + GsonUtils.toJson(payloads));
        // Only the first payload is read, and it is cast to String, so payloads sent here must be
        // strings. An unknown string changes no view.
        if (payloads.isEmpty()) {
            super.convert(helper, item, payloads);
        } else {
            String pay = (String) payloads.get(0);
            if ("postLike".equals(pay)) {
                if (item.isPraise()) {
                    helper.setImageResource(R.id.img_praise, R.drawable.ic_praise);
                } else {
                    helper.setImageResource(R.id.img_praise, R.drawable.unlike_icon);
                }
                helper.setText(R.id.tv_praise_num, item.getThumbNumText());
            } else if ("postComment".equals(pay)) {
                helper.setText(R.id.tv_comment_text, item.getCommentNumText());
            } else if ("postAttention".equals(pay)) {
                LogUtils.d("postAttention------------------>"+item.isAttention());
                helper.setVisible(R.id.btn_follow_expand,!item.isAttention());
            }
        }
    }

    private void openVideo(DynamicResult item, View v) {
        // The images field is passed as the cover, so the player shows the same picture as the
        // list row's cover.
        ARouter.getInstance().build("/activity/videoplayer")
                .withString("videoUrl", item.getVideo())
                .withString("coverUrl", item.getImages())
                .withString("title", item.getDynamicContent())
                .navigation(getContext());
    }

    private void bindImageGrid(List<String> imageUrls, NineGridView gridView) {
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(imageUrls.get(i));
            info.setBigImageUrl(imageUrls.get(i));
            imageInfo.add(info);
        }
        ImageGridAdapter adapter = new ImageGridAdapter(getContext(), imageInfo);
        // A lone image is shown at half of getScreenWidth, so 1080 gives 540. A new
        // ImageGridAdapter is built on every bind.
        int width = McaUtils.getScreenWidth(getContext()) / 2;
        gridView.setSingleImageSize(width);
        gridView.setAdapter(adapter);
    }

    @Override
    protected ViewHolder createBaseViewHolder(View view) {
        // Returning this subclass is what lets addCommentItem and removeCommentItem cast the
        // holders they find to ViewHolder.
        return new ViewHolder(view);
    }

    /**
     * Scans from the top and returns the first index whose post id matches, or -1 when none does.
     */
    public int getPositionById(int id) {
        int position;
        int size = getData().size();
        for (int i = 0; i < size; i++) {
            if (getData().get(i).getId() == id) {
                position = i;

                return position;
            }
        }
        return -1;
    }

    public static class ViewHolder extends BaseViewHolder {

        public ViewHolder(View view) {
            super(view);
        }

        public void addComment(CommentResult item) {
        }

        public void showComments(List<CommentResult> results) {
            LogUtils.d("results-------------------->" + GsonUtils.toJson(results));
        }

        public void bindComments(Context context, List<CommentResult> comments) {

        }
    }
}
