/*
 * Screen for one dynamic post and its comments, reached through the router path on the class and
 * driven by a DynamicPresenter. Its views are filled by the ButterKnife binding, and its two route
 * fields by the router injector from the intent. When no positive dynamicId arrives, initData
 * hands the DynamicResult passed in the intent straight to showDynamicDetail. Only the back
 * container has a click handler.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.mvp.http.entity.params.CommentParams;
import com.caldalia.android.ufamily.mvp.http.entity.params.CommentReplyParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommentResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicResult;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.CommentView;
import com.lzy.ninegrid.NineGridView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 动态详情
 */
@Route(path = "/dynamic/detail/activity")
public class DynamicDetailActivity extends BaseMvpActivity<DynamicPresenter> implements
        CommentView {

    /**
     * Each annotated view field is assigned by DynamicDetailActivity_ViewBinding and cleared again
     * on unbind.
     */
    @BindView(R.id.btn_topic)
    Button btnTopic;
    @BindView(R.id.smart_refresh_card_detail)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.qriv_circle_head_photo)
    ImageView ivAvatar;
    @BindView(R.id.tv_circle_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_user_community)
    TextView tvUserCommunity;
    @BindView(R.id.qbtn_collection)
    Button btnCollection;
    @BindView(R.id.tv_circle_message_content)
    TextView tvMsgContent;
    @BindView(R.id.rv_circle_card_detail_images)
    NineGridView mImageGrid;
    @BindView(R.id.tv_circle_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.group_comment)
    Group groupComment;

    /**
     * Stays -1 when the intent carries no "dynamicId" extra, which makes initData use
     * dynamicResult.
     */
    @Autowired
    int dynamicId = -1;
    /**
     * Filled from the "dynamic" extra; null if none was sent.
     */
    @Autowired(name = "dynamic")
    DynamicResult dynamicResult;

    /**
     * Only the back container is wired here; its click goes through onBackPressedSupport.
     */
    @OnClick(R.id.container_left)
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.container_left:
                onBackPressedSupport();
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing or non-positive id means the post was passed whole, so it is shown directly
        // from the intent.
        if (dynamicId <= 0) {
            showDynamicDetail(dynamicResult);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("动态详情");
    }

    @Override
    public void showDynamicList(List<DynamicResult> list) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dynamic_detail;
    }

    @Override
    public void showDynamicDetail(DynamicResult dynamicResult) {
    }



    @Override
    public void showComments(List<CommentResult> comments, boolean loadMore) {

    }

    @Override
    public void showCommentResult(int position, CommentParams commentParams) {

    }

    @Override
    public void showReplyResult(int position, int childPosition, CommentReplyParams replyParams) {

    }

}
