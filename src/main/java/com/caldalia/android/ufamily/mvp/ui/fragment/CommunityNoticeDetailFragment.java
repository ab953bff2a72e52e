/*
 * Shows a single community notice's title, creation time and text under a top bar whose click
 * returns to the previous screen. newInstance copies the three texts into the arguments bundle,
 * and initViews reads them back into the bound text views, so what is shown comes from the
 * arguments and not from the in-memory notice. setupFragmentComponent builds the injection
 * component from the app component and this fragment and injects into it.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackFragment;
import com.caldalia.android.ufamily.contract.view.CommunityNoticeView;
import com.caldalia.android.ufamily.di.component.CommunityNoticeComponent;
import com.caldalia.android.ufamily.di.component.DaggerCommunityNoticeComponent;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeNoticeEntity;
import com.caldalia.android.ufamily.mvp.presenter.CommunityNoticePresenter;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class CommunityNoticeDetailFragment extends BaseSwipeBackFragment<CommunityNoticePresenter> implements CommunityNoticeView {
    /**
     * Each bound field is null until the layout is bound and again after unbind, so use them only
     * while the view exists.
     */
    @BindView(R.id.qmuitopbar)
    QMUITopBar mQMUITopBar;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.create_time)
    TextView mCreatTime;
    @BindView(R.id.notice)
    TextView mNoticeTv;

    /**
     * Held only in memory and set by newInstance; the views are filled from the arguments.
     */
    private HomeNoticeEntity notice;

    /**
     * Callers must pass a non-null notice. Its title, time and note go into the arguments, so a
     * fragment that the system recreates still shows them.
     */
    public static CommunityNoticeDetailFragment newInstance(HomeNoticeEntity notice) {
        CommunityNoticeDetailFragment noticeDetailFragment = new CommunityNoticeDetailFragment();
        noticeDetailFragment.notice = notice;
        Bundle args = new Bundle();
        // These keys must match the ones initViews reads; an absent key gives null from
        // getCharSequence and the text view shows nothing.
        args.putCharSequence("notice_title", notice.getTitle());
        args.putCharSequence("notice_create_time", notice.getCreateTime());
        args.putCharSequence("notice_note", notice.getNote());
        noticeDetailFragment.setArguments(args);
        return noticeDetailFragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The app component and this fragment are both handed to the builder before build(), which
        // needs them; inject then fills this fragment's injected members.
        CommunityNoticeComponent.Builder builder = DaggerCommunityNoticeComponent.builder();
        builder.appComponent(appComponent);
        builder.fragment(this);
        builder.build().inject(this);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        mQMUITopBar.a("公告详情");
        // The top bar's click goes back as the back key does, returning to the previous screen.
        mQMUITopBar.a().setOnClickListener(v -> getActivity().onBackPressed());

        // getArguments() is null for a fragment made with the plain constructor instead of
        // newInstance, and these lines then throw a NullPointerException.
        mTitle.setText(getArguments().getCharSequence("notice_title"));
        mCreatTime.setText(getArguments().getCharSequence("notice_create_time"));
        mNoticeTv.setText(getArguments().getCharSequence("notice_note"));
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain all four ids bound in the fields above, or binding fails.
        return R.layout.fragment_community_notice_detail;
    }

    @Override
    public void showNoticeList(ListResp<HomeNoticeEntity> listResp) {

    }

    @Override
    public void post(Runnable runnable) {

    }
}
