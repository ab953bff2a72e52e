/*
 * Binds social circle posts. The creation time is shortened for display. The tag text is a
 * clickable topic label that routes to that topic's list. Name, like and comment counts, like
 * state and a circle-cropped avatar fill the rest of the row. Media depends on the two fields. A
 * post with both image and video shows the image as a video cover. A post with only images shows
 * them in a nine-grid through showImages. A post with neither hides both areas.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldalia.android.mcas.http.imageloader.glide.GlideArms;
import com.caldalia.android.mcas.utils.McaUtils;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.CircleHomeResult;
import com.caldalia.android.ufamily.mvp.ui.widget.home.TagTextView;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SocialCircleListAdapter extends BaseQuickAdapter<CircleHomeResult, BaseViewHolder> {

    public SocialCircleListAdapter(@Nullable List<CircleHomeResult> data) {
        super(R.layout.item_social, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CircleHomeResult result) {
        // Both formatters are local to each bind; SimpleDateFormat keeps internal state and is not
        // safe to share across threads.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd HH:mm");

        // Input "yyyy-MM-dd HH:mm:ss" is cut to month-day hour:minute, dropping year and seconds.
        // If parsing fails, date stays empty and the row shows only the prefix text.
        String date = "";
        try {
            date = sdf1.format(sdf.parse(result.getCreateTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        TagTextView textView = (TagTextView) holder.getView(R.id.tv_tag);
        textView.setText(result.getNote());
        // Type 0 sets no tag text. Any other type shows the topic name after a #.
        if (result.getType() != 0) {
            textView.setTagText(String.format("#%s", result.getNoteTypeName()));
        }
        // Tapping the tag opens the circle list route, passing the topic type id and its name as
        // the page title.
        textView.setOnTagClickListener(view -> ARouter.getInstance().build("/activity/circle/list")
                .withInt("CIRCLE_TOPIC_TYPE_ID", result.getType()).withString("CIRCLE_TOPIC_TYPE_TITLE", result.getNoteTypeName()).navigation());


        holder.setText(2131231998, result.getNickName())
                .setText(R.id.time, "发布于" + date)
                .setText(R.id.collectionTv, String.valueOf(result.getThumbNum()))
                .setText(R.id.commentTv, String.valueOf(result.getCommentNum()));
        // The status view is hidden on every bind.
        holder.getView(R.id.status).setVisibility(View.GONE);
        // The like counter's selected state follows thumbStatus, so the layout can style liked
        // posts differently.
        holder.getView(R.id.collectionTv).setSelected(result.isThumbStatus());
        //头像
        ImageView imageView = (ImageView) holder.getView(2131231605);
        GlideArms.with(mContext).load(result.getHeadImg() + "").circleCrop().into(imageView);

        //文章配图
        NineGridView nineGridView = holder.getView(R.id.photoList);
        final RelativeLayout videoViewLayout = (RelativeLayout) holder.getView(R.id.videoViewLayout);
        // With both fields set, the image field serves as the video's cover. It is loaded with
        // DiskCacheStrategy.ALL, which caches both the source and the resized result.
        if (!McaUtils.isEmpty(result.getImage())) {
            if (!McaUtils.isEmpty(result.getVideo())) {
                nineGridView.setVisibility(View.GONE);
                videoViewLayout.setVisibility(View.VISIBLE);
                QMUIRadiusImageView videoView = holder.getView(R.id.videoView);
                GlideArms.with(mContext).load(result.getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(videoView);

            } else {
                // Images are comma-separated URLs, one grid cell each.
                List<String> list = Arrays.asList(result.getImage().split(","));
                showImages(list, nineGridView);
                nineGridView.setVisibility(View.VISIBLE);
                videoViewLayout.setVisibility(View.GONE);
            }
        } else {
            nineGridView.setVisibility(View.GONE);
            videoViewLayout.setVisibility(View.GONE);
        }

        videoViewLayout.setOnClickListener(v -> {

        });

        holder.a(2131231605);
        holder.a(R.id.status);
        holder.a(R.id.collectionTv);
        holder.a(R.id.videoViewLayout);
    }

    private void showImages(List<String> photos, NineGridView nineGridView) {
        // Each URL is used as both thumbnail and full-size image, so the preview and the enlarged
        // view load the same file.
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        for(int i =0;i< photos.size(); i++) {
            ImageInfo imageInfo1 = new ImageInfo();
            imageInfo1.setThumbnailUrl(photos.get(i));
            imageInfo1.setBigImageUrl(photos.get(i));
            imageInfo.add(imageInfo1);
        }
        CircleNineGridAdapter mNineGridViewAdapter = new CircleNineGridAdapter(mContext, imageInfo);
        // A lone image is sized to half the screen width, for example 540 px on a 1080 px wide
        // screen.
        nineGridView.setSingleImageSize(McaUtils.getScreenWidth(mContext) / 2);

        nineGridView.setAdapter(mNineGridViewAdapter);
    }
}
