package com.caldalia.android.ufamily.mvp.ui.page.service.property.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackFragment;
import com.caldalia.android.ufamily.community.CommunityNoticeView;
import com.caldalia.android.ufamily.di.component.DaggerServiceComponent;
import com.caldalia.android.ufamily.di.module.ServiceModule;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityNoticeResult;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * Shows one notice handed in through newInstance. It never asks the presenter for data.
 */
public class CommunityNoticeDetailFragment extends BaseSwipeBackFragment<CommunityNoticePresenter> implements CommunityNoticeView {
    @BindView(R.id.topBarDetail)
    QMUITopBar mQMUITopBar;
    @BindView(R.id.tv_notice_title)
    TextView mTitle;
    @BindView(R.id.tv_creatTime)
    TextView mCreatTime;
    @BindView(R.id.tv_notice)
    TextView mNoticeTv;
    @BindView(R.id.tv_source)
    TextView tvSource;
    private CommunityNoticeResult notice;

    public static CommunityNoticeDetailFragment newInstance(CommunityNoticeResult notice) {
        CommunityNoticeDetailFragment fragment = new CommunityNoticeDetailFragment();
        fragment.notice = notice;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_communtity_notice_detail;
    }

    @Override
    protected void initView() {
        mQMUITopBar.setTitle("公告详情");
        mQMUITopBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // notice must be non-null here, because every text view is filled from it.
        mTitle.setText(notice.getTitle());
        mCreatTime.setText(notice.getCreateTime());
        mNoticeTv.setText(notice.getNote());
        tvSource.setText(notice.getEstateName());
    }

    /**
     * The cast requires the host activity to be a SupportActivity.
     */
    private void onBackClick(View v) {
        ((SupportActivity) getActivity()).onBackPressedSupport();
    }

    @Override
    public void showCommunityNotices(List<CommunityNoticeResult> notices) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects the presenter with this fragment as its view. The component needs appComponent
        // and the module set before build.
        DaggerServiceComponent.Builder builder = DaggerServiceComponent.builder();
        builder.appComponent(appComponent);
        builder.serviceModule(new ServiceModule(this));
        builder.build().inject(this);
    }
}
