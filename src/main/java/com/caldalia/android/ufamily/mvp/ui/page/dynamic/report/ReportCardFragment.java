/*
 * Shows a form for reporting one post. The form has a header that names the author and the
 * content, a three-column grid of report types and a submit button. initData asks the presenter
 * for the types, and showReportTypes fills the adapter and preselects the first one. Submit sends
 * the post id and the selected type's id. When onTaskSuccess receives actionType 1, the form is
 * replaced by ReportCardSuccessFragment. The top bar belongs to the host activity, so each time
 * this fragment becomes visible it sets the bar's title and back button again.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.report;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.di.component.DynamicComponentImpl;
import com.caldalia.android.ufamily.di.module.DynamicModule;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackFragment;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicReportTypeResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ShieldResult;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.ShieldReportView;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

public class ReportCardFragment extends BaseSwipeBackFragment<DynamicReportPresenter> implements ShieldReportView {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_report)
    QMUIRoundButton mQMUIRoundButton;
    @BindView(R.id.tv_report_user)
    TextView tvReportUser;
    @BindView(R.id.tv_report_content)
    TextView tvReportContent;

    private ReportTypeAdapter typeAdapter;
    private QMUITopBar topBar;
    /**
     * This is set only by newInstance and is kept in a field, not in the arguments bundle. A
     * fragment created another way has none, so showReportTarget draws nothing and submitReport
     * shows a message instead.
     */
    private DynamicResult dynamicResult;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_card;
    }

    @Override
    protected void initView() {
        typeAdapter = new ReportTypeAdapter();
        // The grid has three columns and scrolls vertically.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener((adapter, view, position) -> onTypeItemClick(adapter, view, position));
        mQMUIRoundButton.setOnClickListener(view -> submitReport(view));

        // The bound views exist by this point, so the header can be filled here from
        // dynamicResult.
        showReportTarget();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        presenter.loadReportTypes();
    }

    /**
     * 设置依赖注入
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // DynamicModule is given this fragment as its view, and inject then sets the presenter
        // that initData uses.
        DynamicComponentImpl.Builder builder = DynamicComponentImpl.builder();
        builder.setAppComponent(appComponent);
        builder.setDynamicModule(new DynamicModule(this));
        builder.build().inject(this);
    }

    private void submitReport(View v) {
        if (dynamicResult != null) {
            // The selection comes from the adapter, which showReportTypes sets to the first type
            // once the list arrives.
            presenter.reportDynamic(dynamicResult.getId(), typeAdapter.getSelectedItem().getId());
        } else {
            showMessage("\u672a\u83b7\u53d6\u5230\u4e3e\u62a5\u5bf9\u8c61");
        }

    }

    private void showReportTarget() {
        if (dynamicResult == null) {
            return;
        }
        String nickName = dynamicResult.getUserName();
        String content = dynamicResult.getDynamicContent();

        // The first span colours indices 0 to 2, which are the two characters in front of '@'.
        SpannableString nickNameSpan = new SpannableString(String.format("\u4e3e\u62a5@%s", nickName));
        nickNameSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_3492FD)), 0, 2,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvReportUser.setText(nickNameSpan);

        // The span starts at nickName.length()+1, which is the colon, and ends at
        // nickName.length()+content.length()+3, which is the string's length. For example, with
        // nickName "Amy" and content "hi" the text is "@Amy: hi" (8 chars), and indices 4 to 8
        // colour ": hi".
        SpannableString contentSpan = new SpannableString(String.format("@%s: %s", nickName, content));
        contentSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_3492FD)), nickName.length() + 1,
                nickName.length() + 2 + content.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvReportContent.setText(contentSpan);
    }

    public static ReportCardFragment newInstance(DynamicResult result) {
        ReportCardFragment holder = new ReportCardFragment();
        holder.dynamicResult = result;
        return holder;
    }

    private void setupTopBar(QMUITopBar bar) {

        bar.setTitle(getString(R.string.title_card_report));
        bar.removeAllRightViews();
        bar.removeAllLeftViews();
        // Earlier views are removed first because the same activity bar is reused by other
        // fragments, such as ReportCardSuccessFragment.
        bar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

    /**
     * Going back is left to the activity's normal back handling, while the success screen finishes
     * the activity instead.
     */
    private void onBackClick(View view) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    private void onTypeItemClick(BaseQuickAdapter adapter, View view, int position) {
        typeAdapter.selectPosition(position);
    }

    @Override
    public void showReportTypes(List<DynamicReportTypeResult> list) {
        typeAdapter.setList(list);
        if (typeAdapter.getItemCount() > 0) {
            // Selecting index 0 when the list is not empty gives submitReport a valid selection
            // without a tap.
            typeAdapter.selectPosition(0);
        }
    }

    @Override
    public void showShieldList(List<ShieldResult> list) {
    }

    @Override
    public void onSupportVisible() {
        if (getActivity() != null) {
            // The bar is looked up again on each visible call, because another fragment may have
            // changed it meanwhile.
            topBar = getActivity().findViewById(R.id.qtb_social_circle);
            setupTopBar(topBar);
        }
    }

    @Override
    public void onTaskSuccess(int actionType) {
        super.onTaskSuccess(actionType);
        // Only actionType 1, the value the report request's observer is given, opens the success
        // screen. startWithPop receives the new fragment.
        if (actionType == 1) {
            showMessage(getString(R.string.report_success));
            startWithPop(ReportCardSuccessFragment.newInstance());
        }
    }
}
