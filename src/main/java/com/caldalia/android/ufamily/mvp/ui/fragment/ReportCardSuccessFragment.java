/*
 * Shows the confirmation screen after a report is submitted: initViews sets up the host activity's
 * top bar and fills a text view from an HTML string resource. Tapping that text opens the in-app
 * web page route, passing a URL and a title as extras.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.inject.component.PostCardComponent;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackFragment;
import com.caldalia.android.ufamily.contract.view.SocialCircleView;
import com.caldalia.android.ufamily.di.module.PostCardModule;
import com.caldalia.android.ufamily.mvp.http.entity.result.SocialUserHomePageResult;
import com.caldalia.android.ufamily.mvp.http.entity.view.SocialCardResult;
import com.caldalia.android.ufamily.mvp.presenter.SocialCirclePresenter;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ReportCardSuccessFragment extends BaseSwipeBackFragment<SocialCirclePresenter> implements SocialCircleView {

    private QMUITopBar topBar;
    @BindView(R.id.tv_success)
    TextView mTextView;

    public static ReportCardSuccessFragment newInstance() {
        return new ReportCardSuccessFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_card_success;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // The top bar belongs to the host activity and is set up once here when the views are
        // created, not on each return to visibility.
        topBar = getActivity().findViewById(R.id.topbar);
        setupTopBar(topBar);

        // The string resource is parsed as HTML so its markup is rendered as styled text.
        mTextView.setText(Html.fromHtml(getString(R.string.repairs_success_dialogtx)));
        mTextView.setOnClickListener(v -> {
            // Navigation goes through the ARouter path, so this fragment needs no reference to the
            // web activity class.
            ARouter.getInstance().build("/activity/web")
                    .withString("EXTRA_KEY_WEB_URL", "http://www.vendor.example/treaty/privacy/privacy.html")
                    .withString("EXTRA_KEY_WEB_TITLE", "隐私协议")
                    .navigation();
        });
    }

    @Override
    public Context getHostContext() {
        return this.getContext();
    }

    @Override
    public void onUserHomePageLoaded(SocialUserHomePageResult data) {
    }

    @Override
    public void onCardLoaded(SocialCardResult data) {

    }

    @Override
    public void onRefreshed(@Nullable boolean hasLoadMore) {

    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void post(Runnable r) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        PostCardComponent.builder().appComponent(appComponent).postCardModule(new PostCardModule(this)).build().inject(this);
    }


    private void setupTopBar(QMUITopBar topBar) {
        topBar.a(getString(R.string.commit_success));
        topBar.e();
        topBar.d();
        // Back on the top bar finishes the whole host activity instead of popping this fragment;
        // nothing happens if no activity is attached.
        topBar.a().setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
    }

}
