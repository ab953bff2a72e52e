/*
 * Shows one community notice. newInstance copies the notice's title, creation time, note and
 * estate name into the fragment arguments as strings, and initData writes those four strings into
 * the bound text views. The top bar gets a fixed title and a back button that asks the hosting
 * activity to go back. The fragment's injected members are filled from a service component built
 * in setupFragmentComponent.
 */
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
    /**
     * These four keys link newInstance's argument bundle to initData, so a rename must change both
     * sides.
     */
    private static final String ARG_TITLE = "notice_title";
    private static final String ARG_CREATE_TIME = "notice_create_time";
    private static final String ARG_NOTE = "notice_note";
    private static final String ARG_ESTATE_NAME = "notice_estate_name";

    /**
     * notice must not be null, since each getter is called on it. Getters that return null are
     * stored as null arguments.
     */
    public static CommunityNoticeDetailFragment newInstance(CommunityNoticeResult notice) {
        CommunityNoticeDetailFragment fragment = new CommunityNoticeDetailFragment();
        fragment.notice = notice;
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, text(notice.getTitle()));
        args.putString(ARG_CREATE_TIME, text(notice.getCreateTime()));
        args.putString(ARG_NOTE, text(notice.getNote()));
        args.putString(ARG_ESTATE_NAME, text(notice.getEstateName()));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Turns any value into its toString form so getters of any type fit putString, and keeps null
     * as null.
     */
    private static String text(Object value) {
        return value == null ? null : value.toString();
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
        // Every text view is filled from the notice texts stored in the arguments by newInstance.
        Bundle args = getArguments();
        // A null string from the arguments leaves the view with empty text.
        mTitle.setText(args.getString(ARG_TITLE));
        mCreatTime.setText(args.getString(ARG_CREATE_TIME));
        mNoticeTv.setText(args.getString(ARG_NOTE));
        tvSource.setText(args.getString(ARG_ESTATE_NAME));
    }

    /**
     * Delegates to the host's onBackPressedSupport, so the host activity must be a SupportActivity
     * for this cast.
     */
    private void onBackClick(View v) {
        ((SupportActivity) getActivity()).onBackPressedSupport();
    }

    @Override
    public void showCommunityNotices(List<CommunityNoticeResult> notices) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // inject(this) fills this fragment's injected members from a component built on the app
        // component and a module that holds this fragment.
        DaggerServiceComponent.Builder builder = DaggerServiceComponent.builder();
        builder.appComponent(appComponent);
        builder.serviceModule(new ServiceModule(this));
        builder.build().inject(this);
    }
}
