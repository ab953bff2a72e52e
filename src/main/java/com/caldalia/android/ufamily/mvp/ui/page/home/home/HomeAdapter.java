/*
 * Binds the home feed, a RecyclerView list that mixes a banner, a notice row, horizontal
 * hot-activity and friend-recommendation strips, a vertical recommendation list, a news block and
 * dynamic posts, with the row kind chosen by the entity's integer item type. The full convert
 * switches on that type and fills the row, sending clicks either straight to ARouter routes or to
 * the OnDynamicActionListener the host sets. Dynamic posts (type 3) also support partial rebinds:
 * the public mutators change the post's DynamicResult in place and call notifyItemChanged with a
 * string payload, and the payload convert reads it to refresh only the like, comment or follow
 * views. The child adapters of the most recently bound strips are kept in fields so later follow
 * and join updates can reach them.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.home;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.caldalia.android.mcas.http.imageloader.glide.GlideArms;
import com.caldalia.android.mcas.utils.McaUtils;
import com.caldalia.android.ufamily.app.MyApplication;
import com.caldalia.android.ufamily.app.constant.AppUrls;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommentResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityNewResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.NewBanner;
import com.caldalia.android.ufamily.mvp.ui.adapter.ImageGridAdapter;
import com.caldalia.android.ufamily.mvp.ui.widget.MyBanner;
import com.caldalia.android.ufamily.mvp.ui.widget.SpaceItemDecoration;
import com.caldalia.android.ufamily.mvp.common.banner.BannerHelper;
import com.caldalia.android.ufamily.R;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.youth.banner.listener.OnBannerListener;
import com.ctetin.expandabletextviewlibrary.app.StatusType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeAdapter extends BaseMultiItemQuickAdapter<HomeMultiItemEntity, BaseViewHolder> {

    /**
     * Callbacks to the host for taps that need more than a route change. Every call into it below
     * is guarded by a null check on the listener, so while none is set those taps do nothing.
     */
    public interface OnDynamicActionListener {
        /**
         * position is the holder's adapter position at tap time, the same kind of index that
         * setDynamicPraised and the other mutators take.
         */
        void onPraise(int dynamicId, int position);

        void onComment(int dynamicId, int position);

        void onCancelPraise(int dynamicId, int position);

        void onFollowClick(int userId, int position);

        /**
         * userId receives the post's getUserId value and is typed Object here.
         */
        void onDynamicClick(int dynamicId, int position, Object userId);

        void onHotActivityMoreClick();

        void onRecommendMoreClick();

        /**
         * Called only when the expandable content collapses, with the row's adapter position.
         */
        void onExpandStateChanged(int position);
    }

    /**
     * Set through setOnDynamicActionListener and may stay null.
     */
    private OnDynamicActionListener listener;

    /**
     * Replaced on each bind of a type 2 row, so it points at the strip bound last.
     * updateHotActivityAttention reads it and does nothing while it is null.
     */
    private ActiveHotAdapter activeHotAdapter;
    /**
     * Replaced on each bind of a type 4 row. The friend click handlers and updateAttentionByUser
     * read the user data from it.
     */
    private RecoFriendChildAdapter friendRecommendAdapter;
    /**
     * Replaced on each bind of a type 7 row and read by the recommendation click handlers and
     * updateAttentionByUser.
     */
    private RecoFriendChildAdapter recoFriendChildAdapter;

    public HomeAdapter() {
        this(new ArrayList<>());
    }

    /**
     * Types 2 and 4 share one layout and differ only in title, the more link and the inner
     * adapter. The given list becomes the adapter's data.
     */
    public HomeAdapter(List<HomeMultiItemEntity> data) {
        super(data);
        addItemType(8, R.layout.home_item_banner);
        addItemType(4, R.layout.item_home_recommend_service);
        addItemType(7, R.layout.item_home_recommend_star);
        addItemType(2, R.layout.item_home_recommend_service);
        addItemType(3, R.layout.item_home_dynamic);
        addItemType(6, R.layout.item_home_news);

        // Registers iv_close with the base adapter's child-click mechanism, so taps on it reach
        // any item-child-click listener the host sets on this adapter.
        addChildClickViewIds(R.id.iv_close);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item) {
        // Logs every bind with the item's toString, including payload binds that fall back to this
        // method.
        com.caldalia.android.mcas.utils.LogUtils.debugInfo("HomeAdapter", item.toString());
        switch (item.getItemType()) {
            case 8:
                // The click handler reads the banner list from item at click time, so pos indexes
                // the same list passed to BannerHelper.
                MyBanner banner = helper.getView(R.id.home_activity_banner);
                BannerHelper.instance.initBanner(banner, item.getNewBannerList());
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int pos) {
                        NewBanner newBanner1 = item.getNewBannerList().get(pos);
                        // A null or empty URL falls through to a long toast showing the banner's
                        // toString instead of opening the web route.
                        if (newBanner1.getBannerUrl() != null && !newBanner1.getBannerUrl().equals("")) {
                            //如果有url 去跳转url链接
                            ARouter.getInstance().build("/home/banner/web").withString("url", newBanner1.getBannerUrl()).navigation();
                        } else {
                            Toast.makeText(getContext(), newBanner1.toString(), Toast.LENGTH_LONG).show();
                        }

                    }
                });
                break;
            case 1:
                helper.setText(R.id.tv_text, item.getNotice().getTitle());
                // The whole row opens the notice screen in its detail mode, passing the notice
                // object as a serializable extra.
                helper.itemView.setOnClickListener(view -> ARouter.getInstance().build("/activity/community/notice")
                        .withString("EXTRA_KEY_FRAGMENT", "detail")
                        .withSerializable("result", item.getNotice())
                        .navigation());
                break;
            case 2:
                helper.getView(R.id.tv_more).setOnClickListener(view -> onHotActivityMore(view));
                helper.setText(R.id.tv_active_title, "热门活动");
                RecyclerView         recyclerView1      = helper.getView(R.id.recycler);
                LinearLayoutManager  linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                // A new decoration is built on each bind but added only while the view has none.
                // Recycled holders keep their decorations, so adding it every time would stack the
                // 10-unit spacing on each rebind.
                RecyclerView.ItemDecoration spaceItemDecoration = new SpaceItemDecoration(10, 0);
                recyclerView1.setLayoutManager(linearLayoutManager);
                if (recyclerView1.getItemDecorationCount() == 0) {
                    recyclerView1.addItemDecoration(spaceItemDecoration);
                }
                // The layout manager and the child adapter are recreated on every bind, so the
                // strip shows item.getActives() as it is now.
                activeHotAdapter = new ActiveHotAdapter(item.getActives());
                recyclerView1.setAdapter(activeHotAdapter);
                // Tapping the card, btn_submit or btn_join all open the same event detail route,
                // with the id taken from the child adapter's getItemId cast to int.
                activeHotAdapter.setOnItemClickListener((adapter, view1, position) -> {
                    ARouter.getInstance().build("/activity/eventdetail").withInt("id", (int) adapter.getItemId(position)).navigation();
                });
                activeHotAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
                    if (view1.getId() == R.id.btn_submit) {
                        ARouter.getInstance().build("/activity/eventdetail").withInt("id", (int) adapter.getItemId(position)).navigation();
                    } else if (view1.getId() == R.id.btn_join) {
                        ARouter.getInstance().build("/activity/eventdetail").withInt("id", (int) adapter.getItemId(position)).navigation();
                    }
                });
                break;
            case 4:
                // Type 4 reuses the hot-activity layout, hiding the more link and changing the
                // title.
                helper.setVisible(R.id.tv_more, false);
                helper.setText(R.id.tv_active_title, "推荐关注");
                friendRecommendAdapter = new RecoFriendChildAdapter(item.getFriendList());
                RecyclerView         recyclerViewFriend = helper.getView(R.id.recycler);
                LinearLayoutManager  friendLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
                RecyclerView.ItemDecoration spaceItemFdDecoration = new SpaceItemDecoration(10, 0);
                recyclerViewFriend.setLayoutManager(friendLayoutManager);
                if (recyclerViewFriend.getItemDecorationCount() == 0) {
                    recyclerViewFriend.addItemDecoration(spaceItemFdDecoration);
                }
                recyclerViewFriend.setAdapter(friendRecommendAdapter);

                // Child clicks report a follow of the user at that position through the listener;
                // plain item clicks open that user's profile route.
                friendRecommendAdapter.setOnItemChildClickListener((adapter, view1, position) -> this.onFriendItemChildClick(adapter, view1, position));
                friendRecommendAdapter.setOnItemClickListener((adapter, view1, position) -> this.onFriendItemClick(adapter, view1, position));
                break;
            case 3:
                bindDynamic(helper, item.getDynamicResult());
                break;
            case 6:
                helper.getView(R.id.tv_more).setOnClickListener(view -> {
                    ARouter.getInstance().build("/community/news/list").navigation();
                });
                List<CommunityNewResult> newResults = item.getCommunityNews();
                // Up to three articles fill fixed slots. Slot 1 is set only when at least one
                // article exists, and slots 2 and 3 are shown or hidden by count. Example: with
                // two articles, slots 1 and 2 are filled and the third check hides tv_title_03 and
                // image03.
                if (newResults.size() >= 1) {
                    helper.setText(R.id.tv_title, newResults.get(0).getArticleTitle());
                    helper.setText(R.id.tv_time, TimeUtils.getFriendlyTimeSpanByNow(newResults.get(0).getCreateTime()));
                    // The "-113px" suffix is appended to the thumbnail URL as is. The placeholder
                    // shows while loading, and DiskCacheStrategy.ALL lets Glide keep both the
                    // source and the transformed image on disk.
                    Glide.with(getContext()).load(newResults.get(0).getThumbnail() + "-113px").placeholder(R.drawable.picture_image_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(helper.<ImageView>getView(R.id.image_01));
                    helper.getView(R.id.image_01).setOnClickListener(view -> {
                        // Each slot opens the service web route with the article's id, type 1 and
                        // the shared information URL. The listener captures the list, so it reads
                        // the article bound here.
                        ARouter.getInstance().build("/community/service/web").withInt("articleId", newResults.get(0).getId()).withInt("type", 1).withString("url", AppUrls.informationUrl).navigation();
                    });
                }
                if (newResults.size() >= 2) {
                    helper.setText(R.id.tv_title_02, newResults.get(1).getArticleTitle());
                    helper.setVisible(R.id.tv_title_02, true);
                    helper.setVisible(R.id.image02, true);
                    Glide.with(getContext()).load(newResults.get(1).getThumbnail() + "-113px").placeholder(R.drawable.picture_image_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(helper.<ImageView>getView(R.id.image02));
                    helper.getView(R.id.image02).setOnClickListener(view -> {
                        ARouter.getInstance().build("/community/service/web").withInt("articleId", newResults.get(1).getId()).withInt("type", 1).withString("url", AppUrls.informationUrl).navigation();
                    });
                } else {
                    // With fewer than two articles, slot 3 is hidden here as well; the following
                    // check hides it again.
                    helper.setVisible(R.id.tv_title_02, false);
                    helper.setVisible(R.id.tv_title_03, false);
                    helper.setVisible(R.id.image02, false);
                    helper.setVisible(R.id.image03, false);
                }
                if (newResults.size() >= 3) {
                    helper.setText(R.id.tv_title_03, newResults.get(2).getArticleTitle());
                    helper.setVisible(R.id.tv_title_03, true);
                    helper.setVisible(R.id.image03, true);
                    Glide.with(getContext()).load(newResults.get(2).getThumbnail() + "-113px").placeholder(R.drawable.picture_image_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(helper.<ImageView>getView(R.id.image03));
                    helper.getView(R.id.image03).setOnClickListener(view -> {
                        ARouter.getInstance().build("/community/service/web").withInt("articleId", newResults.get(2).getId()).withInt("type", 1).withString("url", AppUrls.informationUrl).navigation();
                    });
                } else {
                    helper.setVisible(R.id.tv_title_03, false);
                    helper.setVisible(R.id.image03, false);
                }
                break;
            case 5:
                // A type 5 row is bound as a view set to GONE, so it takes no space in the list.
                helper.itemView.setVisibility(View.GONE);
                break;
            case 7:
                // The click on R.id.btn_refresh goes to the listener's onRecommendMoreClick.
                helper.getView(R.id.btn_refresh).setOnClickListener(view -> onRecommendMore(view));
                RecyclerView         recyclerViewSC = helper.getView(R.id.rv_base);
                // A vertical list with no spacing decoration, unlike the horizontal strips.
                recyclerViewSC.setLayoutManager(new LinearLayoutManager(getContext()));
                recoFriendChildAdapter = new RecoFriendChildAdapter(item.getFriendList());
                recyclerViewSC.setAdapter(recoFriendChildAdapter);
                recoFriendChildAdapter.setOnItemChildClickListener((adapter, view1, position) -> this.onRecoFriendChildClick(adapter, view1, position));
                recoFriendChildAdapter.setOnItemClickListener((adapter, view1, position) -> this.onRecoFriendItemClick(adapter, view1, position));
                // onRecoFriendFollowClick reacts only when the tapped child is btn_attention.
                recoFriendChildAdapter.setOnItemChildClickListener((adapter, view1, position) -> this.onRecoFriendFollowClick(adapter, view1, position));
                break;
        }
    }

    /**
     * Each URL is used as both the thumbnail and the full-size image. A post with a single image
     * is drawn at half the screen width.
     */
    private void setNineGridImages(List<String> imgUrls, NineGridView nineGridView) {
        ArrayList<ImageInfo> list = new ArrayList<>();
        for (int i = 0; i < imgUrls.size(); i++) {
            ImageInfo itemImageInfo = new ImageInfo();
            itemImageInfo.setThumbnailUrl(imgUrls.get(i));
            itemImageInfo.setBigImageUrl(imgUrls.get(i));
            list.add(itemImageInfo);
        }
        ImageGridAdapter adapter = new ImageGridAdapter(getContext(), list);
        nineGridView.setSingleImageSize(McaUtils.getScreenWidth(getContext()) / 2);
        nineGridView.setAdapter(adapter);
    }

    /**
     * 内容收起时回调当前位置
     */
    private void onExpandOrContract(BaseViewHolder helper, StatusType status) {
        // Expanding is ignored; only a collapse reports the holder's current adapter position.
        if (status == StatusType.STATUS_CONTRACT) {
            if (null != listener) {
                listener.onExpandStateChanged(helper.getAdapterPosition());
            }
        }
    }

    private void onPraiseClick(DynamicResult p, BaseViewHolder h1, View v) {
        if (listener == null) return;
        // The current praise flag decides the call: a praised post asks to cancel, any other asks
        // to praise. The icon and count are not changed here; setDynamicPraised changes them.
        if (p.isPraise()) {
            listener.onCancelPraise(p.getId(), h1.getAdapterPosition());
        } else {
            listener.onPraise(p.getId(), h1.getAdapterPosition());
        }
    }

    private void onCommentClick(DynamicResult p, BaseViewHolder h1, View v) {
        if (listener == null) return;
        listener.onComment(p.getId(), h1.getAdapterPosition());
    }

    private void onFollowClicked(DynamicResult p, BaseViewHolder h1, View v) {
        if (listener == null) return;
        // The follow button is hidden at once, before the listener is told. Nothing in this method
        // shows it again.
        v.setVisibility(View.GONE);
        listener.onFollowClick(p.getUserId(), h1.getAdapterPosition());
    }

    private void onMoreClick(DynamicResult p, BaseViewHolder h1, View v) {
        if (listener == null) return;
        // Passes the post id, the adapter position and the post's user id to the listener.
        listener.onDynamicClick(p.getId(), h1.getAdapterPosition(), p.getUserId());
    }

    private void playVideo(DynamicResult p, View v) {
        // The images string is passed as the cover URL, the same value bindDynamic loads as the
        // video cover.
        ARouter.getInstance().build("/activity/videoplayer").withString("videoUrl", p.getVideo()).withString("coverUrl", p.getImages()).withString("title", p.getDynamicContent()).navigation(getContext());
    }

    private void onHotActivityMore(View view) {
        if (null != listener) {
            listener.onHotActivityMoreClick();
        }
    }

    /**
     * The user comes from friendRecommendAdapter, the strip bound last, not from the adapter
     * argument; position is the index in that child list.
     */
    private void onFriendItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (null != listener) {
            listener.onFollowClick(friendRecommendAdapter.getItem(position).getUserId(), position);
        }
    }

    private void onFriendItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Opens the profile route for the user at that position in the last-bound friend strip.
        ARouter.getInstance().build("/activity/dynamic/person").withInt("userId", friendRecommendAdapter.getItem(position).getUserId()).navigation();
    }

    private void onRecommendMore(View view) {
        if (null != listener) {
            listener.onRecommendMoreClick();
        }
    }

    /**
     * Same as onFriendItemChildClick but reads recoFriendChildAdapter, the type 7 list bound last.
     */
    private void onRecoFriendChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (null != listener) {
            listener.onFollowClick(recoFriendChildAdapter.getItem(position).getUserId(), position);
        }
    }

    private void onRecoFriendItemClick(BaseQuickAdapter adapter, View view, int position) {
        ARouter.getInstance().build("/activity/dynamic/person").withInt("userId", recoFriendChildAdapter.getItem(position).getUserId()).navigation();
    }

    /**
     * Only taps on btn_attention report a follow; any other child view does nothing here.
     */
    private void onRecoFriendFollowClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.btn_attention) {
            if (null != listener) {
                listener.onFollowClick(recoFriendChildAdapter.getItem(position).getUserId(), position);
            }
        }
    }

    /**
     * Fills a dynamic post row from scratch. Every click listener captures r and h, so it acts on
     * the post bound now and on the holder's position at tap time.
     */
    private void bindDynamic(BaseViewHolder h, DynamicResult r) {
        // 点赞
        ImageView ivLike = h.getView(R.id.iv_good);
        if (r.isPraise()) {
            ivLike.setImageResource(R.mipmap.ic_dynamic_good_checked);
        } else {
            ivLike.setImageResource(R.mipmap.ic_dynamic_good);
        }


        // The follow button shows only when the post is not followed and its author is not the
        // signed-in user, compared with equals against the id in MyApplication's user info.
        h.setVisible(R.id.btn_attention, !r.isAttention() && !r.getUserId().equals(MyApplication.getInstance().getUserInfo().getId()));
        QMUIRoundButton topicTitle = h.getView(R.id.tag);
        h.itemView.setOnClickListener(v -> {
            ARouter.getInstance().build("/activity/social/circle").withString("FRAGMENT_KEY", "CIRCLE_CARD_DETAIL").withInt("dynamicId", r.getId()).navigation();
        });
        h.getView(R.id.iv_avatar).setOnClickListener(v -> {
            ARouter.getInstance().build("/activity/dynamic/person").withInt("userId", r.getUserId()).navigation();
        });
        ViewGroup topicLayout = h.getView(R.id.container_group_cag);
        // The topic tag opens the topic route by id and is hidden when the title is null or empty
        // per StringUtils.isEmpty.
        topicTitle.setOnClickListener(v -> ARouter.getInstance().build("/topic/index/activity").withInt("topicId", r.getTopicId()).navigation());
        if (StringUtils.isEmpty(r.getTopicTitle())) {
            topicTitle.setVisibility(View.GONE);
        } else {
            topicTitle.setVisibility(View.VISIBLE);
        }
        Glide.with(getContext())
                .load(r.getHeadImg())
                .into((ImageView) h.getView(R.id.iv_avatar));
        h.setText(R.id.tv_user_name, r.getUserName());
        String  publishText = TimeUtils.getFriendlyTimeSpanByNow(r.getCreateTime());
        String  community   = r.getCommunityName();
        // Builds "<friendly time> 来自<community>" and colors the trailing community name. Example:
        // a community name of length 3 in a 12-character string gets the span from 9 to 12.
        String  contentStr  = String.format("%s 来自%s", publishText, community);
        Spannable span      = new SpannableString(contentStr);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#3A82C4"));
        span.setSpan(foregroundColorSpan, span.length() - community.length(), span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        h.setText(R.id.tv_user_community, span);
        ExpandableTextView tvContent = h.getView(R.id.tv_note);
        tvContent.setContent(r.getDynamicContent());
        // Only collapse events reach the listener, through onExpandOrContract.
        tvContent.setExpandOrContractClickListener(status -> onExpandOrContract(h, status));

        h.setText(R.id.tag, r.getTopicTitle());
        h.setText(R.id.tv_comment_num, r.getCommentNumText());
        h.setText(R.id.tv_good_num, r.getThumbNumText());
        ViewGroup rlhImage  = h.getView(R.id.container_media);
        NineGridView ngrImage = h.getView(R.id.container_image);
        ViewGroup rlVideo   = h.getView(R.id.container_video);
        // The like, comment, follow and more areas all go through the private handlers above,
        // which return early when no listener is set.
        h.getView(R.id.container_good).setOnClickListener(v -> onPraiseClick(r, h, v));
        h.getView(R.id.view_comment).setOnClickListener(v -> onCommentClick(r, h, v));
        h.getView(R.id.btn_attention).setOnClickListener(v -> onFollowClicked(r, h, v));
        h.getView(R.id.container_action_more).setOnClickListener(v -> onMoreClick(r, h, v));
        // The media area is hidden when both fields are empty. When a video is present it wins
        // over images, even if images are set too.
        if (StringUtils.isEmpty(r.getImages()) && StringUtils.isEmpty(r.getVideo())) {
            // 没有图片, 也没有视频
            rlhImage.setVisibility(View.GONE);
        } else {
            rlhImage.setVisibility(View.VISIBLE);

            if (!StringUtils.isEmpty(r.getVideo())) {
                // 视频
                ImageView ivFirstFrameVideo = h.getView(R.id.iv_video_cover);

                // The cover loads from getImages, so for video posts that field is used as the
                // cover URL.
                GlideArms.with(getContext()).load(r.getImages()).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivFirstFrameVideo);
                ngrImage.setVisibility(View.GONE);
                rlVideo.setVisibility(View.VISIBLE);
                h.getView(R.id.iv_video_play).setOnClickListener(v -> playVideo(r, v));
            } else {
                // 图片
                setNineGridImages(Arrays.asList(r.getImages().split(",")), ngrImage);
                rlVideo.setVisibility(View.GONE);
                ngrImage.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setOnDynamicActionListener(OnDynamicActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultiItemEntity item, List<?> payloads) {
        if (payloads.isEmpty()) {
            super.convert(helper, item, payloads);
        } else {
            if (item.getItemType() != 3) {
                convert(helper, item);
                return;
            }

            String        payload       = (String) payloads.get(0);
            DynamicResult dynamicResult = item.getDynamicResult();
            if ("postLike".equals(payload)) {
                // Uses the same icon choice as bindDynamic, followed by the current count text.
                if (dynamicResult.isPraise()) {
                    helper.setImageResource(R.id.iv_good, R.mipmap.ic_dynamic_good_checked);
                } else {
                    helper.setImageResource(R.id.iv_good, R.mipmap.ic_dynamic_good);
                }
                helper.setText(R.id.tv_good_num, dynamicResult.getThumbNumText());
            } else if ("postComment".equals(payload)) {
                helper.setText(R.id.tv_comment_num, dynamicResult.getCommentNumText());
            } else if ("postAttention".equals(payload)) {
                // Shows the follow button from the attention flag alone.
                helper.setVisible(R.id.btn_attention, !dynamicResult.isAttention());
            }
        }
    }

    /**
     * Subtracts one from the stored comment count and refreshes only the count through the
     * postComment payload. Rows that are not dynamic posts are left alone.
     */
    public void decrementCommentNum(int position) {
        if (getItem(position).getItemType() == 3) {
            DynamicResult dynamicResult = getItem(position).getDynamicResult();
            dynamicResult.setCommentNum(dynamicResult.getCommentNum() - 1);
            notifyItemChanged(position, "postComment");
        }
    }

    /**
     * The index advances only when nothing is removed, because removeAt shifts later items down.
     * Example: types [3, 3, 6] with type 3 remove at index 0 twice, then 6 stays at index 0 and
     * the loop ends with one item.
     */
    public void removeItemsByType(int type) {
        int i = 0;
        while (i < getData().size()) {
            if (type == getData().get(i).getItemType()) {
                removeAt(i);
            } else {
                i++;
            }
        }
    }

    public void removeDynamicIfMatch(int position) {
        // Checks the adapter's view type at that position, not the entity's item type.
        if (getItemViewType(position) == 3) {
            removeAt(position);
        }
    }

    /**
     * Returns null for any row that is not a dynamic post.
     */
    public DynamicResult getDynamicResult(int index) {
        if (getItem(index).getItemType() == 3) {
            return getItem(index).getDynamicResult();
        }
        return null;
    }

    /**
     * Returns the index of the first dynamic post with that id, or -1 when none matches.
     */
    public int findDynamicPosition(int dynamicId) {
        for (int i = 0; i < getData().size(); i++) {
            HomeMultiItemEntity item = getItem(i);
            if (item.getItemType() == 3) {
                if (item.getDynamicResult().getId() == dynamicId) {
                    return i;
                }
            }
        }

        return -1;
    }

    public RecoFriendChildAdapter getFriendRecommendAdapter() {
        return friendRecommendAdapter;
    }

    /**
     * Scans from the end for the last dynamic post and returns its id widened to long. It returns
     * 0 for an empty list or one with no dynamic post.
     */
    public long getLastDynamicId() {
        if (getData().size() == 0) return 0;
        for (int i = getData().size() - 1; i >= 0; i--) {
            if (getData().get(i).getItemType() == 3) {
                return getData().get(i).getDynamicResult().getId();
            }
        }

        return 0;
    }

    public RecoFriendChildAdapter getRecoFriendChildAdapter() {
        return recoFriendChildAdapter;
    }

    public void setDynamicAttention(int position, boolean isAttention) {
        // Sets the attention flag and refreshes only the follow button through postAttention. An
        // ArrayIndexOutOfBoundsException raised in this block is logged instead of thrown.
        try {
            if (getItem(position).getItemType() != 3)
                return;
            getItem(position).getDynamicResult().attention(isAttention);
            notifyItemChanged(position, "postAttention");
        } catch (ArrayIndexOutOfBoundsException ae) {
            LogUtils.e("数组越界");
        }
    }

    /**
     * Updates the flag and the count together, then refreshes through postLike. The count never
     * drops below zero: unpraising at 0 stores nothing and leaves 0, and praising at 5 stores 6.
     */
    public void setDynamicPraised(boolean isPraised, int position) {
        if (getItem(position).getItemType() != 3)
            return;
        DynamicResult dynamicResult = getItem(position).getDynamicResult();
        dynamicResult.praise(isPraised);
        int likeCount = dynamicResult.getThumbNum();
        if (isPraised) {
            dynamicResult.setThumbNum(++likeCount);
        } else {
            if (likeCount > 0) {
                --likeCount;
                dynamicResult.setThumbNum(likeCount);
            }
        }

        notifyItemChanged(position, "postLike");
    }

    /**
     * Adds one to the stored comment count of a dynamic post and refreshes only that count through
     * postComment.
     */
    public void addCommentCount(int position, CommentResult comment) {
        if (getItem(position).getItemType() != 3)
            return;

        DynamicResult dynamicResult = getItem(position).getDynamicResult();
        dynamicResult.setCommentNum(dynamicResult.getCommentNum() + 1);
        notifyItemChanged(position, "postComment");
    }

    /**
     * Each result is wrapped as a type 3 entity so convert and the position helpers treat it as a
     * dynamic post. isRefresh appends them (addData), otherwise they replace the list (setNewInstance).
     */
    public void addDynamics(List<DynamicResult> dynamicResults, boolean isRefresh) {
        List<HomeMultiItemEntity> items = new ArrayList<>();
        for (DynamicResult item : dynamicResults) {
            HomeMultiItemEntity entity = new HomeMultiItemEntity(3);
            entity.setDynamicResult(item);
            items.add(entity);
        }
        if (isRefresh) {
            addData(items);
        } else {
            setNewInstance(items);
        }
    }

    /**
     * Looks up the activity's position by id in the last-bound hot strip and updates its join
     * count there.
     */
    public void updateHotActivityAttention(int id, boolean isAttention) {
        if (activeHotAdapter == null) return;
        int position = activeHotAdapter.getPositionById(id);
        activeHotAdapter.updateJoinNum(position, isAttention);
    }

    /**
     * 设置用户动态的关注状态
     *
     * @param userId      用户id
     * @param isAttention 是否关注
     */
    public void updateAttentionByUser(int userId, boolean isAttention) {
        // Dynamic posts by that user get the new flag through setDynamicAttention, each with its
        // own payload refresh. In type 4 and type 7 rows a follow removes the user from the
        // last-bound child adapter, while an unfollow leaves those lists unchanged.
        for (int i = 0; i < getData().size(); i++) {
            HomeMultiItemEntity entity = getItem(i);
            if (entity.getItemType() == 3) {
                if (entity.getDynamicResult().getUserId() == userId) {
                    setDynamicAttention(i, isAttention);
                }
            } else if (entity.getItemType() == 4) {
                if (isAttention && getFriendRecommendAdapter() != null) {
                    getFriendRecommendAdapter().removeByUserId(userId);
                }
            } else if (entity.getItemType() == 7) {
                if (isAttention && getRecoFriendChildAdapter() != null) {
                    getRecoFriendChildAdapter().removeByUserId(userId);
                }
            }
        }
    }
}
