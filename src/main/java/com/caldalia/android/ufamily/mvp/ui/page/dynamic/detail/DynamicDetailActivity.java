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

    @BindView(2131296496)
    Button btnTopic;
    @BindView(2131297636)
    SmartRefreshLayout refreshLayout;
    @BindView(2131298127)
    TextView tvTitle;
    @BindView(2131297385)
    ImageView ivAvatar;
    @BindView(2131297840)
    TextView tvNickName;
    @BindView(2131298140)
    TextView tvUserCommunity;
    @BindView(2131297354)
    Button btnCollection;
    @BindView(2131297839)
    TextView tvMsgContent;
    @BindView(2131297523)
    NineGridView mImageGrid;
    @BindView(2131297841)
    TextView tvPublishTime;
    @BindView(2131296832)
    Group groupComment;

    /**
     * Filled from the "dynamicId" int extra; it stays -1 when the extra is absent.
     */
    @Autowired
    int dynamicId = -1;
    /**
     * Filled from the serializable "dynamic" extra; null when it is absent.
     */
    @Autowired(name = "dynamic")
    DynamicResult dynamicResult;

    /**
     * Back button. The bound listener is debounced, so a rapid double tap goes back once.
     */
    @OnClick(2131296629)
    void onViewClick(View view) {
        switch (view.getId()) {
            case 2131296629:
                onBackPressedSupport();
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only when no positive id was passed is the object handed in through the intent shown.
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
        return 2131493098;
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
