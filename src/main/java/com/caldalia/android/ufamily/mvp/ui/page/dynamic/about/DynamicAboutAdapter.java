/*
 * List adapter for the related-to-me tabs that binds each AboutGoodsResult to one row layout,
 * styled by the itemType fixed at construction. Type 2 rows show a follow notice with a follow
 * button. Type 1 rows say the user liked your dynamic, and any other type shows the reply text;
 * both of these show the dynamic's text plus either a video cover or an image grid. Follow changes
 * go through markConcerned or markUnconcerned. These update the item and trigger a partial rebind
 * with the "attention" payload, so only the button is redrawn.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.about;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.mcas.http.imageloader.glide.GlideArms;
import com.caldalia.android.mcas.utils.McaUtils;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.AboutGoodsResult;
import com.caldalia.android.ufamily.mvp.ui.adapter.ImageGridAdapter;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 动态适配器
 */
public class DynamicAboutAdapter extends BaseQuickAdapter<AboutGoodsResult, BaseViewHolder> {

    /**
     * Picks the row style: 2 gives a follow notice, 1 a like notice and any other value a reply;
     * the about-me activity creates tabs with 0, 1 and 2.
     */
    private int itemType;//评论.点赞,关注 1 点赞

    public DynamicAboutAdapter(int itemType) {
        super(R.layout.dynamic_item_about_me, new ArrayList<>());
        this.itemType = itemType;
        // Registers the follow button and the avatar for child-click callbacks rather than plain
        // row clicks.
        addChildClickViewIds(R.id.tv_attention, R.id.iv_user_head);//添加监听
    }


    @Override
    protected void convert(BaseViewHolder holder, AboutGoodsResult item) {
        ImageView iv_user_head = holder.getView(R.id.iv_user_head);
        Glide.with(getContext()).load(item.getHeadImg()).into(iv_user_head);

        holder.setText(R.id.tv_name, item.getNickname());
        holder.setText(R.id.tv_time, TimeUtils.getFriendlyTimeSpanByNow(item.getTime()));
        TextView tvContent = holder.getView(R.id.tv_content);

        QMUIRoundButton tvAttention = holder.getView(R.id.tv_attention);
        ViewGroup layoutMsg = holder.getView(R.id.ll_content);
        ViewGroup layoutPicture = holder.getView(R.id.nl_picture);
        NineGridView nineGridView = holder.getView(R.id.ngv_about);
        ViewGroup layoutVideo = holder.getView(R.id.fl_player);
        if (itemType == 2) {
            // Follow rows hide the ll_content block, leaving the notice text and the follow
            // button.
            layoutMsg.setVisibility(View.GONE);
            tvContent.setText(String.format("%s关注了你，快去打招呼吧", item.getNickname()));
            tvContent.setTextColor(ContextCompat.getColor(getContext(), R.color.color_33));
            tvAttention.setVisibility(View.VISIBLE);
            if (item.isConcern()) {
                tvAttention.setBackgroundColor(Color.parseColor("#f2f2f2"));
                tvAttention.setText("已关注");
            } else {
                tvAttention.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                tvAttention.setText("关注");
            }
        } else {

            if (itemType == 1) {  //点赞了你的动态
                tvContent.setText("赞了你的动态");
            } else {  //回复
                tvContent.setText(item.getReplyContent());
            }

            holder.setText(R.id.tv_dynamic_content, item.getDynamicContent());

            if (StringUtils.isEmpty(item.getImages()) && StringUtils.isEmpty(item.getVideo())) {
                layoutPicture.setVisibility(View.GONE);
            } else {
                layoutPicture.setVisibility(View.VISIBLE);

                // Video takes precedence over images; when a video is present, getImages is loaded
                // as the cover picture rather than split into a list.
                if (!StringUtils.isEmpty(item.getVideo())) {
                    ImageView ivCover = holder.getView(R.id.iv_cover);
                    GlideArms.with(getContext())
                            .load(item.getImages())
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(ivCover);
                    nineGridView.setVisibility(View.GONE);
                    layoutVideo.setVisibility(View.VISIBLE);

                    View ivPlay = holder.getView(R.id.ivPlay);
                    ivPlay.setOnClickListener(v -> openVideo(item, v));
                } else {
                    // Images arrive as one comma-separated string, e.g. "a.jpg,b.jpg" becomes two
                    // grid cells.
                    List<String> imageList = Arrays.asList(item.getImages().split(","));
                    setupImageGrid(imageList, nineGridView);
                    layoutVideo.setVisibility(View.GONE);
                    nineGridView.setVisibility(View.VISIBLE);
                }

            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind through convert; otherwise only the first
        // payload is checked, cast to String.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            String payload = (String) payloads.get(0);
            // Only the follow button is repainted here, with the same colours and labels as
            // convert, so the two branches must be changed together.
            if ("attention".equals(payload)) {
                QMUIRoundButton tvAttention = holder.getView(R.id.tv_attention);
                if (getItem(position).isConcern()) {
                    tvAttention.setBackgroundColor(Color.parseColor("#f2f2f2"));
                    tvAttention.setText("已关注");
                } else {
                    tvAttention.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
                    tvAttention.setText("关注");
                }
            }
        }
    }

    /**
     * 设置图片列表
     *
     * @param images
     * @param nineGridView
     */
    private void setupImageGrid(List<String> images, NineGridView nineGridView) {
        ArrayList<ImageInfo> imageInfoList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(images.get(i));
            // The same URL serves as both thumbnail and full-size image.
            info.setBigImageUrl(images.get(i));
            imageInfoList.add(info);
        }
        ImageGridAdapter gridAdapter = new ImageGridAdapter(getContext(), imageInfoList);
        // A single image is shown at half the screen width, e.g. 540 px on a screen 1080 px wide.
        int width = McaUtils.getScreenWidth(getContext()) / 2;
        nineGridView.setSingleImageSize(width);
        nineGridView.setAdapter(gridAdapter);
    }

    /**
     * 获取动态id
     *
     * @param position
     * @return
     */
    public Integer getDynamicIdAt(int position) {
        // Looks up the row's AboutGoodsResult by adapter position and returns its dynamic id.
        return getItem(position).getDynamicId();
    }


    /**
     * 标记为已关注
     *
     * @param position
     */
    public void markConcerned(int position) {
        // Stores 1 in the follow flag and requests a partial rebind, so onBindViewHolder repaints
        // only the follow button as followed.
        getData().get(position).setConcern(1);
        notifyItemChanged(position, "attention");
    }

    /**
     * 标记为取消关注
     *
     * @param position
     */
    public void markUnconcerned(int position) {
        // Same as markConcerned but stores 0, repainting the button as not followed.
        getData().get(position).setConcern(0);
        notifyItemChanged(position, "attention");
    }

    /**
     * Opens the video player route, passing the video URL, the images field as the cover and the
     * dynamic text as the title; the clicked view is not used.
     */
    private void openVideo(AboutGoodsResult item, View v) {
        String videoUrl = item.getVideo();
        ARouter.getInstance()
                .build("/activity/videoplayer")
                .withString("videoUrl", videoUrl)
                .withString("coverUrl", item.getImages())
                .withString("title", item.getDynamicContent())
                .navigation(getContext());
    }
}
