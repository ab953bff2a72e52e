/*
 * Confirms that a report was sent. It takes over the activity's shared top bar, shows a privacy
 * summary read as HTML from a string resource, and opens it in a web page through an ARouter route
 * when the text is tapped. Back finishes the whole host activity.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.report;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ReportCardSuccessFragment extends BaseFragment {


    @BindView(R.id.tv_privacy)
    TextView mTextView;

    private QMUITopBar topBar;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_card_success;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The top bar is set up in initData, not in a visibility callback, so this screen
        // configures it once.
        topBar = getActivity().findViewById(R.id.qtb_social_circle);
        setupTopBar(topBar);

        mTextView.setText(Html.fromHtml(getString(R.string.khome_policy_summary)));

        // The route "/activity/web" receives the page address and title as string extras, and the
        // whole text view is the tap target.
        mTextView.setOnClickListener(v -> ARouter.getInstance()
                .build("/activity/web")
                .withString("EXTRA_KEY_WEB_URL", "http://www.app-site.example/treaty/privacy/privacy.html")
                .withString("EXTRA_KEY_WEB_TITLE", "\u9690\u79c1\u534f\u8bae")
                .navigation());
    }

    private void setupTopBar(QMUITopBar bar) {

        bar.setTitle(getString(R.string.report_success));
        bar.removeAllRightViews();
        bar.removeAllLeftViews();
        bar.addLeftBackImageButton().setOnClickListener(this::onBackClick);

    }

    /**
     * This ends the activity rather than going back one step, so the user leaves the report flow
     * entirely.
     */
    private void onBackClick(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public static ReportCardSuccessFragment newInstance() {
        return new ReportCardSuccessFragment();
    }
}
