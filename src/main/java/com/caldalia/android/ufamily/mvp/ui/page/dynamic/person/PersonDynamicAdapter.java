/*
 * Binds each DynamicResult post into a layout_dynamic_item row. Each row gets a day and month
 * badge from the creation time, expandable text, and a media panel. The panel shows either a video
 * cover that opens a player route or a nine-image grid built from a comma-separated URL string.
 * Rows are keyed by the post's id, and getItemId, findPositionById, removeById and getLastItemId
 * use that id for removal and as the paging cursor. When the text collapses, the row's adapter
 * position goes to the single ContractEventListener set by setOnContractEventListener.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.person;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.StatusType;
import com.caldalia.android.mcas.http.imageloader.glide.GlideArms;
import com.caldalia.android.mcas.utils.McaUtils;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicResult;
import com.caldalia.android.ufamily.mvp.ui.adapter.ImageGridAdapter;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class PersonDynamicAdapter extends BaseQuickAdapter<DynamicResult, BaseViewHolder> {
    /**
     * Holds the one collapse listener; it stays null until set, and collapse events are dropped
     * while it is null.
     */
    private ContractEventListener contractListener;


    public PersonDynamicAdapter() {

        // Starts with an empty mutable list so that later addData and setList calls can grow or
        // replace it.
        super(R.layout.layout_dynamic_item, new ArrayList<>());

        // Registers tv_one for child-click dispatch to whatever child click listener the host
        // sets.
        addChildClickViewIds(R.id.tv_one);
    }


    /**
     * Returns the post's id instead of the position, so getLastItemId and the host's click handler
     * get ids from data indices.
     */
    @Override
    public long getItemId(int position) {
        return super.getItem(position).getId();
    }

    /**
     * Each URL serves as both the thumbnail and the big image. A single image is sized to half the
     * screen width, for example 540 on a 1080-wide screen.
     */
    private void showNineGrid(List<String> imageUrls, NineGridView mNg) {
        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            ImageInfo info = new ImageInfo();
            info.setThumbnailUrl(imageUrls.get(i));
            info.setBigImageUrl(imageUrls.get(i));
            imageInfo.add(info);
        }
        mNg.setSingleImageSize(McaUtils.getScreenWidth(getContext()) / 2);
        // Builds a new grid adapter on every bind, so a recycled grid never keeps the previous
        // row's images.
        ImageGridAdapter imageGridAdapter = new ImageGridAdapter(getContext(), imageInfo);
        mNg.setAdapter(imageGridAdapter);
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicResult item) {
        // Day and month are read from the local calendar, and MONTH is zero-based. For example, a
        // March createTime gives MONTH 2, which is shown as 3 with the month suffix.
        Calendar cal = Calendar.getInstance();
        cal.setTime(TimeUtils.string2Date(item.getCreateTime()));
        helper.setText(R.id.tv_textdate, String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
        helper.setText(R.id.tv_textmonth, String.format("%s月", cal.get(Calendar.MONTH) + 1));

        ExpandableTextView expandableTextView = helper.getView(R.id.expand_text_view);
        expandableTextView.setContent(item.getDynamicContent());

        /**
         * 设置收起监听
         */
        expandableTextView.setExpandOrContractClickListener(status -> handleContractEvent(helper, status));

        // All of these views are set again on every bind because rows are recycled. When the panel
        // is visible, each branch sets both the grid and the video container, so the other layout
        // never stays visible by mistake.
        ViewGroup multipleMediaPanel = helper.getView(R.id.multiple_media_panel);
        NineGridView mNg = helper.getView(R.id.nglPic);
        ViewGroup llVideo = helper.getView(R.id.layout_item_video);

        if (StringUtils.isEmpty(item.getImages()) && StringUtils.isEmpty(item.getVideo())) {
            multipleMediaPanel.setVisibility(View.GONE);
        } else {
            multipleMediaPanel.setVisibility(View.VISIBLE);
            // A non-empty video takes priority over images. In that case the images field is used
            // as the video cover URL and is loaded with full disk caching.
            if (!StringUtils.isEmpty(item.getVideo())) {
                ImageView imgThumb = helper.getView(R.id.img_pic);
                GlideArms.with(getContext())
                        .load(item.getImages())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imgThumb);
                mNg.setVisibility(View.GONE);
                llVideo.setVisibility(View.VISIBLE);
                imgThumb.setOnClickListener(v -> openVideoPlayer(item, v));
            } else {
                // The images field is one comma-joined string, so "a.jpg,b.jpg" becomes two grid
                // cells. The fixed-size list from Arrays.asList is only read by showNineGrid.
                List<String> imageurls = Arrays.asList(item.getImages().split(","));
                showNineGrid(imageurls, mNg);
                llVideo.setVisibility(View.GONE);
                mNg.setVisibility(View.VISIBLE);
            }
        }

    }


    /**
     * 处理内容收起事件
     */
    private void handleContractEvent(BaseViewHolder helper, StatusType status) {
        // Only collapse clicks are forwarded and expand clicks are ignored. The position is read
        // at click time, so it reflects any moves that happened after binding.
        if (status == StatusType.STATUS_CONTRACT) {
            if (contractListener != null) contractListener.onContract(helper.getAdapterPosition());
        }
    }

    /**
     * 打开视频播放器
     */
    private void openVideoPlayer(DynamicResult item, View v) {
        // Passes the video URL, the cover (the images field) and the post text as the title
        // through the router, using the adapter's context.
        ARouter.getInstance().build("/activity/videoplayer")
                .withString("videoUrl", item.getVideo())
                .withString("coverUrl", item.getImages())
                .withString("title", item.getDynamicContent())
                .navigation(getContext());
    }

    public void setOnContractEventListener(ContractEventListener listener) {
        this.contractListener = listener;
    }

    /**
     * Removes the first row with this id. An unknown id gives -1 and nothing changes.
     */
    public void removeById(long dynamicId) {
        int pos = findPositionById(dynamicId);
        if (pos >= 0) removeAt(pos);
    }


    /**
     * 获取最后一条消息id
     */
    public long getLastItemId() {
        // An empty list yields 0, the same start id the fragment sends for the first page.
        // Otherwise the last data row's id becomes the cursor for the next page.
        if (getData().size() == 0) {
            return 0;
        } else {
            return getItemId(getData().size() - 1);
        }
    }

    /**
     * Scans linearly and returns the first matching index, or -1 if there is none.
     */
    public int findPositionById(long id) {
        for (int i = 0; i < getData().size(); i++) {
            DynamicResult msg = getData().get(i);
            if (msg.getId() == id)
                return i;
        }
        return -1;
    }

    public interface ContractEventListener {
        void onContract(int pos);
    }
}
